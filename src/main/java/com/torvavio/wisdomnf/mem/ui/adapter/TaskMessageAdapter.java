/*
 * Binds each message row with its title, content, a formatted time and an unread marker.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.TaskMessageInfo;
import com.torvavio.wisdomnf.mem.util.StringUtil;

import java.util.Date;

/**
 * Description:消息列表适配器
 */

public class TaskMessageAdapter extends BaseQuickAdapter<TaskMessageInfo.ListBean, BaseViewHolder> {
    public TaskMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskMessageInfo.ListBean item) {

        // new Date(long) reads createtime as epoch milliseconds before StringUtil formats it for
        // display.
        helper.setGone(R.id.red_point, item.getIsread() != 1)   //1是已读，所以没必要显示红点
                .setText(R.id.tv_type, item.getTitle())         //类型
                .setText(R.id.tv_detail, item.getContent())     //详细内容
                .setText(R.id.tv_time, StringUtil.displayDateTime(new Date(item.getCreatetime())));//时间
    }

}
