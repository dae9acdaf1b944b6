/*
 * Binds each task-content entry with its text, an executor line and a status word whose text and
 * color both follow fstatus.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.TaskContentInfo2;

/**
 * Description：任务完成情况界面  右半屏任务内容Item的adapter
 */

public class TaskContentAdapter extends BaseQuickAdapter<TaskContentInfo2.ListBean, BaseViewHolder> {
    public TaskContentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskContentInfo2.ListBean item) {
        int colorOrange = Color.parseColor("#F59640");
        int colorGray = Color.parseColor("#A6A6A6");
        Context applicationContext = MyApplication.getInstance();
        // The executor line is the task_content_7 label, a full-width colon and the executor name.
        // An fstatus of 0 gets task_content_8 in orange, and every other value gets task_content_9
        // in gray, so one test drives both the label and its color.
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_executor, applicationContext.getString(R.string.task_content_7) + "：" + item.getDoPeople())
                .setText(R.id.tv_task_status, item.getFstatus() == 0 ? applicationContext.getString(R.string.task_content_8) : applicationContext.getString(R.string.task_content_9))
                .setTextColor(R.id.tv_task_status,item.getFstatus() == 0 ? colorOrange : colorGray);

    }
}
