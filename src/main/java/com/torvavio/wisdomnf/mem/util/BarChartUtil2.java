/*
 * Configures an MPAndroidChart BarChart to show one stacked bar per position, labels the x axis
 * from a list of yyyy-MM-dd dates shown as MM-dd, and loads the data built from string values.
 * Each inner list of yVals becomes one data set holding a single stacked entry at x equal to its
 * index, so that index must line up with the same index in dates. yValsTotals only sets the top of
 * the y axis. Tapping a bar with a positive total requests the income ranking for that bar's date
 * and netId and shows it in a rank dialog.
 */
package com.torvavio.wisdomnf.mem.util;

import android.graphics.Color;
import android.os.Build;

import com.alibaba.fastjson.JSONArray;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StatisticsApi;
import com.torvavio.wisdomnf.mem.model.CouponAnalysisRankInfo;
import com.torvavio.wisdomnf.mem.ui.CouponAnalysisActivity;
import com.torvavio.wisdomnf.mem.widget.dialog.CouponAnalysisRankDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state; each showBarChart call restyles the given chart and replaces its data and
 * value-selected listener.
 */
public class BarChartUtil2 {
    /**
     * 柱棒图
     */
    public static void showBarChart(final CouponAnalysisActivity activity, BarChart barChart, List<String> dates,
                                    List<List<String>> yVals, List<Double> yValsTotals, final String netId) {
        // 限定X轴展示数量
        barChart.zoom(0f, 1f, 0, 0);
        // 设置canvas背景颜色
        barChart.setDrawGridBackground(false);
        barChart.setDrawBorders(false);
        // 描述
        Description description = new Description();
        description.setEnabled(false);
        barChart.setDescription(description);

        // 设置是否可动
        barChart.setDragEnabled(true);
        // 设置cahrt是否响应触屏
        barChart.setTouchEnabled(true);

        // 设置是否可以缩放
        barChart.setScaleEnabled(false);

        // 设置动画
        barChart.animateY(800, Easing.EasingOption.Linear);
        barChart.animateX(800, Easing.EasingOption.Linear);

        barChart.setDrawBarShadow(false);

        // 设置x轴
        int textColor = Color.parseColor("#1F2233");
        int gridColor = Color.parseColor("#E8EAEB");

        final XAxis xAxis = barChart.getXAxis();
        //设置文字样式
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(textColor);
        xAxis.setTextSize(10);
        // A granularity of 1 keeps labels on whole x positions, so each label maps to exactly one
        // dates index even when zoomed in.
        xAxis.setGranularity(1f);
        xAxis.setAxisLineColor(textColor);
        xAxis.setDrawGridLines(false);


        // 限定X轴展示数量
        barChart.zoom(dates.size() / 5f, 1f, 0, 0);

        // 设置x轴文字格式
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The absolute value modulo dates.size() keeps the index in range; with 5 dates a
                // value of 7 gives index 2 and -1 gives index 1. The formatter needs a non-empty
                // dates list because its size is the divisor.
                String date = dates.get((int) Math.abs(value) % dates.size());
                //将日期转换成MM-dd格式
                return TimeUtil.convertDateFormat(date, "yyyy-MM-dd", "MM-dd");
            }
        });

        YAxis yAxisLeft = barChart.getAxisLeft();
        YAxis yAxisRight = barChart.getAxisRight();

        // 屏蔽右边y轴
        yAxisRight.setEnabled(false);
        // 设置左y轴

        yAxisLeft.setLabelCount(10, false);
        //设置Y轴最小值
        yAxisLeft.setAxisMinimum(0f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and up the axis top is 1.2 times the largest total, leaving headroom above
            // the tallest bar: a maximum of 5000 gives 6000. An empty list or a maximum of 0 or
            // less falls back to 10000, as do older API levels without streams.
            double yValueMax = yValsTotals.stream().mapToDouble(i -> i).max().orElse(0);
            if (yValueMax > 0) {
                //设置Y轴最大值
                yAxisLeft.setAxisMaximum((float) (yValueMax * 1.2));
            } else {
                yAxisLeft.setAxisMaximum(10000f);
            }
        } else {
            yAxisLeft.setAxisMaximum(10000f);
        }

        yAxisLeft.setAxisLineColor(textColor);
        yAxisLeft.setTextSize(10);
        yAxisLeft.setTextColor(textColor);
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridColor(gridColor);
        // A dash length of 10 with a space of 0 draws the grid lines as solid lines.
        yAxisLeft.enableGridDashedLine(10, 0, 0);
        yAxisLeft.setDrawAxisLine(false);

        Legend legend = barChart.getLegend();
        //设置是否显示图例注释
        legend.setEnabled(false);


        // One data set per inner list of yVals; the loop index i becomes both the entry's x
        // position and, on tap, the dates index.
        List<IBarDataSet> dataSets = new ArrayList<>();
        int colorRed = Color.parseColor("#EF5850");
        int colorOrange = Color.parseColor("#F59640");
        int colorPurple = Color.parseColor("#754EC5");
        int colorBlue = Color.parseColor("#1190EE");

        List<Integer> colors = null;
        List<Integer> icons = null;

        for (int i = 0; i < yVals.size(); i++) {
            List<BarEntry> valueList = new ArrayList<>();
            // The inner list is reversed in place, so the caller's list is changed and the first
            // value after reversal becomes the first stack segment, drawn in red.
            List<String> strValues = yVals.get(i);
            // 需要逆序
            Collections.reverse(strValues);

            // Only lists of 1 to 4 values produce an entry; any other count leaves valueList
            // empty, so that data set draws no bar at its position.
            int count = strValues.size();
            if (count > 0) {
                if (count == 1) {
                    double val1 = Double.parseDouble(strValues.get(0));
                    // The float array gives the stacked segment heights, and the raw double values
                    // ride along as the entry's data object.
                    valueList.add(new BarEntry(i, new float[]{(float) val1}, new double[]{val1}));
                    colors = Arrays.asList(colorRed);
                    icons = Arrays.asList(R.drawable.ic_marks_1);
                } else if (count == 2) {
                    double val1 = Double.parseDouble(strValues.get(0));
                    double val2 = Double.parseDouble(strValues.get(1));
                    valueList.add(new BarEntry(i, new float[]{(float) val1, (float) val2},
                            new double[]{val1, val2}));
                    colors = Arrays.asList(colorRed, colorOrange);
                    icons = Arrays.asList(R.drawable.ic_marks_1, R.drawable.ic_marks_2);
                } else if (count == 3) {
                    double val1 = Double.parseDouble(strValues.get(0));
                    double val2 = Double.parseDouble(strValues.get(1));
                    double val3 = Double.parseDouble(strValues.get(2));
                    valueList.add(new BarEntry(i, new float[]{(float) val1, (float) val2, (float) val3},
                            new double[]{val1, val2, val3}));
                    colors = Arrays.asList(colorRed, colorOrange, colorPurple);
                    icons = Arrays.asList(R.drawable.ic_marks_1, R.drawable.ic_marks_2, R.drawable.ic_marks_3);
                } else if (count == 4) {
                    double val1 = Double.parseDouble(strValues.get(0));
                    double val2 = Double.parseDouble(strValues.get(1));
                    double val3 = Double.parseDouble(strValues.get(2));
                    double val4 = Double.parseDouble(strValues.get(3));
                    valueList.add(new BarEntry(i, new float[]{(float) val1, (float) val2, (float) val3, (float) val4},
                            new double[]{val1, val2, val3, val4}));
                    colors = Arrays.asList(colorRed, colorOrange, colorPurple, colorBlue);
                    icons = Arrays.asList(R.drawable.ic_marks_1, R.drawable.ic_marks_2, R.drawable.ic_marks_3, R.drawable.ic_marks_4);
                }
            }

            // 每个BarDataSet代表一类柱状图
            BarDataSet dataSet = new BarDataSet(valueList, "");
            // Segments take red, orange, purple and blue in that order, from the color list set in
            // this or an earlier pass of the loop.
            dataSet.setColors(colors);
            dataSet.setDrawValues(false);
            dataSets.add(dataSet);

        }
        BarData data = new BarData(dataSets);

        final int itemCount = dataSets.size();
        // Bar width is in x-axis units with bars one unit apart and grows with the number of data
        // sets: 3 sets give 0.24, and 5 or more give 0.4.
        if (itemCount == 1) {
            data.setBarWidth(0.08f);
        } else if (itemCount == 2) {
            data.setBarWidth(0.16f);
        } else if (itemCount == 3) {
            data.setBarWidth(0.24f);
        } else if (itemCount == 4) {
            data.setBarWidth(0.34f);
        } else {
            data.setBarWidth(0.4f);
        }
        barChart.setData(data);
        // Scrolls the viewport to the right end of the x axis, so after the zoom the highest
        // positions are shown first.
        barChart.moveViewToX(xAxis.getAxisMaximum());

        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // For a stacked entry getY() is the sum of its segments, so only bars with a
                // positive total open the ranking; the entry's x is used directly as the dates
                // index.
                if (e.getY() > 0) {
                    final String date = dates.get((int) e.getX());
                    // The ranking arrives asynchronously; a null response or null data shows no
                    // dialog, otherwise the data's JSON array text is parsed into
                    // CouponAnalysisRankInfo items for the dialog.
                    StatisticsApi.getIncomeTop(activity, netId, date, response -> {
                        if (response != null && response.getData() != null) {
                            //返回的是json数组的list
                            List<CouponAnalysisRankInfo> list = JSONArray.parseArray(response.getData().toString(), CouponAnalysisRankInfo.class);
                            new CouponAnalysisRankDialog(activity, R.layout.dialog_coupon_analysis_rank, list).show();

                        }
                    });
                }
            }


            @Override
            public void onNothingSelected() {

            }
        });
        // Forces a redraw with the new settings, data and listener.
        barChart.invalidate();
    }
}
