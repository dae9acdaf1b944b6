/*
 * Binds the fragment's refresh layout and list by id on top of the base fragment binding. unbind
 * clears both fields before the base does. There is only the two-argument constructor, because a
 * fragment binds against its inflated view.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment_ViewBinding;

public class WorkspaceFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Null after unbind, which is how a second unbind is detected and rejected with
   * IllegalStateException.
   */
  private WorkspaceFragment target;

  @UiThread
  public WorkspaceFragment_ViewBinding(WorkspaceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the view or holds another type. So once binding
    // succeeds, neither field is null.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkspaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvList = null;

    super.unbind();
  }
}
