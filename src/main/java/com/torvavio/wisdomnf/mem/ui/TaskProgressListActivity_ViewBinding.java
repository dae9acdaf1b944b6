/*
 * Connects the task progress list screen's views to fields of the activity and sends taps on the
 * store, progress and time labels to the activity's one onClick handler. The constructor looks up
 * each view under the source view and assigns it to the target. It also keeps the three clickable
 * views in its own fields so unbind can detach their listeners later. unbind clears the activity's
 * fields, removes the listeners and then lets the base binding release its own views; a second
 * call throws.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class TaskProgressListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskProgressListActivity target;

  private View view2131297005;

  private View view2131296973;

  private View view2131297020;

  public TaskProgressListActivity_ViewBinding(TaskProgressListActivity target) {
    // Uses the window's decor view as the search root, so each required lookup below throws unless
    // the activity's content already holds that id.
    this(target, target.getWindow().getDecorView());
  }

  public TaskProgressListActivity_ViewBinding(final TaskProgressListActivity target, View source) {
    // The base binding attaches its own views before this class assigns the screen-specific ones.
    super(target, source);

    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_store, "field 'tvStore' and method 'onClick'");
    target.tvStore = Utils.castView(view, R.id.tv_store, "field 'tvStore'", TextView.class);
    // Keeps the clicked view so unbind can remove its listener even after the activity's field has
    // been nulled.
    view2131297005 = view;
    // The debouncing listener drops rapid repeat taps; all three labels share target.onClick,
    // which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_progress, "field 'tvProgress' and method 'onClick'");
    target.tvProgress = Utils.castView(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskProgressListActivity target = this.target;
    // A null target means unbind has already run, so calling it twice fails here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rvList = null;
    target.tvStore = null;
    target.tvProgress = null;
    target.tvTime = null;

    // Removing each listener drops the anonymous class that captured the activity, so the view no
    // longer holds a reference to it.
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;

    // The base class is released last, after this class's fields and listeners are gone.
    super.unbind();
  }
}
