/*
 * Plain holder of the chosen time type, the time range, the amount bounds and the revenue types,
 * with one getter and one setter per field.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.ArrayList;

/**
 * The filter chosen in SelectTypePopupWindow, handed to IncomeDetailListActivity.refresh.
 * startTime and endTime apply only to the custom range (timeType 6).
 */
public class ChoiceInfo {

    /**
     * Time range choice; at value 6 the two time strings below give the range.
     */
    private int timeType;
    private String startTime;
    private String endTime;
    /**
     * Amount bounds are kept as text, not as numbers, so the reader must convert them.
     */
    private String moneyStart;
    private String moneyEnd;
    /**
     * Selected revenue type codes; stays null until set.
     */
    private ArrayList<Integer> revenueType;

    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMoneyStart() {
        return moneyStart;
    }

    public void setMoneyStart(String moneyStart) {
        this.moneyStart = moneyStart;
    }

    public String getMoneyEnd() {
        return moneyEnd;
    }

    public void setMoneyEnd(String moneyEnd) {
        this.moneyEnd = moneyEnd;
    }

    public ArrayList<Integer> getRevenueType() {
        return revenueType;
    }

    public void setRevenueType(ArrayList<Integer> revenueType) {
        this.revenueType = revenueType;
    }
}
