/*
 * Looks up each view of ChangeStaffInfoActivity by id, checks its type and stores it in the
 * activity's fields; unbind sets those fields back to null.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class ChangeStaffInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the bindings as cleared.
   */
  private ChangeStaffInfoActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public ChangeStaffInfoActivity_ViewBinding(ChangeStaffInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeStaffInfoActivity_ViewBinding(ChangeStaffInfoActivity target, View source) {
    // The base class binds its own views before this class binds the activity's views.
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.etEdit = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'etEdit'", EditText.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title2, "field 'tvRightTitle'", TextView.class);
    target.rlState = Utils.findRequiredViewAsType(source, R.id.rl_state, "field 'rlState'", RelativeLayout.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llZone = Utils.findRequiredViewAsType(source, R.id.ll_zone, "field 'llZone'", LinearLayout.class);
    target.tvZone = Utils.findRequiredViewAsType(source, R.id.tv_zone, "field 'tvZone'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeStaffInfoActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEdit = null;
    target.tvRightTitle = null;
    target.rlState = null;
    target.ivState = null;
    target.rvList = null;
    target.llPhone = null;
    target.etPhone = null;
    target.llZone = null;
    target.tvZone = null;

    // The superclass unbinds only after this class has cleared its own fields.
    super.unbind();
  }
}
