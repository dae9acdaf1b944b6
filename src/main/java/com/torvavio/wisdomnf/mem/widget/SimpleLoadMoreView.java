package com.torvavio.wisdomnf.mem.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.torvavio.wisdomnf.mem.R;

/**
 * The paging footer of the app's lists: a spinner while loading, a "tap to retry" line after a
 * failure and a "no more data" line at the end.
 */
public class SimpleLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
