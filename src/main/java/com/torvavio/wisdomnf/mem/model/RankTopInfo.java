package com.torvavio.wisdomnf.mem.model;

/**
 * One row of the member ranking (statistics/memberRanking, data.list; also the old crm rank_recharge
 * and rank_con rows): the place, card number and name, and the ranked amount in cents (recharge or
 * consumption, by rankingType).
 */
public class RankTopInfo {

    private int rank; //名次，从1开始
    private String cardId; //会员卡号
    private String name; //会员名
    private long money; //金额，单位分

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getMoney() {
        return money;
    }

    public void setMoney(long money) {
        this.money = money;
    }
}
