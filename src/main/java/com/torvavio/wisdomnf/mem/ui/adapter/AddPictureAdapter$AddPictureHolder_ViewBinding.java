/*
 * Fills the iv and ivDel fields of an AddPictureAdapter.AddPictureHolder from the views with ids
 * fiv and iv_del on construction, and sets them back to null in unbind.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;

public class AddPictureAdapter$AddPictureHolder_ViewBinding implements Unbinder {
  private AddPictureAdapter.AddPictureHolder target;

  @UiThread
  public AddPictureAdapter$AddPictureHolder_ViewBinding(AddPictureAdapter.AddPictureHolder target, View source) {
    this.target = target;

    // Both lookups are required: if the layout lacks either id, ButterKnife throws here instead of
    // leaving the field null.
    target.iv = Utils.findRequiredViewAsType(source, R.id.fiv, "field 'iv'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPictureAdapter.AddPictureHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing them
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ivDel = null;
  }
}
