/*
 * Looks up the eight views of a shopping-cart child row and assigns them to
 * ShopCarAdapter.ChildViewHolder fields, then drops every reference on unbind. ChildViewHolder's
 * constructor starts this lookup through ButterKnife.bind on the item_shopcar_product view that
 * getChildView inflates.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;

public class ShopCarAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private ShopCarAdapter.ChildViewHolder target;

  public ShopCarAdapter$ChildViewHolder_ViewBinding(ShopCarAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not the requested class, and the
    // quoted field name goes into the message. The layout therefore has to provide all eight ids.
    target.singleCheckBox = Utils.findRequiredViewAsType(source, R.id.single_checkBox, "field 'singleCheckBox'", CheckBox.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.single_tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.single_tv_content, "field 'tvContent'", TextView.class);
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.item_status, "field 'tvStatus'", TextView.class);
    target.flNameStatus = Utils.findRequiredViewAsType(source, R.id.fl_name_status, "field 'flNameStatus'", FrameLayout.class);
    target.llSingleCheckBox = Utils.findRequiredViewAsType(source, R.id.ll_single_checkBox, "field 'llSingleCheckBox'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCarAdapter.ChildViewHolder target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singleCheckBox = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvCompleted = null;
    target.tvName = null;
    target.tvStatus = null;
    target.flNameStatus = null;
    target.llSingleCheckBox = null;
  }
}
