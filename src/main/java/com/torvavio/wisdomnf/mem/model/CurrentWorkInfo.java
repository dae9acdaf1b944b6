/*
 * Holds a work snapshot as nested plain objects: one container with income classification,
 * per-area totals, commodity, online, other-sales and third-party payment breakdowns, a single
 * recharge amount and shift handover details. Each nested static class is an independent holder
 * with getters and setters only, and nothing computes totals, checks ranges or links one bean's
 * values to another's. Object-typed fields stay null until set, so a reader must null-check every
 * bean and list before drilling in, while numeric fields fall back to 0 or 0.0.
 */
package com.torvavio.wisdomnf.mem.model;

import java.util.List;

public class CurrentWorkInfo {


    /**
     * Field and accessor names keep the snake_case spellings of the keys in the sample blocks
     * below, so renaming one changes which key it pairs with under any name-based binding.
     */
    private ClassifiedOfIncomeBean classified_of_income;
    /**
     * Per-area totals in the order given to the setter; nothing here sorts them or removes
     * duplicate area names.
     */
    private List<AreaStatisticalBean> area_statistical;
    private CommoditySalesStatisticsBean commodity_sales_statistics;
    private OnlineStatisticalBean online_statistical;
    private OtherSalesStatisticsBean other_sales_statistics;
    private ThirdStatisticalPaymentBean third_statistical_payment;
    /**
     * Unlike the bean fields around it this is a bare double, so an unset value reads as 0.0
     * rather than null and cannot be told apart from a real zero.
     */
    private double recharge_statistical_payment;
    /**
     * Handover figures for one shift; ShiftDetailsBean shows which of them arrive as text and
     * which as numbers.
     */
    private ShiftDetailsBean shift_details;

    /**
     * Returns the held reference itself, so changes made through the returned bean's setters are
     * visible through this container too.
     */
    public ClassifiedOfIncomeBean getClassified_of_income() {
        return classified_of_income;
    }

    public void setClassified_of_income(ClassifiedOfIncomeBean classified_of_income) {
        this.classified_of_income = classified_of_income;
    }

    public CommoditySalesStatisticsBean getCommodity_sales_statistics() {
        return commodity_sales_statistics;
    }

    public void setCommodity_sales_statistics(CommoditySalesStatisticsBean commodity_sales_statistics) {
        this.commodity_sales_statistics = commodity_sales_statistics;
    }

    public OnlineStatisticalBean getOnline_statistical() {
        return online_statistical;
    }

    public void setOnline_statistical(OnlineStatisticalBean online_statistical) {
        this.online_statistical = online_statistical;
    }

    public OtherSalesStatisticsBean getOther_sales_statistics() {
        return other_sales_statistics;
    }

    public void setOther_sales_statistics(OtherSalesStatisticsBean other_sales_statistics) {
        this.other_sales_statistics = other_sales_statistics;
    }

    public double getRecharge_statistical_payment() {
        return recharge_statistical_payment;
    }

    public void setRecharge_statistical_payment(double recharge_statistical_payment) {
        this.recharge_statistical_payment = recharge_statistical_payment;
    }

    public ShiftDetailsBean getShift_details() {
        return shift_details;
    }

    public void setShift_details(ShiftDetailsBean shift_details) {
        this.shift_details = shift_details;
    }

    public ThirdStatisticalPaymentBean getThird_statistical_payment() {
        return third_statistical_payment;
    }

