package com.torvavio.wisdomnf.mem.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.util.StringUtil;

/**
 * Marker for the single-series line charts: the x label of the touched point, taken from the axis
 * formatter, and its value. With isRate(true) the value is a fraction shown times 100 with "%".
 */
public class LineChartMarkView2 extends MarkerView {

    private final IAxisValueFormatter xAxisValueFormatter;
    private final TextView tvDate;
    private final TextView tvValue;
    private boolean rate;

    public LineChartMarkView2(Context context, IAxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.layout_markview2);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvDate = findViewById(R.id.tv_mark_date);
        tvValue = findViewById(R.id.tv_mark_value);
    }

    /**
     * Colour of the value text, normally the line's colour.
     */
    public void setTextColor(int color) {
        tvValue.setTextColor(color);
    }

    /**
     * True: values are fractions, shown as percent (0.456 gives "45.60%").
     */
    public void isRate(boolean rate) {
        this.rate = rate;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvDate.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null));
        if (rate) {
            tvValue.setText(StringUtil.displayValue(e.getY() * 100) + "%");
        } else {
            tvValue.setText(StringUtil.displayValue(e.getY()));
        }
        super.refreshContent(e, highlight);
    }

    /**
     * Centred above the point.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
