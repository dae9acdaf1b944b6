/*
 * Binds a time label and two MyListView lists of an IntegralStatisticsDetailActivity to its
 * fields, and sends taps on the time view to its onTimeViewClick method. The time view has no
 * field on the activity. It is kept in viewTimeView only so that unbind can detach its listener.
 * unbind clears the fields, then the listener, and then calls the base binding.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;
import com.torvavio.wisdomnf.mem.widget.MyListView;

public class IntegralStatisticsDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralStatisticsDetailActivity target;

  /**
   * Holds the view_time view between binding and unbind; it is the only way unbind can reach that
   * view to remove its click listener.
   */
  private View viewTimeView;

  @UiThread
  public IntegralStatisticsDetailActivity_ViewBinding(IntegralStatisticsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralStatisticsDetailActivity_ViewBinding(final IntegralStatisticsDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeTv'", TextView.class);
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listview_1, "field 'listView1'", MyListView.class);
    target.listView2 = Utils.findRequiredViewAsType(source, R.id.listview_2, "field 'listView2'", MyListView.class);
    // Only a click target here: the view is looked up but assigned to no activity field.
    view = Utils.findRequiredView(source, R.id.view_time, "method 'onTimeViewClick'");
    viewTimeView = view;
    // The anonymous listener captures the final target, so taps reach the activity until unbind
    // removes the listener.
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
    IntegralStatisticsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.listView1 = null;
    target.listView2 = null;

    // Setting the listener to null drops the view's reference to the activity through that
    // listener.
    viewTimeView.setOnClickListener(null);
    viewTimeView = null;

    super.unbind();
  }
}
