/*
 * Draws one monthly_1 series on an MPAndroidChart LineChart from a ConsumeModel list, on a y axis
 * that can go below zero. showLineChart stops early with a no-data message for a null or empty
 * list. Otherwise it resets the zoom and sets it from the item count, and labels x with each
 * item's day of month via formatDate. It sizes y from the data's minimum and maximum and shortens
 * labels past 1000 into thousands. The legend is disabled, and a LineChartMarkView2 receives the x
 * formatter.
 */
package com.torvavio.wisdomnf.mem.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;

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
import com.torvavio.wisdomnf.mem.model.ConsumeModel;
import com.torvavio.wisdomnf.mem.widget.LineChartMarkView2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LineChartUtil3 {

    public static void showLineChart(Context context, LineChart lineChart, List<ConsumeModel> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            lineChart.clear();
            lineChart.setNoDataText(context.getString(R.string.no_date));
            return;
        }

        // Brings the x scale back to the library's minimum so the zoom below does not multiply
        // with scales left from earlier calls.
        lineChart.zoom(0, 1, 0, 0);

        //是否显示边界
        lineChart.setDrawBorders(false);
        //是否可以拖动
        lineChart.setDragEnabled(true);
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        //不允许缩放
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        //是否有触摸事件
        lineChart.setTouchEnabled(true);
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
        xAxis.setLabelCount(dataList.size(), false);

        xAxis.setAxisMinimum(0);
        // A single item gives a maximum of 0, equal to the minimum; LineChartUtil widens that case
        // to 1.
        xAxis.setAxisMaximum(dataList.size() - 1);

        // Aims for 10 items per screen: 30 items give 3. This is not checked against 1, so fewer
        // than 10 items pass a factor below 1.
        float scale = dataList.size() / 10f;

        lineChart.zoom(scale, 1, 0, 0);

        // Modulo keeps x on a valid index; formatDate turns that item's yyyyMMdd date into its day
        // of month.
        xAxis.setValueFormatter((value, axis) -> formatDate(dataList.get((int) value % dataList.size()).getDate()));

        //获取左边的轴线
        YAxis leftAxis = lineChart.getAxisLeft();
        //设置不显示右边的轴线
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // For a negative minimum this leaves 20% room below the lowest point: -500 gives -600.
            // A non-negative minimum starts the axis at 0.
            double minValue = dataList.stream().mapToDouble(ConsumeModel::getValue).min().getAsDouble();
            double axisMinimum = Math.min(minValue, 0) * 1.2;
            leftAxis.setAxisMinimum((float) axisMinimum);
        } else {
            // Before API 24, with no streams, the axis is fixed from -10000 up to the 10000 set
            // below.
            leftAxis.setAxisMinimum(-10000);
        }

        // The top is 20% above the largest value, so 5000 gives 6000. A maximum of 0 or below uses
        // 10000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            double maxValue = dataList.stream().mapToDouble(ConsumeModel::getValue).max().getAsDouble();
            if (maxValue > 0) {
                leftAxis.setAxisMaximum((float) (maxValue * 1.2));
            } else {
                leftAxis.setAxisMaximum(10000);
            }
        } else {
            leftAxis.setAxisMaximum(10000);
        }

        // A magnitude over 1000 becomes thousands with a k: 2500 passes 2.5 to
        // StringUtil.displayValue2, and -2500 does the same with a leading minus. Smaller
        // magnitudes print the float itself, so -500 gives "-500.0" and exactly 1000 gives
        // "1000.0".
        leftAxis.setValueFormatter((value, axis) -> {
            if (value < 0) {
                return Math.abs(value) > 1000 ? ("-" + StringUtil.displayValue2(Math.abs(value) / 1000) + "k") : ("-" + Math.abs(value));
            } else if (value > 1000) {
                return StringUtil.displayValue2(value / 1000) + "k";
            } else {
                return String.valueOf(value);
            }
        });
        //Y轴上的标签数量
        leftAxis.setLabelCount(10, false);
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

        //图示（不显示）
        Legend lineChartLegend = lineChart.getLegend();
        // Only one series is drawn, and the legend is turned off.
        lineChartLegend.setEnabled(false);
        lineChartLegend.setForm(Legend.LegendForm.CIRCLE);
        lineChartLegend.setFormToTextSpace(4f);
        lineChartLegend.setTextSize(12f);
        lineChartLegend.setTextColor(Color.parseColor("#333333"));
        //显示位置
        lineChartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        lineChartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        lineChartLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        lineChartLegend.setDrawInside(false);
        lineChartLegend.setXEntrySpace(12f);

        // x is the list position, matching the indices the x formatter reads.
        List<Entry> lineEntries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            ConsumeModel consumeModel = dataList.get(i);
            lineEntries.add(new Entry(i, (float) consumeModel.getValue()));
        }

        // The single blue data set is titled from monthly_1.
        String title = context.getString(R.string.monthly_1);
        LineDataSet lineDataSet_In = addLineDataSet(lineEntries, title, Color.parseColor("#1291EE"));
        LineData lineData = new LineData(lineDataSet_In);
        lineChart.setData(lineData);

        LineChartMarkView2 mv = new LineChartMarkView2(context, xAxis.getValueFormatter());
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
     * Parses yyyyMMdd and returns the two-digit day of month; unparsable input prints the stack
     * trace and yields an empty label.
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
