// Stand-in for MPAndroidChart's Chart: the base of the chart views. It keeps the data, the marker, the
// legend and the value-selected listener; a tap or highlightValue(..) looks up the entry and calls the
// listener as the library does. It draws the no-data text without data, otherwise a plain picture of the
// data (subclasses); no full renderer, no animation, zoom or drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    private String mNoDataText = "No chart data available.";
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private IMarker mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight[] mIndicesToHighlight;
    private Highlight mLastHighlighted;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    // ---- data ----

    /**
     * Keeps the data (highlights stay until changed) and lets the axes take their range from it.
     */
    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /**
     * Recomputes what depends on the data; called by setData.
     */
    public void notifyDataSetChanged() {
    }

    /**
     * Drops the data and the highlight; the chart then shows the no-data text.
     */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        mLastHighlighted = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    // ---- components ----

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    /** Extra space around the drawing, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Fling deceleration: this stand-in does not scroll or rotate by gesture. */
    public void setDragDecelerationFrictionCoef(float newValue) {
    }

    /** The chart is drawn at once, without animation. */
    public void animateX(int durationMillis) {
    }

    /** The chart is drawn at once, without animation. */
    public void animateY(int durationMillis) {
    }

    /** The chart is drawn at once, without animation. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
    }

    /** The chart is drawn at once, without animation. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
    }

    // ---- highlight and selection ----

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    /**
     * Sets the highlighted values without calling the listener; null clears them.
     */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        mLastHighlighted = highs == null || highs.length == 0 ? null : highs[0];
        invalidate();
    }

    /**
     * Highlights the value at x in the given data set and calls the listener.
     */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, Float.NaN, dataSetIndex), callListener);
        }
    }

    /**
     * Highlights the value without calling the listener.
     */
    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /**
     * Looks up the entry the highlight points at. Found: it becomes the highlight and, with callListener,
     * onValueSelected(entry, high) is called. Null or not found: the highlight is cleared and, with
     * callListener, onNothingSelected() is called.
     */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null) {
            e = mData.getEntryForHighlight(high);
        }
        if (e == null) {
            high = null;
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{high};
        }
        mLastHighlighted = high;
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    protected boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /**
     * The value under a touch point, or null.
     */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /**
     * Tapping a value highlights it and calls the listener; tapping it again, or tapping next to the data,
     * clears the highlight and calls onNothingSelected.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (mHighlightPerTapEnabled) {
                computeViewPort();
                Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                if (h == null || h.equalTo(mLastHighlighted)) {
                    highlightValue(null, true);
                } else {
                    highlightValue(h, true);
                }
            }
            performClick();
        }
        return true;
    }

    // ---- drawing ----

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Space the subclass needs left of the data (e.g. y labels), in px. */
    protected float getRequiredOffsetLeft() {
        return 0f;
    }

    /** Space the subclass needs below the data (e.g. x labels), in px. */
    protected float getRequiredOffsetBottom() {
        return 0f;
    }

    private void computeViewPort() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float legendHeight = collectLegend(new ArrayList<>(), new ArrayList<>())
                ? dp(mLegend.getTextSize()) * 2f : 0f;
        mViewPortHandler.restrainViewPort(
                getPaddingLeft() + dp(mExtraLeft) + getRequiredOffsetLeft(),
                getPaddingTop() + dp(mExtraTop) + legendHeight,
                getPaddingRight() + dp(mExtraRight),
                getPaddingBottom() + dp(mExtraBottom) + getRequiredOffsetBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        computeViewPort();
        drawLegend(canvas);
        drawData(canvas);
        drawMarkers(canvas);
    }

    /** Draws the data into mViewPortHandler's content rectangle. */
    protected abstract void drawData(Canvas canvas);

    /** Where the marker of a highlighted entry goes, {x, y} in px. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight h);

    private void drawMarkers(Canvas canvas) {
        if (mMarker == null || !valuesToHighlight()) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(e, h);
            mMarker.refreshContent(e, h);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    /**
     * Fills the legend's labels and colours: one per named data set. Returns whether there is anything to
     * show.
     */
    protected boolean collectLegend(List<String> labels, List<Integer> colors) {
        if (!mLegend.isEnabled() || mData == null) {
            return false;
        }
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<?> set = mData.getDataSetByIndex(i);
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                labels.add(set.getLabel());
                colors.add(set.getColor());
            }
        }
        return !labels.isEmpty();
    }

    private void drawLegend(Canvas canvas) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (!collectLegend(labels, colors)) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(mLegend.getFormSize());
        float formSpace = dp(mLegend.getFormToTextSpace());
        float entrySpace = dp(mLegend.getXEntrySpace());
        float width = 0f;
        for (String label : labels) {
            width += form + formSpace + mPaint.measureText(label) + entrySpace;
        }
        RectF content = mViewPortHandler.getContentRect();
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                ? content.right - width + entrySpace : content.left;
        float baseline = getPaddingTop() + dp(mExtraTop) + dp(mLegend.getTextSize()) * 1.3f;
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setColor(colors.get(i));
            canvas.drawCircle(x + form / 2f, baseline - mPaint.getTextSize() / 3f, form / 2f, mPaint);
            x += form + formSpace;
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(labels.get(i), x, baseline, mPaint);
            x += mPaint.measureText(labels.get(i)) + entrySpace;
        }
    }
}
