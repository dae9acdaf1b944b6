package com.torvavio.wisdomnf.mem.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.util.StringUtil;

/**
 * Marker for the multi-series line charts (up to three series): the x label of the touched point, taken
 * from the axis formatter, then one "series: value" row per data set at that x, in the series colour.
 * Rows for missing series are hidden.
 */
public class LineChartMarkView extends MarkerView {

    private final IAxisValueFormatter xAxisValueFormatter;
    private final TextView tvDate;
    private final TextView[] tvValues;

    public LineChartMarkView(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.layout_markview);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvDate = findViewById(R.id.tv_mark_date);
        tvValues = new TextView[]{findViewById(R.id.tv_mark_value1), findViewById(R.id.tv_mark_value2),
                findViewById(R.id.tv_mark_value3)};
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvDate.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null));
        Chart chart = getChartView();
        ChartData<?> data = chart == null ? null : chart.getData();
        for (int i = 0; i < tvValues.length; i++) {
            IDataSet<?> set = data == null || i >= data.getDataSetCount() ? null : data.getDataSetByIndex(i);
            Entry entry = set == null ? null : set.getEntryForXValue(e.getX(), Float.NaN);
            // A shorter series has no point at this x; its row is hidden rather than showing a neighbour.
            if (entry == null || entry.getX() != e.getX()) {
                tvValues[i].setVisibility(GONE);
                continue;
            }
            tvValues[i].setVisibility(VISIBLE);
            tvValues[i].setTextColor(set.getColor());
            tvValues[i].setText(set.getLabel() + ": " + formatValue(entry.getY()));
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Whole numbers (counts) without decimals, anything else with two.
     */
    private static String formatValue(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return StringUtil.displayValue(value);
    }

    /**
     * Centred above the point.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
