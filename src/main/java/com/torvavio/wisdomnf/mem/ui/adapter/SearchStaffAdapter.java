package com.torvavio.wisdomnf.mem.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.StaffInfo;

public class SearchStaffAdapter extends BaseQuickAdapter<StaffInfo, BaseViewHolder> {

    public SearchStaffAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final StaffInfo item) {

        // The state label shows when state is 0 and is hidden for every other value, negatives
        // included.
        helper.setText(R.id.tv_name, item.getStaffName())
                .setText(R.id.tv_job, item.getRole())
                .setGone(R.id.tv_state, item.getState() == 0);
    }
}
