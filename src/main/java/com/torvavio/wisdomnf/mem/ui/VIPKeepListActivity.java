/*
 * Shows member names in a RecyclerView whose adapter reads the members field directly. The list
 * starts from the intent extra and grows by one row each time the add screen returns OK. A row tap
 * opens the detail screen with that row's name. The other buttons open their screens without
 * waiting for a result.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * The kept members (extra "members", names). A tap on one opens VIPKeepDetailActivity; add opens
 * AddVIPActivity and lists the added card; stream opens IntegralStatisticsListActivity; change
 * opens AddVIPKeepInfoActivity; rank opens RankTopListActivity. Pulling only ends the refresh: the
 * list is the one given.
 */
public class VIPKeepListActivity extends BaseActivity {
    /**
     * Request code for the add screen. onActivityResult acts only on results that carry it.
     */
    private static final int REQUEST_ADD = 1;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rvList;
    /**
     * The single list shared by the activity and MemberAdapter. Every change to it must be
     * followed by a matching notify call on adapter.
     */
    private final ArrayList<String> members = new ArrayList<>();
    private MemberAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_keep_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_vip_keep_list);
        // The names are copied into members, so later additions do not touch the intent's list.
        ArrayList<String> given = getIntent().getStringArrayListExtra("members");
        if (given != null) {
            members.addAll(given);
        }
        adapter = new MemberAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        // Refresh reloads nothing and stops the spinner at once.
        swipeRefreshLayout.setOnRefreshListener(() -> swipeRefreshLayout.setRefreshing(false));
    }

    /**
     * Ids not listed here do nothing.
     */
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_keep_add) {
            startActivityForResult(new Intent(this, AddVIPActivity.class), REQUEST_ADD);
        } else if (id == R.id.tv_keep_stream) {
            startActivity(new Intent(this, IntegralStatisticsListActivity.class));
        } else if (id == R.id.tv_keep_change) {
            startActivity(new Intent(this, AddVIPKeepInfoActivity.class));
        } else if (id == R.id.tv_keep_rank) {
            startActivity(new Intent(this, RankTopListActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK && data != null) {
            // The row is appended, so notifyItemInserted at the last index matches the change. A
            // missing vip extra still adds a row, which shows empty text.
            members.add(data.getStringExtra("vip"));
            adapter.notifyItemInserted(members.size() - 1);
        }
    }

    /**
     * Reads the outer activity's members directly, so its count and rows are always those of that
     * list.
     */
    private class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final TextView textView;

            Holder(View itemView) {
                super(itemView);
                textView = (TextView) itemView;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // simple_list_item_1 inflates a bare TextView, which is why Holder casts the item view
            // to TextView.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            Holder holder = new Holder(view);
            // The listener is set once per holder and looks up the position at click time, because
            // a recycled holder shows different rows over time.
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                // NO_POSITION is reported while the row is being removed or an adapter change is
                // pending layout. Such taps are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    Intent intent = new Intent(VIPKeepListActivity.this, VIPKeepDetailActivity.class);
                    // Only the name is passed, so VIPKeepDetailActivity shows empty amount, month
                    // and week, and its phone icon does nothing.
                    intent.putExtra("name", members.get(position));
                    startActivity(intent);
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.textView.setText(members.get(position));
        }

        @Override
        public int getItemCount() {
            return members.size();
        }
    }
}
