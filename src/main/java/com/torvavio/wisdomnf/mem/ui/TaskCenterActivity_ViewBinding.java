/*
 * Connects TaskCenterActivity to its layout. It looks up magicIndicator and viewPager in the decor
 * view and assigns them to the activity. unbind clears both fields and throws
 * IllegalStateException on a second call.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskCenterActivity target;

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskCenterActivity_ViewBinding(TaskCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required; a missing view or one of the wrong type makes the lookup throw.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.viewPager = null;

    super.unbind();
  }
}
