/*
 * Connects MessageFragment to its inflated layout: the constructor fills the swipe layout, list
 * and count fields and sends taps on the action button and the inform row to the fragment's
 * onClick, and unbind undoes all of this.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment_ViewBinding;

public class MessageFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind throws IllegalStateException.
   */
  private MessageFragment target;

  private View tvActionView;
  private View rlInformView;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change fails here instead of later.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvInformNum = Utils.findRequiredViewAsType(source, R.id.tv_inform_num, "field 'tvInformNum'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_action, "method 'onClick'");
    tvActionView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_inform, "method 'onClick'");
    rlInformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // The target is taken and cleared first, so the IllegalStateException check guards against a
    // repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvList = null;
    target.tvInformNum = null;

    // Listeners are removed so the views no longer hold the fragment through these anonymous
    // classes.
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    rlInformView.setOnClickListener(null);
    rlInformView = null;

    super.unbind();
  }
}
