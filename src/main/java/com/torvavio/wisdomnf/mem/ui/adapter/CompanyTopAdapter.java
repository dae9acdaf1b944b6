/*
 * Renders each organization level of the scrolling top strip as its name in tv_orz_name, coloured
 * by its isTitleEnable flag.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.DistributeTaskInfo;

/**
 * 公司顶部滚动标题
 */
public class CompanyTopAdapter extends BaseQuickAdapter<DistributeTaskInfo.ListBean, BaseViewHolder> {

    public CompanyTopAdapter(int resId) {
        super(resId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DistributeTaskInfo.ListBean item) {
        helper.setText(R.id.tv_orz_name, item.getName());
        // Both branches set a colour, so a recycled row never keeps the previous item's colour;
        // enabled items are blue, and the rest are grey.
        if (item.isTitleEnable()){
            helper.setTextColor(R.id.tv_orz_name, Color.parseColor("#1190EE"));
        }else{
            helper.setTextColor(R.id.tv_orz_name, Color.parseColor("#A6A6A6"));
        }
    }

}
