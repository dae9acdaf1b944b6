package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StoreApi;
import com.torvavio.wisdomnf.mem.model.BusinessAnalysisDetailInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.PieChartUtil2;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.widget.MyPieChartX;

/**
 * The home page's business volume in detail: the amount the home page showed, and its split into
 * member recharge, temporary card recharge and e-commerce income for the saved store. A slice
 * opens the matching income details.
 */
public class BusinessAnalysisDetailActivity extends BaseActivity {

    @BindView(R.id.tv_total_money)
    TextView     tvTotalMoney;
    @BindView(R.id.tv_time)
    TextView     tvTime;
    @BindView(R.id.pie_chart)
    MyPieChartX  pieChart;
    @BindView(R.id.ll_member_level)
    LinearLayout llMemberLevel;

    /**
     * The home page's incomeType (0 or 1), sent as findRevenue's isAll and passed on to the income
     * details.
     */
    private int timeType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_analysis_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        timeType = getIntent().getIntExtra("timeType", 0);
        // Titled like the home page's label for the same amount.
        setTitle(timeType == 0 ? R.string.today_business_volume : R.string.today_business_volume_2);
        tvTotalMoney.setText(getIntent().getStringExtra("totalMoney"));
        loadData();
    }

    private void loadData() {
        String netId = PreferenceUtil.getString("netId", "");
        StoreApi.findRevenue(this, netId, timeType, baseResponse -> {
            if (baseResponse != null) {
                if (baseResponse.getData() != null) {
                    BusinessAnalysisDetailInfo info =
                        JSONObject.parseObject(baseResponse.getData().toString(), BusinessAnalysisDetailInfo.class);
                    if (!TextUtils.isEmpty(info.getStartTime()) && !TextUtils.isEmpty(info.getEndTime())) {
                        tvTime.setText(info.getStartTime() + " ~ " + info.getEndTime());
                        tvTime.setVisibility(View.VISIBLE);
                    }
                    // Amounts come in cents, like the home page's turnover. The order gives the
                    // slices' detail types: member recharge 1, temporary card recharge 0,
                    // e-commerce income 2.
                    PieChartUtil2.showPieChart(this, pieChart, timeType, info.getMemRecharge() / 100.0,
                                               info.getInterimRecharge() / 100.0, info.getCommodityCash() / 100.0,
                                               llMemberLevel);
                }
            }
        });
    }
}
