/*
 * Shows a single-choice list whose items are string resource ids. The row at selectedPosition is
 * marked by its text color, its background and a visible check icon. A tap stores that row as the
 * selection, redraws every row so the old mark clears, and then reports the row's bound position
 * to the listener. Callers can also move the selection with resetSelectedPosition.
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

import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;

import java.util.List;

public class SelectTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int selectedPosition = 0;
    /**
     * The list is held by reference. Each element is passed to getString, so it must be a string
     * resource id.
     */
    private List<Integer> list;
    private OnItemClickListener onItemClickListener;

    public SelectTimeAdapter(List<Integer> list) {
        this.list = list;
    }

    /**
     * There is no range check. A value such as -1 matches no row, so every row draws unselected.
     */
    public void resetSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_time, parent, false);
        return new SelectTimeViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SelectTimeViewHolder selectTimeViewHolder = (SelectTimeViewHolder) holder;
        int value = list.get(position);
        final int tvDefaultColor = Color.parseColor("#1F2233");
        final int tvSelectedColor = Color.parseColor("#1291EE");
        final int bgDefaultColor = Color.parseColor("#E3E3E3");
        final int bgSelectedColor = Color.parseColor("#EAF7FC");
        selectTimeViewHolder.tvValue.setText(MyApplication.getInstance().getString(value));
        // The tag carries the position at bind time, and that is the value the listener receives.
        selectTimeViewHolder.itemView.setTag(position);
        selectTimeViewHolder.itemView.setOnClickListener(v -> {
            // The full refresh is what clears the check icon on the row that was selected before.
            // Updating only the tapped row would leave two rows marked.
            selectedPosition = selectTimeViewHolder.getLayoutPosition();
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, (int) v.getTag());
            }
        });
        if (position == selectedPosition) {
            selectTimeViewHolder.tvValue.setTextColor(tvSelectedColor);
            selectTimeViewHolder.ivSelect.setVisibility(View.VISIBLE);
            selectTimeViewHolder.itemView.setBackgroundColor(bgSelectedColor);
        } else {
            selectTimeViewHolder.tvValue.setTextColor(tvDefaultColor);
            selectTimeViewHolder.ivSelect.setVisibility(View.GONE);
            selectTimeViewHolder.itemView.setBackgroundColor(bgDefaultColor);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class SelectTimeViewHolder extends RecyclerView.ViewHolder {
        TextView tvValue;
        ImageView ivSelect;


        SelectTimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
