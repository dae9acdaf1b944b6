package com.torvavio.wisdomnf.mem.model;

/**
 * One chart point: a date label and its value. Built by the analysis screens from the
 * statistics replies and drawn by the LineChartUtil classes, which read date as "yyyyMMdd".
 */
public class ConsumeModel {

    private String date;
    private double value;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
