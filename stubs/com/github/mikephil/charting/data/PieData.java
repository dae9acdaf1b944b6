// Stand-in for MPAndroidChart's PieData: the single data set of a PieChart; a highlight's x is the index of
// the slice.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieData extends ChartData<IPieDataSet> {

    public PieData(IPieDataSet dataSet) {
        super(dataSet);
    }

    /** Replaces the data set. */
    public void setDataSet(IPieDataSet dataSet) {
        mDataSets.clear();
        mDataSets.add(dataSet);
    }

    public IPieDataSet getDataSet() {
        return mDataSets.get(0);
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        int index = (int) highlight.getX();
        if (mDataSets.isEmpty() || index < 0 || index >= getDataSet().getEntryCount()) {
            return null;
        }
        return getDataSet().getEntryForIndex(index);
    }
}
