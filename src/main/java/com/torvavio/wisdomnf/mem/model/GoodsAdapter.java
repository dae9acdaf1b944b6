/*
 * RecyclerView adapter that draws one goods sales row per SalesCountListBean: name, percentage
 * text, count and a progress bar whose drawable depends on row position.
 */
package com.torvavio.wisdomnf.mem.model;

import android.support.v4.content.ContextCompat;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;

/**
 * @description : 商品销售统计 适配器
 */

public class GoodsAdapter extends BaseQuickAdapter<CouponAnalysisInfo.SalesCountListBean,BaseViewHolder> {

    public GoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponAnalysisInfo.SalesCountListBean item) {
        // ratio is a fraction held as text: "0.5" gives 0.5, so the label is formatted from 50.0
        // and the bar is set to 50, with the int cast truncating any fraction. A null or
        // non-numeric ratio throws here.
        double percent = Double.parseDouble(item.getRatio());
        MyApplication application = MyApplication.getInstance();
        ProgressBar bar = helper.getView(R.id.pb);
        helper.setText(R.id.tv_level, item.getGoodsName())
                .setText(R.id.tv_percent, application.getString(R.string.money_number, percent * 100) + "%")
                .setText(R.id.tv_num, String.valueOf(item.getCount()))
                .setProgress(R.id.pb, (int)(percent*100));
        // Both branches set a drawable because views are recycled; without the else, a reused row
        // would stay orange. Layout positions 9 and above get the orange drawable.
        if(helper.getLayoutPosition()>8){
            bar.setProgressDrawable(ContextCompat.getDrawable(application,R.drawable.progressbar_bg_orange));
        }else {
            bar.setProgressDrawable(ContextCompat.getDrawable(application,R.drawable.progressbar_bg));
        }
    }
}
