/*
 * Binds five views of PayActivity1 and sends clicks on R.id.view_ok to onOkViewClick, then undoes
 * both in unbind. The listener is a DebouncingOnClickListener, so a rapid repeat tap is dropped
 * before it reaches the activity. The clicked view is kept in view7f09033f only so that unbind can
 * detach the listener.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;
import com.torvavio.wisdomnf.mem.widget.MyListView;

public class PayActivity1_ViewBinding extends BaseActivity_ViewBinding {
  private PayActivity1 target;

  /**
   * Holds the bound OK view until unbind, so its click listener can be removed.
   */
  private View view7f09033f;

  @UiThread
  public PayActivity1_ViewBinding(PayActivity1 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity1_ViewBinding(final PayActivity1 target, View source) {
    super(target, source);

    this.target = target;

    target.priceTv1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'priceTv1'", TextView.class);
    target.priceTv2 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'priceTv2'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyListView.class);
    // text_2 and text_5 are bound as EditText even though their field names end in Tv. The class
    // given here must match the view in the layout, or binding throws.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'nameTv'", EditText.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'remarkTv'", EditText.class);
    view7f09033f = Utils.findRequiredView(source, R.id.view_ok, "method 'onOkViewClick'");
    // The anonymous listener captures target, which is why target is declared final.
    view7f09033f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    PayActivity1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTv1 = null;
    target.priceTv2 = null;
    target.listView = null;
    target.nameTv = null;
    target.remarkTv = null;

    // Clearing the listener drops the anonymous class's reference to the activity, so the view no
    // longer holds it.
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;

    super.unbind();
  }
}
