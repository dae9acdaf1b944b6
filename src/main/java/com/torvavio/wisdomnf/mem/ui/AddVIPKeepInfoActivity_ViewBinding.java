/*
 * Wires the add-VIP keep-info layout to its activity: a GridView, an EditText and a date TextView
 * are assigned into its fields. The add icon and the ok button each get a debouncing click
 * listener. Both click views are stored so unbind can detach them, after which the base class
 * unbinds.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class AddVIPKeepInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddVIPKeepInfoActivity target;

  /**
   * Both click views are held so unbind can remove their listeners.
   */
  private View ivAddView;
  private View btnOkView;

  public AddVIPKeepInfoActivity_ViewBinding(AddVIPKeepInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddVIPKeepInfoActivity_ViewBinding(final AddVIPKeepInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.gvList = Utils.findRequiredViewAsType(source, R.id.gv_list, "field 'gvList'", GridView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The error label names onAddClick, which receives no view argument.
    view = Utils.findRequiredView(source, R.id.iv_add, "method 'onAddClick'");
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    // Unlike the add icon, ok passes the clicked view to OnClick.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'OnClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddVIPKeepInfoActivity target = this.target;
    // unbind works once: the target is cleared first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvList = null;
    target.etInput = null;
    target.tvDate = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    super.unbind();
  }
}
