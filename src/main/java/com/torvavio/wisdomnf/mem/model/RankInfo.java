package com.torvavio.wisdomnf.mem.model;

/**
 * Legacy bonus ranking row of crm_call.do (/v1/bonus/rank: a store; rank_of_butler: a staff
 * member): the place, from 1, the id and name of who is ranked, and the bonus total in cents.
 */
public class RankInfo {

    private int rank;
    private int id;
    private String name;
    private long money;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
