/*
 * Shows TypeInfo entries in which each entry keeps its own select flag, so several rows can be
 * highlighted at once. Binding only reads those flags. A tap just reports the tapped position to
 * the listener, and the caller changes flags through setSelect or resetList, or swaps the data
 * through updateList. getSelectList then collects the selected entries with their indexes. Rows
 * reuse the item_select_time layout.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.TypeInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TypeInfo> list;
    private OnItemClickListener onItemClickListener;

    public SelectTypeAdapter(List<TypeInfo> list) {
        this.list = list;
    }

    /**
     * Replaces the held list reference and redraws every row.
     */
    public void updateList(List<TypeInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Leaves exactly the first entry selected: for three entries the flags become true, false,
     * false. An empty list sets nothing.
     */
    public void resetList() {
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(i == 0);
        }
        notifyDataSetChanged();
    }

    /**
     * Only adds a selection, so flags already set on other entries stay set. select must be a
     * valid index.
     */
    public void setSelect(int select) {
        list.get(select).setSelect(true);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_time, parent, false);
        return new SelectTypeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final int tvDefaultColor = Color.parseColor("#1F2233");
        final int tvSelectedColor = Color.parseColor("#1291EE");
        final int bgDefaultColor = Color.parseColor("#E3E3E3");
        final int bgSelectedColor = Color.parseColor("#EAF7FC");

        SelectTypeViewHolder viewHolder = (SelectTypeViewHolder) holder;
        viewHolder.itemView.setTag(position);
        // The listener gets the position stored in the tag at bind time. No select flag changes
        // here.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, (int) v.getTag());
            }
        });
        TypeInfo info = list.get(position);
        viewHolder.tvValue.setText(info.getType());
        if (list.get(position).isSelect()) {
            viewHolder.tvValue.setTextColor(tvSelectedColor);
            viewHolder.ivSelect.setVisibility(View.VISIBLE);
            viewHolder.itemView.setBackgroundColor(bgSelectedColor);
        } else {
            viewHolder.tvValue.setTextColor(tvDefaultColor);
            viewHolder.ivSelect.setVisibility(View.GONE);
            viewHolder.itemView.setBackgroundColor(bgDefaultColor);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class SelectTypeViewHolder extends RecyclerView.ViewHolder {
        TextView tvValue;
        ImageView ivSelect;


        SelectTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Walks the whole list and returns the selected entries in list order, writing each entry's
     * index into the entry itself through setPosition. With entries 0 and 2 selected out of four,
     * it returns two items whose positions are 0 and 2. The returned objects are the adapter's own
     * entries.
     */
    public List<TypeInfo> getSelectList() {
        List<TypeInfo> typeInfos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                TypeInfo info = list.get(i);
                info.setPosition(i);
                typeInfos.add(info);
            }
        }
        return typeInfos;
    }
}
