/*
 * Finds RankTopListActivity's list, its selector radio group and left button, its date text and
 * container, and its swipe-refresh layout, after the base binding has run. unbind clears these six
 * fields and then the base binding's fields. This binding sets no click listeners, so unbind only
 * has to null fields.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.internal.Utils;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class RankTopListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RankTopListActivity target;

  public RankTopListActivity_ViewBinding(RankTopListActivity target) {
    // The decor view is the root of the search, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public RankTopListActivity_ViewBinding(RankTopListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the quoted
    // text names the field in the error message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rgSelector = Utils.findRequiredViewAsType(source, R.id.rg_selector, "field 'rgSelector'", RadioGroup.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rlDate = Utils.findRequiredViewAsType(source, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankTopListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.rbLeft = null;
    target.rgSelector = null;
    target.tvDate = null;
    target.rlDate = null;
    target.swipeRefreshLayout = null;

    super.unbind();
  }
}
