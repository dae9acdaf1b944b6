/*
 * Mutable holder for a business statistics summary: counts are int, money and duration amounts are
 * double, and the period bounds are strings. No method computes or checks anything. In particular,
 * total is only stored and never derived from the amounts beside it, so it keeps whatever the last
 * caller set.
 */
package com.torvavio.wisdomnf.mem.model;

public class BusinessInfo {
    /**
     * checkNum：   签单数量
     * sumTime:     消费时长
     * createNumber:创建用户数量
     * theoryTime:  线下理论消费时长
     * sale:        电商收益
     * total:       合计金额
     * memCharge:   充值余额
     * consumptionRate:总消费金额
     * machineNum:  机器使用数量
     * interim:     临时用户数量
     * memRecharge:  商户充值
     * startTime:    开始时间戳
     * endTime:      结束时间戳
     */
    private int checkNum;
    /**
     * A double here, whereas DailyIncomeInfo holds the same key as int, so fractional durations
     * survive only in this class.
     */
    private double sumTime;
    private int createNumber;
    private double theoryTime;
    private double sale;
    private double total;
    private double memCharge;
    private double consumptionRate;
    private int machineNum;
    /**
     * An int here but a double in DailyIncomeInfo; copying from that class with a cast drops any
     * fraction, so 3.0 stays 3 but 3.7 also becomes 3.
     */
    private int interim;
    private double memRecharge;
    /**
     * Described as a timestamp yet kept as a String, so callers parse it before comparing or
     * subtracting; it is null until set.
     */
    private String startTime;
    private String endTime;
    /**
     * Not covered by the key list above; like every other double here it reads 0.0 until set.
     */
    private double interimRecharge;

    public double getInterimRecharge() {
        return interimRecharge;
    }

    public void setInterimRecharge(double interimRecharge) {
        this.interimRecharge = interimRecharge;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public int getMachineNum() {
        return machineNum;
    }

    public void setMachineNum(int machineNum) {
        this.machineNum = machineNum;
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

    public double getSale() {
        return sale;
    }

    public void setSale(double sale) {
        this.sale = sale;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getMemCharge() {
        return memCharge;
    }

    public void setMemCharge(double memCharge) {
        this.memCharge = memCharge;
    }

    public double getConsumptionRate() {
        return consumptionRate;
    }

    public void setConsumptionRate(double consumptionRate) {
        this.consumptionRate = consumptionRate;
    }

    public int getInterim() {
        return interim;
    }

    public void setInterim(int interim) {
        this.interim = interim;
    }

    public double getMemRecharge() {
        return memRecharge;
    }

    public void setMemRecharge(double memRecharge) {
        this.memRecharge = memRecharge;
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
}
