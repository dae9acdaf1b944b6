/*
 * Binds the finance screen's time and money text views to FinanceTurnedActivity and routes clicks
 * on the time row to timeViewClick through ButterKnife. unbind clears these references and throws
 * on a repeated call.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class FinanceTurnedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FinanceTurnedActivity target;

  private View view2131297096;

  public FinanceTurnedActivity_ViewBinding(FinanceTurnedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinanceTurnedActivity_ViewBinding(final FinanceTurnedActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'moneyTv'", TextView.class);
    // The time row is not stored on the activity, only in view2131297096, which unbind needs to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.view_time, "method 'timeViewClick'");
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    FinanceTurnedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that still touches timeTv or moneyTv gets null.
    target.timeTv = null;
    target.moneyTv = null;

    view2131297096.setOnClickListener(null);
    view2131297096 = null;

    super.unbind();
  }
}
