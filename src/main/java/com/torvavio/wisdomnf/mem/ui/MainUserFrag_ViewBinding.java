/*
 * Binds a MainUserFrag's three id labels, list, avatar image, ok button and recharge image to its
 * fields, and wires three click targets. Taps on the avatar go to onAvatarIvClick, taps on the
 * recharge image go to onRechargeIvClick, and taps on text_4 go to onSignOutClick. Each clickable
 * view is kept in its own private field. unbind first nulls the seven fragment fields, then
 * removes all three listeners through those private copies, and finally calls the base binding.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment_ViewBinding;
import com.torvavio.wisdomnf.mem.widget.MyListView;

public class MainUserFrag_ViewBinding extends BaseFragment_ViewBinding {
  private MainUserFrag target;

  /**
   * Holds image_1, which unbind still needs after target.avatarIv has been cleared.
   */
  private View avatarIvView;

  /**
   * Holds iv_recharge for the same reason, since target.ivRecharge is nulled before listeners are
   * removed.
   */
  private View ivRechargeView;

  /**
   * The only reference to text_4, which has no field on the fragment and exists here for its click
   * listener alone.
   */
  private View text4View;

  @UiThread
  public MainUserFrag_ViewBinding(final MainUserFrag target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.userIdTv = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'userIdTv'", TextView.class);
    target.storeIdTv = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'storeIdTv'", TextView.class);
    target.accountIdTv = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'accountIdTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyListView.class);
    // The avatar image is both a field and a click target, so it is found once and then cast, not
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.image_1, "field 'avatarIv' and method 'onAvatarIvClick'");
    target.avatarIv = Utils.castView(view, R.id.image_1, "field 'avatarIv'", ImageView.class);
    avatarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarIvClick();
      }
    });
    // okBtn is bound as a field only; no click listener is attached to btn_ok here.
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_recharge, "field 'ivRecharge' and method 'onRechargeIvClick'");
    target.ivRecharge = Utils.castView(view, R.id.iv_recharge, "field 'ivRecharge'", ImageView.class);
    ivRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRechargeIvClick();
      }
    });
    // Sign-out is wired only as a click; the view is assigned to no field of the fragment.
    view = Utils.findRequiredView(source, R.id.text_4, "method 'onSignOutClick'");
    text4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignOutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainUserFrag target = this.target;
    // A repeated unbind fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIdTv = null;
    target.storeIdTv = null;
    target.accountIdTv = null;
    target.listView = null;
    target.avatarIv = null;
    target.okBtn = null;
    target.ivRecharge = null;

    // The three listeners are cleared in the order they were set, and each view reference is
    // dropped right after its listener.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    ivRechargeView.setOnClickListener(null);
    ivRechargeView = null;
    text4View.setOnClickListener(null);
    text4View = null;

    super.unbind();
  }
}
