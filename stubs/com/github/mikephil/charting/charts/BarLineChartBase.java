// Stand-in for MPAndroidChart's BarLineChartBase: the base of LineChart and BarChart. It owns the x axis
// and the two y axes (ranges from the app or the data) and draws plain axes, labels (through the axes'
// formatters) and grid lines; subclasses draw the series. Zoom, drag and scaling are not done: the whole
// x range is shown.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Axis bounds the app did not set follow the data's x and y range.
     */
    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    /** Zooming is not done by this stand-in: the whole x range is drawn. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
    }

    /** Scrolling is not done by this stand-in: the whole x range is drawn. */
    public void moveViewToX(float xValue) {
    }

    /** Zooming is not done by this stand-in: the whole x range is drawn. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
    }

    /** Background behind the grid: not drawn by this stand-in. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** Border around the data: not drawn by this stand-in. */
    public void setDrawBorders(boolean enabled) {
    }

    /** Dragging is not done by this stand-in. */
    public void setDragEnabled(boolean enabled) {
    }

    /** Pinch zoom is not done by this stand-in. */
    public void setScaleEnabled(boolean enabled) {
    }

    // ---- mapping between values and pixels ----

    /** Extra x range on each side of the data, in x units (half a bar for bar charts). */
    protected float getXSpace() {
        return 0f;
    }

    protected float getXChartMin() {
        return mXAxis.getAxisMinimum() - getXSpace();
    }

    protected float getXChartMax() {
        return mXAxis.getAxisMaximum() + getXSpace();
    }

    /** Pixels per x unit. */
    protected float getXScale() {
        float range = getXChartMax() - getXChartMin();
        return mViewPortHandler.getContentRect().width() / (range > 0 ? range : 1f);
    }

    protected float toPixelX(float x) {
        return mViewPortHandler.getContentRect().left + (x - getXChartMin()) * getXScale();
    }

    protected float toPixelY(float y) {
        RectF content = mViewPortHandler.getContentRect();
        float range = mAxisLeft.getAxisMaximum() - mAxisLeft.getAxisMinimum();
        return content.bottom - (y - mAxisLeft.getAxisMinimum()) / (range > 0 ? range : 1f) * content.height();
    }

    protected float toValueX(float px) {
        return getXChartMin() + (px - mViewPortHandler.getContentRect().left) / getXScale();
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        return new float[]{toPixelX(e.getX()), toPixelY(e.getY())};
    }

    /**
     * The closest entry (in pixels) among the entries nearest to the touched x of each highlightable set.
     */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        float xValue = toValueX(x);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(xValue, Float.NaN);
            if (e == null) {
                continue;
            }
            float distance = (float) Math.hypot(toPixelX(e.getX()) - x, toPixelY(e.getY()) - y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    // ---- drawing ----

    private String yLabel(float value) {
        return mAxisLeft.getValueFormatter().getFormattedValue(value, mAxisLeft);
    }

    @Override
    protected float getRequiredOffsetLeft() {
        if (mData == null || !mAxisLeft.isEnabled()) {
            return dp(4f);
        }
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float width = Math.max(mPaint.measureText(yLabel(mAxisLeft.getAxisMinimum())),
                mPaint.measureText(yLabel(mAxisLeft.getAxisMaximum())));
        return width + dp(8f);
    }

    @Override
    protected float getRequiredOffsetBottom() {
        return mXAxis.isEnabled() ? dp(mXAxis.getTextSize()) * 2f : dp(4f);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(dp(0.5f));

        if (mAxisLeft.isEnabled()) {
            int count = Math.max(2, mAxisLeft.getLabelCount());
            float min = mAxisLeft.getAxisMinimum();
            float step = (mAxisLeft.getAxisMaximum() - min) / (count - 1);
            mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < count; i++) {
                float value = min + step * i;
                float py = toPixelY(value);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mPaint.setColor(mAxisLeft.getGridColor());
                    canvas.drawLine(content.left, py, content.right, py, mPaint);
                }
                mPaint.setColor(mAxisLeft.getTextColor());
                canvas.drawText(yLabel(value), content.left - dp(4f), py + mPaint.getTextSize() / 3f, mPaint);
                if (step == 0f) {
                    break;
                }
            }
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mPaint.setColor(mAxisLeft.getAxisLineColor());
                canvas.drawLine(content.left, content.top, content.left, content.bottom, mPaint);
            }
        }

        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setColor(mXAxis.getAxisLineColor());
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
            }
            drawXLabels(canvas, content);
        }

        drawSeries(canvas);
        drawHighlights(canvas);
    }

    /**
     * Labels at whole multiples of the granularity, thinned out so that they do not overlap.
     */
    private void drawXLabels(Canvas canvas, RectF content) {
        float min = mXAxis.getAxisMinimum();
        float max = mXAxis.getAxisMaximum();
        float granularity = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(mXAxis.getTextColor());
        float first = (float) Math.ceil(min / granularity) * granularity;
        float labelWidth = mPaint.measureText(mXAxis.getValueFormatter().getFormattedValue(first, mXAxis)) + dp(6f);
        int fit = Math.max(1, (int) (content.width() / labelWidth));
        int wanted = Math.min(fit, Math.max(1, mXAxis.getLabelCount()));
        float step = granularity * Math.max(1, (int) Math.ceil((max - first) / granularity / wanted));
        for (float v = first; v <= max; v += step) {
            String label = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
            canvas.drawText(label, toPixelX(v), content.bottom + mPaint.getTextSize() * 1.4f, mPaint);
        }
    }

    /** Draws the data sets. */
    protected abstract void drawSeries(Canvas canvas);

    private void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        for (Highlight h : getHighlighted()) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(getHighlightColor(h.getDataSetIndex()));
            float px = toPixelX(e.getX());
            canvas.drawLine(px, content.top, px, content.bottom, mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    /** Colour of the highlight line of a data set. */
    protected int getHighlightColor(int dataSetIndex) {
        return Color.GRAY;
    }
}
