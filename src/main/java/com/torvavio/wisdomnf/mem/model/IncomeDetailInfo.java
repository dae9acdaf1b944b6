/*
 * Maps the revenue detail reply: two totals in cents at the top, and the rows two levels down
 * under list.list.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

/**
 * 收入明细 (store/findRevenueDetail). Amounts are in cents; the rows sit in a page inside the
 * reply: {sumForNet, sumForSale, list:{list:[...]}}.
 */
public class IncomeDetailInfo {

    /**
     * Cents, so 12345 means 123.45.
     */
    private long sumForNet;
    private long sumForSale;
    /**
     * Page wrapper whose own list field holds the rows.
     */
    private ListBeanX list;

    public long getSumForNet() {
        return sumForNet;
    }

    public void setSumForNet(long sumForNet) {
        this.sumForNet = sumForNet;
    }

    public long getSumForSale() {
        return sumForSale;
    }

    public void setSumForSale(long sumForSale) {
        this.sumForSale = sumForSale;
    }

    public ListBeanX getList() {
        return list;
    }

    public void setList(ListBeanX list) {
        this.list = list;
    }

    public static class ListBeanX {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * money is signed: below 0 is an outflow.
         */
        public static class ListBean {

            /**
             * Card identifier, kept as text.
             */
            private String cardid;
            private long time;
            /**
             * Cents with a sign, so -1500 is an outflow of 15.00 and 1500 an inflow of the same
             * amount.
             */
            private long money;
            private int revenuetype; //1 上网
            private int memtype; //1 会员

            public String getCardid() {
                return cardid;
            }

            public void setCardid(String cardid) {
                this.cardid = cardid;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public long getMoney() {
                return money;
            }

            public void setMoney(long money) {
                this.money = money;
            }

            public int getRevenuetype() {
                return revenuetype;
            }

            public void setRevenuetype(int revenuetype) {
                this.revenuetype = revenuetype;
            }

            public int getMemtype() {
                return memtype;
            }

            public void setMemtype(int memtype) {
                this.memtype = memtype;
            }
        }
    }
}
