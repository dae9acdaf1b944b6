/*
 * Draws three revenue amounts as a donut chart, with no legend. Tapping a slice opens the income
 * detail screen for that revenue type and the given time range. Each entry keeps its amount as a
 * double in its data field, and the formatter prints that double. When all three amounts are zero,
 * the chart is cleared and the member-level layout is hidden. Otherwise that layout is shown.
 */
package com.torvavio.wisdomnf.mem.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.IncomeDetailListActivity;
import com.torvavio.wisdomnf.mem.widget.MyPieChartX;

import java.util.ArrayList;
import java.util.List;


public class PieChartUtil2 {
    public static void showPieChart(Activity context, MyPieChartX mPieChart, int timeType, double member7TotalAmount, double member8TotalAmount, double member9TotalAmount, LinearLayout ll_member_level) {
        // Made visible first so a layout hidden by an earlier empty result comes back; the zero
        // branch hides it again.
        ll_member_level.setVisibility(View.VISIBLE);
        if (member8TotalAmount == 0 && member7TotalAmount == 0 && member9TotalAmount == 0) {
            mPieChart.clear();
            mPieChart.setNoDataText(context.getString(R.string.no_date));
            ll_member_level.setVisibility(View.INVISIBLE);
            return;
        }
        Resources resources = MyApplication.getInstance().getResources();
        Description description = mPieChart.getDescription();
        description.setEnabled(false);

        // Percent mode is off, so the labels show the actual amounts rather than shares.
        mPieChart.setUsePercentValues(false);
        mPieChart.setNoDataText(resources.getString(R.string.tips_no_data));
        mPieChart.setExtraOffsets(0, 15, 0, 15);
        mPieChart.setDragDecelerationFrictionCoef(0.8f);
        mPieChart.setDrawHoleEnabled(true);
        mPieChart.setHoleColor(Color.WHITE);
        mPieChart.setHoleRadius(80f);
        mPieChart.setTransparentCircleColor(Color.TRANSPARENT);
        mPieChart.setTransparentCircleAlpha(110);

        mPieChart.setTransparentCircleRadius(15f);
        mPieChart.setRotationEnabled(false);
        mPieChart.setRotationAngle(0);
        mPieChart.setHighlightPerTapEnabled(true);

        Legend l = mPieChart.getLegend();
        l.setEnabled(false);

        mPieChart.setDrawEntryLabels(true);
        // Slice labels are transparent, so only the outside value labels are readable.
        mPieChart.setEntryLabelColor(Color.TRANSPARENT);
        mPieChart.setEntryLabelTextSize(12f);

        ArrayList<PieEntry> entries = new ArrayList<>();
        final String labelFirst = context.getString(R.string.business_analysis_7);
        final String labelSecond = context.getString(R.string.business_analysis_8);
        final String labelThird = context.getString(R.string.business_analysis_9);
        // The third argument stores the double amount as entry data. The chart sizes slices by the
        // float, but the formatter reads the double, so large amounts keep their exact digits. For
        // example, a float cannot hold every whole number above 16,777,216.
        entries.add(new PieEntry((float) member7TotalAmount, labelFirst, member7TotalAmount));
        entries.add(new PieEntry((float) member8TotalAmount, labelSecond, member8TotalAmount));
        entries.add(new PieEntry((float) member9TotalAmount, labelThird, member9TotalAmount));

        PieDataSet dataSet = new PieDataSet(entries, "");
        List<Integer> colors = new ArrayList<>();
        // Colors are matched to entries by position: orange1 to the first label, blue_point to the
        // second and red to the third.
        colors.add(resources.getColor(R.color.orange1));

        colors.add(resources.getColor(R.color.blue_point));

        colors.add(resources.getColor(R.color.red));

        dataSet.setColors(colors);

        dataSet.setSliceSpace(0f);
        // A zero factor makes the shift 0, so a tapped slice does not move outward.
        dataSet.setSelectionShift(0f * (resources.getDisplayMetrics().densityDpi / 160f));

        dataSet.setValueLineColor(Color.BLACK);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setDrawIcons(false);

        dataSet.setHighlightEnabled(true);
        // This later call replaces the 0f slice space set above, so slices are drawn with a 0.2
        // gap.
        dataSet.setSliceSpace(0.2F);
        PieData pieData = new PieData(dataSet);
        pieData.setDataSet(dataSet);
        pieData.setValueFormatter(new MyNumberFormatter());
        pieData.setValueTextSize(12f);
        pieData.setValueTextColors(dataSet.getColors());

        mPieChart.setData(pieData);
        mPieChart.highlightValues(null);

        // Maps the tapped slice back to a revenue type by comparing its label with the three
        // captured strings: the first label sends 1, the second 0 and the third 2, each as a
        // one-item list. A label that matches none of them opens nothing.
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                PieEntry pieEntry = (PieEntry) e;
                String label = pieEntry.getLabel();
                ArrayList<Integer> revenueTypes = new ArrayList<>();
                if (labelFirst.equals(label)) {
                    revenueTypes.add(1);
                    IncomeDetailListActivity.launchActivity(context, timeType, revenueTypes);
                } else if (labelSecond.equals(label)) {
                    revenueTypes.add(0);
                    IncomeDetailListActivity.launchActivity(context, timeType, revenueTypes);
                } else if (labelThird.equals(label)) {
                    revenueTypes.add(2);
                    IncomeDetailListActivity.launchActivity(context, timeType, revenueTypes);
                }
            }

            @Override
            public void onNothingSelected() {

            }
        });

        mPieChart.invalidate();
    }

    static class MyNumberFormatter implements IValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            // Prints the double stored in the entry data with two decimals, ignoring the float
            // value the chart drew.
            return StringUtil.displayValue((double) entry.getData());
        }
    }
}
