package com.torvavio.wisdomnf.mem.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Bar chart for the demo pages of SwitchViewAdapter. No data is passed in, so, like the pie page next to
 * it, it shows fixed sample values: one bar per day of the last seven days, labelled MM-dd.
 */
public class BarChartUtil {

    private static final float[] SAMPLE_VALUES = {20f, 35f, 28f, 40f, 32f, 45f, 80f};

    public static void showBarChart(BarChart barChart) {
        // Labels run from six days ago up to today.
        List<String> dates = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -(SAMPLE_VALUES.length - 1));
        for (int i = 0; i < SAMPLE_VALUES.length; i++) {
            dates.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBarShadow(false);
        barChart.setScaleEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisLeft().setAxisMinimum(0f);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);
        // The entry x is the index into dates.
        xAxis.setValueFormatter((value, axis) -> dates.get((int) Math.abs(value) % dates.size()));

        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < SAMPLE_VALUES.length; i++) {
            entries.add(new BarEntry(i, SAMPLE_VALUES[i]));
        }
        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColor(Color.parseColor("#1190EE"));
        dataSet.setDrawValues(false);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);
        BarData data = new BarData(dataSets);
        data.setBarWidth(0.5f);
        barChart.setData(data);
        barChart.invalidate();
    }
}
