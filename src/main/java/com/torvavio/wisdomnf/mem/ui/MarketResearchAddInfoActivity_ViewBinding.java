/*
 * Binds the add-record screen's views to the activity: two check images, several text fields, the
 * input edit box, the remark row and its divider, and a commit button. Clicks on the commit button
 * and on the two check rows go to commitBtnClick, check1Click and check2Click. The check rows are
 * looked up only to attach listeners and are not stored on the activity. check1Iv and check2Iv
 * come from different ids. unbind undoes all of this: it nulls the fields and removes the three
 * listeners before the base class clears its own bindings.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class MarketResearchAddInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MarketResearchAddInfoActivity target;

  private View commitClickView;
  private View check1ClickView;
  private View check2ClickView;

  public MarketResearchAddInfoActivity_ViewBinding(MarketResearchAddInfoActivity target) {
    // Views are looked up under the window's decor view, so the activity's layout must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MarketResearchAddInfoActivity_ViewBinding(final MarketResearchAddInfoActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text is used only in that message.
    target.check1Iv = Utils.findRequiredViewAsType(source, R.id.image_check_1, "field 'check1Iv'", ImageView.class);
    target.check2Iv = Utils.findRequiredViewAsType(source, R.id.image_check_2, "field 'check2Iv'", ImageView.class);
    target.storNameTv = Utils.findRequiredViewAsType(source, R.id.text_stor_name, "field 'storNameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'numTv'", TextView.class);
    target.inUsersEdit = Utils.findRequiredViewAsType(source, R.id.text_in_users, "field 'inUsersEdit'", EditText.class);
    target.gateTv = Utils.findRequiredViewAsType(source, R.id.text_gate, "field 'gateTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.text_remark, "field 'remarkTv'", TextView.class);
    target.timeTv1 = Utils.findRequiredViewAsType(source, R.id.text_time_1, "field 'timeTv1'", TextView.class);
    target.timeTv2 = Utils.findRequiredViewAsType(source, R.id.text_time_2, "field 'timeTv2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'commitBtn' and method 'commitBtnClick'");
    // commitBtn is cast to TextView, so the layout view may be a Button or any other TextView
    // subclass.
    target.commitBtn = Utils.castView(view, R.id.btn_commit, "field 'commitBtn'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitBtnClick();
      }
    });
    target.remarkView = Utils.findRequiredView(source, R.id.view_remark, "field 'remarkView'");
    target.remarkDivider = Utils.findRequiredView(source, R.id.divider_remark, "field 'remarkDivider'");
    // Only a method is bound here: view_check_1 gets a listener but no activity field, unlike
    // image_check_1 above.
    view = Utils.findRequiredView(source, R.id.view_check_1, "method 'check1Click'");
    check1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_check_2, "method 'check2Click'");
    check2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.check2Click();
      }
    });
  }

  @Override
  public void unbind() {
    MarketResearchAddInfoActivity target = this.target;
    // target is cleared before the fields, so calling unbind twice fails on this check rather than
    // on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check1Iv = null;
    target.check2Iv = null;
    target.storNameTv = null;
    target.numTv = null;
    target.inUsersEdit = null;
    target.gateTv = null;
    target.remarkTv = null;
    target.timeTv1 = null;
    target.timeTv2 = null;
    target.commitBtn = null;
    target.remarkView = null;
    target.remarkDivider = null;

    commitClickView.setOnClickListener(null);
    commitClickView = null;
    check1ClickView.setOnClickListener(null);
    check1ClickView = null;
    check2ClickView.setOnClickListener(null);
    check2ClickView = null;

    super.unbind();
  }
}
