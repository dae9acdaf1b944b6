/*
 * Binds four display views of PayActivity2 by id and sends debounced clicks on view_ok to
 * onOkViewClick. The activity's content must already be in the window when this is built, because
 * every lookup here is required and throws on a missing view. Unbind may run only once. It clears
 * the fields, then the click listener, then lets the base class unbind.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;
import com.torvavio.wisdomnf.mem.widget.MyListView;

public class PayActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private PayActivity2 target;

  private View view7f09033f;

  @UiThread
  public PayActivity2_ViewBinding(PayActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity2_ViewBinding(final PayActivity2 target, View source) {
    super(target, source);

    this.target = target;

    // The same ids text_1 to text_3 bind different fields here than in PayActivity1, so each
    // lookup depends on this activity's own layout.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyListView.class);
    target.priceTv1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'priceTv1'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'timeTv'", TextView.class);
    target.priceTv2 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'priceTv2'", TextView.class);
    view7f09033f = Utils.findRequiredView(source, R.id.view_ok, "method 'onOkViewClick'");
    view7f09033f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.priceTv1 = null;
    target.timeTv = null;
    target.priceTv2 = null;

    // The listener is removed before the field is nulled, so the view no longer refers to the
    // activity.
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;

    super.unbind();
  }
}
