/*
 * Fills the tvName and ivCheck fields of a ChangeStaffAdapter.keyViewHolder from the views tv_name
 * and iv_check on construction, and sets them back to null in unbind.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;

public class ChangeStaffAdapter$keyViewHolder_ViewBinding implements Unbinder {
  private ChangeStaffAdapter.keyViewHolder target;

  @UiThread
  public ChangeStaffAdapter$keyViewHolder_ViewBinding(ChangeStaffAdapter.keyViewHolder target, View source) {
    this.target = target;

    // Both views are required; a layout missing either id makes ButterKnife throw here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeStaffAdapter.keyViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivCheck = null;
  }
}
