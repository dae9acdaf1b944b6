/*
 * Assigns a cart group row's checkbox, name text and checkbox wrapper to
 * ShopCarAdapter.GroupViewHolder, and nulls them on unbind. The ids come from item_shopcar_group,
 * which getGroupView inflates.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;

public class ShopCarAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ShopCarAdapter.GroupViewHolder target;

  public ShopCarAdapter$GroupViewHolder_ViewBinding(ShopCarAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, with the quoted field name in the message.
    target.storeCheckBox = Utils.findRequiredViewAsType(source, R.id.store_checkBox, "field 'storeCheckBox'", CheckBox.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.llStoreCheckBox = Utils.findRequiredViewAsType(source, R.id.ll_store_checkBox, "field 'llStoreCheckBox'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopCarAdapter.GroupViewHolder target = this.target;
    // Only one unbind is allowed. The second call sees a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeCheckBox = null;
    target.storeName = null;
    target.llStoreCheckBox = null;
  }
}
