/*
 * Binds research records to rows of an AdapterView, inflating item_market_research only when no
 * recycled view is given. Each row shows the record's title, its content and its time formatted as
 * year-month-day hour:minute.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.MarketResearchModel;
import com.torvavio.wisdomnf.mem.util.Utils;

import java.util.Date;
import java.util.List;

/**
 * Rows of market research records: title, content and time. Shows the caller's list,
 * so notifyDataSetChanged after changing it.
 */
public class MarketResearchAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's own list, not a copy, so its size and order decide what is shown.
     */
    private final List<MarketResearchModel> list;

    public MarketResearchAdapter(Context context, List<MarketResearchModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MarketResearchModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with the parent for layout params but not attached, because the AdapterView
            // attaches it itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_market_research, parent, false);
        }
        // The views are looked up again on each bind, since there is no holder. getTime goes into
        // Date, which reads it as milliseconds since the epoch.
        MarketResearchModel model = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(model.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(model.getContent());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(Utils.getDate(new Date(model.getTime()), "yyyy-MM-dd HH:mm"));
        return convertView;
    }
}
