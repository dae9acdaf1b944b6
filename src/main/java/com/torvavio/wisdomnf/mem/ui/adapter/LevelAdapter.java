/*
 * Renders one member level's online count as text, its percentage of the total set through
 * setSumNum, and a progress bar styled by level type.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.OnlineNumberInfo;

/**
 * 首页楼层会员等级
 */
public class LevelAdapter extends BaseQuickAdapter<OnlineNumberInfo.OnlineListBean, BaseViewHolder> {

    private int onlineSumNum;

    public LevelAdapter(int resId) {
        super(resId);
    }

    public void setSumNum(int sumNum) {
        onlineSumNum = sumNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineNumberInfo.OnlineListBean item) {
        MyApplication application = MyApplication.getInstance();
        float onlineNum = item.getOnlineNum();
        // This is float division: 25 of 200 gives 0.125, shown as 12.5 through money_number plus
        // "%" and as progress 12. A total of 0 yields Infinity or NaN rather than an exception, so
        // setSumNum must run before rows bind.
        float share = onlineNum / onlineSumNum;

        ProgressBar pb = helper.getView(R.id.pb);
        int levelType = item.getLevelType();

        helper.setText(R.id.tv_level, item.getLevelName())
                .setText(R.id.tv_percent, application.getString(R.string.money_number, share * 100) + "%")
                .setText(R.id.tv_num, String.valueOf(item.getOnlineNum()));
        pb.setProgress((int) (share * 100));
        //根据不同的等级刷新样式
        if (levelType == 1) {
            pb.setProgressDrawable(ContextCompat.getDrawable(application, R.drawable.progressbar_bg_orange));
        } else {
            pb.setProgressDrawable(ContextCompat.getDrawable(application, R.drawable.progressbar_bg));
        }

    }


}
