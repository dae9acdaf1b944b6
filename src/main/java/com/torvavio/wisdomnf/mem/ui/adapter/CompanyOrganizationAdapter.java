/*
 * Lists one level of a company structure: entries with modelType 4 are person rows, and all others
 * are organization rows that show a member count. Person rows are selectable, and a tap or
 * setDefSelect moves the selection and refreshes every row. Both row types report taps to the same
 * OnItemClickListener with a position, so the caller tells them apart through getItem. setList and
 * setDefSelect refresh the whole list themselves.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.DistributeTaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司架构使用
 */
public class CompanyOrganizationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DistributeTaskInfo.ListBean> list = new ArrayList<>();
    private static final int TYPE_PERSON = 1;
    private static final int TYPE_ORZ = 0;

    private int selectedPosition = -1;

    public void setList(List<DistributeTaskInfo.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<DistributeTaskInfo.ListBean> getList() {
        return list;
    }

    public void setDefSelect(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType returns only TYPE_PERSON or TYPE_ORZ, so one of these branches creates
        // the holder.
        if (viewType == TYPE_PERSON) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_distribute_task_1, parent, false);
            viewHolder = new PersonViewHolder(view);
        } else if (viewType == TYPE_ORZ) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_distribute_task_2, parent, false);
            viewHolder = new OrzViewHolder(view);
        }
        return viewHolder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        DistributeTaskInfo.ListBean listBean = list.get(position);

        if (viewType == TYPE_PERSON) {
            // 将数据保存在itemView的Tag中，以便点击时进行获取
            PersonViewHolder hd = (PersonViewHolder) holder;
            hd.tvName.setText(listBean.getName());
            hd.tvRole.setText(listBean.getRoleName());
            // The role line is hidden when the role name is null or empty and shown for rows that
            // have one, which resets the visibility a recycled holder carries over.
            hd.tvRole.setVisibility(TextUtils.isEmpty(listBean.getRoleName()) ? View.GONE : View.VISIBLE);

            hd.itemView.setTag(position);
            hd.itemView.setOnClickListener(v -> {
                // The selection uses the layout position at tap time, while the listener receives
                // the tag set at bind time.
                selectedPosition = hd.getLayoutPosition();
                //刷新所有item以更新选中状态
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, (Integer) v.getTag());
                }
            });
            //选中项显示勾选图标
            hd.ivSelect.setImageResource(position == selectedPosition ? R.drawable.ic_checked : R.drawable.circle_white);

        } else if (viewType == TYPE_ORZ) {
            OrzViewHolder hd = (OrzViewHolder) holder;
            hd.tvOrzName.setText(listBean.getName());
            // The count goes in brackets with a unit string appended: a sum of 12 becomes "(12"
            // followed by that string and ")".
            hd.tvOrzNum.setText("("+listBean.getSum()+ MyApplication.getInstance().getString(R.string.distribute_task_8)+")"  );
            // itemView 的点击事件
            if (onItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(v, pos);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public DistributeTaskInfo.ListBean getItem(int position) {
        // Returns null for any position outside the list, such as -1 from a holder no longer in
        // the adapter.
        return (position >= 0 && position < list.size()) ? list.get(position) : null;
    }

    @Override
    public int getItemViewType(int position) {
        DistributeTaskInfo.ListBean listBean = list.get(position);
        // Only modelType 4 gives a person row; any other value, known or not, is drawn as an
        // organization.
        if (listBean.getModelType() == 4) {
            return TYPE_PERSON;
        }
        return TYPE_ORZ;
    }

    /**
     * 创建ViewHolder
     */
    private static class PersonViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvRole;
        ImageView ivSelect;

        PersonViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvRole = view.findViewById(R.id.tv_role);
            ivSelect = view.findViewById(R.id.iv_select);
        }
    }

    private static class OrzViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrzName;
        TextView tvOrzNum;
        TextView tvNext;

        OrzViewHolder(View view) {
            super(view);
            tvOrzName = view.findViewById(R.id.tv_orz_name);
            tvOrzNum = view.findViewById(R.id.tv_orz_number);
            tvNext = view.findViewById(R.id.tv_next);
        }
    }

    // 点击事件的接口
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
