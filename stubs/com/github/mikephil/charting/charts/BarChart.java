// Stand-in for MPAndroidChart's BarChart: holds the BarData it is given and draws each entry as a plain
// bar (stacked entries as coloured segments); no renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each bar entry as a filled rectangle from zero up to its y value, and each stacked entry
 * as segments piled from zero and coloured by segment index, with optional value text above.
 * Unlike MPAndroidChart, no renderer, bar shadow or animation is used.
 */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Grey shadow behind each bar: not drawn by this stand-in. */
    public void setDrawBarShadow(boolean enabled) {
    }

    @Override
    protected float getXSpace() {
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        float halfWidth = mData.getBarWidth() / 2f * getXScale();
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float px = toPixelX(e.getX());
                if (e.isStacked()) {
                    float bottom = 0f;
                    float[] vals = e.getYVals();
                    for (int k = 0; k < vals.length; k++) {
                        mPaint.setColor(set.getColor(k));
                        canvas.drawRect(px - halfWidth, toPixelY(bottom + vals[k]), px + halfWidth, toPixelY(bottom), mPaint);
                        bottom += vals[k];
                    }
                } else {
                    mPaint.setColor(set.getColor(j));
                    canvas.drawRect(px - halfWidth, toPixelY(e.getY()), px + halfWidth, toPixelY(0f), mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler)
                            : String.valueOf(e.getY());
                    mPaint.setColor(set.getValueTextColor(j));
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, px, toPixelY(e.getY()) - dp(3f), mPaint);
                }
            }
        }
    }
}
