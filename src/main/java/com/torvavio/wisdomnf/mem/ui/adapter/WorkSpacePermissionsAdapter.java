/*
 * Maps each permission entry to a workspace tile by its sign string, and each of three known signs
 * sets its own icon and title. Only the task-center tile shows a red badge, which is fed by the
 * count given through setRedPointCount.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.PermissionInfo;

public class WorkSpacePermissionsAdapter extends BaseQuickAdapter<PermissionInfo, BaseViewHolder> {

    /**
     * This field is read on every bind, so a new count appears only after the task-center row is
     * bound again.
     */
    private int count;

    public WorkSpacePermissionsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setRedPointCount(int count){
        this.count = count;
    }

    @Override
    protected void convert(BaseViewHolder helper, PermissionInfo item) {
        ImageView imageView = helper.getView(R.id.iv_icon);
        TextView tv = helper.getView(R.id.tv_title);
        TextView tv_red_number = helper.getView(R.id.tv_red_number);
        if("m-task-center".equals(item.getSign())){
            imageView.setImageResource(R.drawable.ic_work_task_center);
            tv.setText(R.string.workspace_1);

            tv_red_number.setText(String.valueOf(count));
            // A count of 0 or below hides the badge, and a count of 5 shows "5".
            tv_red_number.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }else if("m-task-data".equals(item.getSign())){
            imageView.setImageResource(R.drawable.ic_work_task_data);
            tv.setText(R.string.workspace_2);

            tv_red_number.setVisibility(View.GONE);
        }else if("m-masterJ-staff".equals(item.getSign())){
            imageView.setImageResource(R.drawable.ic_work_task_staff);
            tv.setText(R.string.workspace_3);

            tv_red_number.setVisibility(View.GONE);
        }
    }
}
