package com.torvavio.wisdomnf.mem.model;

/**
 * One row of the goods income ranking (statistics/incomeTop). money is in cents.
 */
public class CouponAnalysisRankInfo {

    private String goodsName;
    private long money;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }
}
