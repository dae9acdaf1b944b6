// Stand-in for MagicIndicator's CommonNavigator: a row of the titles its adapter makes (spread evenly in
// adjust mode, else scrolling), with the adapter's indicator (if it is a View) under them. Page events
// select and deselect titles and tell the two titles around a scroll how far it has gone.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;

    private final List<IPagerTitleView> mTitleViews = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private int mSelectedIndex = -1;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** true spreads the titles evenly over the full width; false lets them keep their width and scroll. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // The library also watches the adapter for data changes and rebuilds the titles on
        // notifyDataSetChanged; this stub rebuilds only when an adapter is set while the navigator
        // already has a parent.
        mAdapter = adapter;
        if (getParent() != null) {
            init();
        }
    }

    /** The title the adapter made for this index, or null. */
    public IPagerTitleView getPagerTitleView(int index) {
        return index >= 0 && index < mTitleViews.size() ? mTitleViews.get(index) : null;
    }

    public IPagerIndicator getPagerIndicator() {
        return mIndicator;
    }

    private void init() {
        removeAllViews();
        mTitleViews.clear();
        mIndicator = null;
        Context context = getContext();

        LinearLayout titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(context, i);
            mTitleViews.add(titleView);
            if (titleView instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) titleView, lp);
            }
        }

        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(context);
        }
        if (mIndicator instanceof View) {
            addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        if (mAdjustMode) {
            addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            HorizontalScrollView scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(titleContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        int selected = mSelectedIndex;
        mSelectedIndex = -1;
        onPageSelected(selected < 0 ? 0 : selected);
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The library also passes each scroll to its indicator, scrolls the title row to follow it
        // and works out the direction from successive offsets; this stub does none of these and
        // always passes leftToRight as true.
        int total = mTitleViews.size();
        if (position < 0 || position >= total) {
            return;
        }
        if (positionOffset <= 0f) {
            // Settled on position: it is fully entered and every other title fully left.
            for (int i = 0; i < total; i++) {
                if (i == position) {
                    mTitleViews.get(i).onEnter(i, total, 1f, false);
                } else {
                    mTitleViews.get(i).onLeave(i, total, 1f, false);
                }
            }
            return;
        }
        if (position + 1 >= total) {
            return;
        }
        // Scrolling from position towards position + 1: the left title is left, the right one entered.
        mTitleViews.get(position).onLeave(position, total, positionOffset, true);
        mTitleViews.get(position + 1).onEnter(position + 1, total, positionOffset, true);
    }

    @Override
    public void onPageSelected(int position) {
        mSelectedIndex = position;
        int total = mTitleViews.size();
        for (int i = 0; i < total; i++) {
            IPagerTitleView titleView = mTitleViews.get(i);
            if (i == position) {
                titleView.onEnter(i, total, 1f, false);
                titleView.onSelected(i, total);
            } else {
                titleView.onLeave(i, total, 1f, false);
                titleView.onDeselected(i, total);
            }
        }
    }

    /**
     * Ignored in this stub; the library hands the state on to its helper and to the indicator.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
