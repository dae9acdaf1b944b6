/*
 * Shows new and lost member counts as a line chart and checked-in user counts as a pie chart, over
 * a day range the user picks. Each date TextView keeps its shown day as text and its Date bound as
 * tag. loadDailyData reads only the tags, checks the range, and sends two independent statistics
 * requests whose callbacks fill the charts. initViews sets the default range and loads once, and
 * every pick in showDateDialog writes a new tag and loads again.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StatisticsApi;
import com.torvavio.wisdomnf.mem.model.ConsumeModel;
import com.torvavio.wisdomnf.mem.model.DailyIncomeInfo;
import com.torvavio.wisdomnf.mem.model.MemberLossInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.LineChartUtil;
import com.torvavio.wisdomnf.mem.util.LineChartUtil4;
import com.torvavio.wisdomnf.mem.util.PieChartUtil;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新增会员/会员流失统计类
 */

public class MemberAnalysisActivity extends BaseActivity {
    /**
     * A picked start day is tagged at its first second and the end day at its last second. Picking
     * the same day for both therefore still gives a start before the end.
     */
    TextView tvStartTime;
    TextView tvEndTime;
    LineChart lineChart;

    /**
     * Both lists are cleared together and get one entry each per returned MemberLossInfo, so the
     * two series have the same length and dates.
     */
    private List<ConsumeModel> newList = new ArrayList<>();//新增会员
    private List<ConsumeModel> goneList = new ArrayList<>();//流失会员

    PieChart pieChart;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.item_member_analysis);
        Date date = new Date();
        String endDate = Utils.getDate(date, "yyyy-MM-dd");
        Date startDate = Utils.getFirstDayOfMonth(date);
        String startDateStr = Utils.getDate(startDate, "yyyy-MM-dd");
        tvStartTime.setText(startDateStr);
        tvStartTime.setTag(startDate);

        tvEndTime.setText(endDate);
        // The end tag is the last second of today, so the request covers all of the current day.
        date = Utils.parseDate2(endDate + " 23:59:59");
        tvEndTime.setTag(date);

        loadDailyData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_analysis;
    }

    private void loadDailyData() {
        String netId = PreferenceUtil.getString("netId", "");

        Date dayStartTime = (Date) tvStartTime.getTag();
        Date dayEndTime = (Date) tvEndTime.getTag();
        // The span is checked first. A span over 90 shows member_6 and returns before any request,
        // so both charts keep what they last showed.
        int betweenDays = Utils.calculateTotalTime(dayEndTime, dayStartTime);
        if (betweenDays > 90) {
            ToastHelper.show(R.string.member_6);
            return;
        }
        // A start equal to the end passes. Only a start after the end is refused, with member_7.
        if (!(dayStartTime.before(dayEndTime) || dayStartTime.equals(dayEndTime))) {
            ToastHelper.show(R.string.member_7);
            return;
        }

        long startTime = dayStartTime.getTime();
        long endTime = dayEndTime.getTime();

        StatisticsApi.findMemberLoss(this, netId, startTime, endTime, response -> {
            if (response != null && response.getData() != null) {
                // The lists are cleared only when data came back. An empty parsed array leaves
                // them empty but does not redraw the chart.
                newList.clear();
                goneList.clear();

                List<MemberLossInfo> dateInfos = JSONArray.parseArray(response.getData().toString(), MemberLossInfo.class);
                if (dateInfos != null && !dateInfos.isEmpty()) {
                    for (MemberLossInfo value : dateInfos) {
                        ConsumeModel model = new ConsumeModel();
                        model.setDate(value.getStartTime());
                        model.setValue(value.getCreateNum());

                        newList.add(model);

                        model = new ConsumeModel();
                        model.setDate(value.getStartTime());
                        model.setValue(value.getLossNum());

                        goneList.add(model);
                    }
                    // A single returned day goes to LineChartUtil4, and two or more go to
                    // LineChartUtil.
                    if (newList.size() == 1) {
                        LineChartUtil4.showLineChart(this, lineChart, newList, goneList);
                    } else {
                        LineChartUtil.showLineChart(this, lineChart, newList, goneList);
                    }
                }
            }
        });

        // This request runs alongside findMemberLoss with the same bounds. Each callback touches
        // only its own chart, so they may finish in either order.
        StatisticsApi.findUserNumber(this, netId, startTime, endTime,
                response -> {
                    if (response != null && response.getData() != null) {
                        DailyIncomeInfo info = JSONObject.parseObject(response.getData().toString(), DailyIncomeInfo.class);
                        PieChartUtil.showPieChart(this, pieChart, info.getInterCheckNum(), info.getMemCheckNum());
                    }

                });

    }


    /**
     * Both date views route here, and any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                showDateDialog(tvStartTime);
                break;
            case R.id.tv_end_time:
                showDateDialog(tvEndTime);
                break;
        }
    }

    private void showDateDialog(TextView view) {
        Calendar selectDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        // Calendar months count from 0, so the picker's lower bound is the first day of January of
        // that year. The upper bound and the initial selection are the current moment.
        startDate.set(2010, 0, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, (Date date, View v) -> {
            String day = Utils.getDate(date, "yyyy-MM-dd");
            view.setText(day);
            // A picked start day is tagged at 00:00:00 and an end day at 23:59:59. The change then
            // reloads at once, and the range checks above run again.
            view.setTag(Utils.parseDate2(day + (view == tvEndTime ? " 23:59:59" : " 00:00:00")));
            loadDailyData();
        }).setCancelText(getString(R.string.cancel)).setSubmitText(getString(R.string.confirm))
                .setOutSideCancelable(true).isCyclic(false).isAlphaGradient(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDate(selectDate)
                .setRangDate(startDate, selectDate).setTitleSize(15)
                .setContentTextSize(15).build();
        pvTime.show();
    }


}
