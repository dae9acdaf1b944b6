/*
 * Lists the task contents of one report item in a RecyclerView, fed by TaskApi.getMyTasks2 through
 * TaskContentAdapter. Each onStart and each pull-to-refresh reloads the list and replaces the
 * adapter's data. A tap on a finished item copies its fields into a TaskContentInfo.ListBean so
 * that WatchFinishedTaskContentDetailActivity, which TaskContentActivity also opens, can show it.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.model.TaskContentInfo;
import com.torvavio.wisdomnf.mem.model.TaskContentInfo2;
import com.torvavio.wisdomnf.mem.ui.adapter.TaskContentAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.widget.SimpleLoadMoreView;

import java.util.List;

public class TaskContentActivity2 extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    private int taskReportNetId;
    private int itemId;
    private TaskContentAdapter adapter;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rvList;


    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.task_content_1);
        Intent i = getIntent();
        // Both ids come from the launching intent, default to 0 and are sent unchanged with every
        // request.
        taskReportNetId = i.getIntExtra("taskReportNetId", 0);
        itemId = i.getIntExtra("itemId", 0);
        // The list's size does not depend on its content, which lets the RecyclerView skip
        // relayout when items change.
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskContentAdapter(R.layout.item_task_content);
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        swipeRefreshLayout.setOnRefreshListener(() -> loadData());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted so the spinner is set once the layout is attached; running in onStart reloads
        // after returning from the detail screen.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            loadData();
        });
    }

    private void loadData() {
        TaskApi.getMyTasks2(this, taskReportNetId, itemId, rsp -> {
            if (rsp != null && rsp.getData() != null) {
                TaskContentInfo2 taskContentInfo2 = JSONObject.parseObject(rsp.getData().toString(), TaskContentInfo2.class);
                List<TaskContentInfo2.ListBean> list = taskContentInfo2.getList();
                // setNewData replaces the whole list; on a null response or null data the old
                // items stay and only the spinner stops.
                adapter.setNewData(list);
            }
            swipeRefreshLayout.setRefreshing(false);
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_content_2;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter hides the field of the same name; the null check guards a position
        // with no item.
        TaskContentInfo2.ListBean listBean = (TaskContentInfo2.ListBean) adapter.getItem(position);
        if (listBean != null) {
            if (listBean.getFstatus() == 0) {
                ToastHelper.show(R.string.task_content_10);
            } else if (listBean.getFstatus() == 1) {
                Intent intent = new Intent(TaskContentActivity2.this, WatchFinishedTaskContentDetailActivity.class);
                // Only doPeople, fstatus, taskReportEmyid, hasDescAndMov and id are copied; every
                // other field of the new bean keeps its default.
                TaskContentInfo.ListBean taskContentBean = new TaskContentInfo.ListBean();
                taskContentBean.setDoPeople(listBean.getDoPeople());
                taskContentBean.setFstatus(listBean.getFstatus());
                taskContentBean.setTaskReportEmyid(listBean.getTaskReportEmyid());

                taskContentBean.setHasDescAndMov(listBean.isHasDescAndMov());

                taskContentBean.setId(listBean.getId());
                intent.putExtra("taskContentDetail", taskContentBean);
                // isDis is false here, while the distributed rows in TaskContentActivity send true
                // to the same screen.
                intent.putExtra("isDis", false);
                startActivity(intent);
            }
        }

    }
}
