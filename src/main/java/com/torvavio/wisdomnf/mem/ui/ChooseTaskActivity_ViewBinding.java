/*
 * Looks up the list, refresh layout, select-all and right-title views of ChooseTaskActivity by id,
 * checks their types and stores them in the activity's fields; unbind sets those fields back to
 * null.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class ChooseTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * A null value after unbind marks the bindings as cleared.
   */
  private ChooseTaskActivity target;

  public ChooseTaskActivity_ViewBinding(ChooseTaskActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTaskActivity_ViewBinding(ChooseTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field, if a required id is missing or its view has a different type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.llChecked = Utils.findRequiredViewAsType(source, R.id.ll_checked, "field 'llChecked'", LinearLayout.class);
    target.rlChecked = Utils.findRequiredViewAsType(source, R.id.rl_checked, "field 'rlChecked'", RelativeLayout.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    ChooseTaskActivity target = this.target;
    // Calling unbind a second time throws an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.tvRightTitle = null;
    target.llChecked = null;
    target.rlChecked = null;
    target.ivAll = null;
    target.listView = null;

    // The base class releases its views only after this class has cleared its own fields.
    super.unbind();
  }
}
