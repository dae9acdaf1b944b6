/*
 * Wires LoginActivity1 to its layout: the constructor finds the user-id and password inputs and
 * the login button, and unbind undoes each of these. Binding must happen after the activity's
 * content view is set, because every lookup searches the decor view or the given source. unbind
 * may run only once.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

/**
 * Binds LoginActivity1's two inputs and sends btn_login clicks to onLoginClick.
 */
public class LoginActivity1_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity1 target;

  /**
   * Kept only so unbind can detach the click listener, because the anonymous listener holds a
   * reference to the target.
   */
  private View loginView;

  @UiThread
  public LoginActivity1_ViewBinding(LoginActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity1_ViewBinding(final LoginActivity1 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws during construction, and the quoted text
    // names the field in the error message.
    target.etUserId = Utils.findRequiredViewAsType(source, R.id.et_user_id, "field 'etUserId'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onLoginClick'");
    loginView = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap calls
    // onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserId = null;
    target.etPassword = null;

    loginView.setOnClickListener(null);
    loginView = null;

    super.unbind();
  }
}
