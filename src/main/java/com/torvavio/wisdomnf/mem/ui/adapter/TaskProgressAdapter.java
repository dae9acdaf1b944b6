/*
 * Binds each network's progress row with its name, creation time and finished-over-total ratio.
 * The ratio is shown as a truncated percentage in text and on a ProgressBar. The same ratio picks
 * blue styling below 0.49 and orange otherwise, using drawables loaded through the application
 * context.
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
import com.torvavio.wisdomnf.mem.model.TaskProgressInfo;
import com.torvavio.wisdomnf.mem.util.TimeUtil;

/**
 * Description:任务进度中心的任务中心List
 */

public class TaskProgressAdapter extends BaseQuickAdapter<TaskProgressInfo.ListBean, BaseViewHolder> {


    public TaskProgressAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder helper, TaskProgressInfo.ListBean item) {
        Context applicationContext = MyApplication.getInstance();
        // Float division, so 3 of 8 gives 0.375, which shows as 37% and draws blue, while 4 of 8
        // gives 0.5, which shows as 50% and draws orange.
        float progress = (float) item.getFinishCount() / (float) item.getTaskCount();
        ProgressBar progressBar = helper.getView(R.id.pb);
        TextView tvProgress = helper.getView(R.id.tv_progress);
        helper.setText(R.id.tv_name, item.getNetName())
                .setProgress(R.id.pb, (int) (progress * 100))                      //设置进度
                .setText(R.id.tv_progress, (int) (progress * 100) + "%")          //显示进度
                .setText(R.id.tv_time, TimeUtil.getTimeFromTimestamp(item.getCreatetime()));         //显示时间


        //低于49%进度条为蓝色。高于等于49%颜色为橙色
        if (progress < 0.49) {
            tvProgress.setTextColor(Color.parseColor("#4D4D4D"));
            progressBar.setProgressDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.progressbar_bg_blue));

        } else {
            tvProgress.setTextColor(Color.parseColor("#F59640"));
            progressBar.setProgressDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.progressbar_bg_orange));

        }
    }
}
