package com.torvavio.wisdomnf.mem.widget;

import android.content.Context;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Marker for the two-series member charts (new vs lost members): the x label and one row per series,
 * as LineChartMarkView shows them; its third row stays hidden.
 */
public class LineChartMarkView3 extends LineChartMarkView {

    public LineChartMarkView3(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, xAxisValueFormatter);
    }
}
