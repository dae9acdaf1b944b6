// Stand-in for MPAndroidChart's Legend: the style of the row of series names the chart draws above its
// data (a dot and the name per data set, per slice for a pie).
package com.github.mikephil.charting.components;

/**
 * Each enum here holds only the constants listed, fewer than MPAndroidChart's (whose horizontal
 * alignment also has CENTER). Form, vertical alignment, orientation and draw-inside are stored but
 * have no getter.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        CIRCLE
    }

    public enum LegendVerticalAlignment {
        TOP
    }

    public enum LegendHorizontalAlignment {
        LEFT, RIGHT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    private LegendForm mForm = LegendForm.CIRCLE;
    private float mFormSize = 8f;
    private float mFormToTextSpace = 5f;
    private float mXEntrySpace = 6f;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.TOP;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setFormToTextSpace(float space) {
        mFormToTextSpace = space;
    }

    public float getFormToTextSpace() {
        return mFormToTextSpace;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }
}
