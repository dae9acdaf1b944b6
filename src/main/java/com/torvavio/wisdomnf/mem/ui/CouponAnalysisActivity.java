/*
 * Shows a date-ranged sales analysis screen made of a goods list, a bar chart and a legend of up
 * to four goods names. The range bounds live as Date objects in the tags of the two date text
 * views, and the views show them as yyyy-MM-dd text. loadData reads those tags, checks the range,
 * calls StatisticsApi.inventory and fills the adapter, legend and chart from the parsed
 * CouponAnalysisInfo. Data reloads on every onStart and after each date picked in showDateDialog.
 * The view fields are assigned by CouponAnalysisActivity_ViewBinding.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StatisticsApi;
import com.torvavio.wisdomnf.mem.model.CouponAnalysisInfo;
import com.torvavio.wisdomnf.mem.model.GoodsAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.BarChartUtil2;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.torvavio.wisdomnf.mem.widget.dialog.GuideDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CouponAnalysisActivity extends BaseActivity {

    LinearLayout ll;
    TextView tvStartTime;
    TextView tvEndTime;
    BarChart bc;
    RecyclerView rvList;
    /**
     * tv1 to tv4 receive the legend names in order; loadData hides ll_2, ll_3 and ll_4 when the
     * list is shorter than their position, and hides llLegend entirely when the list is empty.
     */
    LinearLayout llLegend;
    LinearLayout ll_2;
    LinearLayout ll_3;
    LinearLayout ll_4;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_analysis;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.coupon_analysis_1);

        // The start tag is the first day of the month as returned by Utils.getFirstDayOfMonth, and
        // the end tag is today at 23:59:59, so the default range covers the whole of today.
        final Date now = new Date();
        final String today = Utils.getDate(now, "yyyy-MM-dd");
        final Date firstDayOfMonth = Utils.getFirstDayOfMonth(now);
        final String startTime = Utils.getDate(firstDayOfMonth, "yyyy-MM-dd");
        tvStartTime.setText(startTime);
        tvStartTime.setTag(firstDayOfMonth);
        tvEndTime.setText(today);
        // The end-of-day bound is built by appending " 23:59:59" to the yyyy-MM-dd text and
        // parsing it back with parseDate2, the same way showDateDialog builds it.
        final Date tempEndTime = Utils.parseDate2(today + " 23:59:59");
        tvEndTime.setTag(tempEndTime);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new GoodsAdapter(R.layout.item_good);
        rvList.setAdapter(goodsAdapter);
        rvList.setNestedScrollingEnabled(false);
        // The guide dialog shows while the "isGuide" preference is true, and true is the default
        // when it is unset; this method never changes the preference.
        if (PreferenceUtil.getBoolean("isGuide", true)) {
            GuideDialog guideDialog = new GuideDialog(this, R.layout.dialog_guide);
            guideDialog.show();
        }
    }

    @Override
    protected void onStart() {
        // Loading in onStart means each return to the screen re-requests data for whatever bounds
        // the tags hold at that moment.
        super.onStart();
        loadData();
    }

    private void loadData() {
        String netId = PreferenceUtil.getString("netId", "");
        final Date startTime = (Date) tvStartTime.getTag();
        final Date endTime = (Date) tvEndTime.getTag();
        // If the span between the two tags is over 90 days, a toast is shown and no request is
        // made.
        final long days = Utils.calculateTotalTime(endTime, startTime);
        if (days > 90) {
            ToastHelper.show(R.string.member_6);
            return;
        }
        // Rejects a start later than the end, while an equal pair passes; picking the same day for
        // both gives 00:00:00 and 23:59:59, which passes through before().
        boolean isBefore = startTime.before(endTime);
        if (!(isBefore || startTime.equals(endTime))) {
            ToastHelper.show(R.string.member_7);
            return;
        }
        // Bounds go out as epoch milliseconds. A null response or null data skips every update,
        // leaving the previous list, chart and legend in place.
        StatisticsApi.inventory(CouponAnalysisActivity.this, netId, startTime.getTime(), endTime.getTime(), response -> {
                    if (response != null && response.getData() != null) {
                        // The data object is turned back into a string with toString and parsed by
                        // fastjson into CouponAnalysisInfo.
                        final CouponAnalysisInfo info = JSONArray.parseObject(response.getData().toString(), CouponAnalysisInfo.class);
                        final List<CouponAnalysisInfo.SalesCountListBean> salesCountList = info.getSalesCountList();
                        goodsAdapter.setNewData(salesCountList);
                        final List<String> top3GoodsList = info.getTop3GoodsList();
                        // An empty or null name list clears the chart and hides the legend, then
                        // returns before the money lists are read and before
                        // rvList.setFocusable(false) runs.
                        if (top3GoodsList == null || top3GoodsList.isEmpty()) {
                            bc.clear();
                            bc.setNoDataText(getString(R.string.no_date));
                            llLegend.setVisibility(View.INVISIBLE);
                            return;
                        }
                        // restore legend rows hidden by an earlier load
                        llLegend.setVisibility(View.VISIBLE);
                        ll_2.setVisibility(View.VISIBLE);
                        ll_3.setVisibility(View.VISIBLE);
                        ll_4.setVisibility(View.VISIBLE);
                        // The reversal is in place, so the names fill tv1 onward in the opposite
                        // order from the server; for example [A, B, C] gives tv1=C, tv2=B, tv3=A.
                        Collections.reverse(top3GoodsList);
                        final int size = top3GoodsList.size();
                        // The size decides which rows stay: 1 hides rows 2 to 4, 2 hides rows 3
                        // and 4, 3 hides row 4, and 4 shows all of them. With more than four names
                        // no branch matches, so all rows stay visible and keep their earlier
                        // texts.
                        if (size == 1) {
                            tv1.setText(top3GoodsList.get(0));
                            ll_2.setVisibility(View.GONE);
                            ll_3.setVisibility(View.GONE);
                            ll_4.setVisibility(View.GONE);
                        }else if (size == 2) {
                            tv1.setText(top3GoodsList.get(0));
                            tv2.setText(top3GoodsList.get(1));
                            ll_3.setVisibility(View.GONE);
                            ll_4.setVisibility(View.GONE);
                        }else if (size == 3) {
                            tv1.setText(top3GoodsList.get(0));
                            tv2.setText(top3GoodsList.get(1));
                            tv3.setText(top3GoodsList.get(2));
                            ll_4.setVisibility(View.GONE);
                        } else  if (size == 4) {
                            tv1.setText(top3GoodsList.get(0));
                            tv2.setText(top3GoodsList.get(1));
                            tv3.setText(top3GoodsList.get(2));
                            tv4.setText(top3GoodsList.get(3));
                        }
                        final List<String> salesMoneyDateList = info.getSalesMoneyDateList();
                        final List<String> salesMoneyTotalList = info.getSalesMoneyTotalList();
                        final List<Double> salesMoneyTotals = new ArrayList<>();
                        // Each total string is parsed to a Double; a non-numeric entry throws
                        // NumberFormatException, and a null list throws NullPointerException.
                        for (String s : salesMoneyTotalList) {
                            salesMoneyTotals.add(Double.parseDouble(s));
                        }
                        final List<List<String>> salesMoneyList = info.getSalesMoneyList();
                        // The dates, the per-date money lists, the parsed totals and netId are all
                        // handed to BarChartUtil2.showBarChart, which draws bc.
                        BarChartUtil2.showBarChart(CouponAnalysisActivity.this, bc, salesMoneyDateList, salesMoneyList, salesMoneyTotals, netId);
                    }
                    rvList.setFocusable(false);
            });
    }

    /**
     * The binding routes taps on both date views here. The flag passed on tells showDateDialog
     * whether the picked day becomes an end-of-day or a start-of-day bound.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                showDateDialog(tvStartTime,false);
                break;
            case R.id.tv_end_time:
                showDateDialog(tvEndTime,true);
                break;
        }
    }

    /**
     * dateView is whichever date view was tapped, start or end. The picker shows year, month and
     * day only.
     */
    private void showDateDialog(TextView dateView,boolean isEndTime) {
        // The picker opens at the current time and its range runs from 1 January 2010 (Calendar
        // month 0 is January) to now, so future days cannot be chosen.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2010, 0,1);

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen day is reduced to yyyy-MM-dd, then given 23:59:59 for the end or
                // 00:00:00 for the start, so both bounds span whole days. loadData then runs at
                // once, with the other tag unchanged.
                final String dateStr = Utils.getDate(date, "yyyy-MM-dd");
                dateView.setText(dateStr);
                final Date parseDate = Utils.parseDate2(dateStr + (isEndTime ? " 23:59:59":" 00:00:00"));
                dateView.setTag(parseDate);
                loadData();

            }
        }).setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isAlphaGradient(true)//透明度渐变
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")//设置空字符串以隐藏单位提示   hide label
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, selectedDate)//起始终止年月日设定
                .setTitleSize(15)//标题文字大小
                .setContentTextSize(15)//滚轮文字大小
                .build();
        pvTime.show();
    }

    /**
     * Created in initViews and refilled through setNewData on every load that returns data.
     */
    private GoodsAdapter goodsAdapter;

}
