/*
 * Looks up the views of a TaskCurWorkActivity inside a root view, stores them in the activity's
 * fields, and routes clicks on four buttons to the activity's handler methods. The constructor
 * does every lookup at once. Unbind undoes the work by nulling the fields and detaching the click
 * listeners. The button views are kept in this object's own fields so that unbind can reach them
 * after the activity's references are gone.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class TaskCurWorkActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind. A null value means this binding has already been released.
   */
  private TaskCurWorkActivity target;

  private View okBtnView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  public TaskCurWorkActivity_ViewBinding(TaskCurWorkActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TaskCurWorkActivity_ViewBinding(final TaskCurWorkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field in that error.
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'textView2'", TextView.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.edit_1, "field 'editText1'", EditText.class);
    target.editText2 = Utils.findRequiredViewAsType(source, R.id.edit_2, "field 'editText2'", EditText.class);
    target.editText3 = Utils.findRequiredViewAsType(source, R.id.edit_3, "field 'editText3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'okBtn' and method 'commitClick'");
    target.okBtn = Utils.castView(view, R.id.btn_ok, "field 'okBtn'", Button.class);
    okBtnView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls commitClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.commitClick();
      }
    });
    // btn_1 to btn_3 have no field in the activity. Only their click handlers are wired, and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'btn1Click'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'btn2Click'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'btn3Click'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn3Click();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCurWorkActivity target = this.target;
    // A second unbind on the same binding fails here instead of touching fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.editText1 = null;
    target.editText2 = null;
    target.editText3 = null;
    target.okBtn = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;

    // The base class releases its own bindings only after this subclass has cleared its own.
    super.unbind();
  }
}
