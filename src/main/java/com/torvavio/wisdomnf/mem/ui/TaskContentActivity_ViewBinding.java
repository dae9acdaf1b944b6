/*
 * Assigns the eight views that TaskContentActivity reads, its refresh layout, right title, two
 * section headers, two row containers and two section roots, from the root view. Each lookup is
 * required and type-checked, so a missing id or wrong view class throws at bind time. unbind nulls
 * the same fields and may run only once.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class TaskContentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskContentActivity target;

  public TaskContentActivity_ViewBinding(TaskContentActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TaskContentActivity_ViewBinding(TaskContentActivity target, View source) {
    super(target, source);

    this.target = target;

    // The activity sets its click listener and title color on tvRightTitle in initViews, so these
    // fields must be assigned before initViews runs.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.tvMyTask = Utils.findRequiredViewAsType(source, R.id.tv_my_task, "field 'tvMyTask'", TextView.class);
    target.tvDistributeNumber = Utils.findRequiredViewAsType(source, R.id.tv_distribute_number, "field 'tvDistributeNumber'", TextView.class);
    target.llMyTask = Utils.findRequiredViewAsType(source, R.id.ll_my_task, "field 'llMyTask'", LinearLayout.class);
    target.llDistributeTask = Utils.findRequiredViewAsType(source, R.id.ll_distribute_task, "field 'llDistributeTask'", LinearLayout.class);
    target.llMyTaskRoot = Utils.findRequiredViewAsType(source, R.id.ll_my_task_root, "field 'llMyTaskRoot'", LinearLayout.class);
    target.llDistributeTaskRoot = Utils.findRequiredViewAsType(source, R.id.ll_distribute_task_root, "field 'llDistributeTaskRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskContentActivity target = this.target;
    // target doubles as the once-only guard, and clearing it first makes any later call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.tvRightTitle = null;
    target.tvMyTask = null;
    target.tvDistributeNumber = null;
    target.llMyTask = null;
    target.llDistributeTask = null;
    target.llMyTaskRoot = null;
    target.llDistributeTaskRoot = null;

    super.unbind();
  }
}
