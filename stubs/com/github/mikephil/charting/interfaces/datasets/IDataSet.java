// Stand-in for MPAndroidChart's IDataSet: what a chart reads from a data set (entries, colours, value
// labels).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {

    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    /**
     * The entry whose x is closest to xValue; among entries with that x, the one whose y is closest to
     * closestToY (NaN: the first). Null when the set is empty.
     */
    T getEntryForXValue(float xValue, float closestToY);

    int getEntryIndex(T e);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    List<Integer> getColors();

    int getColor();

    int getColor(int index);

    boolean isHighlightEnabled();

    boolean isDrawValuesEnabled();

    void setValueFormatter(IValueFormatter f);

    IValueFormatter getValueFormatter();

    void setValueTextSize(float size);

    float getValueTextSize();

    void setValueTextColors(List<Integer> colors);

    int getValueTextColor(int index);
}
