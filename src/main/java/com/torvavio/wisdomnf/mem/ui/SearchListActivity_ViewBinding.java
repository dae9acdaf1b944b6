/*
 * Binds the search screen's XEditText, RecyclerView and tip TextView fields to views found by id
 * under a root view, using ButterKnife's Utils, and nulls them again in unbind. The one-argument
 * constructor uses the activity window's decor view as that root. The base binding is constructed
 * first and unbound last, so its own views stay bound the whole time these fields are set.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;
import com.torvavio.wisdomnf.mem.widget.XEditText;

public class SearchListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchListActivity target;

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchListActivity_ViewBinding(SearchListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // string names the field in that error.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvTipSearch = Utils.findRequiredViewAsType(source, R.id.tv_tip_search, "field 'tvTipSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    // The first unbind clears target, so a second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvList = null;
    target.tvTipSearch = null;

    super.unbind();
  }
}
