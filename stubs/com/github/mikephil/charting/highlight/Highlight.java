// Stand-in for MPAndroidChart's Highlight: which value is selected, as its x, its y and the index of its
// data set. For a pie chart x is the index of the slice.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.mX = x;
        this.mY = y;
        this.mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }

    /**
     * Same value: same x and the same data set (and the same y when both have one).
     */
    public boolean equalTo(Highlight h) {
        if (h == null) {
            return false;
        }
        boolean sameY = Float.isNaN(mY) || Float.isNaN(h.mY) || mY == h.mY;
        return mX == h.mX && mDataSetIndex == h.mDataSetIndex && sameY;
    }
}
