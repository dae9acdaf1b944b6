/*
 * Puts a ListView built in code inside a SwipeRefreshLayout, so callers reach the list through
 * getRefreshableView or setAdapter and stop the pull spinner with onRefreshComplete.
 */
package com.torvavio.wisdomnf.mem.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that is refreshed by pulling it down (the pull shows SwipeRefreshLayout's spinner
 * until onRefreshComplete).
 */
public class PullToRefreshListView extends SwipeRefreshLayout {
    private final ListView listView;

    public PullToRefreshListView(Context context) {
        // Passes null attributes so that both constructors build and add the list the same way.
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        // MATCH_PARENT in both directions makes the list fill the refresh layout.
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ListView getRefreshableView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    public void onRefreshComplete() {
        // This only hides the spinner; reloading the data is left to the refresh listener.
        setRefreshing(false);
    }
}
