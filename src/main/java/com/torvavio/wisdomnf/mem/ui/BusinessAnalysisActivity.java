/*
 * Shows business statistics for one venue as a line chart plus a long panel of shift and income
 * figures. loadData sends the month text held in tvDate to StatisticsApi.findCustomVO, fills the
 * two summary views, builds three chart series from the returned records and asks for detail on
 * the last record. requestData calls findDuty, and updateUI writes that detail into the text
 * views. Picking a chart point, toggling the right title or picking a month re-runs these requests
 * with the shared showType, id fields and xAxis. When opened from the message list, the toggle and
 * shift header are skipped and only the detail for the given dutyId is requested.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StatisticsApi;
import com.torvavio.wisdomnf.mem.model.BusinessInfo;
import com.torvavio.wisdomnf.mem.model.ConsumeModel;
import com.torvavio.wisdomnf.mem.model.CurrentWorkInfo;
import com.torvavio.wisdomnf.mem.model.ShiftVOInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.StringUtil;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.torvavio.wisdomnf.mem.widget.LineChartMarkView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import butterknife.BindView;

/**
 * 经营分析
 */
public class BusinessAnalysisActivity extends BaseActivity{

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_1)
    TextView tvShift0;
    @BindView(R.id.tv_2)
    TextView tvShift1;
    @BindView(R.id.tv_3)
    TextView tvShift2;
    @BindView(R.id.tv_4)
    TextView tvShift7;
    @BindView(R.id.tv_5)
    TextView tvShift8;
    @BindView(R.id.tv_6)
    TextView tvShift9;
    @BindView(R.id.tv_7)
    TextView tvShift4;
    @BindView(R.id.tv_8)
    TextView tvShift6;
    @BindView(R.id.tv_9)
    TextView tvShift10;
    @BindView(R.id.tv_income_01)
    TextView tvIncome1;
    @BindView(R.id.tv_income_02)
    TextView tvIncome2;
    @BindView(R.id.tv_income_03)
    TextView tvIncome3;
    @BindView(R.id.tv_income_04)
    TextView tvIncome4;
    @BindView(R.id.tv_income_05)
    TextView tvIncome5;
    @BindView(R.id.tv_income_06)
    TextView tvIncome6;
    @BindView(R.id.tv_income_10)
    TextView tvIncome10;
    @BindView(R.id.tv_income_11)
    TextView tvIncome11;
    @BindView(R.id.tv_income_07)
    TextView tvIncome7;
    @BindView(R.id.tv_income_08)
    TextView tvIncome8;
    @BindView(R.id.tv_income_09)
    TextView tvIncome9;
    @BindView(R.id.tv_goods_02)
    TextView tvGoods2;
    @BindView(R.id.tv_goods_03)
    TextView tvGoods3;
    @BindView(R.id.tv_goods_04)
    TextView tvGoods4;
    @BindView(R.id.tv_goods_05)
    TextView tvGoods5;
    @BindView(R.id.tv_other_2)
    TextView tvOther2;
    @BindView(R.id.tv_other_3)
    TextView tvOther3;
    @BindView(R.id.tv_third_pay_title)//第三方支付
    TextView tvThirdPayTitle;
    @BindView(R.id.tv_third_pay_2)
    TextView tv_third_pay2;
    @BindView(R.id.tv_third_pay_3)
    TextView tv_third_pay3;
    @BindView(R.id.tv_recharge_type)//充值方式
    TextView tvRechargeType;
    @BindView(R.id.tv_count_down_1)
    TextView tvUp2;
    @BindView(R.id.tv_count_down_2)
    TextView tvUp3;
    @BindView(R.id.tv_count_down_3)
    TextView tvUp4;
    @BindView(R.id.tv_count_down_4)
    TextView tvUp5;
    @BindView(R.id.tv_count_down_5)
    TextView tvUp6;
    @BindView(R.id.tv_count_down_6)
    TextView tvUp7;
    @BindView(R.id.tv_account_number)
    TextView tvAccount;
    @BindView(R.id.tv_increase_number)//会员新增人数
    TextView tvIncrease;
    @BindView(R.id.ll_shift_head)
    LinearLayout llShiftHead;//班次表头
    @BindView(R.id.rl_name)//姓名
    RelativeLayout rlName;
    @BindView(R.id.ll_shift)
    LinearLayout llShift;
    @BindView(R.id.ll_client)
    LinearLayout llClient;
    @BindView(R.id.ll_third_pay)
    LinearLayout llThirdPay;
    @BindView(R.id.tv_client_title)
    TextView tvClientTitle;
    @BindView(R.id.chart1)
    LineChart lineChart;//折线图
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;

    /**
     * Read from preferences in initViews and sent as the venue id to both API calls, except when
     * fromMessageList is set, where barId is sent instead.
     */
    private String netId;//网吧id
    /**
     * Flipped by the right-title click; showType is derived from it as 0 when true and 1 when
     * false.
     */
    private boolean isDay;
    /**
     * Assigned only in initLineChart; the chart selection listener reads its formatter, and a
     * selection can only happen after setData, which runs after this assignment.
     */
    private XAxis xAxis;
    /**
     * These three lists are cleared and refilled on each findCustomVO response with one entry per
     * record, so they always have equal sizes and matching indexes.
     */
    private List<ConsumeModel> numList = new ArrayList<>();//开机率
    private List<ConsumeModel> totalList = new ArrayList<>();//营收金额
    private List<ConsumeModel> memberList = new ArrayList<>();//会员新增
    /**
     * Replaced on every response that carries a listBrokenLineVO array; its last element's start
     * time picks the default detail request.
     */
    private List<BusinessInfo> businessInfoList;
    private boolean fromMessageList;//是否从消息列表进来
    /**
     * Sent to both API calls; updateUI shows the shift block and name row only when it is 1.
     */
    private int showType = 1;
    /**
     * barId and dutyId come from intent extras, default 0, and are read only when fromMessageList
     * is true.
     */
    private int barId;
    private int dutyId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_analysis;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.item_business_analysis);
        // Extras are read before any request is made, because loadData and requestData choose
        // their ids from fromMessageList, barId and dutyId.
        fromMessageList = getIntent().getBooleanExtra("fromMessageList", false);
        if (fromMessageList) {
            setTitle(R.string.activity_business_analysis_1);
            llShiftHead.setVisibility(View.GONE);
            barId = getIntent().getIntExtra("barId", 0);
            dutyId = getIntent().getIntExtra("dutyId", 0);
        } else {
            // Outside the message-list mode the right title acts as a toggle between the two
            // showType values.
            setRightText(R.string.activity_business_analysis_2);
            tvRightTitle.setTextColor(Color.parseColor("#1190EE"));
            tvRightTitle.setOnClickListener(view -> {
                // showType is recomputed before loadData runs, so the reload is sent in the new
                // mode; the shift block is hidden while isDay is true.
                isDay = !isDay;
                showType = isDay ? 0 : 1;
                int resId = isDay ? R.string.activity_business_analysis_3 : R.string.activity_business_analysis_2;
                setRightText(resId);
                llShift.setVisibility(isDay ? View.GONE : View.VISIBLE);
                loadData();
            });
        }
        netId = PreferenceUtil.getString("netId", "");
        // The picker starts at the current time, and the "yyyy-MM" text written here is exactly
        // the date string loadData sends.
        Date date = new Date(new Date().getTime());
        tvDate.setText(Utils.getDate(date, "yyyy-MM"));
        tvDate.setTag(date);
        //折线图
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // An entry's x is its list index, and the axis formatter maps it to that record's
                // start time, which becomes the date for findDuty; tapping the point at x = 3
                // requests detail for totalList.get(3).getDate().
                requestData(xAxis.getValueFormatter().getFormattedValue(e.getX(), null));
            }
            @Override
            public void onNothingSelected() {

            }
        });
        // In message-list mode the chart is never loaded, so only the detail for dutyId is
        // requested and the selection listener never fires.
        if (fromMessageList) {
            requestData(String.valueOf(dutyId));
        } else {
            loadData();
        }
    }

    /**
     * 经营统计数据
     */
    private void loadData() {
        // The month sent is whatever text tvDate currently shows, set either in initViews or by
        // the month picker.
        String date = tvDate.getText().toString();
        StatisticsApi.findCustomVO(this, fromMessageList ? String.valueOf(barId) : netId, date, showType, response -> {
            // A missing response or missing data returns early and leaves the previous lists,
            // chart and text views as they were.
            if (response == null || response.getData() == null) {
                return;
            }
            // Clearing before parsing keeps the chart series from mixing records of two responses.
            numList.clear();
            totalList.clear();
            memberList.clear();
            JSONObject jsonObject = JSONObject.parseObject(response.getData().toString());
            ShiftVOInfo shiftVO = jsonObject.getObject("shiftVO",ShiftVOInfo.class);
            if(shiftVO != null) {
                // Money arrives in hundredths and is divided by 100 for display, so 12345 shows as
                // displayMoney(123.45).
                tvAccount.setText(StringUtil.displayMoney(shiftVO.getSumMoney()/100d));
                tvIncrease.setText(String.valueOf(shiftVO.getCreateNumber()));
            }else{
                tvAccount.setText("--");
                tvIncrease.setText("--");
            }
            // With the array present, the detail request for the last record is sent first and the
            // chart is then built from all records; without it the chart and all figures are
            // reset.
            JSONArray array = jsonObject.getJSONArray("listBrokenLineVO");
            if (array != null) {
                businessInfoList = JSONArray.parseArray(array.toJSONString(), BusinessInfo.class);
                if(businessInfoList !=null && !businessInfoList.isEmpty()){
                    //默认查询最后一条数据
                    requestData(businessInfoList.get(businessInfoList.size()-1).getStartTime());
                }else{
                    // An empty series clears the chart below and shows -- as a missing one does.
                    updateUI(null);
                }

                for (BusinessInfo businessInfo : businessInfoList) {
                    ConsumeModel model = new ConsumeModel();
                    model.setDate(businessInfo.getStartTime());
                    // The ratio is set to 0 when either time is zero, which avoids dividing by a
                    // zero theoryTime; otherwise it is sumTime divided by theoryTime.
                    if(businessInfo.getSumTime() == 0 || businessInfo.getTheoryTime() ==0){
                        model.setValue(0);
                    }else {
                        model.setValue(businessInfo.getSumTime()/businessInfo.getTheoryTime());
                    }
                    numList.add(model);
                    ConsumeModel totalModel = new ConsumeModel();
                    totalModel.setDate(businessInfo.getStartTime());
                    // Revenue is converted from hundredths the same way as the summary total; the
                    // new-member count is stored as is.
                    totalModel.setValue(businessInfo.getTotal()/100d);
                    totalList.add(totalModel);
                    ConsumeModel memberModel = new ConsumeModel();
                    memberModel.setDate(businessInfo.getStartTime());
                    memberModel.setValue(businessInfo.getCreateNumber());
                    memberList.add(memberModel);
                }
                // All three lists are passed to the chart together; the x-axis formatter built
                // there keeps a reference to totalList, so later clears and refills change the
                // labels too.
                initLineChart(numList,totalList,memberList);
            } else {
                //设置图标数据为空
                initLineChart(null,null,null);
                //界面显示--
                updateUI(null);
            }
        });
    }

    /**
     * Builds the chart for three equally sized series; an empty or null numList clears the chart,
     * shows the no-data text and returns before xAxis is touched.
     */
    private void initLineChart(List<ConsumeModel> numList,List<ConsumeModel> totalList,List<ConsumeModel> memberList) {
        if(numList == null || numList.isEmpty()){
            lineChart.clear();
            lineChart.setNoDataText(getString(R.string.no_date));
            return;
        }
        lineChart.zoom(0f, 1f, 0f, 0f);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);
        /*给图表设置偏移量：左、上、右、下*/
        lineChart.setExtraOffsets(0f,0f,40f,0);
        //通过setDescription(Description description)方法给图表设置描述
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.setDragEnabled(true);
        lineChart.setTouchEnabled(true);
        lineChart.setScaleEnabled(false);
        //设置动画效果，Y轴、X轴动画及动画时间
        lineChart.animateY(500);
        lineChart.animateX(500);
        xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.GRAY);//字体颜色
        xAxis.setTextSize(10f);//字体大小
        xAxis.setGranularity(1f);//间隔为1
        xAxis.setDrawGridLines(false);//不绘制网格线
        // The x range is 0 to size − 1 with a label for each point, so 12 records span 0 to 11.
        xAxis.setLabelCount(totalList.size(), false);//设置x轴标签数量
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(totalList.size()-1);
        // Zooms so that about four points fit on screen: 12 records give a factor of 3, and fewer
        // than 4 records keep a factor of 1.
        float scale = (float) totalList.size() / 4;
        lineChart.zoom(scale > 1 ? scale : 1, 1, 0, 0);

        // The float value is cast to int before the modulo, so an index past the end wraps round;
        // with 12 records, value 13.0 maps to index 1.
        xAxis.setValueFormatter((value, axis) -> {
            int position = (int) value % totalList.size();
            return totalList.get(position).getDate();
        });

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setLabelCount(10,false);
        yAxis.setAxisMinimum(0f);
        // The maximum is computed from revenue values only, and totalList is non-empty here
        // because it has the same size as numList; a maximum of 500 gives an axis top of 600.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            double maxValue = totalList.stream()
                    .mapToDouble(model -> model.getValue())
                    .max().getAsDouble();
            if(maxValue > 0) {
                yAxis.setAxisMaximum((float) (maxValue * 1.2f));
            }else{
                // All-zero revenue, and Android versions below N (where streams are unavailable),
                // fall back to a fixed top of 100000.
                yAxis.setAxisMaximum(100000f);
            }
        }else {
            yAxis.setAxisMaximum(100000f);
        }
        //y轴自定义小数点位数及标识字符
        yAxis.setValueFormatter((value, axis) -> {
            if(value> 1000){
                return StringUtil.displayValue2(value/1000)+"k";
            }
            return String.valueOf(value);
        });

        //设置网格线颜色
        yAxis.setGridColor(Color.parseColor("#333333"));
        yAxis.setDrawGridLines(true);
        //y轴字体大小
        yAxis.setTextSize(10f);
        yAxis.setTextColor(Color.GRAY);
        //启用虚线的长度和距离(x轴/y台线)
        yAxis.enableGridDashedLine(10f, 10f, 0.f);

        LimitLine limitLine = new LimitLine(12, "标准");
        limitLine.setLineWidth(0.4f);
        limitLine.setTextSize(12f);
        limitLine.setTextColor(Color.BLUE);
        limitLine.setLineColor(Color.RED);

        // 设置图例,设置位置，字体大小，颜色等
        Legend legend = lineChart.getLegend();
        legend.setEnabled(true);//是否显示
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormToTextSpace(4f);
        legend.setTextSize(12f);
        legend.setTextColor(Color.parseColor("#333333"));
        // 设置位置为顶部-左对齐
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(12f);

        // Every series uses the list index as x, so all three lines line up with the dates that
        // the x-axis formatter reads from totalList.
        List<Entry> rateValues = new ArrayList<>();//开机率
        List<Entry> totalValues = new ArrayList<>();//营收金额
        List<Entry> memberValues = new ArrayList<>();//会员
        for (int i = 0; i < numList.size(); i++) {
            ConsumeModel model = numList.get(i);
            rateValues.add(new Entry(i, (float) model.getValue()));
        }
        for (int i = 0; i < totalList.size(); i++) {
            ConsumeModel model = totalList.get(i);
            totalValues.add(new Entry(i, (float) model.getValue()));
        }
        for (int i = 0; i < memberList.size(); i++) {
            ConsumeModel model = memberList.get(i);
            memberValues.add(new Entry(i, (float) model.getValue()));
        }
        LineDataSet totalSet = addLineDataSet(totalValues,getString(R.string.business_1),Color.parseColor("#EF5850"));//营收金额
        LineDataSet memberSet = addLineDataSet(memberValues,getString(R.string.business_2),Color.parseColor("#1291EE"));//会员新增
        LineDataSet rateSet = addLineDataSet(rateValues, getString(R.string.business_3),Color.parseColor("#F59640"));//开机率

        // The data sets are added in the order revenue, new members, ratio; the legend entries
        // follow this order.
        LineData data = new LineData(totalSet, memberSet, rateSet);
        lineChart.setData(data);
        // The marker is given the same x formatter, so the value it shows for a point can be
        // labelled with that point's date.
        LineChartMarkView mv = new LineChartMarkView(this, xAxis.getValueFormatter());
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        lineChart.invalidate();

    }

    /**
     * Gives every line the same style and varies only the colour and legend title; circles and
     * value labels are turned off, and the second setValueTextSize call replaces the first.
     */
    private static LineDataSet addLineDataSet(List<Entry> values,String title,int lineColor){
        LineDataSet dataSet = new LineDataSet(values, title);
        dataSet.setColor(lineColor);
        dataSet.setCircleColor(lineColor);
        dataSet.setDrawCircles(false);
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(true);
        dataSet.setHighLightColor(lineColor);
        dataSet.setValueTextColor(Color.rgb(89, 194, 230));
        //可以设置面一条线的数值文字大小
        dataSet.setValueTextSize(15f);
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(2f);
        dataSet.setDrawCircleHole(false);
        dataSet.setValueTextSize(10f);
        dataSet.setDrawFilled(true);
        //设置图例的大小
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15.f);
        return dataSet;
    }


    /**
     * 班次统计数据
     * @param date
     */
    private void requestData(String date) {
        StatisticsApi.findDuty(this, fromMessageList ? String.valueOf(barId) : netId,
                fromMessageList ? String.valueOf(dutyId) : date, showType, response -> {
                    if (response == null || response.getData() == null) {
                        return;
                    }
                    // The whole data payload is parsed into a CurrentWorkInfo and handed to
                    // updateUI.
                    CurrentWorkInfo curWorkInfo = JSONObject.parseObject(response.getData().toString(), CurrentWorkInfo.class);
                    updateUI(curWorkInfo);
                });
    }

    /**
     * A null info sets every figure to "--" and hides the third-party payment block; that branch
     * leaves the client rows, the shift block and the name row as they are.
     */
    private void updateUI(CurrentWorkInfo info) {
        if(info !=null){
            // The shift block and name row are shown only for showType 1, and only then are the
            // shift details read.
            llShift.setVisibility(showType == 1 ? View.VISIBLE : View.GONE);
            rlName.setVisibility(showType == 1 ? View.VISIBLE : View.GONE);
            if (showType == 1) {
                CurrentWorkInfo.ShiftDetailsBean shiftDetails = info.getShift_details();
                tvName.setText(StringUtil.displayString(shiftDetails.getOperatorName()));
                tvNum.setText(StringUtil.displayString(shiftDetails.getDutyId()));
                // The first 16 characters of the start and end times are kept, which assumes each
                // displayed string is at least that long.
                tvShift0.setText(StringUtil.displayString(shiftDetails.getStartTime()).substring(0, 16));
                tvShift1.setText(StringUtil.displayString(shiftDetails.getEndTime()).substring(0, 16));
                tvShift2.setText(StringUtil.displayMoney(shiftDetails.getLastDutyRetainAmount() / 100.0));//上班留存金额
                // This figure is this duty's income minus cash consumption minus other money, in
                // hundredths; 50000 − 20000 − 5000 gives displayMoney(250.0).
                tvShift7.setText(StringUtil.displayMoney((shiftDetails.getThisDutyIncomeAmount() - shiftDetails.getCashConsumption() - shiftDetails.getOtherMoney()) / 100.0));
                tvShift8.setText(StringUtil.displayMoney(shiftDetails.getCashConsumption() / 100.0));
                tvShift9.setText(StringUtil.displayMoney(shiftDetails.getOtherMoney() / 100.0));
                tvShift4.setText(StringUtil.displayMoney(shiftDetails.getShouldPay() / 100.0));
                tvShift6.setText(StringUtil.displayMoney(shiftDetails.getActualPay() / 100.0));
                tvShift10.setText(StringUtil.displayMoney(shiftDetails.getThisDutyRetainAmount() / 100.0));
            }

            CurrentWorkInfo.ClassifiedOfIncomeBean classifiedOfIncomeBean = info.getClassified_of_income();
            tvIncome1.setText(StringUtil.displayMoney(classifiedOfIncomeBean.getInterimRecharge() / 100.0));
            // Change and refund amounts go through displayMinusValue, so positive amounts show
            // with a leading minus sign.
            tvIncome2.setText(displayMinusValue(classifiedOfIncomeBean.getInterimChange()));//实时找零
            tvIncome3.setText(displayMinusValue(classifiedOfIncomeBean.getInterimReduceMoney()));//撤销找零
            tvIncome4.setText(StringUtil.displayMoney(classifiedOfIncomeBean.getMemRecharge() / 100.0));
            tvIncome5.setText(displayMinusValue(classifiedOfIncomeBean.getMemReturnMon()));//会员退款
            tvIncome6.setText(displayMinusValue(classifiedOfIncomeBean.getMemReduceMoney()));//会员撤销退款
            tvIncome10.setText(StringUtil.displayMoney(classifiedOfIncomeBean.getOtherMoney() / 100.0));//其他金额
            tvIncome11.setText(StringUtil.displayMoney(classifiedOfIncomeBean.getCommodityMoney() / 100.0));//商品金额
            tvIncome7.setText(StringUtil.displayMoney(classifiedOfIncomeBean.getAccountPresent() / 100.0));//会员赠送
            tvIncome8.setText(StringUtil.displayMoney(classifiedOfIncomeBean.getPresent() / 100.0));//临时赠送
            tvIncome9.setText(StringUtil.displayMoney(classifiedOfIncomeBean.getSumMoney() / 100.0));//营收总额

            CurrentWorkInfo.CommoditySalesStatisticsBean commoditySalesStatisticsBean = info.getCommodity_sales_statistics();
            tvGoods2.setText(StringUtil.displayMoney(commoditySalesStatisticsBean.getGeneral_card_sales() / 100.0));
            tvGoods3.setText(StringUtil.displayMoney(commoditySalesStatisticsBean.getGeneral_nocard_sales() / 100.0));
            tvGoods4.setText(StringUtil.displayMoney(commoditySalesStatisticsBean.getNow_card_sales() / 100.0));
            tvGoods5.setText(StringUtil.displayMoney(commoditySalesStatisticsBean.getNow_nocard_sales() / 100.0));

            CurrentWorkInfo.OtherSalesStatisticsBean otherSalesStatisticsBean = info.getOther_sales_statistics();
            tvOther2.setText(StringUtil.displayMoney(otherSalesStatisticsBean.getBalanceSales() / 100.0));//余额消费金额
            tvOther3.setText(StringUtil.displayMoney(otherSalesStatisticsBean.getNonBalanceSales() / 100.0));//其他消费金额

            CurrentWorkInfo.ThirdStatisticalPaymentBean thirdStatisticalPaymentBean = info.getThird_statistical_payment();
            // The third-party payment block is shown only when the payload includes it, and its
            // two fields are filled only in that case.
            llThirdPay.setVisibility(thirdStatisticalPaymentBean!=null? View.VISIBLE:View.GONE);
            if(thirdStatisticalPaymentBean != null) {
                tv_third_pay2.setText(StringUtil.displayMoney(thirdStatisticalPaymentBean.getWeChatPayMoney() / 100.0));
                tv_third_pay3.setText(StringUtil.displayMoney(thirdStatisticalPaymentBean.getAliPayMoney() / 100.0));
            }
            //充值方式
            tvRechargeType.setText(StringUtil.displayMoney(info.getRecharge_statistical_payment() / 100.0));

            CurrentWorkInfo.OnlineStatisticalBean onlineStatisticalBean = info.getOnline_statistical();
            tvUp2.setText(StringUtil.displayMoney(onlineStatisticalBean.getInterimConsumption() / 100.0));//临时上机消费
            tvUp3.setText(StringUtil.displayMoney(onlineStatisticalBean.getMemOnlineMoney() / 100.0));//会员上机消费
            tvUp4.setText(StringUtil.displayString(onlineStatisticalBean.getMemNumber()));//会员上机人数
            tvUp5.setText(StringUtil.displayString(onlineStatisticalBean.getInterimNumber()));//临时上机人数
            tvUp6.setText(StringUtil.displayString(onlineStatisticalBean.getSumTime_hour()));//上机时间 小时
            tvUp7.setText(StringUtil.displayString(onlineStatisticalBean.getCreateNumber()));//用户增长量
            //客户端
            if (llClient.getChildCount() > 0) llClient.removeAllViews();
            // The client title is shown only when at least one area entry exists; each entry adds
            // one inflated row with its name and total in currency units.
            tvClientTitle.setVisibility(info.getArea_statistical().size()>0? View.VISIBLE:View.GONE);
            for (CurrentWorkInfo.AreaStatisticalBean statisticalBean : info.getArea_statistical()) {
                View child = View.inflate(this, R.layout.item_business_analysis_client, null);
                ((TextView) child.findViewById(R.id.tv_title)).setText(statisticalBean.getAreaName());
                ((TextView) child.findViewById(R.id.tv_client)).setText(StringUtil.displayMoney(statisticalBean.getAreaStatTotal() / 100.0));
                llClient.addView(child);
            }
        }else{
            tvName.setText("--");
            tvNum.setText("--");
            tvShift0.setText("--");
            tvShift1.setText("--");
            tvShift2.setText("--");
            tvShift7.setText("--");
            tvShift8.setText("--");
            tvShift9.setText("--");
            tvShift4.setText("--");
            tvShift6.setText("--");
            tvShift10.setText("--");
            tvIncome1.setText("--");
            tvIncome2.setText("--");
            tvIncome3.setText("--");
            tvIncome4.setText("--");
            tvIncome5.setText("--");
            tvIncome6.setText("--");
            tvIncome10.setText("--");
            tvIncome11.setText("--");
            tvIncome7.setText("--");
            tvIncome8.setText("--");
            tvIncome9.setText("--");
            tvGoods2.setText("--");
            tvGoods3.setText("--");
            tvGoods4.setText("--");
            tvGoods5.setText("--");
            tvOther2.setText("--");
            tvOther3.setText("--");
            llThirdPay.setVisibility(View.GONE);
            tvRechargeType.setText("--");
            tvUp2.setText("--");
            tvUp3.setText("--");
            tvUp4.setText("--");
            tvUp5.setText("--");
            tvUp6.setText("--");
            tvUp7.setText("--");
        }
    }

    /**
     * Converts hundredths to currency and puts "-" in front of positive values only; 1500 gives
     * "-" + displayMoney(15.0), while zero or a negative value gets no prefix.
     */
    private String displayMinusValue(double value) {
        return (value > 0.0 ? "-" : "") + StringUtil.displayMoney(value / 100.0);
    }

    /**
     * Opens a year-and-month picker limited to 1 January 2010 through now and starting at now;
     * confirming writes the "yyyy-MM" text to tvDate and reloads the statistics for that month.
     */
    public void clickSelectData(View view) {
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0, 1);
        TimePickerView pickerView = new TimePickerBuilder(this, (date, v) -> {
            String text = Utils.getDate(date, "yyyy-MM");
            tvDate.setText(text);
            loadData();
        })
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isAlphaGradient(true)// 是否透明度渐变效果
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("", "", "", "", "", "")
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setTitleSize(15)
                .setContentTextSize(15)
                .build();
        pickerView.show();
    }

}
