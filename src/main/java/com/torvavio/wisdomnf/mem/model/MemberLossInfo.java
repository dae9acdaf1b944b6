/*
 * Carries two int counts and two time strings with no logic tying them together. The counts read 0
 * and the times read null until set, and nothing here checks that endTime follows startTime or how
 * lossNum relates to createNum.
 */
package com.torvavio.wisdomnf.mem.model;

public class MemberLossInfo {

    private int lossNum;
    private int createNum;
    private String startTime;
    private String endTime;

    public int getCreateNum() {
        return createNum;
    }

    public void setCreateNum(int createNum) {
        this.createNum = createNum;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getLossNum() {
        return lossNum;
    }

    public void setLossNum(int lossNum) {
        this.lossNum = lossNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
