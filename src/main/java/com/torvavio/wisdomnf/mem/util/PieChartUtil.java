/*
 * Shows two member totals as a two-slice donut chart whose values are percentages of their sum,
 * with a legend naming each slice. If both totals are zero, the chart is cleared and shows no-data
 * text instead. Otherwise the slices, colors, legend and percent formatter are set up and the
 * chart is redrawn.
 */
package com.torvavio.wisdomnf.mem.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;

import java.util.ArrayList;
import java.util.List;


public class PieChartUtil {
    public static void showPieChart(Context context, PieChart mPieChart, double memberTotal4, double memberTotal5) {
        // Only exact zeros take this branch; one zero and one positive total still draw a single
        // full ring.
        if (memberTotal4 == 0 && memberTotal5 == 0) {
            mPieChart.clear();
            mPieChart.setNoDataText(context.getString(R.string.no_date));
            return;
        }
        Resources resources = MyApplication.getInstance().getResources();
        Description description = mPieChart.getDescription();
        description.setEnabled(false);

        // The library turns each slice into its share of the sum, e.g. totals 30 and 70 become 30
        // and 70, which the formatter shows as "30.00%" and "70.00%".
        mPieChart.setUsePercentValues(true);
        mPieChart.setNoDataText(resources.getString(R.string.tips_no_data));
        mPieChart.setExtraOffsets(0, 10, 0, 10);
        mPieChart.setDragDecelerationFrictionCoef(0.8f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        // An 80% hole leaves a thin ring.
        mPieChart.setHoleRadius(80f);
        mPieChart.setTransparentCircleColor(Color.TRANSPARENT);
        mPieChart.setTransparentCircleAlpha(110);

        mPieChart.setTransparentCircleRadius(10f);
        mPieChart.setRotationEnabled(false);
        mPieChart.setRotationAngle(270);
        mPieChart.setHighlightPerTapEnabled(true);

        Legend l = mPieChart.getLegend();
        l.setEnabled(true);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setFormSize(14f);
        l.setFormToTextSpace(4f);
        l.setTextSize(12f);
        l.setTextColor(Color.parseColor("#333333"));
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(12f);

        mPieChart.setDrawEntryLabels(true);
        // Slice labels are drawn transparent, so only the legend names the slices.
        mPieChart.setEntryLabelColor(Color.TRANSPARENT);
        mPieChart.setEntryLabelTextSize(12f);


        mPieChart.animateY(500, Easing.EasingOption.EaseOutSine);

        ArrayList<PieEntry> entries = new ArrayList<>();

        // The total5 entry goes first, so it gets the first color in the list below; the legend
        // follows the same order.
        String labelOld = resources.getString(R.string.member_5);
        String labelNew = resources.getString(R.string.member_4);
        // The cast binds before the comparison. A negative total becomes 0.
        entries.add(new PieEntry((float) memberTotal5 < 0 ? 0 : (float) memberTotal5, labelOld));
        entries.add(new PieEntry((float) memberTotal4 < 0 ? 0 : (float) memberTotal4, labelNew));

        PieDataSet dataSet = new PieDataSet(entries, "");
        List<Integer> colors = new ArrayList<>();
        // Colors are matched to entries by position: blue_point to the member_5 slice and orange1
        // to the member_4 slice.
        colors.add(resources.getColor(R.color.blue_point));

        colors.add(resources.getColor(R.color.orange1));

        dataSet.setColors(colors);

        dataSet.setSliceSpace(0f);
        // Converts a 2dp pop-out for the tapped slice into pixels using densityDpi / 160, e.g. at
        // 480 dpi the shift is 6 px.
        dataSet.setSelectionShift(2f * (resources.getDisplayMetrics().densityDpi / 160f));
        dataSet.setValueLineColor(Color.GRAY);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setHighlightEnabled(true);

        PieData pieData = new PieData(dataSet);
        pieData.setDataSet(dataSet);
        pieData.setValueFormatter(new MyNumberFormatter());
        pieData.setValueTextSize(10f);
        // Each value label takes the color of its own slice.
        pieData.setValueTextColors(dataSet.getColors());

        mPieChart.setData(pieData);
        // Clears any highlight left from a previous call before redrawing.
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }

    /**
     * Formats the percent value to two decimals and appends "%".
     */
    static class MyNumberFormatter implements IValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return StringUtil.displayValue(value) + "%";
        }
    }
}
