/*
 * Plain mutable holder for one business-analysis result: three income amounts, a separately stored
 * total and a start/end time pair, each read and written only through its getter and setter with
 * no checks.
 */
package com.torvavio.wisdomnf.mem.model;

public class BusinessAnalysisDetailInfo {
    private double commodityCash;  //电商收益
    private double interimRecharge;  //临时卡充值
    private double memRecharge; //充值
    /**
     * Stored as given; nothing here adds the three amounts above, so it can differ from their sum
     * when callers set them independently.
     */
    private double totalMoney;  //合计
    /**
     * Kept as text with no format enforced; an unset time stays null, while the unset doubles read
     * as 0.0.
     */
    private String startTime;
    private String endTime;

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

    public double getCommodityCash() {
        return commodityCash;
    }

    public void setCommodityCash(double commodityCash) {
        this.commodityCash = commodityCash;
    }

    public double getInterimRecharge() {
        return interimRecharge;
    }

    public void setInterimRecharge(double interimRecharge) {
        this.interimRecharge = interimRecharge;
    }

    public double getMemRecharge() {
        return memRecharge;
    }

    public void setMemRecharge(double memRecharge) {
        this.memRecharge = memRecharge;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }
}
