/*
 * Assigns the refresh layout and list of a TaskMessageListActivity from a root view and throws if
 * either id is missing or has the wrong type. Unbind clears both fields and may run only once.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class TaskMessageListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskMessageListActivity target;

  public TaskMessageListActivity_ViewBinding(TaskMessageListActivity target) {
    // The decor view serves as the root, so the content view has to be in place.
    this(target, target.getWindow().getDecorView());
  }

  public TaskMessageListActivity_ViewBinding(TaskMessageListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskMessageListActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvList = null;

    super.unbind();
  }
}
