/*
 * Binds the member analysis screen's two date views, its line chart and its pie chart to the
 * activity's fields. Both date views get a click listener that hands the clicked view to the
 * activity's single onClick, which tells them apart by id. unbind nulls the four fields and
 * detaches both listeners. A second unbind call throws, because target is cleared first.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class MemberAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MemberAnalysisActivity target;

  private View tvStartTimeClickView;
  private View tvEndTimeClickView;

  public MemberAnalysisActivity_ViewBinding(MemberAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberAnalysisActivity_ViewBinding(final MemberAnalysisActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    // castView checks that the found view is a TextView, since the activity sets both its text and
    // its tag.
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so its id decides which date the picker edits.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    // The pie chart's layout id is pc. A missing or wrongly typed view throws here.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pc, "field 'pieChart'", PieChart.class);
  }

  @Override
  public void unbind() {
    MemberAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.lineChart = null;
    target.pieChart = null;

    tvStartTimeClickView.setOnClickListener(null);
    tvStartTimeClickView = null;
    tvEndTimeClickView.setOnClickListener(null);
    tvEndTimeClickView = null;

    super.unbind();
  }
}
