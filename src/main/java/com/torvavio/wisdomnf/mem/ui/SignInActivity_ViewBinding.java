/*
 * Binds the sign-in screen's account and password EditText fields and its sign-in Button by id
 * under a root view, defaulting to the window's decor view, and nulls them in unbind before the
 * base binding is released. The ButterKnife lookup throws when an id is missing or has the wrong
 * type.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class SignInActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // btnSignIn is the button the activity's text listener enables and disables.
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btn_sign_in, "field 'btnSignIn'", Button.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A cleared target means unbind already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccount = null;
    target.etPassword = null;
    target.btnSignIn = null;

    super.unbind();
  }
}
