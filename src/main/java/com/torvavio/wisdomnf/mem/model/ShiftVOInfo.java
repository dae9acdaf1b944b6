/*
 * Holds four shift figures: a money sum, a created count, and two times, sumTime and theoryTime,
 * as doubles. No field is derived from another, so any comparison of actual against theoretical
 * time is left to callers. Unset values read 0.
 */
package com.torvavio.wisdomnf.mem.model;

public class ShiftVOInfo {

    private double sumMoney;
    private int createNumber;
    private double sumTime;
    private double theoryTime;

    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public int getCreateNumber() {
        return createNumber;
    }

    public void setCreateNumber(int createNumber) {
        this.createNumber = createNumber;
    }

    public double getSumTime() {
        return sumTime;
    }

    public void setSumTime(double sumTime) {
        this.sumTime = sumTime;
    }

    public double getTheoryTime() {
        return theoryTime;
    }

    public void setTheoryTime(double theoryTime) {
        this.theoryTime = theoryTime;
    }
}
