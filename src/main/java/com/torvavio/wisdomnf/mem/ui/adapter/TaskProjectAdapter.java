/*
 * Renders each row as one group of task items that share an execution time, building one child
 * view per item inside a LinearLayout. Tapping a child opens a task-content screen for that item.
 * TaskContentActivity2 opens when the adapter was built for the progress screen, and
 * TaskContentActivity, which also receives original, opens otherwise. Both screens get the
 * constructor's taskReportNetId and the item's id, so the adapter must be built with the report id
 * the current screen shows.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.TaskProjectInfo;
import com.torvavio.wisdomnf.mem.ui.TaskContentActivity;
import com.torvavio.wisdomnf.mem.ui.TaskContentActivity2;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;

import java.util.List;

/**
 * Description：任务完成情况界面  左半屏任务项目List的adapter
 */

public class TaskProjectAdapter extends BaseQuickAdapter<List<TaskProjectInfo.ListBean>, BaseViewHolder> {
    private BaseActivity activity;
    private int taskReportNetId;  //任务记录表Id
    private boolean isFromTaskProgress; // 用于区分是任务进度界面点击跳转到该界面（无修改权限）  还是  任务数据界面点击跳转到该界面（有修改权限）
    private int original;

    public TaskProjectAdapter(BaseActivity activity, int taskReportNetId, boolean isFromTaskProgress, int original, int layoutResId) {
        super(layoutResId);
        this.activity = activity;
        this.taskReportNetId = taskReportNetId;
        this.isFromTaskProgress = isFromTaskProgress;
        this.original = original;

    }

    /**
     * Reads the execution time from the group's first entry only and falls back to task_project_3
     * when it is null or empty, so each group list must hold at least one entry.
     */
    @Override
    protected void convert(BaseViewHolder helper, List<TaskProjectInfo.ListBean> item) {
        //一个item 包含多个任务条目
        helper.setText(R.id.tv_exe_time, activity.getString(R.string.task_project_2) + "：" + (TextUtils.isEmpty(item.get(0).getDotime()) ? activity.getString(R.string.task_project_3) : item.get(0).getDotime()));//执行时间

        LinearLayout linearLayout = helper.getView(R.id.ll_container);

        if (linearLayout.getChildCount() > 0) {
            //清除复用时残留的子项
            linearLayout.removeAllViews();
        }


        for (int i = 0; i < item.size(); i++) {
            // Each child is inflated with no parent and added at the end of the loop, so a group
            // of n entries yields n children in list order.
            View childView = View.inflate(activity, R.layout.item_task_project_part, null);
            TextView tv_action = childView.findViewById(R.id.tv_action);
            TextView tv_progress = childView.findViewById(R.id.tv_progress);
            TaskProjectInfo.ListBean listBean = item.get(i);
            tv_action.setText(listBean.getItemname()); //动作

            // Shows the task_project_4 label followed by the finished count over the total, for
            // example (3/5).
            tv_progress.setText(activity.getString(R.string.task_project_4) + " (" + listBean.getFinishcount() + "/" + listBean.getTotal() + ")");//进度  ：  最后一个表示总数的
            // listBean is a fresh local on each pass, so each click handler opens the entry it was
            // built for rather than the last one in the group.
            childView.findViewById(R.id.ll_item).setOnClickListener(view -> {
                if (isFromTaskProgress) {
                    Intent intent = new Intent(activity, TaskContentActivity2.class);
                    intent.putExtra("taskReportNetId", taskReportNetId);
                    intent.putExtra("itemId", listBean.getItemid());
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, TaskContentActivity.class);
                    intent.putExtra("taskReportNetId", taskReportNetId);
                    intent.putExtra("itemId", listBean.getItemid());
                    intent.putExtra("original", original);
                    activity.startActivity(intent);
                }

            });
            linearLayout.addView(childView);
        }

    }

}
