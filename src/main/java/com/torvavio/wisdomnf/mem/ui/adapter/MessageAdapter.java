/*
 * Binds each message row from a MessageInfo list entry: an unread marker, the title, the summary
 * and a formatted creation time. BaseQuickAdapter inflates the given layout for each row and calls
 * convert with that row's item.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.MessageInfo;
import com.torvavio.wisdomnf.mem.util.StringUtil;

import java.util.Date;

public class MessageAdapter extends BaseQuickAdapter<MessageInfo.ListBeanX.ListBean, BaseViewHolder> {

    /**
     * The layout must contain red_point, tv_type, tv_detail and tv_time.
     */
    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MessageInfo.ListBeanX.ListBean item) {

        // The red dot shows unless isread equals exactly 1. createtime is read as epoch
        // milliseconds by Date.
        helper.setGone(R.id.red_point, !(item.getIsread() == 1))
                .setText(R.id.tv_type, item.getTitle())
                .setText(R.id.tv_detail, item.getSummary())
                .setText(R.id.tv_time, StringUtil.displayDateTime(new Date(item.getCreatetime())));
    }
}
