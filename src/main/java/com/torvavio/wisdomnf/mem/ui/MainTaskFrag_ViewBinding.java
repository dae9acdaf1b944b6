/*
 * Binds two MyListView lists and a time label of a MainTaskFrag to its fields, and sends taps on
 * the time view to onTimeViewClick. The root view comes from the caller, and the base fragment
 * binding runs first. The time view is stored only in viewTimeView, so that unbind can remove its
 * listener after clearing the fields and before releasing the base binding.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment_ViewBinding;
import com.torvavio.wisdomnf.mem.widget.MyListView;

public class MainTaskFrag_ViewBinding extends BaseFragment_ViewBinding {
  private MainTaskFrag target;

  /**
   * The view_time view, kept only so unbind can detach its listener; the fragment has no field for
   * it.
   */
  private View viewTimeView;

  @UiThread
  public MainTaskFrag_ViewBinding(final MainTaskFrag target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listview_1, "field 'listView1'", MyListView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listview_2, "field 'listView2'", MyListView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeTv'", TextView.class);
    // The lookup fails if view_time is absent, and the description names onTimeViewClick in that
    // failure.
    view = Utils.findRequiredView(source, R.id.view_time, "method 'onTimeViewClick'");
    viewTimeView = view;
    // The listener holds the final target, so taps keep reaching the fragment until unbind runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTimeViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTaskFrag target = this.target;
    // A second unbind throws at the check below, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView1 = null;
    target.listView2 = null;
    target.timeTv = null;

    // This clears the listener and with it the view's path back to the fragment.
    viewTimeView.setOnClickListener(null);
    viewTimeView = null;

    super.unbind();
  }
}
