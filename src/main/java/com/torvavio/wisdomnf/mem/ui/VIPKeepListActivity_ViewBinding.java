/*
 * Binds a VIPKeepListActivity to its layout. The swipe-refresh container and the recycler list are
 * stored in the activity, and four text views (add, stream, change, rank) each get a debounced
 * click listener that calls the activity's single onClick. unbind nulls the two fields, detaches
 * the four listeners and then releases the base binding; a second unbind throws.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class VIPKeepListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VIPKeepListActivity target;

  /**
   * The four listener hosts are kept only so unbind can detach them, since the activity has no
   * fields for them.
   */
  private View keepAddView;

  private View keepStreamView;

  private View keepChangeView;

  private View keepRankView;

  public VIPKeepListActivity_ViewBinding(VIPKeepListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VIPKeepListActivity_ViewBinding(VIPKeepListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes construction throw, and the message names
    // the field.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // The local view variable is reused for each clickable view, so each host field must be
    // assigned before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_keep_add, "method 'onClick'");
    keepAddView = view;
    // Each listener passes on the tapped view itself, so onClick can branch on which of the four
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keep_stream, "method 'onClick'");
    keepStreamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keep_change, "method 'onClick'");
    keepChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_keep_rank, "method 'onClick'");
    keepRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VIPKeepListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvList = null;

    // Listeners are removed before the references are cleared; otherwise the anonymous listeners
    // would keep the activity reachable from the views.
    keepAddView.setOnClickListener(null);
    keepAddView = null;
    keepStreamView.setOnClickListener(null);
    keepStreamView = null;
    keepChangeView.setOnClickListener(null);
    keepChangeView = null;
    keepRankView.setOnClickListener(null);
    keepRankView = null;

    super.unbind();
  }
}
