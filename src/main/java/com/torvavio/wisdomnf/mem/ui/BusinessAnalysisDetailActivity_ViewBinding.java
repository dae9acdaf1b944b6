/*
 * Binds the four views of BusinessAnalysisDetailActivity by id with ButterKnife and releases them.
 * Binding runs the base class first. unbind clears these fields and then the base ones, and a
 * second call throws.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;
import com.torvavio.wisdomnf.mem.widget.MyPieChartX;

public class BusinessAnalysisDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BusinessAnalysisDetailActivity target;

  /**
   * Binds against the whole window's decor view.
   */
  @UiThread
  public BusinessAnalysisDetailActivity_ViewBinding(BusinessAnalysisDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must exist in source with the stated type. Otherwise findRequiredViewAsType throws an
   * exception naming the field.
   */
  @UiThread
  public BusinessAnalysisDetailActivity_ViewBinding(BusinessAnalysisDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", MyPieChartX.class);
    target.llMemberLevel = Utils.findRequiredViewAsType(source, R.id.ll_member_level, "field 'llMemberLevel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BusinessAnalysisDetailActivity target = this.target;
    // Refuses a second unbind, so the fields are cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalMoney = null;
    target.tvTime = null;
    target.pieChart = null;
    target.llMemberLevel = null;

    super.unbind();
  }
}
