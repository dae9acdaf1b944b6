/*
 * Connects the views of an IncomeDetailListActivity to its fields and disconnects them again. The
 * one-argument constructor searches the activity's decor view, while the two-argument one accepts
 * any root view. It calls the base binding first and then looks up six views by id, each through
 * Utils.findRequiredViewAsType, which fails when a view is absent or of another type. unbind
 * releases the fields once and then hands over to the base class.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class IncomeDetailListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared first in unbind, so a null here marks the binding as
   * already released.
   */
  private IncomeDetailListActivity target;

  @UiThread
  public IncomeDetailListActivity_ViewBinding(IncomeDetailListActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeDetailListActivity_ViewBinding(IncomeDetailListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvNet = Utils.findRequiredViewAsType(source, R.id.tv_net, "field 'tvNet'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeDetailListActivity target = this.target;
    // Reading the field into a local before nulling it lets the rest of unbind still reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rl = null;
    target.tvNet = null;
    target.tvOther = null;
    target.swipeRefreshLayout = null;
    target.rvList = null;

    // The base class runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
