/*
 * Lists staff names and shows a check mark on one selected row. selectedPosition is an int field
 * that starts at 0, so row 0 is checked until setPosition or a tap changes it. A tap moves the
 * selection to the tapped row and redraws every row. It then passes the row's bound position, kept
 * in the view tag, to the optional OnItemClickListener.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.StaffInfo;

import java.util.List;

public class ChangeStaffAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<StaffInfo> list;
    private int selectedPosition;

    public ChangeStaffAdapter(List<StaffInfo> list) {
        this.list = list;
    }

    /**
     * Does not refresh; rows show the new selection only after the next notify or rebind.
     */
    public void setPosition(int position) {
        selectedPosition = position;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_change_staff, parent, false);
        return new keyViewHolder(view);
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // 将数据保存在itemView的Tag中，以便点击时进行获取
        keyViewHolder hd = (keyViewHolder) holder;
        StaffInfo staffInfo = list.get(position);
        hd.tvName.setText(staffInfo.getName());
        // The tag holds the position at bind time, and that value is what the listener receives
        // below.
        hd.itemView.setTag(position);
        hd.itemView.setOnClickListener(v -> {
            // Only selectedPosition changes here; the full refresh rebinds every row so the old
            // check mark gets hidden.
            selectedPosition = hd.getLayoutPosition();
            //刷新所有item以更新选中状态
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, (Integer) v.getTag());
            }
        });
        //选中项显示勾选图标
        if (position == selectedPosition) {
            hd.ivCheck.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the check icon's space, so names stay aligned.
            hd.ivCheck.setVisibility(View.INVISIBLE);
        }

    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 创建ViewHolder
     */
    static class keyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        keyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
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
