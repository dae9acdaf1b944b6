/*
 * Draws two consumption series on an MPAndroidChart LineChart from ConsumeModel lists.
 * showLineChart stops early with a no-data message when the first list is null or empty. Otherwise
 * it resets the zoom, styles the chart, axes and legend, and turns each list into Entries at x =
 * list index. It then hands both data sets to the chart together. The x axis is shared, its labels
 * are the day of month of dataList's dates via formatDate, and a LineChartMarkView3 receives that
 * same formatter. addLineDataSet gives both lines identical styling apart from title and colour.
 */
package com.torvavio.wisdomnf.mem.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.ConsumeModel;
import com.torvavio.wisdomnf.mem.widget.LineChartMarkView3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LineChartUtil {

    /**
     * Only dataList is checked for null or empty. dataList1 is used directly, so on API 24+ it
     * must hold at least one item, or getAsDouble() on its empty max() throws
     * NoSuchElementException.
     */
    public static void showLineChart(Context context, LineChart lineChart, List<ConsumeModel> dataList, List<ConsumeModel> dataList1) {
        if (dataList == null || dataList.isEmpty()) {
            // clear() drops the previous data so the no-data text is not drawn over an old chart.
            lineChart.clear();
            lineChart.setNoDataText(context.getString(R.string.no_date));
            return;
        }

        // zoom multiplies the current scale, and the library clamps the x scale to its minimum of
        // 1. A factor of 0 therefore returns the chart to unzoomed, so the zoom further down
        // starts from 1x instead of compounding with earlier calls.
        lineChart.zoom(0, 1, 0, 0);
        lineChart.setDrawGridBackground(false);

        //是否显示边界
        lineChart.setDrawBorders(false);
        //是否可以拖动
        lineChart.setDragEnabled(true);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        //是否有触摸事件
        lineChart.setTouchEnabled(true);
        //不允许缩放
        lineChart.setScaleEnabled(false);
        //设置XY轴动画效果
        lineChart.animateY(500);
        lineChart.animateX(500);

        //X轴设置显示位置在底部
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setTextSize(10f);
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(false);        // 是否显示X坐标轴上的刻度竖线
        // One label per item; false lets the library space them instead of forcing exactly that
        // count.
        xAxis.setLabelCount(dataList.size(), false);

        xAxis.setAxisMinimum(0);
        // With a single item size - 1 is 0, the same as the minimum, so 1 is used to keep a
        // non-empty range. The formatter's modulo then maps x = 1 back to item 0.
        xAxis.setAxisMaximum(dataList.size() - 1 > 0 ? dataList.size() - 1 : 1);

        // Aim for about 10 points per screen: 25 points give scale = 2.5, a 2.5x zoom with the rest
        // reached by dragging.
        float scale = dataList.size() / 10f;

        // 10 or fewer items give scale <= 1 and stay unzoomed. Both branches zoom about pixel (0,
        // 0).
        if (scale > 1) {
            lineChart.zoom(scale, 1f, 0f, 0f);
        } else {
            lineChart.zoom(1f, 1f, 0f, 0f);
        }

        // Modulo keeps any x value on a valid index; for x in 0..size-1 it is the index itself.
        // Labels come from dataList only, so points of the second series are labelled with
        // dataList's date at the same index.
        xAxis.setValueFormatter((value, axis) -> formatDate(dataList.get(((int) value) % dataList.size()).getDate()));

        //获取左边的轴线
        YAxis leftAxis = lineChart.getAxisLeft();
        //设置不显示右边的轴线
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        //Y轴上的标签数量
        leftAxis.setLabelCount(10, false);
        leftAxis.setAxisMinimum(0);
        // Streams need API 24 (N); older devices get a fixed top of 1000. On N+ the top is 20%
        // above the larger of the two maxima: maxima 500 and 800 give 960. A maximum of 0 or below
        // also falls back to 1000, so the axis never collapses to zero height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            double max = Math.max(
                    dataList.stream().mapToDouble(ConsumeModel::getValue).max().getAsDouble(),
                    dataList1.stream().mapToDouble(ConsumeModel::getValue).max().getAsDouble()
            );
            if (max > 0) {
                leftAxis.setAxisMaximum((float) (max * 1.2));
            } else {
                leftAxis.setAxisMaximum(1000);
            }
        } else {
            leftAxis.setAxisMaximum(1000);
        }

        //设置Y轴上的刻度的颜色
        leftAxis.setGridColor(Color.parseColor("#333333"));
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(Color.GRAY);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        //标准线，未添加到坐标轴上
        LimitLine limitLine_high = new LimitLine(12f, "标准");
        limitLine_high.setLineWidth(0.4f);
        limitLine_high.setTextSize(12f);
        limitLine_high.setTextColor(Color.BLUE);
        limitLine_high.setLineColor(Color.RED);

        //显示图示
        Legend lineChartLegend = lineChart.getLegend();
        lineChartLegend.setEnabled(true);
        lineChartLegend.setForm(Legend.LegendForm.CIRCLE);
        lineChartLegend.setFormToTextSpace(4f);
        lineChartLegend.setTextSize(12f);
        lineChartLegend.setTextColor(Color.parseColor("#333333"));
        //显示位置
        lineChartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        lineChartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        lineChartLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        lineChartLegend.setDrawInside(false);
        lineChartLegend.setXEntrySpace(12f);

        // x is the position in the list, so the two series pair point by point through their
        // indices.
        List<Entry> lineEntries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            ConsumeModel consumeModel = dataList.get(i);
            lineEntries.add(new Entry(i, (float) consumeModel.getValue()));
        }
        List<Entry> lineEntries1 = new ArrayList<>();
        for (int i = 0; i < dataList1.size(); i++) {
            ConsumeModel consumeModel = dataList1.get(i);
            lineEntries1.add(new Entry(i, (float) consumeModel.getValue()));
        }

        String title = context.getString(R.string.member_2);
        // LineData keeps this order, member_2 (red) first and member_3 (blue) second, for drawing
        // and for the legend.
        LineDataSet lineDataSet_In = addLineDataSet(lineEntries, title, Color.parseColor("#EF5850"));

        title = context.getString(R.string.member_3);
        LineDataSet lineDataSet_Out = addLineDataSet(lineEntries1, title, Color.parseColor("#1291EE"));
        LineData lineData = new LineData(lineDataSet_In, lineDataSet_Out);
        lineChart.setData(lineData);

        // The marker is built after setData with the same x formatter and bound to this chart.
        LineChartMarkView3 mv = new LineChartMarkView3(context, xAxis.getValueFormatter());
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);

        // Redraws with the new data and settings.
        lineChart.invalidate();
    }

    //单条折线的数据集
    private static LineDataSet addLineDataSet(List<Entry> lineEntries, String title, int color) {
        LineDataSet lineDataSet = new LineDataSet(lineEntries, title);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setDrawCircles(false);//设置显示圆点
        lineDataSet.setDrawValues(false);//设置显示数值
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setHighLightColor(color);
        lineDataSet.setValueTextColor(Color.rgb(89, 194, 230));
        lineDataSet.setValueTextSize(15f);
        lineDataSet.setLineWidth(1f);//线条宽度
        lineDataSet.setCircleRadius(2f);//圆点大小
        lineDataSet.setDrawCircleHole(false);//圆点空心
        lineDataSet.setValueTextSize(10f);//数值字体大小
        lineDataSet.setDrawFilled(true);//设置是否填充
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.fade_blue));//填充背景
        lineDataSet.setFormLineWidth(1f);//图示窗口中直线的大小
        lineDataSet.setFormSize(15.f);//图示窗口中直线长度
        return lineDataSet;
    }

    /**
     * Parses a yyyyMMdd string and returns only the two-digit day of month. Unparsable input
     * prints the stack trace and yields an empty label. The formatters are created per call, so
     * calls share no formatter state.
     */
    private static String formatDate(String date) {
        String result = "";
        Locale locale = Locale.getDefault();
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd", locale);
        SimpleDateFormat dayFormat = new SimpleDateFormat("dd", locale);
        try {
            Date d = inputFormat.parse(date);
            result = dayFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
