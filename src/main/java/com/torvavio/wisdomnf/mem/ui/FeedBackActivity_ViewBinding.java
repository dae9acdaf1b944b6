/*
 * Binds the feedback screen with ButterKnife. An edit field, a text view and a MyGridView are
 * assigned to FeedBackActivity's fields, and three buttons each call their own no-argument handler
 * on the activity. unbind clears those fields and listeners, and it throws if it runs twice.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;
import com.torvavio.wisdomnf.mem.widget.MyGridView;

public class FeedBackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedBackActivity target;

  private View view2131296320;

  private View view2131296435;

  private View view2131296434;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type, for example if
    // gridView is not a MyGridView.
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_1, "field 'editText'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'textView'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    // These handlers take no view argument, so each button gets its own listener and its own
    // stored field.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOKBtnClick'");
    view2131296320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOKBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_2, "method 'onIbtn2Click'");
    view2131296435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbtn2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_1, "method 'onIbtn1Click'");
    view2131296434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIbtn1Click();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // A repeated unbind stops here before touching the already-null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.textView = null;
    target.gridView = null;

    // Listeners are removed before the fields are cleared, so the buttons stop referring to the
    // activity.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296434.setOnClickListener(null);
    view2131296434 = null;

    super.unbind();
  }
}
