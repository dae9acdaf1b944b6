/*
 * Attaches a SelectTypeViewHolder's tvValue and ivSelect fields to the matching views of its row,
 * and releases them again through Unbinder.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;

public class SelectTypeAdapter$SelectTypeViewHolder_ViewBinding implements Unbinder {
  private SelectTypeAdapter.SelectTypeViewHolder target;

  public SelectTypeAdapter$SelectTypeViewHolder_ViewBinding(SelectTypeAdapter.SelectTypeViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view has the wrong class. The quoted text names
    // the field in that message.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectTypeAdapter.SelectTypeViewHolder target = this.target;
    // Only one unbind is allowed. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvValue = null;
    target.ivSelect = null;
  }
}
