/*
 * Binds the finance entry form to FinanceTurnedAddActivity with ButterKnife. It covers the store
 * name, name and amount text views, three editable amounts with matching grids and labels for
 * bank, alipay and other, and a time row. Clicks on the time row, the name row and the commit
 * button each reach a separate no-argument handler on the activity. unbind nulls all fourteen
 * activity fields and the three listener holders, and throws if called a second time.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class FinanceTurnedAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FinanceTurnedAddActivity target;

  private View view2131297096;

  private View view2131297084;

  private View view2131296315;

  public FinanceTurnedAddActivity_ViewBinding(FinanceTurnedAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinanceTurnedAddActivity_ViewBinding(final FinanceTurnedAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.storNameTv = Utils.findRequiredViewAsType(source, R.id.text_stor_name, "field 'storNameTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'nameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'moneyTv'", TextView.class);
    // These three ids are checked as EditText, so the layout must give editable fields here; a
    // plain TextView fails the lookup at bind time.
    target.bankMoneyTv = Utils.findRequiredViewAsType(source, R.id.text_bank_money, "field 'bankMoneyTv'", EditText.class);
    target.alipayMoneyTv = Utils.findRequiredViewAsType(source, R.id.text_alipay_money, "field 'alipayMoneyTv'", EditText.class);
    target.otherMoneyTv = Utils.findRequiredViewAsType(source, R.id.text_other_money, "field 'otherMoneyTv'", EditText.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeTv'", TextView.class);
    // The time row is both stored on the activity as timeView and given a click listener. The same
    // view object is held in view2131297096 so unbind can still detach the listener after timeView
    // is nulled.
    view = Utils.findRequiredView(source, R.id.view_time, "field 'timeView' and method 'timeClick'");
    target.timeView = view;
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.timeClick();
      }
    });
    // Each grid lookup is independent of the others, and each throws if its id is missing or is
    // not a GridView.
    target.bankGridView = Utils.findRequiredViewAsType(source, R.id.view_bank_grid, "field 'bankGridView'", GridView.class);
    target.alipayGridView = Utils.findRequiredViewAsType(source, R.id.view_alipay_grid, "field 'alipayGridView'", GridView.class);
    target.otherGridView = Utils.findRequiredViewAsType(source, R.id.view_other_grid, "field 'otherGridView'", GridView.class);
    target.bankTv = Utils.findRequiredViewAsType(source, R.id.text_bank, "field 'bankTv'", TextView.class);
    target.alipayTv = Utils.findRequiredViewAsType(source, R.id.text_alipay, "field 'alipayTv'", TextView.class);
    target.otherTv = Utils.findRequiredViewAsType(source, R.id.text_other, "field 'otherTv'", TextView.class);
    // The name row and the commit button are only clickable; neither is stored on the activity.
    view = Utils.findRequiredView(source, R.id.view_name, "method 'nameViewClick'");
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nameViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commitBtnClick'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    FinanceTurnedAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storNameTv = null;
    target.nameTv = null;
    target.moneyTv = null;
    target.bankMoneyTv = null;
    target.alipayMoneyTv = null;
    target.otherMoneyTv = null;
    target.timeTv = null;
    // timeView is cleared here, while its listener is removed below through view2131297096, which
    // refers to the same view.
    target.timeView = null;
    target.bankGridView = null;
    target.alipayGridView = null;
    target.otherGridView = null;
    target.bankTv = null;
    target.alipayTv = null;
    target.otherTv = null;

    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;

    super.unbind();
  }
}
