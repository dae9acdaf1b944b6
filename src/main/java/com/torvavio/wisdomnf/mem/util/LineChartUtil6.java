/*
 * Plots daily keep values from KeepAnalysisInfo.DayKeepListBean entries on an MPAndroidChart
 * LineChart, with y values shown as whole percentages. showLineChart clears the chart when the
 * list is empty. Otherwise it adds right padding, zooms so about five entries are visible, and
 * labels each x index with that entry's own time string. It then sets the y maximum from the keep
 * values, builds the series with addLineDataSet and attaches a marker sharing the x formatter.
 * After the data is set, the view scrolls to the end of the x axis so the newest entries show
 * first.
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
import com.torvavio.wisdomnf.mem.model.KeepAnalysisInfo;
import com.torvavio.wisdomnf.mem.widget.LineChartMarkView2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LineChartUtil6 {

    public static void showLineChart(Context context, LineChart chart, List<KeepAnalysisInfo.DayKeepListBean> beanList) {
        if (null == beanList || beanList.isEmpty()) {
            chart.clear();
            chart.setNoDataText(context.getString(R.string.no_date));
            return;
        }
        // zoom is relative to the current scale, so passing 0 first undoes zoom from an earlier
        // call before the size-based zoom below.
        chart.zoom(0, 1, 0, 0);
        chart.setExtraOffsets(0,0 ,40, 0);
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
        xAxis.setTextSize(9f);
        // 设置x轴最小间隔
        xAxis.setGranularity(1f);

        xAxis.setDrawGridLines(false);
        // Entry count over five: 20 entries give a scale of 4, so about five entries fit in view
        // and the rest are reached by dragging.
        chart.zoom(beanList.size()/5f, 1f, 0, 0);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int index = (int) value;
                // The modulo keeps any position the library asks about inside the list, e.g.
                // position 20 with 20 entries reads entry 0.
                index = index % beanList.size();
                // Labels come straight from each entry's time string, with no date parsing.
                return beanList.get(index).getTime_str();
            }
        });
        // 获取左侧 Y 轴线
        YAxis leftAxis = chart.getAxisLeft();
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        leftAxis.setAxisMinimum(0f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getAsDouble cannot fail because the list is non-empty here; the stream path needs
            // API 24, so older devices take the fixed top of 1.
            double max = beanList.stream().mapToDouble(KeepAnalysisInfo.DayKeepListBean::getKeep).max().getAsDouble();
            if (max > 0) {
                // 20 percent headroom, e.g. a top keep value of 0.8 gives an axis top of 0.96,
                // labelled 96%.
                leftAxis.setAxisMaximum((float) (max * 1.2));
            } else {
                // All-zero keep values get a top of 1, labelled 100%, as older devices do.
                leftAxis.setAxisMaximum(1f);
            }
        } else {
            leftAxis.setAxisMaximum(1f);
        }

        // Keep values are fractions: each tick is multiplied by 100 and its rendered text cut at
        // the first dot, so ticks read as whole percentages.
        leftAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                float value = v * 100;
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
        // A single series is drawn, so the legend is turned off.
        legend.setEnabled(false);

        // 填充chart的list
        List<Entry> values = new ArrayList<>();
        // x is the list index, matching the index the x formatter reads back, so each point
        // carries its own entry's time label.
        for (int i = 0; i < beanList.size(); i++) {
            KeepAnalysisInfo.DayKeepListBean v = beanList.get(i);
            float x = i;
            float y = (float) v.getKeep();
            values.add(new Entry(x, y));
        }
        LineDataSet lineDataSet = addLineDataSet(values,context.getString(R.string.keep_analysis_detail_7),Color.parseColor("#1291EE"));

        // 设置图表数据
        LineData data = new LineData(lineDataSet);
        // markview
        LineChartMarkView2 markview = new LineChartMarkView2(context, xAxis.getValueFormatter());
        // Marker text takes the line colour, and the shared formatter gives the marker the same
        // time string as the axis.
        markview.setTextColor(Color.parseColor("#1291EE"));
        markview.isRate(true);
        markview.setChartView(chart);
        chart.setMarker(markview);


        // Data must be set before the scroll: setting it recomputes the x range from the entries,
        // so getAxisMaximum then returns the last index and moveViewToX brings the newest points
        // into the zoomed view.
        chart.setData(data);
        chart.moveViewToX(xAxis.getAxisMaximum());
        chart.invalidate();
    }

    /**
     * Uses the given colour for line and highlight, draws no circles or value text, and fills the
     * area under the line.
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

        // These settings only matter if value drawing is enabled; the later size of 10 replaces
        // 15.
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
     * Parses an eight-digit year-month-day string into its two-digit day, logging and returning an
     * empty string when parsing fails.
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
