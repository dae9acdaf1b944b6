/*
 * Shows one picture per string item by loading it through Glide, with the application context,
 * into the row's fiv ImageView.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;

public class PictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public PictureAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        // A failed load shows ic_add_pic. With disk caching off, each bind fetches the item again
        // instead of reading a stored disk copy.
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_add_pic)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        ImageView iv = helper.getView(R.id.fiv);
        Glide.with(MyApplication.getInstance()).load(item).apply(options).into(iv);
    }
}
