// Stand-in for MPAndroidChart's PieChart: holds the PieData it is given and draws plain slices, the hole,
// and the value labels through the data's value formatter (percentages when percent values are on); a tap
// on a slice highlights it. No renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

/**
 * Draws the one pie data set as slices that start at the rotation angle, pushing highlighted
 * slices outward by the selection shift, then the hole, then a value text and an entry label per
 * slice. A tap maps to a slice by its angle, and a point beyond the radius gives null.
 */
public class PieChart extends PieRadarChartBase<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private boolean mDrawEntryLabels = true;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * On: the value formatter receives each slice's share of the total in percent instead of its value.
     */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** In percent of the radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** In dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelTextSize = size;
    }

    // ---- geometry ----

    private float getTotal() {
        float total = 0f;
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        return total;
    }

    /** Sweep of each slice in degrees. */
    private float[] getSweeps() {
        IPieDataSet set = mData.getDataSet();
        float total = getTotal();
        float[] sweeps = new float[set.getEntryCount()];
        for (int i = 0; i < sweeps.length; i++) {
            sweeps[i] = total > 0 ? Math.abs(set.getEntryForIndex(i).getY()) / total * 360f : 0f;
        }
        return sweeps;
    }

    private boolean valuesOutside() {
        return mData.getDataSet().getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
    }

    private float getRadius() {
        RectF content = mViewPortHandler.getContentRect();
        float radius = Math.min(content.width(), content.height()) / 2f - dp(mData.getDataSet().getSelectionShift());
        return valuesOutside() ? radius * 0.75f : radius;
    }

    /** Middle angle of a slice, in degrees clockwise from 3 o'clock. */
    private float getMiddleAngle(int index) {
        float[] sweeps = getSweeps();
        float angle = getRotationAngle();
        for (int i = 0; i < index; i++) {
            angle += sweeps[i];
        }
        return angle + sweeps[index] / 2f;
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : getHighlighted()) {
            if ((int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        RectF content = mViewPortHandler.getContentRect();
        double angle = Math.toRadians(getMiddleAngle((int) h.getX()));
        float r = getRadius() * 0.75f;
        return new float[]{content.centerX() + (float) (r * Math.cos(angle)),
                content.centerY() + (float) (r * Math.sin(angle))};
    }

    /**
     * The slice under the touch point; null outside the pie.
     */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF content = mViewPortHandler.getContentRect();
        float dx = x - content.centerX();
        float dy = y - content.centerY();
        if (Math.hypot(dx, dy) > getRadius()) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - getRotationAngle()) % 360f + 360f) % 360f;
        float[] sweeps = getSweeps();
        float start = 0f;
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; i < sweeps.length; i++) {
            if (angle >= start && angle < start + sweeps[i]) {
                return set.isHighlightEnabled() ? new Highlight(i, set.getEntryForIndex(i).getY(), 0) : null;
            }
            start += sweeps[i];
        }
        return null;
    }

    /** One legend entry per slice. */
    @Override
    protected boolean collectLegend(List<String> labels, List<Integer> colors) {
        if (!getLegend().isEnabled() || mData == null) {
            return false;
        }
        IPieDataSet set = mData.getDataSet();
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            if (e.getLabel() != null) {
                labels.add(e.getLabel());
                colors.add(set.getColor(i));
            }
        }
        return !labels.isEmpty();
    }

    // ---- drawing ----

    @Override
    protected void drawData(Canvas canvas) {
        if (mData.getDataSetCount() == 0) {
            return;
        }
        IPieDataSet set = mData.getDataSet();
        RectF content = mViewPortHandler.getContentRect();
        float cx = content.centerX();
        float cy = content.centerY();
        float radius = getRadius();
        float total = getTotal();
        float[] sweeps = getSweeps();

        mPaint.setStyle(Paint.Style.FILL);
        float angle = getRotationAngle();
        for (int i = 0; i < sweeps.length; i++) {
            float shift = isHighlighted(i) ? dp(set.getSelectionShift()) : 0f;
            double mid = Math.toRadians(angle + sweeps[i] / 2f);
            float sx = cx + (float) (shift * Math.cos(mid));
            float sy = cy + (float) (shift * Math.sin(mid));
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(sx - radius, sy - radius, sx + radius, sy + radius), angle, sweeps[i], true, mPaint);
            angle += sweeps[i];
        }

        if (mDrawHole) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mPaint.setColor(mTransparentCircleColor);
                mPaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mPaint);
            }
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mPaint);
        }

        boolean outside = valuesOutside();
        float labelRadius = mDrawHole ? radius * (1f + mHoleRadiusPercent / 100f) / 2f : radius * 0.7f;
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < sweeps.length; i++) {
            PieEntry e = set.getEntryForIndex(i);
            double mid = Math.toRadians(getMiddleAngle(i));
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            if (set.isDrawValuesEnabled()) {
                float value = mUsePercentValues ? (total > 0 ? e.getY() / total * 100f : 0f) : e.getY();
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(value, e, 0, mViewPortHandler)
                        : String.valueOf(value);
                float r = outside ? radius * 1.25f : labelRadius;
                if (outside) {
                    mPaint.setColor(set.getValueLineColor());
                    mPaint.setStrokeWidth(dp(1f));
                    // An outside value gets a single straight radial line here, whereas
                    // MPAndroidChart draws a two-part value line that bends toward the label.
                    canvas.drawLine(cx + radius * cos, cy + radius * sin,
                            cx + radius * 1.15f * cos, cy + radius * 1.15f * sin, mPaint);
                }
                mPaint.setColor(set.getValueTextColor(i));
                mPaint.setTextSize(dp(set.getValueTextSize()));
                canvas.drawText(text, cx + r * cos, cy + r * sin + mPaint.getTextSize() / 3f, mPaint);
            }
            if (mDrawEntryLabels && e.getLabel() != null) {
                mPaint.setColor(mEntryLabelColor);
                mPaint.setTextSize(dp(mEntryLabelTextSize));
                canvas.drawText(e.getLabel(), cx + labelRadius * cos, cy + labelRadius * sin, mPaint);
            }
        }
    }
}
