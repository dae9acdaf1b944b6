// Stand-in for MPAndroidChart's OnChartValueSelectedListener: called by Chart when a value is
// highlighted (tap or highlightValue(.., true)) or the highlight is cleared.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
