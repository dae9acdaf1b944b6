// Stand-in for MPAndroidChart's LineChart: holds the LineData it is given and draws each data set as a
// plain line (optional fill and circles); no renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws each data set as straight segments through its entries, then an optional circle and value
 * text per entry, all with one shared paint; unlike MPAndroidChart, it skips no set as invisible
 * and ignores the set's line mode.
 */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getHighlightColor(int dataSetIndex) {
        return mData.getDataSetByIndex(dataSetIndex).getHighLightColor();
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            Path line = new Path();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                if (j == 0) {
                    line.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
                } else {
                    line.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                // The fill closes along the bottom of the content area in the line colour at alpha
                // 85, whereas MPAndroidChart closes it at the fill formatter's line and uses the
                // fill colour.
                fill.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), content.bottom);
                fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), content.bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int saveId = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(saveId);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor());
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(line, mPaint);

            mPaint.setStyle(Paint.Style.FILL);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float px = toPixelX(e.getX());
                float py = toPixelY(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()), mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    String text = set.getValueFormatter() != null
                            ? set.getValueFormatter().getFormattedValue(e.getY(), e, i, mViewPortHandler)
                            : String.valueOf(e.getY());
                    mPaint.setColor(set.getValueTextColor(j));
                    mPaint.setTextSize(dp(set.getValueTextSize()));
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, px, py - dp(5f), mPaint);
                }
            }
        }
        mPaint.setColor(Color.BLACK);
    }
}