    public void setThird_statistical_payment(ThirdStatisticalPaymentBean third_statistical_payment) {
        this.third_statistical_payment = third_statistical_payment;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * what this object holds.
     */
    public List<AreaStatisticalBean> getArea_statistical() {
        return area_statistical;
    }

    public void setArea_statistical(List<AreaStatisticalBean> area_statistical) {
        this.area_statistical = area_statistical;
    }

    /**
     * One row of the per-area list: a name and its total. The sample shows an integer total, but
     * it is held as double so fractional amounts pass through unchanged.
     */
    public static class AreaStatisticalBean {

        /**
         * areaName : 洗衣1楼
         * areaStatTotal : 5
         */

        private String areaName;
        private double areaStatTotal;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public double getAreaStatTotal() {
            return areaStatTotal;
        }

        public void setAreaStatTotal(double areaStatTotal) {
            this.areaStatTotal = areaStatTotal;
        }
    }

    /**
     * Third-party payment breakdown by channel; total is stored alongside the channel amounts, not
     * derived from them, and nothing here keeps it equal to their sum.
     */
    public static class ThirdStatisticalPaymentBean {
        /**
         * aliPayMoney : 0
         * thirdPartyPayType : 0
         * total : 0
         * weChatPayMoney : 0
         */

        private double aliPayMoney;
        /**
         * Named as a type but held as a double like the money fields; no set of allowed values is
         * defined here.
         */
        private double thirdPartyPayType;
        private double total;
        private double weChatPayMoney;

        public double getAliPayMoney() {
            return aliPayMoney;
        }

        public void setAliPayMoney(double aliPayMoney) {
            this.aliPayMoney = aliPayMoney;
        }

        public double getThirdPartyPayType() {
            return thirdPartyPayType;
        }

        public void setThirdPartyPayType(double thirdPartyPayType) {
            this.thirdPartyPayType = thirdPartyPayType;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }

        public double getWeChatPayMoney() {
            return weChatPayMoney;
        }

        public void setWeChatPayMoney(double weChatPayMoney) {
            this.weChatPayMoney = weChatPayMoney;
        }
    }

    /**
     * Handover record for one duty shift. Money figures are doubles, while the id, operator fields
     * and both time bounds are strings, so comparing or subtracting the times needs parsing first.
     * Read as millisecond counts, the sample bounds 1499931024000 and 1499931155000 differ by
     * 131000 ms, or 131 seconds.
     */
    public static class ShiftDetailsBean {


        /**
         * actualPay : 500
         * cashConsumption : 100
         * endTime : 1499931155000
         * lastDutyRetainAmount : 4158
         * otherMoney : 125
         * shouldPay : 150
         * startTime : 1499931024000
         * thisDutyIncomeAmount : 100
         * thisDutyRetainAmount : 1200
         */

        private double actualPay;      //实际金额
        private double cashConsumption;   //现金消费
        /**
         * dutyId, operator and operatorName are absent from the sample block, so objects filled
         * without them keep null in these fields.
         */
        private String dutyId;
        private String endTime;          //结束时间戳
        /**
         * Stored as given; this class ties none of the three duty amounts to one another, nor to
         * actualPay and shouldPay, so the sample's 500 and 150 are simply two stored numbers.
         */
        private double lastDutyRetainAmount;
        private String operator;
        private double otherMoney;         //其他金额
        private double shouldPay;         //应交金额
        private String startTime;        //开始时间戳
        private double thisDutyIncomeAmount;
        private double thisDutyRetainAmount;

        /**
         * Separate from operator; setting one leaves the other unchanged.
         */
        private String operatorName;

        public String getOperatorName() {
            return operatorName;
        }

        public void setOperatorName(String operatorName) {
            this.operatorName = operatorName;
        }

        public double getActualPay() {
            return actualPay;
        }

        public void setActualPay(double actualPay) {
            this.actualPay = actualPay;
        }

        public double getCashConsumption() {
            return cashConsumption;
        }

        public void setCashConsumption(double cashConsumption) {
            this.cashConsumption = cashConsumption;
        }

        public String getDutyId() {
            return dutyId;
        }

        public void setDutyId(String dutyId) {
            this.dutyId = dutyId;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public double getLastDutyRetainAmount() {
            return lastDutyRetainAmount;
        }

        public void setLastDutyRetainAmount(double lastDutyRetainAmount) {
            this.lastDutyRetainAmount = lastDutyRetainAmount;
        }

        public String getOperator() {
            return operator;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public double getOtherMoney() {
            return otherMoney;
        }

        public void setOtherMoney(double otherMoney) {
            this.otherMoney = otherMoney;
        }

        public double getShouldPay() {
            return shouldPay;
        }

        public void setShouldPay(double shouldPay) {
            this.shouldPay = shouldPay;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public double getThisDutyIncomeAmount() {
            return thisDutyIncomeAmount;
        }

        public void setThisDutyIncomeAmount(double thisDutyIncomeAmount) {
            this.thisDutyIncomeAmount = thisDutyIncomeAmount;
        }

        public double getThisDutyRetainAmount() {
            return thisDutyRetainAmount;
        }

        public void setThisDutyRetainAmount(double thisDutyRetainAmount) {
            this.thisDutyRetainAmount = thisDutyRetainAmount;
        }
    }

    /**
     * Other-sales breakdown: balance and non-balance amounts, a type value and a stored total, all
     * doubles defaulting to 0.0, with no arithmetic tying total to the parts.
     */
    public static class OtherSalesStatisticsBean {
        /**
         * balanceSales : 0
         * nonBalanceSales : 0
         * otherType : 0
         * total : 0
         */

        private double balanceSales;
        private double nonBalanceSales;
        /**
         * Another type-named value held as double; no allowed values are defined here.
         */
        private double otherType;
        private double total;

        public double getBalanceSales() {
            return balanceSales;
        }

        public void setBalanceSales(double balanceSales) {
            this.balanceSales = balanceSales;
        }

        public double getNonBalanceSales() {
            return nonBalanceSales;
        }

        public void setNonBalanceSales(double nonBalanceSales) {
            this.nonBalanceSales = nonBalanceSales;
        }

        public double getOtherType() {
            return otherType;
        }

        public void setOtherType(double otherType) {
            this.otherType = otherType;
        }

        public double getTotal() {
            return total;
        }

        public void setTotal(double total) {
            this.total = total;
        }
    }

    /**
     * Online statistics that mix doubles for amounts with strings for counts and durations. The
     * string fields can be null, as the sample's sumTime is, where a double would have to read
     * 0.0.
     */
    public static class OnlineStatisticalBean {

        private double memOnlineMoney; //会员售卖充值金额
        /**
         * Kept apart from sumTime further down; nothing converts one into the other, so each must
         * be set on its own.
         */
        private String sumTime_hour; //消费时长

        public double getMemOnlineMoney() {
            return memOnlineMoney;
        }

        public void setMemOnlineMoney(double memOnlineMoney) {
            this.memOnlineMoney = memOnlineMoney;
        }

        public String getSumTime_hour() {
            return sumTime_hour;
        }

        public void setSumTime_hour(String sumTime_hour) {
            this.sumTime_hour = sumTime_hour;
        }

        /**
         * createNumber : 0
         * interimConsumption : 0
         * interimNumber : 0
         * memAccountConsumption : 0
         * memNumber : 0
         * sumTime : null
         */


        private String createNumber;
        private double interimConsumption;//临时卡使用次数
        private String interimNumber;  //临时卡数量
        private double memAccountConsumption;//会员消费金额
        private String memNumber; //会员数量
        private String sumTime;  //会员卡消费时长

        /**
         * Returns the count as text, unlike the int createNumber in BusinessInfo and
         * DailyIncomeInfo, so callers must parse it and handle null or non-numeric values.
         */
        public String getCreateNumber() {
            return createNumber;
        }

        public void setCreateNumber(String createNumber) {
            this.createNumber = createNumber;
        }

        public double getInterimConsumption() {
            return interimConsumption;
        }

        public void setInterimConsumption(double interimConsumption) {
            this.interimConsumption = interimConsumption;
        }

        public String getInterimNumber() {
            return interimNumber;
        }

        public void setInterimNumber(String interimNumber) {
            this.interimNumber = interimNumber;
        }

        public double getMemAccountConsumption() {
            return memAccountConsumption;
        }

        public void setMemAccountConsumption(double memAccountConsumption) {
            this.memAccountConsumption = memAccountConsumption;
        }

        public String getMemNumber() {
            return memNumber;
        }

        public void setMemNumber(String memNumber) {
            this.memNumber = memNumber;
        }

        public String getSumTime() {
            return sumTime;
        }

        public void setSumTime(String sumTime) {
            this.sumTime = sumTime;
        }
    }

    /**
     * Commodity sales split two ways, general versus now and card versus nocard, giving four
     * independent doubles. The sample's general_card_sales and now_card_sales are both 50, but no
     * field is computed from another.
     */
    public static class CommoditySalesStatisticsBean {
        /**
         * general_card_sales : 50
         * general_nocard_sales : 0
         * now_card_sales : 50
         * now_nocard_sales : 0
         */

        private double general_card_sales; //总电商收益
        private double general_nocard_sales;
        private double now_card_sales;  //当日电商收益
        private double now_nocard_sales;

        public double getGeneral_card_sales() {
            return general_card_sales;
        }

        public void setGeneral_card_sales(double general_card_sales) {
            this.general_card_sales = general_card_sales;
        }

        public double getGeneral_nocard_sales() {
            return general_nocard_sales;
        }

        public void setGeneral_nocard_sales(double general_nocard_sales) {
            this.general_nocard_sales = general_nocard_sales;
        }

        public double getNow_card_sales() {
            return now_card_sales;
        }

        public void setNow_card_sales(double now_card_sales) {
            this.now_card_sales = now_card_sales;
        }

        public double getNow_nocard_sales() {
            return now_nocard_sales;
        }

        public void setNow_nocard_sales(double now_nocard_sales) {
            this.now_nocard_sales = now_nocard_sales;
        }
    }

    /**
     * Income classification for the period. Each category is its own double and sumMoney is stored
     * as received; this class never recomputes it, so changing one category through its setter
     * leaves sumMoney as it was.
     */
    public static class ClassifiedOfIncomeBean {


        /**
         * accountPresent : 0
         * commodityMoney : 60
         * interimChange : 50
         * interimRecharge : 50
         * interimReduceMoney : 0
         * memRecharge : 1021
         * memReduceMoney : 730
         * memReturnMon : 0
         * otherMoney : 0
         * present : 0
         * sumMoney : 311
         */
        private double accountPresent;//赠送余额
        private double commodityMoney;//商品金额
        private double interimChange;//临时卡补零
        private double interimRecharge; //临时卡充值
        private double interimReduceMoney;
        private double memRecharge; //会员充值
        private double memReduceMoney; //会员手动扣款
        private double memReturnMon;//会员卡退款金额
        private double otherMoney;//其他金额
        /**
         * Separate from accountPresent above; the two are set independently and neither feeds the
         * other.
         */
        private double present;

        public double getPresent() {
            return present;
        }

        public void setPresent(double present) {
            this.present = present;
        }

        public double getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(double sumMoney) {
            this.sumMoney = sumMoney;
        }

        /**
         * Declared after its accessors; Java resolves fields regardless of their position in the
         * class, so moving this line changes nothing.
         */
        private double sumMoney;//合计收入

        public double getAccountPresent() {
            return accountPresent;
        }

        public void setAccountPresent(double accountPresent) {
            this.accountPresent = accountPresent;
        }

        public double getCommodityMoney() {
            return commodityMoney;
        }

        public void setCommodityMoney(double commodityMoney) {
            this.commodityMoney = commodityMoney;
        }

        public double getInterimChange() {
            return interimChange;
        }

        public void setInterimChange(double interimChange) {
            this.interimChange = interimChange;
        }

        public double getInterimRecharge() {
            return interimRecharge;
        }

        public void setInterimRecharge(double interimRecharge) {
            this.interimRecharge = interimRecharge;
        }

        public double getInterimReduceMoney() {
            return interimReduceMoney;
        }

        public void setInterimReduceMoney(double interimReduceMoney) {
            this.interimReduceMoney = interimReduceMoney;
        }

        public double getMemRecharge() {
            return memRecharge;
        }

        public void setMemRecharge(double memRecharge) {
            this.memRecharge = memRecharge;
        }

        public double getMemReduceMoney() {
            return memReduceMoney;
        }

        public void setMemReduceMoney(double memReduceMoney) {
            this.memReduceMoney = memReduceMoney;
        }

        public double getMemReturnMon() {
            return memReturnMon;
        }

        public void setMemReturnMon(double memReturnMon) {
            this.memReturnMon = memReturnMon;
        }

        public double getOtherMoney() {
            return otherMoney;
        }

        public void setOtherMoney(double otherMoney) {
            this.otherMoney = otherMoney;
        }

    }
}
