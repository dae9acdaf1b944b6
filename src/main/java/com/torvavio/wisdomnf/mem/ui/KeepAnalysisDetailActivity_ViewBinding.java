/*
 * Binds the three line charts and two text views of a KeepAnalysisDetailActivity to its fields,
 * and clears them again. Either constructor ends in the two-argument one. That constructor runs
 * the base binding and then looks up each view by id, and a view that is missing or of another
 * type makes the lookup fail. unbind may be called only once, and it finishes with the base class.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class KeepAnalysisDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind, and used both to reach the fields and to detect
   * a repeated unbind.
   */
  private KeepAnalysisDetailActivity target;

  @UiThread
  public KeepAnalysisDetailActivity_ViewBinding(KeepAnalysisDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KeepAnalysisDetailActivity_ViewBinding(KeepAnalysisDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The chart fields must be bound before loadData's callback draws into them, and this happens
    // while the activity is being set up.
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
    target.lineChart3 = Utils.findRequiredViewAsType(source, R.id.lineChart3, "field 'lineChart3'", LineChart.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeepAnalysisDetailActivity target = this.target;
    // A second unbind throws here instead of nulling fields on a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart1 = null;
    target.lineChart2 = null;
    target.lineChart3 = null;
    target.tv2 = null;
    target.tv3 = null;

    // Called after the local fields are cleared, so the base class releases its own bindings last.
    super.unbind();
  }
}
