/*
 * Draws three series on an MPAndroidChart LineChart: 上座率 from dataList, 营业额 from dataList1 and
 * 新增会员 from dataList2. dataList1 drives the chart: it decides the no-data path, and its size sets
 * the x range. Its raw date strings label the x axis, and its maximum sets the y top. Each list
 * becomes Entries at x = list index, styled by addLineDataSet, and a LineChartMarkView receives
 * the x formatter. Y labels are shown in thousands with a k suffix.
 */
package com.torvavio.wisdomnf.mem.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.ConsumeModel;
import com.torvavio.wisdomnf.mem.widget.LineChartMarkView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LineChartUtil2 {

    /**
     * dataList and dataList2 must be non-null as well. A null or empty dataList1 clears the chart.
     */
    public static void showLineChart(Context context, LineChart lineChart,
                                     List<ConsumeModel> dataList, List<ConsumeModel> dataList1,
                                     List<ConsumeModel> dataList2) {

        // clear() runs at once. The no-data text and redraw run 100 ms later through a Handler
        // bound to the calling thread's Looper, so this path must be entered from a thread with a
        // Looper, such as the main thread.
        if (dataList1 == null || dataList1.isEmpty()) {
            lineChart.clear();
            new Handler().postDelayed(() -> {
                lineChart.setNoDataText(context.getString(R.string.no_date));
                lineChart.invalidate();
            }, 100);

            return;
        }

        //是否显示边界
        lineChart.setDrawBorders(false);
        //是否可以拖动
        lineChart.setDragEnabled(true);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.setDrawGridBackground(false);

        //是否有触摸事件
        lineChart.setTouchEnabled(true);
        //设置XY轴动画效果
        lineChart.animateY(500);
        lineChart.animateX(500);
        //不允许缩放
        lineChart.setScaleEnabled(false);

        //X轴设置显示位置在底部
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.GRAY);
        xAxis.setTextSize(10f);
        xAxis.setGranularity(1f);

        xAxis.setDrawGridLines(false);        // 是否显示X坐标轴上的刻度竖线
        xAxis.setAxisMinimum(0);
        // A single item gives a maximum of 0, equal to the minimum.
        xAxis.setAxisMaximum(dataList1.size() - 1);

        // At most 3 x units, i.e. four points, are shown at once; with scaling off, the rest is
        // reached by dragging.
        lineChart.setVisibleXRange(0, 3);

        // Labels are dataList1's getDate() strings as they are, not passed through formatDate.
        // Modulo keeps any x value on a valid index of dataList1.
        xAxis.setValueFormatter((value, axis) -> {
            int index = ((int) value) % dataList1.size();
            return dataList1.get(index).getDate();
        });

        //获取左边的轴线
        YAxis leftAxis = lineChart.getAxisLeft();
        //设置不显示右边的轴线
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        //Y轴上的标签数量
        leftAxis.setLabelCount(10, false);
        leftAxis.setAxisMinimum(0);
        // Needs API 24 for streams. The top is dataList1's maximum with no headroom, so 4500 gives
        // 4500, and dataList and dataList2 take no part in it. A maximum of 0 or below, or an
        // older device, uses 1000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            double maxValue = dataList1.stream().mapToDouble(ConsumeModel::getValue).max().getAsDouble();
            if (maxValue > 0) {
                leftAxis.setAxisMaximum((float) maxValue);
            } else {
                leftAxis.setAxisMaximum(1000);
            }
        } else {
            leftAxis.setAxisMaximum(1000);
        }

        // Float division followed by string concatenation: 2500 gives "2.5k", 300 gives "0.3k", 0
        // gives "0.0k".
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return value / 1000 + "k";
            }
        });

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

        // Legend sits at the top left, outside the plot, in one row.
        lineChartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        lineChartLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        lineChartLegend.setDrawInside(false);
        lineChartLegend.setXEntrySpace(12f);

        // Each list is indexed from 0 on its own, so point i of every series shares dataList1's
        // i-th date label.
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
        List<Entry> lineEntries2 = new ArrayList<>();
        for (int i = 0; i < dataList2.size(); i++) {
            ConsumeModel consumeModel = dataList2.get(i);
            lineEntries2.add(new Entry(i, (float) consumeModel.getValue()));
        }

        String title = "上座率";
        LineDataSet lineDataSet_In = addLineDataSet(lineEntries, title, Color.parseColor("#F59640"));

        title = "营业额";
        LineDataSet lineDataSet_Out = addLineDataSet(lineEntries1, title, Color.parseColor("#EF5850"));

        title = "新增会员";
        LineDataSet lineDataSet_Add = addLineDataSet(lineEntries2, title, Color.parseColor("#1291EE"));

        // This order (上座率, 营业额, 新增会员) is the order in which the lines are drawn and listed in the
        // legend.
        LineData lineData = new LineData(lineDataSet_In, lineDataSet_Out, lineDataSet_Add);
        lineChart.setData(lineData);

        // The marker gets the same x formatter, so it is built after the formatter above is set.
        LineChartMarkView mv = new LineChartMarkView(context, xAxis.getValueFormatter());

        mv.setChartView(lineChart);

        lineChart.setMarker(mv);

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
        lineDataSet.setFormLineWidth(1f);//图示窗口中直线的大小
        lineDataSet.setFormSize(15.f);//图示窗口中直线长度
        return lineDataSet;
    }

    /**
     * Converts yyyyMMdd to yyyy-MM-dd; on a parse failure it prints the stack trace and returns an
     * empty string.
     */
    private static String formatDate(String date) {
        String result = "";
        Locale locale = Locale.getDefault();
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyyMMdd", locale);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
        try {
            Date d = inputFormat.parse(date);
            result = outputFormat.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
