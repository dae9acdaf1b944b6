/*
 * Lists task messages page by page with pull-to-refresh and load-more. loadData(true) resets to
 * the first page, while load-more increments pageNo first, and setData replaces or appends the
 * rows and decides whether more pages remain. Tapping a message opens either the task center or a
 * project screen, depending on the message's type.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.model.TaskMessageInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.TaskMessageAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.widget.SimpleLoadMoreView;

import java.util.List;

public class TaskMessageListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rvList;

    /**
     * Pages start at 1. A page shorter than pageSize is treated as the last one.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private TaskMessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_message_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.task_message_1);

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TaskMessageAdapter(R.layout.item_task_message);
        // New rows fade in with an alpha animation as they appear.
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        rvList.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        swipeRefreshLayout.setOnRefreshListener(() -> loadData(true));

        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            loadData(false);
        }, rvList);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, so the messages reload from page one each time the screen comes back
        // into view.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            loadData(true);
        });
    }

    private void loadData(boolean refresh) {
        if (refresh) pageNo = 1;
        TaskApi.queryMsgList(this, pageNo, pageSize, response -> {
            // Only a response with data changes the list.
            if (response != null && response.getData() != null) {
                TaskMessageInfo info = JSONObject.parseObject(response.getData().toString(), TaskMessageInfo.class);
                setData(refresh, info.getList());
            }
        });
        adapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvList.getParent());
    }

    /**
     * With pageSize 10, a load-more that returns 10 rows appends them and calls loadMoreComplete.
     * One that returns 0 rows appends nothing and calls loadMoreEnd(false), which shows the end
     * footer.
     */
    private void setData(boolean refresh, List<TaskMessageInfo.ListBean> list) {
        if (refresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
        int size = list == null ? 0 : list.size();

        if (refresh) {
            adapter.setNewData(list);
        } else if (size > 0) {
            adapter.addData(list);
        }
        if (size < pageSize) {
            adapter.loadMoreEnd(refresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaskMessageInfo.ListBean data = (TaskMessageInfo.ListBean) adapter.getItem(position);
        if (data != null) {
            // Message type 1 opens the task center with no extras. Any other type opens the
            // project screen for the message's report net id with false as the third argument,
            // whereas the progress list passes true.
            if (data.getMsgtype() == 1) {
                startActivity(new Intent(this, TaskCenterActivity.class));
            } else {
                TaskProjectActivity.launchActivity(this, data.getReportNetId(), false);
            }
        }
    }
}
