/*
 * Binds the nine views of the finished-task detail screen (text labels, the picture-count row and
 * the picture list) into the activity's fields by id. When no root is given, it searches from the
 * window's decor view. It adds no listeners. unbind nulls the nine fields and releases the base
 * binding, and throws IllegalStateException if the bindings were already cleared.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class WatchFinishedTaskContentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses null here to reject a second call.
   */
  private WatchFinishedTaskContentDetailActivity target;

  public WatchFinishedTaskContentDetailActivity_ViewBinding(WatchFinishedTaskContentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WatchFinishedTaskContentDetailActivity_ViewBinding(WatchFinishedTaskContentDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each view must exist with the given class, or construction throws and names the quoted
    // field.
    target.tvExecutor = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'tvExecutor'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llPicNum = Utils.findRequiredViewAsType(source, R.id.ll_pic_num, "field 'llPicNum'", LinearLayout.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);
    target.tvRedStar = Utils.findRequiredViewAsType(source, R.id.tv_red_star, "field 'tvRedStar'", TextView.class);
  }

  @Override
  public void unbind() {
    WatchFinishedTaskContentDetailActivity target = this.target;
    // Clearing the field first means any later unbind fails here rather than nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be freed, and afterwards the activity's fields read
    // null.
    target.tvExecutor = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.llPicNum = null;
    target.tvPicNum = null;
    target.rvList = null;
    target.tvRemark = null;
    target.tvWatch = null;
    target.tvRedStar = null;

    super.unbind();
  }
}
