/*
 * Fills BaseActivity's toolbar fields from a view tree and clears them again. ButterKnife.bind in
 * BaseActivity.onCreate builds it, and the Unbinder it returns is what onDestroy calls. A missing
 * view leaves its field null instead of failing the bind.
 */
package com.torvavio.wisdomnf.mem.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;

/**
 * Binds the shared toolbar's views. A layout that brings its own toolbar may lack some of them,
 * so they are optional.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLeftTitle = Utils.findOptionalViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.ivBack = Utils.findOptionalViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvRightTitle = Utils.findOptionalViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.ivRight = Utils.findOptionalViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // Plain findViewById puts no type check on toolbar_split, which is only used as a View.
    target.toolbarSplit = source.findViewById(R.id.toolbar_split);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Unbinding twice throws; target is cleared before the fields, so the second call sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvTitle = null;
    target.tvLeftTitle = null;
    target.ivBack = null;
    target.tvRightTitle = null;
    target.ivRight = null;
    target.toolbarSplit = null;
  }
}
