/*
 * Bundles the data for a goods sales analysis: per-goods count rows, a date axis with money series
 * and totals, and a top-goods name list. Every collection is stored and returned by reference, so
 * callers share the stored lists and can change them.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

/**
 * @description : 卷使用情况
 */

public class CouponAnalysisInfo {
    /**
     * Rows of the type GoodsAdapter binds, one list item per row.
     */
    private List<SalesCountListBean> salesCountList;

    private List<String> salesMoneyDateList;
    /**
     * Nested series; nothing here keeps each inner list the same length as salesMoneyDateList or
     * pairs them by index.
     */
    private List<List<String>> salesMoneyList;
    private List<String> salesMoneyTotalList;
    /**
     * Named for three entries but accepts a list of any length.
     */
    private List<String> top3GoodsList;

    public List<SalesCountListBean> getSalesCountList() {
        return salesCountList;
    }

    public void setSalesCountList(List<SalesCountListBean> salesCountList) {
        this.salesCountList = salesCountList;
    }

    public List<String> getSalesMoneyDateList() {
        return salesMoneyDateList;
    }

    public void setSalesMoneyDateList(List<String> salesMoneyDateList) {
        this.salesMoneyDateList = salesMoneyDateList;
    }

    public List<List<String>> getSalesMoneyList() {
        return salesMoneyList;
    }

    public void setSalesMoneyList(List<List<String>> salesMoneyList) {
        this.salesMoneyList = salesMoneyList;
    }

    public List<String> getSalesMoneyTotalList() {
        return salesMoneyTotalList;
    }

    public void setSalesMoneyTotalList(List<String> salesMoneyTotalList) {
        this.salesMoneyTotalList = salesMoneyTotalList;
    }

    public List<String> getTop3GoodsList() {
        return top3GoodsList;
    }

    public void setTop3GoodsList(List<String> top3GoodsList) {
        this.top3GoodsList = top3GoodsList;
    }

    public static class SalesCountListBean {
        /**
         * count : 8
         * goodsName : 年卡
         * ratio : 0.03
         */

        private int count;
        private String goodsName;
        /**
         * Kept as text; GoodsAdapter reads it with Double.parseDouble, so it must be decimal text
         * like "0.03", and null or non-numeric text throws while the row is bound.
         */
        private String ratio;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }
    }
}
