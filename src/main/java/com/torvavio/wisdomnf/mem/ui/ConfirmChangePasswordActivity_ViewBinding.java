/*
 * Connects ConfirmChangePasswordActivity to its layout. It fills seven view fields and sends
 * clicks on four views (code button, confirm, country label and back icon) to the activity's
 * onClick(View), which tells them apart by id. unbind clears the fields, removes the four
 * listeners and may run only once.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class ConfirmChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ConfirmChangePasswordActivity target;

  /**
   * These four fields keep each clicked view so unbind can remove its listener; the numbers in
   * their names are kept as they stand.
   */
  private View view2131296902;

  private View view2131296316;

  private View view2131296885;

  private View view2131296466;

  @UiThread
  public ConfirmChangePasswordActivity_ViewBinding(ConfirmChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmChangePasswordActivity_ViewBinding(final ConfirmChangePasswordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitleChange = Utils.findRequiredViewAsType(source, R.id.tv_title_change, "field 'tvTitleChange'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_password_again, "field 'etPasswordAgain'", EditText.class);
    // This view is both a field and a click source, so it is found once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onClick'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and onClick reads its id to pick a branch.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_country, "field 'tvCountry' and method 'onClick'");
    target.tvCountry = Utils.castView(view, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view2131296885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The divider-like view is bound only as a field; flow 2 makes it visible, and it has no click
    // handler.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // The back icon has no field, only a click route; onClick maps it to onBackPressed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ConfirmChangePasswordActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleChange = null;
    target.etPassword = null;
    target.etPasswordAgain = null;
    target.tvGetVerifyCode = null;
    target.btnConfirm = null;
    target.tvCountry = null;
    target.view = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
