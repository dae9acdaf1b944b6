/*
 * Plots one series of rates from a ConsumeModel list on an MPAndroidChart LineChart, with the y
 * axis labelled as whole percentages. showLineChart clears the chart and shows a no-data message
 * when the list is empty. Otherwise it styles the chart, fixes the x range to the entry indexes,
 * zooms so about ten entries show, labels each index with a day of month through formatDate, and
 * sets the y maximum from the data. addLineDataSet styles the single series, and a marker sharing
 * the x formatter is attached before the data is set.
 */
package com.torvavio.wisdomnf.mem.util;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;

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
import com.torvavio.wisdomnf.mem.widget.LineChartMarkView2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LineChartUtil5 {
    public static void showLineChart(Context context, LineChart chart, List<ConsumeModel> dataList) {
        if (null == dataList || dataList.isEmpty()) {
            chart.clear();
            chart.setNoDataText(context.getString(R.string.no_date));
            return;
        }
        // zoom is relative to the current scale, so this call with 0 removes zoom left by an
        // earlier call before the size-based zoom below is applied.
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
        xAxis.setLabelCount(dataList.size(), false);
        xAxis.setAxisMinimum(0f);
        // The axis runs from 0 to size minus 1, matching the indexes used as entry x values, e.g.
        // 12 entries span 0 to 11.
        xAxis.setAxisMaximum(dataList.size() - 1);
        // The factor is the entry count over ten with no lower bound here, e.g. 30 entries give 3,
        // leaving about ten entries in view.
        chart.zoom(dataList.size()/10f, 1f, 0, 0);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                // The modulo keeps any position the library asks about inside the list, e.g.
                // position 12 with 12 entries reads entry 0.
                index = index % dataList.size();
                return formatDate(dataList.get(index).getDate());
            }
        });

        // 获取左侧 Y 轴线
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setAxisMinimum(0f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getAsDouble cannot fail since the list was checked non-empty; streams need API 24,
            // which is why older devices take the else branch.
            double maxValue = dataList.stream().mapToDouble(ConsumeModel::getValue).max().getAsDouble();
            if (maxValue > 0) {
                // Leaves 20 percent headroom over the highest rate, e.g. a top rate of 0.5 gives
                // an axis top of 0.6, labelled 60%.
                leftAxis.setAxisMaximum((float) (maxValue * 1.2));
            } else {
                // All-zero data, or devices below API 24, get a top of 1, labelled 100%.
                leftAxis.setAxisMaximum(1f);
            }
        } else {
            leftAxis.setAxisMaximum(1f);
        }
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // Values are fractions, so a tick at 0.25 becomes 25 before formatting.
                float value = v * 100;

                // Only the rendered text before the first dot is kept, so ticks read as whole
                // percentages with a % sign.
                return StringUtil.displayValue(value).split("\\.")[0] + "%";
            }
        });
        // 设置左侧Y轴显示线条数量
        leftAxis.setLabelCount(10, false);
        // 设置Y轴网格线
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
        // The legend is hidden, so the form, text and alignment settings that follow have no
        // visible effect while it stays disabled.
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormToTextSpace(4f);
        legend.setTextSize(12f);
        legend.setTextColor(Color.parseColor("#333333"));
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(12f);

        // 填充chart的list
        List<Entry> values = new ArrayList<>();
        // x is the list index, the same index the x formatter reads back, so each point is
        // labelled with its own entry's date.
        for (int i = 0; i < dataList.size(); i++) {
            ConsumeModel v = dataList.get(i);
            float x = i;
            float y = (float) v.getValue();
            values.add(new Entry(x, y));
        }
        LineDataSet line = addLineDataSet(values, context.getString(R.string.monthly_3), Color.parseColor("#EA6070"));

        // 设置图表数据
        LineData data = new LineData(line);
        // markview
        LineChartMarkView2 markview = new LineChartMarkView2(context, xAxis.getValueFormatter());
        // Marker text takes the line's colour, and the marker shares the axis formatter so its
        // date text matches the x labels.
        markview.setTextColor(Color.parseColor("#EA6070"));
        markview.isRate(true);
        markview.setChartView(chart);
        chart.setMarker(markview);

        // Data is set after all configuration, and invalidate then redraws.
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Styles the single series: the given colour for line, circles and highlight, no circles or
     * value text drawn, and a filled area under the line.
     */
    private static LineDataSet addLineDataSet(List<Entry> values, String label, int lineColor) {
        LineDataSet line = new LineDataSet(values, label);
        line.setColor(lineColor);
        line.setCircleColor(lineColor);
        // 是否绘制圆点
        line.setDrawCircles(false);
        // 是否绘制数据点的值
        line.setDrawValues(false);
        // 设置点击单项时，横纵两条线
        line.setHighlightEnabled(true);
        line.setHighLightColor(lineColor);

        // These value text settings only matter if value drawing is enabled, which
        // setDrawValues(false) turns off; the size of 10 set later replaces 15.
        line.setValueTextColor(Color.rgb(89, 194, 230));
        line.setValueTextSize(15f);

        line.setLineWidth(1f);
        line.setCircleRadius(2f);
        line.setDrawCircleHole(false);



        // 设置数据值文字大小
        line.setValueTextSize(10f);
        //设置折线图填充
        line.setDrawFilled(true);
        //  图例形状设置
        line.setFormLineWidth(1f);
        line.setFormSize(15.f);
        return line;
    }

    /**
     * Parses an eight-digit year-month-day string and returns only the two-digit day; unparsable
     * input logs the stack trace and returns an empty label.
     */
    private static String formatDate(String date) {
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
