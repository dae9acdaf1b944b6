/*
 * Attaches the project screen's RecyclerView to TaskProjectActivity.rvList after the base binding
 * runs. unbind nulls that field and releases the base binding.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class TaskProjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskProjectActivity target;

  public TaskProjectActivity_ViewBinding(TaskProjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskProjectActivity_ViewBinding(TaskProjectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskProjectActivity target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    super.unbind();
  }
}
