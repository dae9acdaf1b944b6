/*
 * Assigns a TaskEditActivity's list view field and sends clicks on its OK button to onOKBtnClick,
 * keeping the button view so unbind can detach the listener. Unbind then nulls the field and
 * throws if it is called a second time.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;
import com.torvavio.wisdomnf.mem.widget.MyListView;

public class TaskEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TaskEditActivity target;

  private View okBtnView;

  public TaskEditActivity_ViewBinding(TaskEditActivity target) {
    // The decor view is used as the root view, so lookups work only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TaskEditActivity_ViewBinding(final TaskEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyListView.class);
    // The OK button has no field in the activity. It is looked up only so its click can be wired,
    // and it still throws if absent.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOKBtnClick'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOKBtnClick();
      }
    });
  }

  @Override
  public void unbind() {
    TaskEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // Detaching the listener removes the view's path back to the activity, which is held by the
    // listener.
    okBtnView.setOnClickListener(null);
    okBtnView = null;

    super.unbind();
  }
}
