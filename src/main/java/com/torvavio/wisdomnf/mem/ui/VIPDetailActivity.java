/*
 * Fills a read-only member profile from the launching intent's string extras and switches between
 * two line charts with a radio group. It also relays a staff pick from SearchListActivity back to
 * its own caller. initViews sets the texts and the default chart, and OnClick starts the pick
 * under REQUEST_TRANSFER. onActivityResult copies the returned extras into this screen's own
 * result and closes it, so the caller gets a result only when a staff member was chosen.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.widget.MyPieChart;

/**
 * A member's details, each text from the string extra of the same name as its field without the
 * "tv" prefix (e.g. "name", "accountBalance", "net921"). The selector switches between the
 * 30-day chart and the full chart. Transfer picks a staff member (SearchListActivity) to hand the
 * member to, and hands "workNo" and "name" back to the caller as the result.
 */
public class VIPDetailActivity extends BaseActivity {
    /**
     * Request code that lets onActivityResult tell the transfer pick apart from any other result.
     */
    private static final int REQUEST_TRANSFER = 1;

    /**
     * None of these views is assigned in this file. They must be non-null before initViews runs,
     * because it calls most of them directly.
     */
    TextView tvLogo;
    TextView tvName;
    TextView tvEdit;
    TextView tvAccountBalance;
    TextView tvConMonth;
    TextView tvConWeek;
    TextView tvAge;
    TextView tvProvince;
    TextView tvCardNum;
    TextView tvCardLevel;
    RadioGroup rg;
    /**
     * Only one of lineChart30 and lineChart is visible at a time, and showChart always sets both.
     */
    LineChart lineChart30;
    LineChart lineChart;
    TextView tvRechargeAvg;
    TextView tvRechargeMin;
    TextView tvRechargeMax;
    TextView tvRechargeCoupon;
    MyPieChart pieChart;
    TextView tvGoodsMost;
    TextView tvGoodsLast;
    TextView tvGoodsPrice;
    TextView tvGoodsCup;
    TextView tvGoodsCoupon;
    TextView tvNetFirst;
    TextView tvNetNum;
    TextView tvNet921;
    TextView tvNet219;
    TextView tvNetLastTime;
    TextView tvNetAvg;
    TextView tvNetSeatMost;
    TextView tvNetSeatLast;
    TextView tvTransfer;
    LinearLayout llInform;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_vip_detail);
        Intent intent = getIntent();
        // A missing extra gives null, which TextView shows as empty text.
        tvLogo.setText(intent.getStringExtra("logo"));
        tvName.setText(intent.getStringExtra("name"));
        tvEdit.setText(intent.getStringExtra("edit"));
        tvAccountBalance.setText(intent.getStringExtra("accountBalance"));
        tvConMonth.setText(intent.getStringExtra("conMonth"));
        tvConWeek.setText(intent.getStringExtra("conWeek"));
        tvAge.setText(intent.getStringExtra("age"));
        tvProvince.setText(intent.getStringExtra("province"));
        tvCardNum.setText(intent.getStringExtra("cardNum"));
        tvCardLevel.setText(intent.getStringExtra("cardLevel"));
        tvRechargeAvg.setText(intent.getStringExtra("rechargeAvg"));
        tvRechargeMin.setText(intent.getStringExtra("rechargeMin"));
        tvRechargeMax.setText(intent.getStringExtra("rechargeMax"));
        tvRechargeCoupon.setText(intent.getStringExtra("rechargeCoupon"));
        tvGoodsMost.setText(intent.getStringExtra("goodsMost"));
        tvGoodsLast.setText(intent.getStringExtra("goodsLast"));
        tvGoodsPrice.setText(intent.getStringExtra("goodsPrice"));
        tvGoodsCup.setText(intent.getStringExtra("goodsCup"));
        tvGoodsCoupon.setText(intent.getStringExtra("goodsCoupon"));
        tvNetFirst.setText(intent.getStringExtra("netFirst"));
        tvNetNum.setText(intent.getStringExtra("netNum"));
        tvNet921.setText(intent.getStringExtra("net921"));
        tvNet219.setText(intent.getStringExtra("net219"));
        tvNetLastTime.setText(intent.getStringExtra("netLastTime"));
        tvNetAvg.setText(intent.getStringExtra("netAvg"));
        tvNetSeatMost.setText(intent.getStringExtra("netSeatMost"));
        tvNetSeatLast.setText(intent.getStringExtra("netSeatLast"));

        // The listener is set before check, so a programmatic change also reaches showChart.
        // RadioGroup does not report a check of the id that is already selected, so the explicit
        // call below makes sure the 30-day chart is shown in that case too.
        rg.setOnCheckedChangeListener((group, checkedId) -> showChart(checkedId));
        rg.check(R.id.rb_chart_30);
        showChart(R.id.rb_chart_30);
    }

    private void showChart(int checkedId) {
        // Any id other than the 30-day button shows the full chart. This includes -1, which the
        // group reports when it is cleared.
        boolean days30 = checkedId == R.id.rb_chart_30;
        lineChart30.setVisibility(days30 ? View.VISIBLE : View.GONE);
        lineChart.setVisibility(days30 ? View.GONE : View.VISIBLE);
    }

    /**
     * Starts the staff picker for any view this handler is attached to, without looking at which
     * view it was.
     */
    void OnClick(View view) {
        startActivityForResult(new Intent(this, SearchListActivity.class), REQUEST_TRANSFER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing data intent leaves this screen open with no result set.
        if (requestCode == REQUEST_TRANSFER && resultCode == Activity.RESULT_OK && data != null) {
            Intent result = new Intent();
            // Only workNo and name are copied to the caller. A missing one is passed on as null.
            result.putExtra("workNo", data.getStringExtra("workNo"));
            result.putExtra("name", data.getStringExtra("name"));
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }
}
