/*
 * Shows one type of task as a paged list that can be refreshed by pulling down, loaded through
 * TaskApi. newInstance stores the type in the arguments and onViewCreated reads it back. A refresh
 * goes back to page 1 and replaces the items; loading more moves pageNo forward and appends the
 * new items. A page shorter than pageSize ends paging. Every onStart starts a refresh, and tapping
 * an item opens TaskProjectActivity for it.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Context;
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
import com.torvavio.wisdomnf.mem.model.BaseResponse;
import com.torvavio.wisdomnf.mem.model.TaskCenterInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.TaskCenterAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment;
import com.torvavio.wisdomnf.mem.widget.SimpleLoadMoreView;

import java.util.List;

public class TaskCenterFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    private static final String KEY_TYPE = "type";

    RecyclerView rvList;
    SwipeRefreshLayout swipeRefreshLayout;

    private int type;

    /**
     * Page to request, counted from 1.
     */
    private int pageNo = 1;
    /**
     * Items asked for per page, and also the size below which a page counts as the last one.
     */
    private int pageSize = 10;

    private TaskCenterAdapter adapter;


    /**
     * Set in onAttach by a cast, so attaching to any other activity throws ClassCastException.
     */
    private TaskCenterActivity activity;

    public TaskCenterFragment() {
    }

    public static TaskCenterFragment newInstance(int type) {
        TaskCenterFragment f = new TaskCenterFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type falls back to 0 if the arguments do not hold it.
        type = getArguments().getInt(KEY_TYPE, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (TaskCenterActivity) context;
    }

    @Override
    protected void initView() {
        rvList = getView().findViewById(R.id.rv_list);
        swipeRefreshLayout = getView().findViewById(R.id.swipe_refresh_layout);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TaskCenterAdapter(R.layout.item_task_center, type);
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        rvList.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        swipeRefreshLayout.setOnRefreshListener(() -> loadData(true));

        adapter.setOnLoadMoreListener(() -> {
            // pageNo moves forward before the request, and a failed request moves it back.
            pageNo++;
            loadData(false);
        }, rvList);

        adapter.setOnItemClickListener(this);

    }

    @Override
    public void onStart() {
        super.onStart();

        // Posting waits until the layout is ready, so the refresh spinner shows before the first
        // request goes out.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            loadData(true);
        });
    }

    private void loadData(boolean isRefresh) {

        if (isRefresh) {
            pageNo = 1;
        }

        TaskApi.getTaskList(activity, pageNo, pageSize, type, (BaseResponse response) -> {

            // With data, the list is parsed and shown. A response without data is treated as an
            // empty page, which ends paging. With no response, a refresh only stops its spinner.
            if (response != null && response.getData() != null) {
                TaskCenterInfo taskCenterInfo = JSONObject.parseObject(response.getData().toString(), TaskCenterInfo.class);
                setData(isRefresh, taskCenterInfo.getList());
            } else if (response != null) {
                setData(isRefresh, null);
            } else if (isRefresh) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                // The page failed: its number goes back, and a tap on the footer asks for it again.
                pageNo--;
                adapter.loadMoreFail();
            }
        });

        // The empty view is set every time a request is sent, before its callback has run.
        adapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvList.getParent());
    }

    private void setData(boolean isRefresh, List<TaskCenterInfo.ListBean> data) {

        int size = 0;

        // A refresh turns loading more back on and stops the spinner, whatever the result.
        if (isRefresh) {
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }

        if (data != null) {
            size = data.size();
        }

        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }

        // Example: a refresh that returns 10 items calls loadMoreComplete, so scrolling asks for
        // page 2. If page 2 returns 4, loadMoreEnd(false) ends paging. If a refresh returns 3
        // items, it calls loadMoreEnd(true).
        if (size < pageSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item at the tapped position is opened together with this page's type; a null item is
        // ignored.
        TaskCenterInfo.ListBean info = (TaskCenterInfo.ListBean) adapter.getItem(position);
        if (info != null) {
            TaskProjectActivity.launchActivity(activity, info.getId(), false, type, info.getOriginal());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_center;
    }
}
