/*
 * Renders one row of the coupon analysis ranking: the goods name, the formatted amount and a rank
 * taken from the row's layout position.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.CouponAnalysisRankInfo;
import com.torvavio.wisdomnf.mem.util.StringUtil;

/**
 * 优惠券分析排行榜
 */
public class CouponAnalysisRankAdapter extends BaseQuickAdapter<CouponAnalysisRankInfo, BaseViewHolder> {

    public CouponAnalysisRankAdapter(int resId) {
        super(resId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponAnalysisRankInfo item) {
        helper.setText(R.id.tv_name, StringUtil.displayString(item.getGoodsName()));
        // The amount is divided by 100 before formatting, so 1234 is passed to money_number as
        // 12.34.
        helper.setText(R.id.tv_total, MyApplication.getInstance().getString(R.string.money_number, item.getMoney() / 100.00));

        int layoutPosition = helper.getLayoutPosition();
        int rank = layoutPosition+1;
        // Ranks 1 to 3 show a medal image and hide the text, while rank 4 and beyond show the
        // number instead. The second argument of setGone means visible.
        if(rank<4){
            helper.setGone(R.id.tv_ranking, false);
            helper.setGone(R.id.iv_ranking, true);
            helper.setImageResource(R.id.iv_ranking,  rank==1?R.mipmap.ic_rank_one:rank==2?R.mipmap.ic_rank_two:R.mipmap.ic_rank_three);
        } else {
            helper.setGone(R.id.tv_ranking, true);
            helper.setGone(R.id.iv_ranking, false);
            helper.setText(R.id.tv_ranking,rank+"");
        }
    }

}
