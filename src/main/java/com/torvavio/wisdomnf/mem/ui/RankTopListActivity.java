/*
 * Pages a ranking list from StatisticsApi.getRankTopList, filtered by netId, by a selectType
 * chosen with the radio group, and by a month chosen in a picker. Swipe refresh, a radio change, a
 * month pick and onStart each call loadData(true), which restarts at page 1. Reaching the footer
 * increments pageNo and calls loadData(false). pageNo is the shared cursor: it goes up before a
 * load-more request and back down if that request fails, and setData uses pageSize to decide
 * whether more pages remain. The month sent is always whatever tvDate currently shows.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StatisticsApi;
import com.torvavio.wisdomnf.mem.model.RankTopInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.RankTopAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RankTopListActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rg_selector)
    RadioGroup rgSelector;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_date)
    RelativeLayout rlDate;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private RankTopAdapter adapter;
    /**
     * A 1-based page cursor, reset to 1 by every refresh.
     */
    private int pageNo = 1;
    /**
     * Also the end-of-data test: any page shorter than this ends paging.
     */
    private int pageSize = 10;
    private String netId;
    /**
     * 2 is sent for rb_left and 1 for rb_right.
     */
    private int selectType = 2;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setTitle(R.string.activity_rank_top_list);

        //初始化时间
        Date currentDate = new Date();
        tvDate.setText(Utils.getDate(currentDate, "yyyy-MM"));
        rlDate.setOnClickListener(this);
        // Read once here, so a later change to the stored netId is not seen until initViews runs
        // again.
        netId = PreferenceUtil.getString("netId", "");

        //选择按钮
        rgSelector.setOnCheckedChangeListener(this);

        //列表
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RankTopAdapter(R.layout.item_rank_top);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        rvList.setAdapter(adapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        swipeRefreshLayout.setOnRefreshListener(() -> loadData(true));
        // pageNo is advanced before the request, so the request asks for the next page.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            loadData(false);
        }, rvList);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If this changes the checked button, onCheckedChanged also starts a refresh.
        rbLeft.setChecked(true);
        // Posting defers the spinner and the first load until the layout has been attached.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            loadData(true);
        });
    }

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        }
        adapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvList.getParent());
        String date = tvDate.getText().toString();
        // tvDate holds yyyy-MM, and the request wants the same digits without the dash, as yyyyMM.
        date = date.replace("-","");
        StatisticsApi.getRankTopList(this, netId, selectType, date, pageNo, pageSize, response -> {
            if (response != null && response.getData() != null) {
                JSONObject result = JSONObject.parseObject(response.getData().toString());
                // Only the "list" array of the response is read.
                setData(isRefresh, JSONArray.parseArray(result.getJSONArray("list").toJSONString(), RankTopInfo.class));
            } else{
                // A failed page is asked again when the footer's retry is tapped.
                if (!isRefresh) {
                    pageNo--;
                }
                // On failure the spinner and the footer are reset here. On success setData does
                // it.
                swipeRefreshLayout.setRefreshing(false);
                adapter.loadMoreFail();
            }
        });

    }

    /**
     * On a refresh the page replaces the list; on a load-more it is appended.
     */
    private void setData(boolean isRefresh, List<RankTopInfo> rankTopInfos) {
        if (isRefresh) {
            // A refresh turns load-more back on after an earlier page ended it.
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
        // A null list counts as zero rows.
        int size = rankTopInfos == null ? 0 : rankTopInfos.size();
        if (isRefresh) {
            adapter.setNewData(rankTopInfos);
        } else {
            // An empty load-more page adds nothing, but it still ends paging below.
            if (size > 0) {
                adapter.addData(rankTopInfos);
            }
        }
        // With pageSize 10, a page of 7 rows ends paging. On a refresh loadMoreEnd(true) hides the
        // end footer, and on a load-more it shows it. A full page of 10 keeps load-more open, and
        // if the next page comes back empty, that page ends it.
        if (size < pageSize) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onClick(View v) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is the first month of the start year.
        startDate.set(2009, 0, 1);
        // A new picker is built on every tap. Confirming a month writes it to tvDate and refreshes
        // from page 1.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, view) -> {
            //选中事件回调
            String dateStr = Utils.getDate(date, "yyyy-MM");
            tvDate.setText(dateStr);
            loadData(true);
        })
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setTitleSize(15)
                .setContentTextSize(15)
                .build();
        pvTime.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_left:
                selectType = 2;
                loadData(true);
                break;
            case R.id.rb_right:
                selectType = 1;
                loadData(true);
                break;
            // Any other checked id changes nothing and loads nothing.
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_top_list;
    }
}
