/*
 * Binds the staff-edit screen's views to EditStaffInfoActivity with ButterKnife, and unbind later
 * reverses the work. The constructor looks up nine text views and assigns them to the activity's
 * fields, then wires eight row views to the activity's single OnClick handler. The handler tells
 * the rows apart by the view it is passed. Each clickable row is kept in its own field so unbind
 * can detach its listener. The base binding is set up first in the constructor and torn down last
 * in unbind.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class EditStaffInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks this binding as cleared.
   */
  private EditStaffInfoActivity target;

  private View view2131296541;

  private View view2131296542;

  private View view2131296532;

  private View view2131296548;

  private View view2131296546;

  private View view2131296552;

  private View view2131296538;

  private View view2131296557;

  public EditStaffInfoActivity_ViewBinding(EditStaffInfoActivity target) {
    // Binds against the activity window's decor view, so every id looked up below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public EditStaffInfoActivity_ViewBinding(final EditStaffInfoActivity target, View source) {
    // super runs first so the base class's bindings exist before this class adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view is not a
    // TextView. A layout change that drops one of these ids therefore fails at bind time, not
    // later through a null field.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // Each row is stored before its listener is set so unbind can reach it. All eight rows forward
    // the clicked view to the same OnClick method.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'OnClick'");
    view2131296541 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // finished and the listener has been re-enabled. A quick double tap on a row therefore
    // triggers OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick, "method 'OnClick'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_id_card, "method 'OnClick'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'OnClick'");
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password, "method 'OnClick'");
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_role, "method 'OnClick'");
    view2131296552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mail, "method 'OnClick'");
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_state, "method 'OnClick'");
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditStaffInfoActivity target = this.target;
    // A second unbind call throws here instead of dereferencing the already-cleared view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding the views after unbinding; activity code
    // that runs later sees null.
    target.tvNumber = null;
    target.tvName = null;
    target.tvNick = null;
    target.tvIdCard = null;
    target.tvPhone = null;
    target.tvPassword = null;
    target.tvRole = null;
    target.tvMail = null;
    target.tvState = null;

    // Removing each listener drops its reference to the activity before the field itself is
    // cleared.
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296552.setOnClickListener(null);
    view2131296552 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;

    // Base bindings are released last, the reverse of the constructor order.
    super.unbind();
  }
}
