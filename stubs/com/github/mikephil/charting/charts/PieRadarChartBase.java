// Stand-in for MPAndroidChart's PieRadarChartBase: the base of PieChart, holding the start angle of the
// drawing. Rotation by gesture is not done.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private float mRotationAngle = 270f;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Turning the chart by gesture is not done by this stand-in. */
    public void setRotationEnabled(boolean enabled) {
    }

    /**
     * Where the first slice starts, in degrees clockwise from 3 o'clock.
     */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }
}
