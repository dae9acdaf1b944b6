/*
 * Connects TaskContentDetailActivity's views to their layout ids: the constructor finds each view
 * in source and stores it in the activity's package-private field. unbind reverses this by nulling
 * the same fields and then calling the base class. Adding a view field to the activity needs a
 * matching lookup here and a matching reset in unbind.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity_ViewBinding;

public class TaskContentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {

    /**
     * Held only until unbind; null afterwards, which is how a second unbind is detected.
     */
    private TaskContentDetailActivity target;

    public TaskContentDetailActivity_ViewBinding(TaskContentDetailActivity target) {
        // Without an explicit root, views are searched from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public TaskContentDetailActivity_ViewBinding(TaskContentDetailActivity target, View source) {
        // The base binding is set up first, with the same target and source.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type, so a layout change fails here at bind time.
        target.tvLeftTitleClose = Utils.findRequiredViewAsType(source, R.id.tv_left_title_close, "field 'tvLeftTitleClose'", ImageView.class);

        target.tvExecutor = Utils.findRequiredViewAsType(source, R.id.tv_executor, "field 'tvExecutor'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);

        target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'tvWatch'", TextView.class);

        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);

        target.tvRedStar = Utils.findRequiredViewAsType(source, R.id.tv_red_star, "field 'tvRedStar'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskContentDetailActivity target = this.target;
        // A second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeftTitleClose = null;

        target.tvExecutor = null;
        target.tvAddress = null;

        target.tvContent =  null;

        target.tvPicNum = null;
        target.rvList = null;
        target.etRemark = null;
        target.tvWatch = null;

        target.llAddress = null;

        target.tvRedStar = null;

        // Subclass fields are cleared before the base binding releases its own.
        super.unbind();
    }
}
