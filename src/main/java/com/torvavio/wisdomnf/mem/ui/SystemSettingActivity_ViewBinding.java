/*
 * Connects SystemSettingActivity to its layout. It assigns tvCache and puts a click listener on
 * six views, each forwarding to OnClick; each of those views is kept so unbind can remove its
 * listener. unbind clears the activity's field and every listener. It can run once, and a second
 * call throws IllegalStateException.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class SystemSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SystemSettingActivity target;

  private View llCacheView;
  private View llChangePhoneNumberView;
  private View llChangePasswordView;
  private View llAboutView;
  private View tvSignOutView;
  private View llPrivacyPolicyView;

  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw; the quoted text names the
    // field or method in that error.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'OnClick'");
    llCacheView = view;
    // The debouncing listener ignores repeated clicks that come in quick succession, so a double
    // tap cannot open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so OnClick can choose the action by its id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_phone_number, "method 'OnClick'");
    llChangePhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change_password, "method 'OnClick'");
    llChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'OnClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_out, "method 'OnClick'");
    tvSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'OnClick'");
    llPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingActivity target = this.target;
    // The target is cleared first, so any later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCache = null;

    // Removing each listener before dropping the view lets the views release their references back
    // to the activity.
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llChangePhoneNumberView.setOnClickListener(null);
    llChangePhoneNumberView = null;
    llChangePasswordView.setOnClickListener(null);
    llChangePasswordView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    tvSignOutView.setOnClickListener(null);
    tvSignOutView = null;
    llPrivacyPolicyView.setOnClickListener(null);
    llPrivacyPolicyView = null;

    super.unbind();
  }
}
