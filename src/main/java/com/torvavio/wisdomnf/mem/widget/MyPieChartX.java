package com.torvavio.wisdomnf.mem.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/**
 * The app's pie chart view for the business revenue breakdown (PieChartUtil2); it is used through the
 * PieChart API only.
 */
public class MyPieChartX extends PieChart {

    public MyPieChartX(Context context) {
        super(context);
    }

    public MyPieChartX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
