/*
 * Lists search results by putting each person's emyName into tv_name. No other field of
 * SearchPersonInfo.ListBean is shown.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.SearchPersonInfo;

public class SearchAdapter extends BaseQuickAdapter<SearchPersonInfo.ListBean, BaseViewHolder> {

    public SearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SearchPersonInfo.ListBean item) {

        helper.setText(R.id.tv_name, item.getEmyName());
    }
}
