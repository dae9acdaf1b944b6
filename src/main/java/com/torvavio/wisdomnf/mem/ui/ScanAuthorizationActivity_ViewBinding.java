/*
 * Binds the tip and url text views of ScanAuthorizationActivity and sends debounced clicks on
 * btn_ok and btn_cancel to onOkBtnClick and onCancelBtnClick. Each button is also stored in its
 * own field, so unbind can detach its listener later. unbind may be called only once. It nulls the
 * activity's fields and both listeners before the base class unbinds.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class ScanAuthorizationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScanAuthorizationActivity target;

  private View okBtnView;

  private View cancelBtnView;

  @UiThread
  public ScanAuthorizationActivity_ViewBinding(ScanAuthorizationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanAuthorizationActivity_ViewBinding(final ScanAuthorizationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tipTv = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'tipTv'", TextView.class);
    target.urlTv = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'urlTv'", TextView.class);
    // One local variable is reused for both button lookups. The fields below are what keep each
    // button reachable.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkBtnClick'");
    okBtnView = view;
    // The debouncing listener drops a quick repeat tap, so a double tap reaches onOkBtnClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancelBtnClick'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScanAuthorizationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tipTv = null;
    target.urlTv = null;

    // Removing both listeners drops their references to the activity before the views are
    // released.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;

    super.unbind();
  }
}
