// Stand-in for MPAndroidChart's BaseEntry: a y value and an optional data object the app attaches.
package com.github.mikephil.charting.data;

public abstract class BaseEntry {

    private float y;
    private Object mData;

    public BaseEntry(float y) {
        this.y = y;
    }

    public BaseEntry(float y, Object data) {
        this.y = y;
        this.mData = data;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return mData;
    }

    public void setData(Object data) {
        this.mData = data;
    }
}
