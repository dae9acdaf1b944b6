/*
 * Binds each data-problem row with its name, routine tag, detail text and formatted creation time.
 * Unlike the task-center rows, these rows show no progress.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.TaskDataInfo;
import com.torvavio.wisdomnf.mem.util.TimeUtil;

/**
 * Description:数据问题列表的适配器
 */

public class TaskDataAdapter extends BaseQuickAdapter<TaskDataInfo.ListBean, BaseViewHolder> {
    public TaskDataAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDataInfo.ListBean item) {
        // The type tag is visible only for a non-zero type, the same rule TaskCenterAdapter uses.
        helper.setText(R.id.tv_task_name, item.getName())                           //名称
                .setGone(R.id.tv_task_type, item.getType() != 0)                    //例行的显示
                .setText(R.id.tv_detail, item.getItemList())                        //详细事项
                .setText(R.id.tv_task_time, TimeUtil.getTimeFromTimestamp(item.getCreatetime()))    //时间
        ;

    }
}
