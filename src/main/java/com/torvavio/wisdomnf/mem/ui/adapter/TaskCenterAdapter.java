/*
 * Fills each task-center row with the task name, a routine tag, detail text, creation time and a
 * completion percentage. The percentage drives both a text label and a ProgressBar. The same ratio
 * also picks a blue or orange style. Drawables and colors come from the application context, so
 * binding needs no activity reference.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.TaskCenterInfo;
import com.torvavio.wisdomnf.mem.util.TimeUtil;

/**
 * Description:我的任务中心列表
 */

public class TaskCenterAdapter extends BaseQuickAdapter<TaskCenterInfo.ListBean, BaseViewHolder> {
    private int type;

    public TaskCenterAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterInfo.ListBean item) {
        Context context = MyApplication.getInstance();
        // Share of finished tasks, 0 for a task with no subtasks. The text and the bar both truncate
        // it, so 3 of 7 (0.4286) shows 42%.
        float progress = item.getTaskCount() == 0 ? 0 : (float) item.getFinishCount() / (float) item.getTaskCount();
        ProgressBar progressBar = helper.getView(R.id.pb);
        TextView tvProgress = helper.getView(R.id.tv_task_progress);


        // The tv_task_type tag is visible only when the task type is not 0.
        helper.setText(R.id.tv_task_name, item.getTaskname())                       //名称
                .setGone(R.id.tv_task_type, item.getTasktype() != 0)                //例行的显示
                .setText(R.id.tv_detail, item.getItemList())                        //详细事项
                .setText(R.id.tv_task_time, TimeUtil.getTimeFromTimestamp(item.getCreatetime()))    //时间

                .setText(R.id.tv_task_progress, (int) (progress * 100) + "%")    //进度
                .setProgress(R.id.pb, (int) (progress * 100));                    //progressbar

        //低于49%进度条为蓝色。高于等于49%颜色为橙色
        if (progress < 0.49) {
            tvProgress.setTextColor(Color.parseColor("#4D4D4D"));
            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progressbar_bg_blue));

        } else {
            tvProgress.setTextColor(Color.parseColor("#F59640"));
            progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.progressbar_bg_orange));

        }


    }
}
