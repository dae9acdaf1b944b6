/*
 * Binds a MainOrderFrag's tab layout, view pager, shop image, price text and ok button to its
 * fields. Clicks on the shop image go to onShopIvClick and clicks on the ok button go to
 * onOkBtnClick. Unlike the activity bindings, it has only one constructor, and the caller supplies
 * the root view. A view that both fills a field and takes clicks is found once with
 * findRequiredView, cast with castView, and also kept privately so unbind can remove its listener.
 * unbind clears the fields, then the listeners, and then calls the base binding.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment_ViewBinding;

public class MainOrderFrag_ViewBinding extends BaseFragment_ViewBinding {
  private MainOrderFrag target;

  /**
   * The image_1 view, held apart from target.shopIv because unbind nulls that field before it
   * detaches the listener.
   */
  private View shopIvView;

  /**
   * Same role for text_2. Without it unbind could not reach the view after clearing target.okBtn.
   */
  private View okBtnView;

  @UiThread
  public MainOrderFrag_ViewBinding(final MainOrderFrag target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.image_1, "field 'shopIv' and method 'onShopIvClick'");
    // castView checks that the view found above is an ImageView, and reports the field name if it
    // is not.
    target.shopIv = Utils.castView(view, R.id.image_1, "field 'shopIv'", ImageView.class);
    shopIvView = view;
    // Each tap is passed through a DebouncingOnClickListener before onShopIvClick runs on the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShopIvClick();
      }
    });
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'priceTv'", TextView.class);
    // text_2 is exposed as okBtn, and its clicks go to onOkBtnClick.
    view = Utils.findRequiredView(source, R.id.text_2, "field 'okBtn' and method 'onOkBtnClick'");
    target.okBtn = Utils.castView(view, R.id.text_2, "field 'okBtn'", TextView.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainOrderFrag target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.shopIv = null;
    target.priceTv = null;
    target.okBtn = null;

    // Listeners are detached after the fields are cleared, through the private copies, so the
    // views stop referring to the fragment.
    shopIvView.setOnClickListener(null);
    shopIvView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;

    super.unbind();
  }
}
