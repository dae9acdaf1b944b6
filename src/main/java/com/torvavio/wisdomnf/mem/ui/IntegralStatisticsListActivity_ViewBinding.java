/*
 * Links an IntegralStatisticsListActivity's time label, one MyListView list and a text view to its
 * fields, and routes taps on the time view to onTimeViewClick. The view behind those taps is
 * stored privately, not on the activity, so that unbind can detach its listener. Fields are
 * cleared before the listener, and the base binding is released last.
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

public class IntegralStatisticsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntegralStatisticsListActivity target;

  /**
   * Kept only for unbind; without it the click listener, and with it the activity, would stay
   * attached to view_time.
   */
  private View viewTimeView;

  @UiThread
  public IntegralStatisticsListActivity_ViewBinding(IntegralStatisticsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralStatisticsListActivity_ViewBinding(final IntegralStatisticsListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeTv'", TextView.class);
    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listview_1, "field 'listView1'", MyListView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'textView1'", TextView.class);
    // The description string names the handler method and appears in the failure message if
    // view_time is missing.
    view = Utils.findRequiredView(source, R.id.view_time, "method 'onTimeViewClick'");
    viewTimeView = view;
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
    IntegralStatisticsListActivity target = this.target;
    // Calling unbind a second time fails at this check, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.listView1 = null;
    target.textView1 = null;

    // The listener is removed before the reference is dropped, since afterwards the view can no
    // longer be reached.
    viewTimeView.setOnClickListener(null);
    viewTimeView = null;

    super.unbind();
  }
}
