/*
 * Connects the add-staff layout to its activity. Nine views are assigned into the activity's
 * fields, and four rows (zone, role, state, ok) are wired to its single onClick, which switches on
 * the view id. The click views are stored only so unbind can detach their listeners. unbind may
 * run once; it nulls the activity's fields and listeners, then lets the base class unbind.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class AddStaffActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddStaffActivity target;

  /**
   * Held so unbind can remove the listener set on this view.
   */
  private View llZoneView;
  private View llRoleView;
  private View llStateView;
  private View btnOkView;

  public AddStaffActivity_ViewBinding(AddStaffActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddStaffActivity_ViewBinding(final AddStaffActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each click target in turn before being stored in its own field.
    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etMail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'etMail'", EditText.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvZone = Utils.findRequiredViewAsType(source, R.id.tv_zone, "field 'tvZone'", TextView.class);
    // The label names the bound method, so a missing id yields an error that points to onClick.
    view = Utils.findRequiredView(source, R.id.ll_zone, "method 'onClick'");
    llZoneView = view;
    // The debouncing listener ignores a repeated click that arrives before the first one is reset,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_role, "method 'onClick'");
    llRoleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_state, "method 'onClick'");
    llStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddStaffActivity target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etNick = null;
    target.etIdCard = null;
    target.etPhone = null;
    target.etPassword = null;
    target.etMail = null;
    target.tvRole = null;
    target.ivState = null;
    target.tvZone = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // back into the activity.
    llZoneView.setOnClickListener(null);
    llZoneView = null;
    llRoleView.setOnClickListener(null);
    llRoleView = null;
    llStateView.setOnClickListener(null);
    llStateView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    super.unbind();
  }
}
