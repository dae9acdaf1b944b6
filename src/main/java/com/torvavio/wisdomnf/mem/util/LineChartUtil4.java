/*
 * Configures one MPAndroidChart LineChart to plot two consumption series, a daily list and a
 * comparison list, on shared x positions. showLineChart returns early with a no-data message when
 * the daily list is empty. Otherwise it styles the chart, sets the x range and zoom from the daily
 * count, and labels each x index with the day of month of the matching daily entry through
 * formatDate. It then sizes the y axis from both series and builds one data set per list through
 * addLineDataSet. The marker reuses the x-axis formatter so its text matches the axis labels, and
 * no state is kept between calls.
 */
package com.torvavio.wisdomnf.mem.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;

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
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.ConsumeModel;
import com.torvavio.wisdomnf.mem.widget.LineChartMarkView3;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LineChartUtil4 {

    /**
     * Only dailyList is tested for emptiness; an empty compareList simply yields a line with no
     * points and adds nothing to the y maximum.
     */
    public static void showLineChart(Context context, LineChart chart, List<ConsumeModel> dailyList, List<ConsumeModel> compareList) {
        if (null == dailyList || dailyList.isEmpty()) {
            chart.clear();
            chart.setNoDataText(context.getString(R.string.no_date));
            return;
        }
        // zoom scales relative to the chart's current scale, so passing 0 first drops zoom left by
        // an earlier call, letting the size-based zoom below start from an unzoomed chart instead
        // of compounding.
        chart.zoom(0, 1, 0, 0);
        // 设置是否绘制背景颜色。
        // 如果为true，绘制矩形背景。
        // 如果为false，则不绘制。
        chart.setDrawGridBackground(false);

        // 设置是否绘制图表边框。
        chart.setDrawBorders(false);

        // 不显示图表右下方的文本描述。
        Description description = new Description();
        description.setEnabled(false);
        chart.setDescription(description);

        // 设置是否可以拖动
        chart.setDragEnabled(true);
        // 设置是否可以触摸
        chart.setTouchEnabled(true);
        // 设置是否可以缩放，如果为false，x轴y轴都无法缩放。
        chart.setScaleEnabled(false);

        // 动画
        chart.animateY(500);
        chart.animateX(500);

        // 获取x轴线
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // 设置x轴文字颜色
        xAxis.setTextColor(Color.GRAY);
        // 设置x轴文字大小
        xAxis.setTextSize(10f);
        // 设置x轴最小间隔
        xAxis.setGranularity(1f);

        xAxis.setDrawGridLines(false);
        // One label slot per daily entry; with granularity 1 the labels fall on whole indexes,
        // which the formatter below turns into dates.
        xAxis.setLabelCount(dailyList.size(), false);
        xAxis.setAxisMinimum(0f);
        // A single entry would give a range of 0 to 0, so the maximum is raised to 1; otherwise
        // the axis spans 0 to size minus 1, e.g. 30 entries span 0 to 29.
        xAxis.setAxisMaximum(dailyList.size() - 1 > 0 ? dailyList.size() - 1 : 1f);
        // About ten entries fit in view: 30 entries give a scale of 3, while 7 entries give 0.7,
        // which is raised to 1 so short lists are never zoomed out.
        float scale = dailyList.size() / 10f;
        chart.zoom(scale > 1 ? scale : 1, 1f, 0, 0);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Position 0 is labelled with the first day's date.
                if (value == 0) {
                    return formatDate(dailyList.get(0).getDate());
                } else {
                    int index = (int) value;
                    // The modulo keeps any position the library asks about inside the list, e.g.
                    // position 31 with 30 entries reads entry 1.
                    index = index % dailyList.size();
                    return formatDate(dailyList.get(index).getDate());
                }
            }
        });


        // 获取左侧 Y 轴线
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setLabelCount(10, false);

        leftAxis.setAxisMinimum(0f);
        // Streams need API 24; older devices skip the data-based maximum and take the fixed top of
        // 1000.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 对比数据可能为空，此时按0处理
            double  maxValue  = Math.max(dailyList.stream().mapToDouble(ConsumeModel::getValue).max().getAsDouble(),compareList.stream().mapToDouble(ConsumeModel::getValue).max().orElse(0));
            if (maxValue > 0) {
                // Leaves 20 percent headroom above the highest point, e.g. a maximum of 500 gives
                // an axis top of 600.
                leftAxis.setAxisMaximum((float) (maxValue * 1.2));
            } else {
                // All-zero data gets the same fixed top of 1000 as older devices.
                leftAxis.setAxisMaximum(1000f);
            }
        } else {
            leftAxis.setAxisMaximum(1000f);
        }

        leftAxis.setGridColor(Color.parseColor("#333333"));
        leftAxis.setDrawGridLines(true);

        leftAxis.setTextSize(10f);
        leftAxis.setTextColor(Color.GRAY);
        //设置虚线.
        leftAxis.enableGridDashedLine(10f, 10f, 0f);

        //  限制线，例如平均最大值最小值
        LimitLine limitLine = new LimitLine(12f, "\u6807\u51c6");
        //设置线的大小
        limitLine.setLineWidth(0.4f);
        //设置文字大小
        limitLine.setTextSize(12f);
        //设置文字颜色
        limitLine.setTextColor(Color.BLUE);
        //设置线的颜色
        limitLine.setLineColor(Color.RED);

        // 图例
        Legend legend = chart.getLegend();
        legend.setEnabled(true);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormToTextSpace(4f);
        legend.setTextSize(12f);
        legend.setTextColor(Color.parseColor("#333333"));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(12f);

        // 填充chart的list
        List<Entry> values = new ArrayList<>();
        // Each point's x is its list index, the same index the x formatter reads back, so point i
        // is labelled with daily entry i's date.
        for (int i = 0; i < dailyList.size(); i++) {
            ConsumeModel v = dailyList.get(i);
            float x = i;
            float y = (float) v.getValue();
            values.add(new Entry(x, y));
        }
        List<Entry> compareValues = new ArrayList<>();
        // Comparison points also use their index as x, so comparison entry i sits above daily date
        // i; entries past the last daily index lie beyond the x-axis maximum.
        for (int i = 0; i < compareList.size(); i++) {
            ConsumeModel v = compareList.get(i);
            float x = i;
            float y = (float) v.getValue();
            compareValues.add(new Entry(x, y));
        }

        LineDataSet dailyDataSet = addLineDataSet(values,context.getString(R.string.member_2), Color.parseColor("#EF5850"));
        LineDataSet dailyCompareDataSet = addLineDataSet(compareValues,context.getString(R.string.member_3),Color.parseColor("#1291EE"));

        // 设置图表数据
        LineData data = new LineData(dailyDataSet, dailyCompareDataSet);

        // markview
        LineChartMarkView3 markview = new LineChartMarkView3(context, xAxis.getValueFormatter());
        // The marker was built with the axis's own formatter, so a touched point shows the same
        // day text as the x labels.
        markview.setChartView(chart);
        chart.setMarker(markview);

        // Data is set only after every axis, legend and marker setting, and invalidate then
        // redraws with them.
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Both series in showLineChart get identical styling here and differ only in points, label and
     * colour.
     */
    private static LineDataSet addLineDataSet(List<Entry> values, String label, int lineColor) {
        LineDataSet dataSet = new LineDataSet(values, label);
        dataSet.setColor(lineColor);
        dataSet.setCircleColor(lineColor);
        // 是否绘制圆点
        dataSet.setDrawCircles(false);
        // 是否绘制数据点的值
        dataSet.setDrawValues(false);
        // 设置点击单项时，横纵两条线
        dataSet.setHighlightEnabled(true);
        // Crosshair lines of a touched point use the series colour, so they match the line they
        // belong to.
        dataSet.setHighLightColor(lineColor);

        // Value text is not drawn because setDrawValues is false, so these settings only matter if
        // value drawing is turned on; the later size of 10 replaces this 15.
        dataSet.setValueTextColor(Color.rgb(89, 194, 230));
        dataSet.setValueTextSize(15f);

        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(2f);
        dataSet.setDrawCircleHole(false);

        // 设置数据值文字大小
        dataSet.setValueTextSize(10f);
        //设置折线图填充
        dataSet.setDrawFilled(true);
        // Both series fill with the same drawable resource, loaded through the application
        // instance rather than the passed context.
        dataSet.setFillDrawable(ContextCompat.getDrawable(MyApplication.getInstance(), R.drawable.fade_blue));
        //  图例形状设置
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15.f);
        return dataSet;
    }

    /**
     * Reads an eight-digit year-month-day string and returns only its two-digit day of month;
     * input that fails to parse logs the stack trace and yields an empty label instead of
     * throwing.
     */
    private static String formatDate(String date) {
        // Fresh formatters on each call mean no SimpleDateFormat, which is not thread-safe, is
        // shared between label requests.
        SimpleDateFormat template = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd", Locale.getDefault());
        String format = "";
        try {
            format = targetFormat.format(template.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return format;
    }
}
