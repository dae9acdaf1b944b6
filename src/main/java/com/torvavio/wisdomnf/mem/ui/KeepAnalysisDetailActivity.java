/*
 * Shows member keep figures as three line charts, split into days, weeks and months. getLayoutId
 * names the layout, and initViews only sets the title. Each onStart asks StatisticsApi for the
 * data that belongs to the net id stored in preferences. The callback parses the response data
 * into a KeepAnalysisInfo and passes each list to its own chart helper. The week and month helpers
 * also receive a text view.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StatisticsApi;
import com.torvavio.wisdomnf.mem.model.KeepAnalysisInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.LineChartUtil6;
import com.torvavio.wisdomnf.mem.util.LineChartUtil7;
import com.torvavio.wisdomnf.mem.util.LineChartUtil8;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;

public class KeepAnalysisDetailActivity extends BaseActivity {
    @BindView(R.id.lineChart1)
    LineChart lineChart1;
    @BindView(R.id.lineChart2)
    LineChart lineChart2;
    @BindView(R.id.lineChart3)
    LineChart lineChart3;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keep_analysis_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.keep_analysis_detail_1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading here rather than in initViews fetches the charts again each time the screen
        // becomes visible, for example after returning from another screen.
        loadData();
    }

    private void loadData() {
        StatisticsApi.findMemberKeep(this, PreferenceUtil.getString("netId", ""), response -> {
            // A null response or null data leaves the charts as they were, with no error shown.
            if (response != null && response.getData() != null) {
                // The data is converted to a string and parsed again, so its fields must match
                // KeepAnalysisInfo's properties.
                KeepAnalysisInfo info= JSONObject.parseObject(response.getData().toString(),KeepAnalysisInfo.class);

                LineChartUtil6.showLineChart(this,lineChart1,info.getDayKeepList());
                // tv2 and tv3 are handed to the helpers, which may fill them; this class never
                // sets them itself.
                LineChartUtil7.showLineChart(this,lineChart2,info.getWeekKeepList(),tv2);
                LineChartUtil8.showLineChart(this,lineChart3,info.getMonthKeepList(),tv3);

            }
        });
    }
}
