/*
 * Finds OnlineNumberActivity's two RecyclerViews and its TextView by id, and nulls them in unbind.
 * The base binding handles its own views first through super, and unbind clears this level before
 * calling super.unbind.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class OnlineNumberActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OnlineNumberActivity target;

  @UiThread
  public OnlineNumberActivity_ViewBinding(OnlineNumberActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineNumberActivity_ViewBinding(OnlineNumberActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView. The quoted field name appears
    // in that error.
    target.rvLevel = Utils.findRequiredViewAsType(source, R.id.rv_level, "field 'rvLevel'", RecyclerView.class);
    target.rvZone = Utils.findRequiredViewAsType(source, R.id.rv_zone, "field 'rvZone'", RecyclerView.class);
    target.tvZone = Utils.findRequiredViewAsType(source, R.id.tv_zone, "field 'tvZone'", TextView.class);
  }

  @Override
  public void unbind() {
    OnlineNumberActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLevel = null;
    target.rvZone = null;
    target.tvZone = null;

    super.unbind();
  }
}
