package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy market research record listed by MarketResearchActivity (marketResearch_list.do info
 * rows): the store surveyed, the number of users counted in it and when.
 */
public class MarketResearchModel {
    private String storName;
    private int inUsers;
    private String time;

    public String getStorName() {
        return storName;
    }

    public void setStorName(String storName) {
        this.storName = storName;
    }

    public int getInUsers() {
        return inUsers;
    }

    public void setInUsers(int inUsers) {
        this.inUsers = inUsers;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
