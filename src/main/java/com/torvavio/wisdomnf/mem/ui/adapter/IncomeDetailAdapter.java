/*
 * Renders one income or expense entry: card id, time, signed amount, and a title and icon chosen
 * from the amount's sign, revenuetype and memtype.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.IncomeDetailInfo;
import com.torvavio.wisdomnf.mem.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class IncomeDetailAdapter extends BaseQuickAdapter<IncomeDetailInfo.ListBeanX.ListBean, BaseViewHolder> {

    public IncomeDetailAdapter(int resId) {
        super(resId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetailInfo.ListBeanX.ListBean item) {

        MyApplication application = MyApplication.getInstance();

        String gold = StringUtil.displayMoney(item.getMoney() / 100.0);

        TextView tvTitle = helper.getView(R.id.tv_title);
        CircleImageView civHead = helper.getView(R.id.civ_avatar);

        // getTime is read as milliseconds since the epoch, as Date expects. Negative amounts
        // already carry a minus sign, so only the others get a "+". An amount of 0 counts as
        // income and is shown with "+" in red.
        helper.setText(R.id.tv_num, item.getCardid())
                .setText(R.id.tv_time, StringUtil.displayDateTime(new Date(item.getTime())))
                .setText(R.id.tv_value, item.getMoney() < 0 ? gold : "+" + gold)
                //大于0 标记为收入，显示红色字体
                .setTextColor(R.id.tv_value, item.getMoney() >= 0 ? Color.parseColor("#EF5850") : Color.parseColor("#1F2233"));

        // For a negative amount: revenuetype 1 with memtype 1 gives string 8 and mark 3,
        // revenuetype 1 with another memtype gives string 9 and mark 2, and any other revenuetype
        // gives string 7 and mark 3. For a non-negative amount, revenuetype 1 gives string 5 and
        // mark 1, and any other value gives string 6 and mark 4.
        if (item.getMoney() < 0) {
            tvTitle.setText(item.getRevenuetype() == 1 ? (item.getMemtype() == 1 ? application.getString(R.string.income_detail_list_8) : application.getString(R.string.income_detail_list_9)) : application.getString(R.string.income_detail_list_7));
            civHead.setImageResource((item.getRevenuetype() == 1 && item.getMemtype() != 1) ? R.drawable.ic_mark_2 : R.drawable.ic_mark_3);
        } else {
            tvTitle.setText(item.getRevenuetype() == 1 ? application.getString(R.string.income_detail_list_5) : application.getString(R.string.income_detail_list_6));
            civHead.setImageResource(item.getRevenuetype() == 1 ? R.drawable.ic_mark_1 : R.drawable.ic_mark_4);
        }

    }

}
