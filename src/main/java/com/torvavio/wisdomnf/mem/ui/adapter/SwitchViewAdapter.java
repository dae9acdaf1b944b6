/*
 * Supplies three chart pages to a ViewPager. Page 0 inflates a pie-chart layout and draws it
 * through PieChartUtil. Pages 1 and 2 each inflate a bar-chart layout that BarChartUtil fills.
 * Each page's root view is added to the container in instantiateItem and returned as the page key,
 * so destroyItem removes that same object and isViewFromObject compares by identity.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.util.BarChartUtil;
import com.torvavio.wisdomnf.mem.util.PieChartUtil;

/**
 * Description:切换页面 的ViewPager适配器
 */

public class SwitchViewAdapter extends PagerAdapter {


    private Context context;

    public SwitchViewAdapter(Context context) {
        this.context = context;
    }

    //加载布局的类
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // container---->viewpage
        // position----->当前要加载页面的位置(0,1,2)

        if (position == 0) {
            //第一个页面返回一个圆形图的页面
            View view = LayoutInflater.from(context).inflate(R.layout.item_viewpage_pie_chart, container, false);
            PieChart pieChart = view.findViewById(R.id.pc);
            TextView tvThisMonth = view.findViewById(R.id.tv_this_month);
            TextView tvFinished = view.findViewById(R.id.tv_finished);
            double weekData = 20;
            double increaseRate = 80;
            // The pie is drawn from two fixed values rather than from the two text views found
            // above.
            PieChartUtil.showPieChart(context, pieChart, weekData, increaseRate);
            // The layout was inflated with attachToRoot false, so the view must be added to the
            // pager here or it would never appear.
            container.addView(view);
            return view;

        } else {
            //其余页面返回条形图的页面
            View view = LayoutInflater.from(context).inflate(R.layout.item_viewpage_bar_chart, container, false);
            BarChart barChart = view.findViewById(R.id.bc);
            BarChartUtil.showBarChart(barChart);
            container.addView(view);
            return view;

        }

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Fixed page count: position 0 is the pie page, and any other position takes the bar-chart
        // branch.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
