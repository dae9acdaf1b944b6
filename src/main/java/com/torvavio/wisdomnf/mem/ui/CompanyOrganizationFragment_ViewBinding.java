/*
 * Connects CompanyOrganizationFragment to its layout. It fills the list and label fields and
 * routes clicks on the ok button to the fragment's no-argument onClick. unbind undoes this and may
 * run only once.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment_ViewBinding;

public class CompanyOrganizationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CompanyOrganizationFragment target;

  /**
   * Holds the ok button so unbind can remove its listener.
   */
  private View view2131296958;

  @UiThread
  public CompanyOrganizationFragment_ViewBinding(final CompanyOrganizationFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'tvSelectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onClick'");
    view2131296958 = view;
    // A ButterKnife debouncing listener, so repeated rapid taps do not each trigger a separate
    // submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CompanyOrganizationFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.tvSelectName = null;

    view2131296958.setOnClickListener(null);
    view2131296958 = null;

    super.unbind();
  }
}
