/*
 * Shows picked pictures in a RecyclerView followed by one add cell, which disappears once
 * selectMax pictures are held. Each bind of a picture row decodes its file, stamps the name,
 * address and current time on a copy, and stores that copy back into the PicInfo. getItemCount
 * also writes the "(count/max)" label into the TextView given to the constructor. A delete tap
 * removes the picture from the list held here and sends the matching notifications. Taps on the
 * add cell go to onAddPicClickListener, and taps on a picture go to the optional
 * OnItemClickListener.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.PicInfo;
import com.torvavio.wisdomnf.mem.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class AddPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getList returns this same list object, so removals made by delete taps show up in the
     * caller's list.
     */
    private List<PicInfo> list = new ArrayList<>();
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    //最多9张
    private int selectMax = 9;

    private TextView textView;
    private String address;
    private String name;
    private onAddPicClickListener mOnAddPicClickListener;

    public AddPictureAdapter(TextView textView, onAddPicClickListener mOnAddPicClickListener) {
        this.textView = textView;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }


    /**
     * Replaces the list without notifying; the caller must refresh the RecyclerView afterwards.
     */
    public void setList(List<PicInfo> list) {
        this.list = list;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<PicInfo> getList() {
        return list;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_picture, parent, false);
        return new AddPictureHolder(view);
    }


    /**
     * The add cell sits just past the last picture: with 3 pictures, positions 0 to 2 are pictures
     * and 3 is the add cell. At selectMax pictures getItemCount leaves out that slot, so no
     * position matches.
     */
    private boolean isShowAddItem(int position) {
        int size = list == null ? 0 : list.size();
        return position == size;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        AddPictureHolder hd = (AddPictureHolder) holder;
        if (getItemViewType(position) == TYPE_CAMERA) {
            hd.iv.setImageResource(R.drawable.ic_add_pic);
            hd.iv.setOnClickListener(view -> {
                mOnAddPicClickListener.onAddPicClick();
            });
            hd.ivDel.setVisibility(View.GONE);
        } else {
            hd.ivDel.setVisibility(View.VISIBLE);
            hd.ivDel.setOnClickListener(view -> {
                // The position is read at tap time because earlier deletions shift this holder
                // away from the position it was bound with.
                int index = hd.getAdapterPosition();
                // getAdapterPosition()可能返回-1，需要判断后再删除
                if (index != RecyclerView.NO_POSITION) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // At selectMax the add cell was hidden; it comes back at the end.
                    if (list.size() == selectMax - 1) notifyItemInserted(list.size());
                    // Rebinds the cells from index onward so their bound positions match the
                    // shortened list.
                    notifyItemRangeChanged(index, list.size());
                }
            });

            PicInfo picInfo = list.get(position);
            // Decoding runs on every bind of a picture row, and the watermark time is the bind
            // time, so each rebind redraws it with a newer time.
            Bitmap bitmap = BitmapFactory.decodeFile(picInfo.getUrl());
            // The text starts one fifth of the way down: a 1000-pixel-high image puts the first
            // line at y=200. A file that no longer decodes keeps the copy drawn before, if any.
            Bitmap srcBitmap = bitmap == null ? picInfo.getBitmap() : addTextWatermark(bitmap, 14, Color.WHITE, 0, bitmap.getHeight() / 5, true, name, address);
            hd.iv.setImageBitmap(srcBitmap);
            // The stamped copy is kept on the PicInfo, and the null-decode branch above falls back
            // to it.
            picInfo.setBitmap(srcBitmap);

            // itemView 的点击事件
            if (onItemClickListener != null) {
                hd.itemView.setOnClickListener(view -> {
                    int index = hd.getAdapterPosition();
                    onItemClickListener.onItemClick(view, index);
                });
            }
        }
    }


    @Override
    public int getItemCount() {
        int size = list == null ? 0 : list.size();
        // This runs on every count: with 4 of 9 pictures the label reads "(4/9)" and 5 rows are
        // reported.
        textView.setText("(" + size + "/" + selectMax + ")");
        return size < selectMax ? size + 1 : size;
    }

    /**
     * 创建ViewHolder
     */
    static class AddPictureHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fiv)
        ImageView iv;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        AddPictureHolder(View view) {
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

    /**
     * 在源位图的副本上绘制名称、地址和当前时间的水印
     *
     * @param src           源位图
     * @param textSize      文字大小
     * @param textColor     文字颜色
     * @param start         文本起始的横坐标
     * @param top           文本起始的纵坐标
     * @param recycleSource 是否回收源位图
     * @param name          名称
     * @param address       地址
     * @return 带水印的新位图，它的大小与源位图大小相等
     */
    public Bitmap addTextWatermark(Bitmap src, int textSize, int textColor,
                                          float start, float top, boolean recycleSource, String name, String address) {
        if (src == null)
            throw new NullPointerException("src is null");

        // Drawing happens on a mutable copy with the same config, so src is not changed and can be
        // recycled below.
        Bitmap ret = src.copy(src.getConfig(), true);
        TextPaint tmpPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        //构建画布
        Canvas canvas = new Canvas(ret);

        //设置画笔
        tmpPaint.setColor(textColor);
        tmpPaint.setTextSize(textSize);

        Rect bounds = new Rect();

        //水印文字：名称、地址、当前时间
        String text = name + "\n" + address + "\n" + TimeUtil.getTimeFromTimestamp(System.currentTimeMillis());
        //绘制文字
        canvas.translate(start, top);
        // After the origin moves to (start, top), the layout draws from there, wrapping at the
        // full canvas width with 1.2 line spacing.
        StaticLayout layout = new StaticLayout(text, tmpPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.2f, 0, false);
        layout.draw(canvas);

        //如果需要回收源图片且源图片未被回收
        if (recycleSource && !src.isRecycled()) {
            // The adapter passes true, so the freshly decoded bitmap is freed once its stamped
            // copy exists.
            src.recycle();
        }
        return ret;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

}
