/*
 * Mutable holder for a daily income summary with the same keys as BusinessInfo plus member and
 * temporary sign-off counts. Several shared keys have different types here: sumTime and theoryTime
 * are int rather than double, and interim is double rather than int. Copying values between the
 * two classes therefore needs explicit conversions, and casting a double duration to int drops its
 * fraction. Nothing is derived or validated, and every setter stores its argument as is.
 */
package com.torvavio.wisdomnf.mem.model;

public class DailyIncomeInfo {
    /**
     *
     * checkNum:    签单数量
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
     * An int, so the caller must round or truncate a duration such as 2.5 before passing it to
     * setSumTime; a plain cast gives 2.
     */
    private int sumTime;
    private int createNumber;
    private int theoryTime;
    private double sale;
    private double total;
    private double memCharge;
    private double consumptionRate;
    private int machineNum;
    /**
     * Described above as a user count yet typed double here, while BusinessInfo keeps it as int.
     */
    private double interim;
    private double memRecharge;
    /**
     * Held as text although described as a timestamp; parse it before comparing or doing
     * arithmetic.
     */
    private String startTime;
    private String endTime;
    /**
     * memCheckNum and interCheckNum are stored independently of checkNum, and nothing checks that
     * they add up to it.
     */
    private int memCheckNum; //会员签单数量
    private int interCheckNum;//临时签单数量
    /**
     * Not listed in the key description above; like the other amounts it reads 0.0 until set.
     */
    private double interimRecharge;

    public int getMemCheckNum() {
        return memCheckNum;
    }

    public void setMemCheckNum(int memCheckNum) {
        this.memCheckNum = memCheckNum;
    }

    public int getInterCheckNum() {
        return interCheckNum;
    }

    public void setInterCheckNum(int interCheckNum) {
        this.interCheckNum = interCheckNum;
    }

    public double getInterimRecharge() {
        return interimRecharge;
    }

    public void setInterimRecharge(double interimRecharge) {
        this.interimRecharge = interimRecharge;
    }

    public int getSumTime() {
        return sumTime;
    }

    public void setSumTime(int sumTime) {
        this.sumTime = sumTime;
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

    public int getTheoryTime() {
        return theoryTime;
    }

    public void setTheoryTime(int theoryTime) {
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

    public double getInterim() {
        return interim;
    }

    public void setInterim(double interim) {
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
