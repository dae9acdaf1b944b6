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

/**
 * Binds three texts, a list, okBtn and three click targets for MainUserFrag.
 */
public class MainUserFrag_ViewBinding extends BaseFragment_ViewBinding {
  private MainUserFrag target;

  private View imageView1View;

  private View ivRechargeView;

  private View text4View;

  @UiThread
  public MainUserFrag_ViewBinding(final MainUserFrag target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'textView2'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'textView3'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyListView.class);
    // image_1 and iv_recharge serve as both field and click target, so each is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.image_1, "field 'imageView1' and method 'onImageView1Click'");
    target.imageView1 = Utils.castView(view, R.id.image_1, "field 'imageView1'", ImageView.class);
    imageView1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageView1Click();
      }
    });
    // btn_ok is bound as a field only, and no click handler is attached to it here.
    target.okBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'okBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_recharge, "field 'ivRecharge' and method 'ontvRechargeClick'");
    target.ivRecharge = Utils.castView(view, R.id.iv_recharge, "field 'ivRecharge'", ImageView.class);
    ivRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ontvRechargeClick();
      }
    });
    // text_4 has no field, so text4View is its only reference for detaching the listener in
    // unbind.
    view = Utils.findRequiredView(source, R.id.text_4, "method 'onTextView4Click'");
    text4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextView4Click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainUserFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.listView = null;
    target.imageView1 = null;
    target.okBtn = null;
    target.ivRecharge = null;

    // Every view given a listener in the constructor must be detached here, or it keeps the
    // fragment reachable.
    imageView1View.setOnClickListener(null);
    imageView1View = null;
    ivRechargeView.setOnClickListener(null);
    ivRechargeView = null;
    text4View.setOnClickListener(null);
    text4View = null;

    super.unbind();
  }
}
