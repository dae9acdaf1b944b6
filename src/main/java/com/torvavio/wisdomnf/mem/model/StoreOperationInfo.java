/*
 * Holds one store's operating figures for the home page: a turnover amount and three counts.
 */
package com.torvavio.wisdomnf.mem.model;

/**
 * 门店运营情况 (store/storeOperation). turnover is in cents; HomePageFragment divides it by 100.
 */
public class StoreOperationInfo {

    /**
     * Example: 123456 cents shows as 1234.56 after the division by 100. A long keeps large totals
     * from overflowing.
     */
    private long turnover; //营业额，单位分
    private int onlineNum; //在线人数
    private int seatNum; //机位数
    private int createNum; //新增会员

    public long getTurnover() {
        return turnover;
    }

    public void setTurnover(long turnover) {
        this.turnover = turnover;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getSeatNum() {
        return seatNum;
    }

    public void setSeatNum(int seatNum) {
        this.seatNum = seatNum;
    }

    public int getCreateNum() {
        return createNum;
    }

    public void setCreateNum(int createNum) {
        this.createNum = createNum;
    }
}
