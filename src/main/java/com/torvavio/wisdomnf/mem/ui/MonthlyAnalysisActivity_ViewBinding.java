/*
 * Connects MonthlyAnalysisActivity to its layout by filling the date text, both line charts and
 * the WebView from the given root view; unbind sets them back to null.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class MonthlyAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind, so a second unbind throws IllegalStateException.
   */
  private MonthlyAnalysisActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public MonthlyAnalysisActivity_ViewBinding(MonthlyAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MonthlyAnalysisActivity_ViewBinding(MonthlyAnalysisActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each required lookup throws if the id is missing or the view has a different type.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.lineChart2 = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    MonthlyAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null after the target reference is cleared; the WebView itself has
    // already been destroyed by the activity's onDestroy.
    target.tvDate = null;
    target.lineChart = null;
    target.lineChart2 = null;
    target.mWebView = null;

    super.unbind();
  }
}
