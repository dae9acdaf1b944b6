/*
 * Paged list of income records for the saved store, with net and sale totals shown above it. The
 * filters (time type, start and end time, money range, revenue types) come from the launching
 * intent and can later be replaced through refresh. Each load sends the current filters with
 * pageNo and a page size of 10. A refresh resets to page 1 and replaces the rows, while load more
 * advances the page and appends. onStart shows the spinner and refreshes, so coming back to the
 * screen reloads page one.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StoreApi;
import com.torvavio.wisdomnf.mem.model.ChoiceInfo;
import com.torvavio.wisdomnf.mem.model.IncomeDetailInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.IncomeDetailAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.StringUtil;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.torvavio.wisdomnf.mem.widget.SelectTypePopupWindow;
import com.torvavio.wisdomnf.mem.widget.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class IncomeDetailListActivity extends BaseActivity {

    /**
     * Extra keys written by launchActivity and read by initViews.
     */
    public static final String KEY_TIME_TYPE = "timeType";
    public static final String KEY_REVENUE_TYPE = "revenueType";

    @BindView(R.id.iv_back)
    ImageView         ivBack;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView      rvList;
    @BindView(R.id.tv_net)
    TextView          tvNet;
    @BindView(R.id.tv_other)
    TextView          tvOther;
    @BindView(R.id.rl)
    RelativeLayout    rl;
    private int       timeType;
    private String    startTime;
    private String    endTime;
    private String    moneyStart;
    private String    moneyEnd;
    private ArrayList<Integer> revenueType;
    private int       pageNo   = 1;
    private int       pageSize = 10;
    private IncomeDetailAdapter adapter;
    private SelectTypePopupWindow pw;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_incom_detail_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.income_detail_list_1);
        ivBack.setOnClickListener(v -> finish());

        Intent intent = getIntent();
        // The time type defaults to 1 when the extra is absent; revenueType is left null in the
        // same case.
        timeType = intent.getIntExtra(KEY_TIME_TYPE, 1);
        revenueType = intent.getIntegerArrayListExtra(KEY_REVENUE_TYPE);

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IncomeDetailAdapter(R.layout.item_incom_detail);
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        rvList.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadData(true);
        });
        // The page is advanced before it is requested; a failed request takes the step back.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            loadData(false);
        }, rvList);
    }

    @Override
    protected void onStart() {
        super.onStart();
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            loadData(true);
        });
    }

    /**
     * Loads one page: isRefresh restarts at page 1, otherwise it requests the page already
     * advanced by the load-more listener.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        }
        String netId = PreferenceUtil.getString("netId", "");
        StoreApi.findRevenueDetail(this, pageNo, pageSize, netId, timeType, startTime, endTime, moneyStart, moneyEnd,
                                   revenueType, baseResponse -> {
            if(baseResponse != null) {
                if(baseResponse.getData() != null) {
                    IncomeDetailInfo incomeDetailInfo = JSONObject.parseObject(baseResponse.getData().toString(), IncomeDetailInfo.class);
                    // Both sums are divided by 100 as doubles before formatting, e.g. 250000
                    // becomes 2500.0.
                    tvNet.setText(getString(R.string.income_detail_list_2) + StringUtil.displayMoney((double)incomeDetailInfo.getSumForNet() / 100));
                    tvOther.setText(getString(R.string.income_detail_list_3) + StringUtil.displayMoney((double)incomeDetailInfo.getSumForSale() / 100));
                    setData(isRefresh, incomeDetailInfo.getList().getList());
                    return;
                }
            }
            // With no response or no data, a refresh only stops the spinner and keeps the rows
            // already shown.
            if (isRefresh) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                // The failed page is asked again when the footer's retry is tapped.
                pageNo--;
                adapter.loadMoreFail();
            }
        });
        adapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvList.getParent());
    }

    private void setData(boolean isRefresh, List<IncomeDetailInfo.ListBeanX.ListBean> data) {
        // A null page is treated as empty.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // Paging is re-enabled on every refresh, so a list that had reached its end can page
            // again.
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        // A page shorter than pageSize is the last: 7 rows out of 10 ends paging, while 10 out of
        // 10 leaves room for another request. Passing isRefresh hides the end footer when the
        // first page is already the last.
        if (size < pageSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Replaces every filter with the values in info and reloads from page 1; a null value in info
     * is sent as null in the next request.
     */
    public void refresh(ChoiceInfo info) {
        timeType = info.getTimeType();
        startTime = info.getStartTime();
        endTime = info.getEndTime();
        moneyStart = info.getMoneyStart();
        moneyEnd = info.getMoneyEnd();
        revenueType = info.getRevenueType();
        loadData(true);
    }

    /**
     * Opens the filter popup below rl, seeded with the current filters.
     */
    public void clickSelectType(View view) {
        pw = new SelectTypePopupWindow(this, timeType, revenueType, startTime, endTime, moneyStart, moneyEnd);
        pw.showAsDropDown(rl);
    }

    public static void launchActivity(Activity activity, int timeType, ArrayList<Integer> revenueType) {
        Intent i = new Intent(activity, IncomeDetailListActivity.class);
        i.putExtra(KEY_TIME_TYPE, timeType);
        i.putIntegerArrayListExtra(KEY_REVENUE_TYPE, revenueType);
        activity.startActivity(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is dismissed here so it is not left showing over an activity that has been
        // destroyed.
        Utils.hideKeyBoard(this);
        if(pw != null) {
            pw.dismiss();
            pw = null;
        }
    }

}
