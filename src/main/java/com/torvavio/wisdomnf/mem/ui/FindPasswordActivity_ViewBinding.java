/*
 * Binds FindPasswordActivity's account field and confirm button through ButterKnife. Clicks on the
 * confirm button and the back icon both go to the activity's shared onClick, which switches on the
 * view id. unbind clears both fields and listeners, and throws if they were already cleared.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class FindPasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FindPasswordActivity target;

  private View view2131296316;

  private View view2131296466;

  public FindPasswordActivity_ViewBinding(FindPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindPasswordActivity_ViewBinding(final FindPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // The confirm button is found once and used twice. castView checks that it is a Button for the
    // btnConfirm field, and the same view receives the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is only clickable; it has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.btnConfirm = null;

    // Each listener is detached before its holder is cleared, since the holder is the only
    // reference this binding keeps to the view.
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;

    super.unbind();
  }
}
