/*
 * Wires the add-VIP layout to its activity: two EditTexts and a TextView are assigned into its
 * fields, and the ok button is routed to its OnClick through a debouncing listener. unbind clears
 * all of it once.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class AddVIPActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddVIPActivity target;

  /**
   * Kept only so unbind can detach the button's listener.
   */
  private View btnOkView;

  public AddVIPActivity_ViewBinding(AddVIPActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVIPActivity_ViewBinding(final AddVIPActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails if the id is missing from the layout or the view has a different type.
    target.etVip = Utils.findRequiredViewAsType(source, R.id.et_vip, "field 'etVip'", EditText.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'OnClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through to the activity's OnClick, with the method name as
        // spelled there.
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddVIPActivity target = this.target;
    // The target is nulled before the fields are cleared, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVip = null;
    target.tvVipName = null;
    target.etExplain = null;

    btnOkView.setOnClickListener(null);
    btnOkView = null;

    super.unbind();
  }
}
