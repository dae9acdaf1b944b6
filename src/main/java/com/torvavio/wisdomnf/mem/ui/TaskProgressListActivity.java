/*
 * Shows the progress entries of one task, named by the taskId extra, as a paged list with
 * pull-to-refresh and load-more. Three header controls change the query: a progress-state picker,
 * a store picker whose choices are fetched from the server for this task, and a toggle between
 * ascending and descending time order. Each change reloads from page one. Unlike the sibling list
 * screens, loadData also handles a response without data by stopping the spinner and, for
 * load-more, stepping the page back. Tapping an entry opens the project screen for its id.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.model.NetBarInfo;
import com.torvavio.wisdomnf.mem.model.TaskProgressInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.TaskProgressAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.widget.SimpleLoadMoreView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskProgressListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rvList;
    TextView tvProgress;
    TextView tvStore;
    TextView tvTime;

    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Defaults to 0 when the launching intent has no "taskId" extra.
     */
    private int taskId;
    private TaskProgressAdapter adapter;
    /**
     * Sent as 1 when ascending and 0 otherwise, so the first load uses 0.
     */
    private boolean isAsc;
    /**
     * A null taskSpeed or netId sends no progress or store filter.
     */
    private Integer taskSpeed;
    private String netId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_progress_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.task_progress_1);
        // Reads the key that TaskDataListActivity puts in the intent.
        taskId = getIntent().getIntExtra("taskId", 0);

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TaskProgressAdapter(R.layout.item_task_progress);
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
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            loadData(true);
        });
    }

    private void loadData(boolean refresh) {
        if (refresh) pageNo = 1;
        // Every request carries the task id, store, progress state, and order together, so any
        // single filter change keeps the others.
        TaskApi.getNetSpeed(this, pageNo, pageSize, taskId, netId, taskSpeed, isAsc?1:0, response -> {
            if (response != null && response.getData() != null) {
                TaskProgressInfo info = JSONObject.parseObject(response.getData().toString(), TaskProgressInfo.class);
                setData(refresh, info.getList());
            } else {
                swipeRefreshLayout.setRefreshing(false);
                // A failed refresh keeps the current rows. When load-more for page 3 fails, pageNo
                // goes back to 2 and loadMoreFail shows the failure footer.
                if (!refresh) {
                    // The failed page is asked again on the next load-more.
                    pageNo--;
                    adapter.loadMoreFail();
                }
            }
        });
        adapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvList.getParent());
    }

    private void setData(boolean refresh, List<TaskProgressInfo.ListBean> list) {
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

    @SuppressWarnings("unused")
    public void onClick(View view) {
        // Dispatches on the clicked view's id, and any other id is ignored.
        switch (view.getId()) {
            case R.id.tv_progress:
                showProgressListDialog();
                break;
            case R.id.tv_store:
                getStoreList();
                break;
            case R.id.tv_time:
                // The first tap switches to ascending and the ic_asc icon. Each later tap flips
                // both the order and the icon, then reloads from page one.
                isAsc = !isAsc;
                if (isAsc) tvTime.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        ContextCompat.getDrawable(this, R.drawable.ic_asc), null);
                else tvTime.setCompoundDrawablesWithIntrinsicBounds(
                        null, null,
                        ContextCompat.getDrawable(this, R.drawable.ic_desc), null);
                loadData(true);
                break;
        }
    }

    private void getStoreList() {
        // The store list is requested each time the picker is opened. The dialog appears only when
        // the response carries data.
        TaskApi.getListStore(this, taskId, response -> {
            if (response != null && response.getData() != null) {
                NetBarInfo info = JSONObject.parseObject(response.getData().toString(), NetBarInfo.class);
                showStoreListDialog(info.getList());
            }
        });
    }

    /**
     * options and ids are parallel lists, with index 0 reserved for "all" and an empty placeholder
     * id. For stores A and B, options is [all, A, B] and ids is ["", idA, idB], so picking
     * position 2 sets netId to idB.
     */
    private void showStoreListDialog(List<NetBarInfo.ListBean> list) {
        final List<String> options = new ArrayList<>();
        final List<String> ids = new ArrayList<>();
        options.add(getString(R.string.task_progress_5));
        ids.add("");
        for (NetBarInfo.ListBean item : list) {
            options.add(item.getNetName());
            ids.add(item.getNetId());
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tvStore.setText(options1 == 0 ? getString(R.string.task_progress_5) : options.get(options1));
            // Position 0 maps to null rather than the empty placeholder, so no store filter is
            // sent.
            netId = options1 == 0 ? null : ids.get(options1);
            loadData(true);
        })
        .setCancelText(getString(R.string.cancel))
        .setSubmitText(getString(R.string.confirm))
        .setOutSideCancelable(true)
        .setCyclic(false, false, false)
        .setTitleSize(15)
        .setContentTextSize(15)
        .build();

        pickerView.setPicker(options);
        pickerView.show();
    }

    private void showProgressListDialog() {
        final List<String> options = Arrays.asList(new String[] {
                getString(R.string.task_progress_5),
                getString(R.string.task_progress_6),
                getString(R.string.task_progress_7),
                getString(R.string.task_progress_8)});
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tvProgress.setText(options.get(options1));
            // Position 0 clears the filter. Positions 1, 2 and 3 send progress states 0, 1 and 2.
            taskSpeed = options1 == 0 ? null : options1-1;
            loadData(true);
        })
        .setCancelText(getString(R.string.cancel))
        .setSubmitText(getString(R.string.confirm))
        .setOutSideCancelable(true)
        .setCyclic(false, false, false)
        .setTitleSize(15)
        .setContentTextSize(15)
        .build();

        pickerView.setPicker(options);
        pickerView.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TaskProgressInfo.ListBean data = (TaskProgressInfo.ListBean) adapter.getItem(position);
        if (data != null) {
            // Passes true as the third argument, whereas the message list passes false for its
            // entries.
            TaskProjectActivity.launchActivity(this, data.getId(), true);
        }
    }
}
