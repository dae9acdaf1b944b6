/*
 * Shows online counts for the netId stored in preferences: one list by level, one by zone, and a
 * summary line of online over machine totals with a percentage. initViews must run before onStart,
 * because loadData writes to both adapters and to tvZone. The data is fetched again on every
 * onStart, so coming back to the screen refreshes it.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StatisticsApi;
import com.torvavio.wisdomnf.mem.model.OnlineNumberInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.LevelAdapter;
import com.torvavio.wisdomnf.mem.ui.adapter.ZoneAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.StringUtil;

public class OnlineNumberActivity extends BaseActivity {
    @BindView(R.id.rv_level)
    RecyclerView rvLevel;
    @BindView(R.id.rv_zone)
    RecyclerView rvZone;
    @BindView(R.id.tv_zone)
    TextView tvZone;
    private LevelAdapter levelAdapter;
    private ZoneAdapter zoneAdapter;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.online_number_1);
        rvLevel.setLayoutManager(new LinearLayoutManager(this));
        levelAdapter = new LevelAdapter(R.layout.item_level);
        rvLevel.setAdapter(levelAdapter);

        rvZone.setLayoutManager(new LinearLayoutManager(this));
        zoneAdapter = new ZoneAdapter(R.layout.item_zone);
        rvZone.setAdapter(zoneAdapter);
        // Nested scrolling is off on both lists, so a fling inside either list is not passed on as
        // nested scrolling to an outer scrolling parent.
        rvLevel.setNestedScrollingEnabled(false);
        rvZone.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        loadData();
    }

    private void loadData(){
        // An empty netId (the preference default) is still sent. A null response or null data
        // leaves the lists and the summary as they were.
        StatisticsApi.findOnline(this, PreferenceUtil.getString("netId", ""), response -> {
            if(response != null && response.getData() != null){
                OnlineNumberInfo onlineNumberInfo = JSONObject.parseObject(response.getData().toString(), OnlineNumberInfo.class);
                levelAdapter.setNewData(onlineNumberInfo.getOnlineList());
                // The level adapter gets the online total as well as its rows.
                levelAdapter.setSumNum(onlineNumberInfo.getOnlineSumNum());
                zoneAdapter.setNewData(onlineNumberInfo.getMachineList());
                // The float cast makes the division fractional. For 3 online of 12 machines the
                // result is 0.25, and tvZone reads "(3/12," then a tab, then displayValue(25.0)
                // and "%)". 0 over 0 gives NaN, which is shown as "0.00".
                float result = onlineNumberInfo.getOnlineSumNum() / ((float)onlineNumberInfo.getMachineSumNum()) ;
                tvZone.setText("(" + onlineNumberInfo.getOnlineSumNum() + "/" + onlineNumberInfo.getMachineSumNum()
                        + "," + "\t" + (Float.isNaN(result) ? "0.00" : StringUtil.displayValue(result * 100))+"%" + ")");
            }
        });
        // Both empty views are set again on every load, whatever the response turns out to be.
        levelAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvLevel.getParent());
        zoneAdapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvZone.getParent());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_number;
    }
}
