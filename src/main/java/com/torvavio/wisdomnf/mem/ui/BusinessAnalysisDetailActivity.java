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
 * The home page's business volume in detail: the amount the home page showed, and its split by
 * revenue type (net fees, goods, other income) for the saved store. A slice opens the income
 * details of its type.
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
     * The home page's incomeType (0 today, 1 the current shift), passed on to the income details.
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
        StoreApi.findRevenue(this, netId, timeType == 0 ? 1 : 0, baseResponse -> {
            if (baseResponse != null) {
                if (baseResponse.getData() != null) {
                    BusinessAnalysisDetailInfo info =
                        JSONObject.parseObject(baseResponse.getData().toString(), BusinessAnalysisDetailInfo.class);
                    if (!TextUtils.isEmpty(info.getStartTime()) && !TextUtils.isEmpty(info.getEndTime())) {
                        tvTime.setText(info.getStartTime() + " ~ " + info.getEndTime());
                        tvTime.setVisibility(View.VISIBLE);
                    }
                    // Amounts come in cents, like the home page's turnover. The slices follow the
                    // revenue types the income details filter on: net fees 1 (member and temporary
                    // card recharge), goods 0, and other income 2 (the rest of the total).
                    double net = info.getMemRecharge() + info.getInterimRecharge();
                    double other = info.getTotalMoney() - net - info.getCommodityCash();
                    PieChartUtil2.showPieChart(this, pieChart, timeType, net / 100.0,
                                               info.getCommodityCash() / 100.0, other / 100.0, llMemberLevel);
                }
            }
        });
    }
}
