/*
 * Shows the tasks of one report item in two sections, the user's own tasks and the tasks handed
 * out to others, and builds one row view for each task. Each onStart and each pull-to-refresh
 * calls loadData, which requests TaskApi.getMyTasks, parses the response with fastjson, clears
 * both containers and rebuilds them in setData. setData also works out isCanDis, which the
 * right-title button reads when tapped before it opens ChooseTaskActivity. Rows with fstatus 0 or
 * 1 open detail screens and receive their ListBean as an extra.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.model.TaskContentInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.SpannableStringUtils;
import com.torvavio.wisdomnf.mem.util.ToastHelper;

import java.util.List;

public class TaskContentActivity extends BaseActivity {

    /**
     * Read from the launching intent and passed on to ChooseTaskActivity and to the detail screen;
     * a missing extra gives 0.
     */
    private int taskReportNetId;
    private int itemId;
    /**
     * Holds the last parsed response; a failed load leaves the previous value in place.
     */
    private TaskContentInfo taskContentInfo;
    /**
     * Stays false until the first load succeeds, so a tap on the right title before then only
     * shows a toast.
     */
    private boolean isCanDis;

    /**
     * Left package-private so TaskContentActivity_ViewBinding can assign these views.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    TextView tvRightTitle;
    TextView tvMyTask;
    TextView tvDistributeNumber;
    LinearLayout llMyTask;
    LinearLayout llDistributeTask;
    LinearLayout llMyTaskRoot;
    LinearLayout llDistributeTaskRoot;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.task_content_1);
        Intent i = getIntent();
        taskReportNetId = i.getIntExtra("taskReportNetId", 0);
        itemId = i.getIntExtra("itemId", 0);
        // Read only here: an original of 1 hides the distribute button, and any other value shows
        // it.
        int original = i.getIntExtra("original", 0);
        setRightText(R.string.task_content_2);
        tvRightTitle.setTextColor(Color.parseColor("#1190EE"));
        // isCanDis is checked at tap time, so the result of the latest load decides.
        tvRightTitle.setOnClickListener(view -> {
            if (!isCanDis) {
                ToastHelper.show(R.string.task_content_3);
                return;
            }
            Intent chooseIntent = new Intent(TaskContentActivity.this, ChooseTaskActivity.class);
            chooseIntent.putExtra("taskReportNetId", taskReportNetId);
            chooseIntent.putExtra("itemId", itemId);
            startActivity(chooseIntent);
        });

        tvRightTitle.setVisibility(original == 1 ? View.GONE : View.VISIBLE);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        // A pull-to-refresh repeats the same request with the same two ids.
        swipeRefreshLayout.setOnRefreshListener(() -> loadData());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted to the view's queue so the spinner is set once the layout is attached; because
        // this runs in onStart, coming back from a child screen reloads the list.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            loadData();
        });
    }

    private void loadData() {
        // Whether or not data came back, the spinner is stopped, and on a null response or null
        // data the rows already shown stay.
        TaskApi.getMyTasks(this, taskReportNetId, itemId, rsp -> {
            if (rsp != null && rsp.getData() != null) {
                // The data object is turned back into JSON text and parsed into TaskContentInfo.
                taskContentInfo = JSONObject.parseObject(rsp.getData().toString(), TaskContentInfo.class);
                List<String> list_completionRate = taskContentInfo.getList_completionRate();
                List<List<TaskContentInfo.ListBean>> list = taskContentInfo.getList();
                // The containers are cleared because every onStart and refresh rebuilds the rows,
                // which would otherwise be added twice.
                if (llMyTask.getChildCount() > 0) {
                    llMyTask.removeAllViews();
                }
                if (llDistributeTask.getChildCount() > 0) {
                    llDistributeTask.removeAllViews();
                }
                // Both sections are shown again here because an earlier load may have hidden one
                // that now has rows.
                llMyTaskRoot.setVisibility(View.VISIBLE);
                llDistributeTaskRoot.setVisibility(View.VISIBLE);
                setData(list_completionRate, list);
            }
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void setData(List<String> list_completionRate, List<List<TaskContentInfo.ListBean>> list) {
        // Index 0 of list holds my tasks and index 1 the distributed tasks; list_completionRate
        // uses the same two indexes.
        List<TaskContentInfo.ListBean> myBeans = list.get(0);
        // Each load decides isCanDis afresh: true if any row in either section has fstatus 0.
        isCanDis = false;
        if (myBeans != null && myBeans.size() > 0) {
            for (TaskContentInfo.ListBean listBean : myBeans) {
                if (listBean.getFstatus() == 0) {
                    isCanDis = true;
                    break;
                }
            }
        }

        // The rate string is wrapped in parentheses, so a value "x" is shown as the section title
        // followed by "(x)".
        setItemContent(tvMyTask, getString(R.string.task_content_4), "(" + list_completionRate.get(0) + ")");
        if (myBeans != null && myBeans.size() > 0) {

            for (int i = 0; i < myBeans.size(); i++) {
                View inflate = View.inflate(this, R.layout.item_my_task, null);
                TextView tv_title = inflate.findViewById(R.id.tv_title);
                TextView tv_content = inflate.findViewById(R.id.tv_content);
                TextView tv_exe = inflate.findViewById(R.id.tv_exe);
                TaskContentInfo.ListBean listBean = myBeans.get(i);
                tv_title.setText(listBean.getItemname());
                tv_content.setText(listBean.getContent());
                // Only rows with fstatus 0 get the highlighted action text and blue background;
                // other rows keep the layout's defaults.
                if (listBean.getFstatus() == 0) {
                    tv_exe.setText(R.string.task_content_6);
                    tv_exe.setTextColor(ContextCompat.getColor(TaskContentActivity.this, R.color.white));
                    tv_exe.setBackgroundColor(Color.parseColor("#1190EE"));
                }
                // The lambda captures this row's listBean: fstatus 0 opens the editable detail
                // with the report id, 1 opens the read-only finished view, and any other value
                // does nothing.
                tv_exe.setOnClickListener(view -> {
                    if (listBean.getFstatus() == 0) {
                        Intent intent = new Intent(TaskContentActivity.this, TaskContentDetailActivity.class);
                        intent.putExtra("taskReportNetId", taskReportNetId);
                        intent.putExtra("taskContentDetail", listBean);
                        startActivity(intent);
                    } else if (listBean.getFstatus() == 1) {
                        Intent intent = new Intent(TaskContentActivity.this, WatchFinishedTaskContentDetailActivity.class);
                        intent.putExtra("taskContentDetail", listBean);
                        startActivity(intent);
                    }
                });
                llMyTask.addView(inflate);
            }
        } else {
            // With no own tasks, the whole section is hidden.
            llMyTaskRoot.setVisibility(View.GONE);

        }
        // Distributed rows with fstatus 0 also set isCanDis, even when no own task was pending.
        List<TaskContentInfo.ListBean> distributeBeans = list.get(1);
        if (distributeBeans != null && distributeBeans.size() > 0) {
            for (TaskContentInfo.ListBean listBean : distributeBeans) {
                if (listBean.getFstatus() == 0) {
                    isCanDis = true;
                    break;
                }
            }
        }
        setItemContent(tvDistributeNumber, getString(R.string.task_content_5), "(" + list_completionRate.get(1) + ")");
        if (distributeBeans != null && distributeBeans.size() > 0) {
            for (int i = 0; i < distributeBeans.size(); i++) {
                View inflate = View.inflate(this, R.layout.item_distribute_task, null);
                TextView tv_title = inflate.findViewById(R.id.tv_title);
                TextView tv_content = inflate.findViewById(R.id.tv_content);
                TextView tv_executor = inflate.findViewById(R.id.tv_executor);
                TextView tv_task_status = inflate.findViewById(R.id.tv_task_status);
                TaskContentInfo.ListBean listBean = distributeBeans.get(i);
                tv_title.setText(listBean.getItemname());
                tv_content.setText(listBean.getContent());
                // The executor label is followed by a full-width colon and the doPeople value.
                tv_executor.setText(getString(R.string.task_content_7) + "：" + listBean.getDoPeople());

                // Status 0 gets one text in orange; every other status value gets the second text
                // in grey.
                tv_task_status.setText(listBean.getFstatus() == 0 ? R.string.task_content_8 : R.string.task_content_9);
                tv_task_status.setTextColor(Color.parseColor(listBean.getFstatus() == 0 ? "#F59640" : "#A6A6A6"));

                // The whole row is clickable: fstatus 0 shows a toast, 1 opens the finished view
                // with isDis true, and other values do nothing.
                inflate.setOnClickListener(view -> {
                    if (listBean.getFstatus() == 0) {
                        ToastHelper.show(R.string.task_content_10);
                    } else if (listBean.getFstatus() == 1) {
                        Intent intent = new Intent(TaskContentActivity.this, WatchFinishedTaskContentDetailActivity.class);
                        intent.putExtra("taskContentDetail", listBean);
                        intent.putExtra("isDis", true);
                        startActivity(intent);
                    }
                });

                llDistributeTask.addView(inflate);
            }

        }else {
            llDistributeTaskRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Builds two spans: title at size 15, then two tabs and rate at size 12, each with
     * SPAN_INCLUSIVE_EXCLUSIVE.
     */
    private void setItemContent(TextView textView, String title, String rate) {

        textView.setText(SpannableStringUtils.getBuilder(title)
                .setTextSize(15)
                .setFlag(Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("\t\t")
                .append(rate)
                .setTextSize(12)
                .setFlag(Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .create());
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id that TaskContentActivity_ViewBinding looks up, or
        // binding throws.
        return R.layout.activity_task_content;
    }

}
