package com.torvavio.wisdomnf.mem.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.widget.PullToRefreshListView;

/**
 * A screen around one pull-to-refresh list: the layout set with setLayoutId must hold a
 * PullToRefreshListView with the id pull_refresh_list. The list starts hidden behind the loading
 * spinner until setListShown(true); a pull calls onRefresh; a tap on a row calls onListItemClick.
 */
public class BaseListActivity extends BaseActivity {
    private PullToRefreshListView pullRefreshListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pullRefreshListView = findViewById(R.id.pull_refresh_list);
        pullRefreshListView.setOnRefreshListener(this::onRefresh);
        getListView().setOnItemClickListener((parent, view, position, id) -> onListItemClick((ListView) parent, view, position, id));
        setListShown(false);
    }

    public PullToRefreshListView getPullRefreshListView() {
        return pullRefreshListView;
    }

    public ListView getListView() {
        return pullRefreshListView.getRefreshableView();
    }

    /**
     * false hides the list and shows the loading spinner; true shows the list and stops it.
     */
    public void setListShown(boolean shown) {
        getListView().setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        pullRefreshListView.setRefreshing(!shown);
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
    }

    /**
     * Called when the list is pulled down. Screens that reload override it; by default the
     * spinner just stops.
     */
    protected void onRefresh() {
        pullRefreshListView.onRefreshComplete();
    }
}
