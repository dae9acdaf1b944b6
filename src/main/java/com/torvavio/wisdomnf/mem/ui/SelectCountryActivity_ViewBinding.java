/*
 * Binds the country selection screen's four flag ImageView fields and routes clicks on the right
 * title view and on four country rows to the activity's single onClick(View). The clicked View is
 * passed through, so the activity tells the sources apart by it. Each clickable view is kept in a
 * private field only so unbind can detach its listener and drop the reference. That happens before
 * the base binding is unbound. The decor-view constructor delegates to the two-argument one, which
 * needs every listed id to exist.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class SelectCountryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectCountryActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity itself gets no field for this view.
   */
  private View tvRightTitle;

  private View llIndia;

  private View llThailand;

  private View llVietnam;

  private View llOthers;

  @UiThread
  public SelectCountryActivity_ViewBinding(SelectCountryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCountryActivity_ViewBinding(final SelectCountryActivity target, View source) {
    super(target, source);

    this.target = target;

    // The flag images are bound as fields only; they get no listeners.
    target.ivIndia = Utils.findRequiredViewAsType(source, R.id.iv_india, "field 'ivIndia'", ImageView.class);
    target.ivThailand = Utils.findRequiredViewAsType(source, R.id.iv_thailand, "field 'ivThailand'", ImageView.class);
    target.ivVietnam = Utils.findRequiredViewAsType(source, R.id.iv_vietnam, "field 'ivVietnam'", ImageView.class);
    target.ivOthers = Utils.findRequiredViewAsType(source, R.id.iv_others, "field 'ivOthers'", ImageView.class);
    // One local is reused for each click view in turn, and each value is stored in its field
    // before the next lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right_title, "method 'onClick'");
    tvRightTitle = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_india, "method 'onClick'");
    llIndia = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_thailand, "method 'onClick'");
    llThailand = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vietnam, "method 'onClick'");
    llVietnam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_others, "method 'onClick'");
    llOthers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClick(clickView);
      }
    });
  }

  @Override
  public void unbind() {
    SelectCountryActivity target = this.target;
    // Once target is null the bindings are gone; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the image fields are cleared on the activity; the row views were never assigned to it.
    target.ivIndia = null;
    target.ivThailand = null;
    target.ivVietnam = null;
    target.ivOthers = null;

    // Each listener captures target, so it is removed before the view reference is dropped,
    // leaving the still-attached view without a path back to the activity.
    tvRightTitle.setOnClickListener(null);
    tvRightTitle = null;
    llIndia.setOnClickListener(null);
    llIndia = null;
    llThailand.setOnClickListener(null);
    llThailand = null;
    llVietnam.setOnClickListener(null);
    llVietnam = null;
    llOthers.setOnClickListener(null);
    llOthers = null;

    super.unbind();
  }
}
