/*
 * Binds DistributeTaskActivity's close icon and organisation list, and forwards debounced taps on
 * the search view to its no-argument onClick. unbind nulls both fields and detaches that listener,
 * and throws IllegalStateException if called twice.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class DistributeTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DistributeTaskActivity target;

  private View itvSearchView;

  public DistributeTaskActivity_ViewBinding(DistributeTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributeTaskActivity_ViewBinding(final DistributeTaskActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvLeftTitleClose = Utils.findRequiredViewAsType(source, R.id.tv_left_title_close, "field 'tvLeftTitleClose'", ImageView.class);
    target.rvOrz = Utils.findRequiredViewAsType(source, R.id.rv_orz, "field 'rvOrz'", RecyclerView.class);
    View view;
    // itv_search is looked up only for its click listener, so no activity field holds it;
    // itvSearchView keeps the view so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.itv_search, "method 'onClick'");
    itvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DistributeTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeftTitleClose = null;
    target.rvOrz = null;

    itvSearchView.setOnClickListener(null);
    itvSearchView = null;

    super.unbind();
  }
}
