/*
 * Connects MineFragment to its inflated layout. The constructor fills the avatar and name fields
 * and sends taps on the store info, personal info and settings views to the fragment's OnClick.
 * unbind clears the fields and listeners in reverse.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Cleared by unbind; a second unbind finds it null and throws IllegalStateException.
   */
  private MineFragment target;

  private View tvStoreInfoView;
  private View tvPersonInfoView;
  private View movSettingView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each required lookup throws if its id is absent from the layout or the view has an
    // unexpected type, so layout mismatches show up when the binding is made.
    target.civLogo = Utils.findRequiredViewAsType(source, R.id.civ_logo, "field 'civLogo'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_store_info, "method 'OnClick'");
    tvStoreInfoView = view;
    // The three listeners are debounced, so rapid repeat taps do not start the same activity
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person_info, "method 'OnClick'");
    tvPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mov_setting, "method 'OnClick'");
    movSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Clears the target first, then the view fields, then removes each click listener, so neither
   * the views nor this object keep the fragment after its view is gone.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civLogo = null;
    target.tvName = null;

    tvStoreInfoView.setOnClickListener(null);
    tvStoreInfoView = null;
    tvPersonInfoView.setOnClickListener(null);
    tvPersonInfoView = null;
    movSettingView.setOnClickListener(null);
    movSettingView = null;

    super.unbind();
  }
}
