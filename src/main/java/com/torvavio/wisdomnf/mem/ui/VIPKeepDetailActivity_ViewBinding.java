/*
 * Binds a VIPKeepDetailActivity to its layout. Four text views and a linear layout are looked up
 * by id and stored in the activity, and two further views, the phone icon and the transfer text,
 * get debounced click listeners that both call the activity's onClick. unbind clears those fields,
 * detaches both listeners and then releases the base binding; a second unbind throws.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class VIPKeepDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VIPKeepDetailActivity target;

  /**
   * Only the listener hosts are kept here: neither has an activity field, so these references are
   * the sole way unbind can reach them.
   */
  private View phoneView;

  private View transferView;

  public VIPKeepDetailActivity_ViewBinding(VIPKeepDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VIPKeepDetailActivity_ViewBinding(VIPKeepDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.llInform = Utils.findRequiredViewAsType(source, R.id.ll_inform, "field 'llInform'", LinearLayout.class);
    // No class check is made because the view serves only as a click source. Both listeners call
    // the same onClick, which receives the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onClick'");
    transferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VIPKeepDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAmount = null;
    target.tvMonth = null;
    target.tvWeek = null;
    target.llInform = null;

    // Each listener is removed before its reference is dropped, in the order they were set.
    phoneView.setOnClickListener(null);
    phoneView = null;
    transferView.setOnClickListener(null);
    transferView = null;

    super.unbind();
  }
}
