/*
 * Binds each StaffInfo to a list row: staff name and role go into two text views, and the state
 * label is shown only when the state is 0 and hidden for any other value.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.StaffInfo;

public class StaffAdapter extends BaseQuickAdapter<StaffInfo, BaseViewHolder> {
    public StaffAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffInfo item) {
        helper
                .setText(R.id.tv_name, item.getStaffName())
                .setText(R.id.tv_job, item.getRole())
                .setGone(R.id.tv_state, item.getState() == 0)
        ;
    }
}
