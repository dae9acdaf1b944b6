/*
 * Binds the profile screen's circular avatar and six TextView fields by id under a root view,
 * defaulting to the window's decor view. unbind nulls all seven fields before releasing the base
 * binding, and calling it a second time throws.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class StorUserInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StorUserInfoActivity target;

  @UiThread
  public StorUserInfoActivity_ViewBinding(StorUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorUserInfoActivity_ViewBinding(StorUserInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    // CircleImageView comes from the hdodenhof library; the lookup throws if the view with this id
    // has another type.
    target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'civAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvWorkNo = Utils.findRequiredViewAsType(source, R.id.tv_work_no, "field 'tvWorkNo'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
  }

  @Override
  public void unbind() {
    StorUserInfoActivity target = this.target;
    // target is cleared on the first unbind, and this check turns a repeated call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civAvatar = null;
    target.tvName = null;
    target.tvIdCard = null;
    target.tvPhoneNumber = null;
    target.tvWorkNo = null;
    target.tvJob = null;
    target.tvMail = null;

    super.unbind();
  }
}
