/*
 * Connects TaskCommitActivity to its layout: it looks up and casts the required text, edit, grid
 * and guide views into the activity's fields, and wires the OK button and three other buttons to
 * the activity's click methods. The clickable views are also kept here, so that unbind can detach
 * their listeners and then clear the activity's fields. Unbind works once; a second call throws.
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
import com.torvavio.wisdomnf.mem.widget.MyGridView;

public class TaskCommitActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which makes this field the guard against a second unbind.
   */
  private TaskCommitActivity target;

  /**
   * These four views are held only so unbind can remove their listeners; btn_1 to btn_3 are not
   * stored on the activity at all.
   */
  private View okBtnView;
  private View btn1View;
  private View btn2View;
  private View btn3View;

  public TaskCommitActivity_ViewBinding(TaskCommitActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TaskCommitActivity_ViewBinding(final TaskCommitActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'textView1'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'textView2'", TextView.class);
    target.editText1 = Utils.findRequiredViewAsType(source, R.id.edit_1, "field 'editText1'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.guideView = Utils.findRequiredView(source, R.id.view_guide, "field 'guideView'");
    // btn_ok is both a field and a click target: one lookup, then castView checks that it is a
    // Button; the description string names both and appears in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'okBtn' and method 'commitClick'");
    target.okBtn = Utils.castView(view, R.id.btn_ok, "field 'okBtn'", Button.class);
    okBtnView = view;
    // ButterKnife's debouncing listener drops a click that comes right after another, so a double
    // tap runs commitClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitClick();
      }
    });
    // btn_1 to btn_3 bind only a method, so no field on the activity is set for them.
    view = Utils.findRequiredView(source, R.id.btn_1, "method 'btn1Click'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_2, "method 'btn2Click'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_3, "method 'btn3Click'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn3Click();
      }
    });
  }

  @Override
  public void unbind() {
    TaskCommitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView1 = null;
    target.textView2 = null;
    target.editText1 = null;
    target.gridView = null;
    target.guideView = null;
    target.okBtn = null;

    // Each listener captures the activity, so clearing it lets the released views no longer reach
    // the activity.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;

    // The base class releases its own bindings last, after this subclass has cleared its fields.
    super.unbind();
  }
}
