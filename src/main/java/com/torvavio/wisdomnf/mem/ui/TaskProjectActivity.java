/*
 * Shows the project rows of one task report. It reads the report id, a source flag, a position and
 * an "original" value from the launch intent, and passes all of them except the position to the
 * list adapter. On every onStart it fetches details through one of two TaskApi calls, chosen by
 * the flag. Both calls parse their data the same way into a list of lists of ListBean rows. Going
 * back stores the position in preferences.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.model.TaskProjectInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.TaskProjectAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;

import java.util.List;

public class TaskProjectActivity extends BaseActivity {
    public static final String KEY_IS_FROM_TASK_PROGRESS = "isFromTaskProgress";
    public static final String KEY_TASK_REPORT_NET_ID = "taskReportNetId";
    public static final String KEY_POSITION = "position";
    public static final String KEY_ORIGINAL = "original";
    /**
     * Left non-private so the binding class in the same package can assign it.
     */
    RecyclerView rvList;
    private int taskReportNetId;
    private boolean isFromTaskProgress;
    private TaskProjectAdapter adapter;
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_project;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.task_project_1);
        // Missing extras fall back to 0 or false; the three-argument launcher never sets position
        // or original, so both read back as 0.
        taskReportNetId = getIntent().getIntExtra(KEY_TASK_REPORT_NET_ID, 0);
        isFromTaskProgress = getIntent().getBooleanExtra(KEY_IS_FROM_TASK_PROGRESS, false);
        position = getIntent().getIntExtra(KEY_POSITION, 0);
        int original = getIntent().getIntExtra(KEY_ORIGINAL, 0);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        adapter = new TaskProjectAdapter(this, taskReportNetId, isFromTaskProgress, original, R.layout.item_task_project);
        rvList.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart rather than initViews reloads the list each time the screen becomes
        // visible again.
        loadData();
    }

    private void loadData() {

        // The flag selects getTaskDetail2 for screens opened from task progress, otherwise
        // getTaskDetail; the response handling is identical.
        if (isFromTaskProgress) {
            TaskApi.getTaskDetail2(this, taskReportNetId, response -> {
                // A null response or null data leaves the adapter's current rows as they were.
                if (response != null && response.getData() != null) {
                    // The data is converted to its JSON text and parsed again into
                    // TaskProjectInfo; each inner list is one group of ListBean rows.
                    TaskProjectInfo info = JSONObject.parseObject(response.getData().toString(), TaskProjectInfo.class);
                    List<List<TaskProjectInfo.ListBean>> list = info.getList();
                    adapter.setNewData(list);
                }
            });
        } else {
            TaskApi.getTaskDetail(this, taskReportNetId, response -> {
                if (response != null && response.getData() != null) {
                    TaskProjectInfo info = JSONObject.parseObject(response.getData().toString(), TaskProjectInfo.class);
                    List<List<TaskProjectInfo.ListBean>> list = info.getList();
                    adapter.setNewData(list);
                }
            });
        }
        // Set right after the request call whatever its result, and again on every onStart; it is
        // placed in the RecyclerView's parent.
        adapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvList.getParent());
    }

    /**
     * For callers that have no position or original value to pass.
     */
    public static void launchActivity(Activity activity, int taskReportNetId, boolean isFromTaskProgress) {
        Intent intent = new Intent(activity, TaskProjectActivity.class);
        intent.putExtra(KEY_TASK_REPORT_NET_ID, taskReportNetId);
        intent.putExtra(KEY_IS_FROM_TASK_PROGRESS, isFromTaskProgress);
        activity.startActivity(intent);
    }

    public static void launchActivity(Activity activity, int taskReportNetId, boolean isFromTaskProgress, int position,int original) {
        Intent intent = new Intent(activity, TaskProjectActivity.class);
        intent.putExtra(KEY_TASK_REPORT_NET_ID, taskReportNetId);
        intent.putExtra(KEY_IS_FROM_TASK_PROGRESS, isFromTaskProgress);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_ORIGINAL, original);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Saved after the back navigation is handled, under the same key string used for the
        // intent extra.
        PreferenceUtil.put(KEY_POSITION, position);
    }
}
