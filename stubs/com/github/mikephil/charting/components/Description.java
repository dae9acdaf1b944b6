// Stand-in for MPAndroidChart's Description: the chart's description label; the app only switches it off,
// and this stand-in does not draw it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    public Description() {
    }
}
