package com.torvavio.wisdomnf.mem.widget;

import android.content.Context;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * BottomNavigationView with the item look set from code and access to each item's view.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enableAnimation(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /**
     * The size is given in dp.
     */
    public void setIconSize(int width, int height) {
        setItemIconSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Math.max(width, height), getResources().getDisplayMetrics()));
    }

    /**
     * The size of the selected and unselected labels, in sp.
     */
    public void setTextSize(float sp) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View item = menuView.getChildAt(i);
            ((TextView) item.findViewById(android.support.design.R.id.largeLabel)).setTextSize(sp);
            ((TextView) item.findViewById(android.support.design.R.id.smallLabel)).setTextSize(sp);
        }
    }

    public View getBottomNavigationItemView(int position) {
        return ((BottomNavigationMenuView) getChildAt(0)).getChildAt(position);
    }
}
