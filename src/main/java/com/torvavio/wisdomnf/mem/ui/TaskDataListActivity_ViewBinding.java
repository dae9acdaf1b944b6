/*
 * Finds the refresh layout, the list, and two filter labels of a TaskDataListActivity inside a
 * root view and assigns them to the activity's fields. Unbind sets those fields back to null. The
 * constructor throws if any id is missing or has the wrong view type, and unbind may run only once
 * per binding.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class TaskDataListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskDataListActivity target;

  public TaskDataListActivity_ViewBinding(TaskDataListActivity target) {
    // The decor view is the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDataListActivity_ViewBinding(TaskDataListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDataListActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvList = null;
    target.tvTime = null;
    target.tvType = null;

    super.unbind();
  }
}
