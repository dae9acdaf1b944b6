/*
 * Draws a scrollable line chart of monthly keep rates, one point per list item, with the left axis
 * shown as whole percentages. showLineChart does all the work: it builds each entry at x = list
 * index, and the axis formatter and the marker turn that index back into the item's time string.
 * The y axis gets 20% headroom above the highest rate when the platform has streams. It then
 * scrolls so the last item is in view. A null or empty list clears the chart and hides the title
 * view instead.
 */
package com.torvavio.wisdomnf.mem.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.KeepAnalysisInfo;
import com.torvavio.wisdomnf.mem.widget.LineChartMarkView2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;



public class LineChartUtil8 {

    public static void showLineChart(Context context, LineChart lineChart, List<KeepAnalysisInfo.MonthKeepListBean> monthKeepList, TextView titleTv) {
        // The title is made visible up front so a chart reused after an empty result shows it
        // again; the empty branch below hides it.
        titleTv.setVisibility(View.VISIBLE);
        if (null != monthKeepList && !monthKeepList.isEmpty()) {
            lineChart.zoom(0.00f, 1, 0, 0);
            lineChart.setExtraOffsets(0, 0, 35, 0);
            lineChart.setDrawGridBackground(false);
            lineChart.setDrawBorders(false);

            Description description = new Description();
            description.setEnabled(false);
            lineChart.setDescription(description);

            lineChart.setDragEnabled(true);
            lineChart.setTouchEnabled(true);
            lineChart.setScaleEnabled(false);
            lineChart.animateY(500);
            lineChart.animateX(500);

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(Color.GRAY);
            xAxis.setTextSize(9f);
            xAxis.setGranularity(1f);
            xAxis.setDrawGridLines(false);
            // Zooms the x axis so about five points fit on screen, e.g. 20 items gives a scale of
            // 4 and the rest are reached by dragging, which stays on while pinch scaling is off.
            lineChart.zoom((float) monthKeepList.size() / 5, 1f, 0, 0);
            // Maps an x value back to the item at that index, truncating to int; the modulo keeps
            // any value past the end inside the list, e.g. 13 with 12 items reads item 1.
            xAxis.setValueFormatter((value, axis) -> {
                return monthKeepList.get((int) value % monthKeepList.size()).getTime_str();
            });

            YAxis left = lineChart.getAxisLeft();
            YAxis right = lineChart.getAxisRight();
            right.setEnabled(false);
            left.setAxisMinimum(0);

            // The stream max needs API 24. Below that the axis falls back to 1, which the
            // formatter shows as 100%, so rates are expected as fractions.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                double maxKeep = monthKeepList.stream().mapToDouble(keepInfo -> keepInfo.getKeep()).max().getAsDouble();
                if (maxKeep > 0) {
                    // Headroom keeps the peak off the top edge, e.g. a max of 0.5 gives an axis
                    // maximum of 0.6 (60%).
                    maxKeep = maxKeep * 1.2;
                    left.setAxisMaximum((float) maxKeep);
                } else {
                    left.setAxisMaximum(1);
                }
            } else {
                left.setAxisMaximum(1);
            }
            // Multiplies by 100, formats to two decimals, then keeps only the part before the dot,
            // e.g. 0.456 becomes "45.60" and is shown as "45%".
            left.setValueFormatter((value, axis) -> StringUtil.displayValue(value * 100).split("\\.")[0] + "%");
            left.setLabelCount(10, false);
            left.setGridColor(Color.parseColor("#333333"));
            left.setDrawGridLines(true);
            left.setTextSize(10f);
            left.setTextColor(Color.GRAY);
            left.enableGridDashedLine(10f, 10f, 0f);


            LimitLine limitLine = new LimitLine(12f, "标准");
            limitLine.setLineWidth(0.4f);
            limitLine.setTextSize(12f);
            limitLine.setTextColor(Color.BLUE);
            limitLine.setLineColor(Color.RED);


            Legend legend = lineChart.getLegend();
            legend.setEnabled(false);

            List<Entry> dataList = new ArrayList<>();
            // The x value is the list position, which the axis formatter and the marker rely on to
            // find the time string.
            for (int index = 0; index < monthKeepList.size(); index++) {
                KeepAnalysisInfo.MonthKeepListBean keepInfo = monthKeepList.get(index);
                dataList.add(new Entry(index, (float) keepInfo.getKeep()));
            }

            LineDataSet lineDataSet = addLineDataSet(dataList, context.getString(R.string.keep_analysis_detail_9), Color.parseColor("#1291EE"));
            LineData lineData = new LineData(lineDataSet);
            lineChart.setData(lineData);

            // The marker gets the axis formatter, so its popup uses the same time labels as the
            // axis.
            LineChartMarkView2 mv = new LineChartMarkView2(context, xAxis.getValueFormatter());
            mv.setTextColor(Color.parseColor("#1291EE"));
            mv.isRate(true);
            mv.setChartView(lineChart);
            lineChart.setMarker(mv);
            // Scrolls to the right end so the newest, last-index points are visible first.
            lineChart.moveViewToX(xAxis.getAxisMaximum());
            lineChart.invalidate();
        } else {
            // Clearing drops any data from an earlier call before the no-data text is set.
            lineChart.clear();
            lineChart.setNoDataText(context.getString(R.string.no_date));
            titleTv.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Styles one series in a single color for the line, highlight and circle: it fills the area
     * under the line, and both point circles and value labels are off.
     */
    private static LineDataSet addLineDataSet(List<Entry> dataList, String name, int color) {
        LineDataSet lineDataSet = new LineDataSet(dataList, name);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setHighLightColor(color);
        lineDataSet.setValueTextColor(Color.rgb(89, 194, 230));
        lineDataSet.setValueTextSize(15f);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        return lineDataSet;
    }

    /**
     * Parses an eight-digit year-month-day string and returns only its two-digit day; a parse
     * failure prints the stack trace and yields an empty string.
     */
    private static String formatDate(String date) {
        Locale locale = Locale.getDefault();
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd", locale);
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", locale);
        String time = "";
        try {
            time = dayFormat.format(inputFormat.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

}
