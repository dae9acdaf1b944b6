/*
 * Binds each region row with its name, its online count over its machine count, and its online
 * share as a percentage.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.OnlineNumberInfo;

public class ZoneAdapter extends BaseQuickAdapter<OnlineNumberInfo.MachineListBean, BaseViewHolder> {
    public ZoneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineNumberInfo.MachineListBean item) {
        // Casting the online count first forces float division: 3 online of 4 machines gives 0.75,
        // which is passed as 75.0 to the money_number format before the percent sign is appended.
        float percent = (float)item.getOnlineNum() / item.getMachineNum();
        helper.setText(R.id.tv_type, item.getRegionName())
                .setText(R.id.tv_num, item.getOnlineNum() + "/" + item.getMachineNum())
                .setText(R.id.tv_percent, MyApplication.getInstance().getString(R.string.money_number,percent * 100) + "%")
        ;
    }
}
