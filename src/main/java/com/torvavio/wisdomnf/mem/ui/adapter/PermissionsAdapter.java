/*
 * Shows one tile per permission entry and picks its icon and title text from the entry's sign
 * string. convert sets both views on every bind, so a recycled row never keeps a previous entry's
 * icon or title.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.PermissionInfo;

public class PermissionsAdapter extends BaseQuickAdapter<PermissionInfo, BaseViewHolder> {

    public PermissionsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final PermissionInfo item) {

        final ImageView iv = helper.getView(R.id.iv_icon);
        final TextView tv = helper.getView(R.id.tv_title);
        String sign = item.getSign();
        // The literal is the receiver of equals, so a null sign matches no branch and reaches the
        // default instead of throwing.
        if ("m-member-ranking".equals(sign)) {
            iv.setImageResource(R.drawable.ic_member_rank);
            tv.setText(R.string.item_member_rank);
        } else if ("m-member-analysis".equals(sign)) {
            iv.setImageResource(R.drawable.ic_member_analysis);
            tv.setText(R.string.item_member_analysis);
        } else if ("m-jxc-report".equals(sign)) {
            iv.setImageResource(R.drawable.ic_my_list_coupon);
            tv.setText(R.string.coupon_analysis_1);
        } else if ("m-monthly-analysis".equals(sign)) {
            iv.setImageResource(R.drawable.ic_month_analysis);
            tv.setText(R.string.item_month_analysis);
        } else if ("m-business-analysis".equals(sign)) {
            iv.setImageResource(R.drawable.ic_business_analysis);
            tv.setText(R.string.item_business_analysis);
        } else {
            iv.setImageResource(R.drawable.ic_member_rank);
            tv.setText(R.string.item_member_rank);
        }
    }
}
