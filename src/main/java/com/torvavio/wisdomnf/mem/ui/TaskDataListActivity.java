/*
 * Shows a paged list of task data records with pull-to-refresh and load-more, filtered by a date
 * range and a type. Starting the activity, pulling to refresh, or changing a filter calls
 * loadData(true), which restarts paging at the first page. Reaching the end of the list increments
 * pageNo and calls loadData(false). setData then either replaces or appends the rows and decides
 * whether another page may exist. Tapping a row opens the progress list for that record's id.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.os.Bundle;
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
import com.torvavio.wisdomnf.mem.model.TaskDataInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.TaskDataAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.widget.SimpleLoadMoreView;
import com.torvavio.wisdomnf.mem.widget.dialog.CalendarDialog;

import java.util.Arrays;
import java.util.List;

public class TaskDataListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rvList;
    TextView tvTime;
    TextView tvType;

    /**
     * Pages are numbered from 1. pageSize is both the requested page length and the threshold for
     * deciding that the last page has arrived.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private TaskDataAdapter adapter;
    /**
     * The three filters are sent with every request. Each stays null until the user picks a value,
     * and type is set back to null when "all" is chosen.
     */
    private String startTime;
    private String endTime;
    private Integer type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_data_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.task_data_1);

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TaskDataAdapter(R.layout.item_task_data);
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        rvList.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        swipeRefreshLayout.setOnRefreshListener(() -> loadData(true));

        // pageNo is incremented before the request goes out, so the new value is the page being
        // asked for.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            loadData(false);
        }, rvList);

        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted to the view's queue so the spinner starts once the layout is attached. Because
        // this runs in onStart, the list reloads from page one every time the activity becomes
        // visible again.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            loadData(true);
        });
    }

    private void loadData(boolean refresh) {
        if (refresh) pageNo = 1;
        TaskApi.getTaskData(this, pageNo, pageSize, startTime, endTime, type, response -> {
            // Only a response that carries data updates the list.
            if (response != null && response.getData() != null) {
                TaskDataInfo info = JSONObject.parseObject(response.getData().toString(), TaskDataInfo.class);
                setData(refresh, info.getList());
            }
        });
        // The empty view is placed in the list's parent container, and the adapter shows it
        // whenever it holds no rows.
        adapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvList.getParent());
    }

    /**
     * With pageSize 10, a refresh returning 10 rows replaces the list and calls loadMoreComplete,
     * so scrolling down fetches page 2. If page 2 then returns 4 rows, they are appended and
     * loadMoreEnd(false) marks the end. A refresh returning 4 rows calls loadMoreEnd(true), which
     * hides the end footer.
     */
    private void setData(boolean refresh, List<TaskDataInfo.ListBean> list) {
        if (refresh) {
            // A refresh turns load-more back on, because an earlier loadMoreEnd switches it off.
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

    public void clickSelectDate(View view) {
        CalendarDialog dialog = new CalendarDialog(this, R.layout.dialog_calendar);
        dialog.show();
    }

    /**
     * Stores the chosen range as the date filter, shows it as "start/end", and reloads from page
     * one.
     */
    public void getSelectDate(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        tvTime.setText(startTime + "/" + endTime);
        loadData(true);
    }

    public void clickSelectType(View view) {
        // Position 0 of the picker stands for all types. The other two positions are concrete
        // types.
        final List<String> options = Arrays.asList(new String[] {
                getString(R.string.task_data_4),
                getString(R.string.task_data_5),
                getString(R.string.task_data_6)});
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tvType.setText(options.get(options1));
            // Picker positions shift down by one to form the type value. Position 0 gives null (no
            // filter), 1 gives 0, and 2 gives 1.
            type = options1 == 0 ? null : options1-1;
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
        // The item is checked for null before its id is used.
        TaskDataInfo.ListBean data = (TaskDataInfo.ListBean) adapter.getItem(position);
        if (data != null) {
            Intent i = new Intent(this, TaskProgressListActivity.class);
            // The "taskId" key must match the key TaskProgressListActivity reads in initViews.
            i.putExtra("taskId", data.getId());
            startActivity(i);
        }
    }
}
