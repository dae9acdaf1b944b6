/*
 * Home screen showing the current store's operating figures (turnover, online over seat count, new
 * members) above a list of permission entries that open analysis screens. Each resume shows the
 * refresh spinner and starts two requests: the store list, whose callback settles the current
 * store id and then requests that store's figures, and the permission list. The store id, store
 * name and income type (0 or 1) live in PreferenceUtil and are shared across screens; the store
 * picker writes id and name, the switch label flips incomeType, and both then reload the figures.
 * Pull-to-refresh reloads only the stores and figures.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.UserApi;
import com.torvavio.wisdomnf.mem.manager.StoreApi;
import com.torvavio.wisdomnf.mem.model.PermissionInfo;
import com.torvavio.wisdomnf.mem.model.StoreInfo;
import com.torvavio.wisdomnf.mem.model.StoreOperationInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.PermissionsAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout      swipeRefreshLayout;
    @BindView(R.id.tv_store_name)
    TextView                tvStoreName;
    @BindView(R.id.tv_today_business_volume)
    TextView                tvTodayBusinessVolume;
    @BindView(R.id.tv_today_business_volume_title)
    TextView                tvTodayBusinessVolumeTitle;
    @BindView(R.id.tv_online_person_number)
    TextView                tvOnlinePersonNumber;
    @BindView(R.id.tv_today_new_members)
    TextView                tvTodayNewMembers;
    @BindView(R.id.tv_today_new_members_title)
    TextView                tvTodayNewMembersTitle;
    @BindView(R.id.rv_list)
    RecyclerView            rvList;
    @BindView(R.id.tv_switch)
    TextView                tvSwitch;
    private PermissionsAdapter adapter;
    private String          storeId;
    private MyApplication   instance;
    /**
     * storeNameItems and storeIdItems are parallel: index i in each names and identifies the same
     * store, in response order, so the picker's chosen index can look up the matching id.
     */
    private List<String>    storeNameItems = new ArrayList<>();
    private List<String>    storeIdItems   = new ArrayList<>();
    /**
     * True when the last store list held one entry; tapping the store name then does nothing.
     * Starting at true keeps the picker closed until a list has arrived.
     */
    private boolean         onlyOne        = true;

    public HomePageFragment() {
    }

    public static HomePageFragment newInstance() {
        HomePageFragment fragment = new HomePageFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted to the view's message queue, so the spinner and both requests start after the
        // pending layout pass instead of inside onResume itself.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            loadStoreData();
            loadPermissionsItemData();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initView() {
        instance = MyApplication.getInstance();
        swipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        // Only the stores and, through them, the figures are reloaded; the permission list keeps
        // its current items.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadStoreData();
        });

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PermissionsAdapter(R.layout.item_permissions);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        // Income type 0 selects the first set of labels and any other value the second;
        // loadStoreInfo applies the same mapping when figures arrive.
        int incomeType = PreferenceUtil.getInt("incomeType", 0);
        tvSwitch.setText(incomeType == 0 ? R.string.home_page_1 : R.string.home_page_2);
        tvTodayBusinessVolumeTitle
            .setText(incomeType == 0 ? R.string.today_business_volume : R.string.today_business_volume_2);
        tvTodayNewMembersTitle.setText(incomeType == 0 ? R.string.today_new_members : R.string.today_new_members_2);
    }

    /**
     * Fetches the stores, rebuilds both picker lists and settles the current store id: the saved
     * netId if there is one, otherwise the first store's. If the response, its data or the list is
     * missing or empty, the spinner is stopped and the previous figures stay on screen.
     */
    private void loadStoreData() {
        StoreApi.getListStores(getActivity(), baseResponse -> {
            if (baseResponse != null) {
                if (baseResponse.getData() != null) {
                    storeNameItems.clear();
                    storeIdItems.clear();
                    JSONObject jsonObject = JSONObject.parseObject(baseResponse.getData().toString());
                    String dataList = jsonObject.getJSONArray("list").toJSONString();
                    List<StoreInfo> list = JSONArray.parseArray(dataList, StoreInfo.class);
                    if (list != null && list.size() > 0) {
                        onlyOne = list.size() <= 1;
                        if (onlyOne) {
                            // Clears the drawables at all four positions beside the store name, so
                            // it no longer looks selectable when there is nothing to choose.
                            tvStoreName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                        }
                        for (StoreInfo info : list) {
                            storeNameItems.add(info.getNetName());
                            storeIdItems.add(info.getNetId());
                        }
                        StoreInfo firstInfo = list.get(0);

                        // 门店切换时，默认显示上次操作的门店
                        String netName = PreferenceUtil.getString("netName", "");
                        // An empty saved name, as on first launch before any store has been
                        // picked, falls back to the first store in the response.
                        if(TextUtils.isEmpty(netName)) {
                            netName = firstInfo.getNetName();
                        }
                        tvStoreName.setText(StringUtil.displayString(netName));

                        String netId = PreferenceUtil.getString("netId", "");
                        if(TextUtils.isEmpty(netId)) {
                            netId = firstInfo.getNetId();
                        }
                        // Saved before the call because loadStoreInfo reads the store id only from
                        // preferences, never from a parameter.
                        PreferenceUtil.put("netId", netId);

                        loadStoreInfo();
                        // loadStoreInfo's callback stops the spinner.
                        return;
                    }
                }
            }
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * 获取门店，表示不同门店运营情况
     */
    private void loadStoreInfo() {
        // Every caller must save netId and incomeType first, since both are read here rather than
        // passed in.
        String netId = PreferenceUtil.getString("netId", "");
        int incomeType = PreferenceUtil.getInt("incomeType", 0);
        StoreApi.storeOperation(getActivity(), netId, incomeType, baseResponse -> {
            if (baseResponse != null) {
                if (baseResponse.getData() != null) {
                    StoreOperationInfo info =
                        JSONObject.parseObject(baseResponse.getData().toString(), StoreOperationInfo.class);
                    // Turnover is divided by 100 as a double before formatting, so 12345 becomes
                    // 123.45.
                    tvTodayBusinessVolume.setText(StringUtil.displayMoney((double) info.getTurnover() / 100));
                    // Shown as online over seats, e.g. 12 online with 40 seats gives "12/40".
                    tvOnlinePersonNumber.setText(info.getOnlineNum() + "/" + info.getSeatNum());
                    tvTodayNewMembers.setText(String.valueOf(info.getCreateNum()));
                    // The type is read again here and the labels are set from it with the same
                    // 0-or-other mapping used in initView.
                    int type = PreferenceUtil.getInt("incomeType", 0);
                    if (type == 0) {
                        tvSwitch.setText(R.string.home_page_1);
                        tvTodayBusinessVolumeTitle.setText(R.string.today_business_volume);
                        tvTodayNewMembersTitle.setText(R.string.today_new_members);
                    } else {
                        tvSwitch.setText(R.string.home_page_2);
                        tvTodayBusinessVolumeTitle.setText(R.string.today_business_volume_2);
                        tvTodayNewMembersTitle.setText(R.string.today_new_members_2);
                    }
                }
            }
            // Runs whether or not figures arrived, so a failed request still ends the spinner.
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    private void loadPermissionsItemData() {
        // The empty view is set before the request, so the placeholder shows while the adapter
        // holds no items.
        adapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvList.getParent());
        UserApi.listPermissions(getActivity(), baseResponse -> {
            if (baseResponse != null) {
                if (baseResponse.getData() != null) {
                    JSONObject jsonObject = JSONObject.parseObject(baseResponse.getData().toString());
                    String dataList = jsonObject.getJSONArray("list").toJSONString();
                    List<PermissionInfo> list = JSONArray.parseArray(dataList, PermissionInfo.class);
                    // Replaces the whole list; taps on its rows go to onItemClick.
                    adapter.setNewData(list);
                }
            }
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @OnClick({R.id.tv_store_name, R.id.tv_switch, R.id.ll_today_business_volume, R.id.ll_online_person_number,
              R.id.ll_today_new_members})
    public void onClick(View view) {
        // All five bound click sources arrive here, told apart by view id.
        switch (view.getId()) {
            case R.id.tv_store_name:
                // 只有一个门店，则不可选择
                if (!onlyOne) {
                    selectStore();
                }
                break;
            case R.id.tv_switch:
                // Toggles the income type: a stored 1 becomes 0, and any other value (0 by
                // default) becomes 1. The figures and labels are then reloaded for the new type.
                int incomeType = PreferenceUtil.getInt("incomeType", 0);
                if(incomeType == 1) {
                    PreferenceUtil.put("incomeType", 0);
                } else {
                    PreferenceUtil.put("incomeType", 1);
                }
                loadStoreInfo();
                break;
            case R.id.ll_today_business_volume: {
                Intent intent = new Intent(getActivity(), BusinessAnalysisDetailActivity.class);
                // Passes the turnover text exactly as displayed, already divided and formatted,
                // together with the current income type.
                intent.putExtra("totalMoney", tvTodayBusinessVolume.getText().toString());
                intent.putExtra("timeType", PreferenceUtil.getInt("incomeType", 0));
                getActivity().startActivity(intent);
                break;
            }
            case R.id.ll_online_person_number: {
                Intent intent = new Intent(getActivity(), OnlineNumberActivity.class);
                getActivity().startActivity(intent);
            }
                break;
            case R.id.ll_today_new_members: {
                Intent intent = new Intent(getActivity(), KeepAnalysisDetailActivity.class);
                getActivity().startActivity(intent);
                break;
            }
        }
    }

    /**
     * 选择门店PopupWindow
     */
    private void selectStore() {
        // The picker callback's options1 indexes both store lists, so they must keep the order
        // they had when the picker opened. Saving both id and name lets the next loadStoreData,
        // which prefers saved values, keep this choice.
        OptionsPickerView popupWindow = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
            tvStoreName.setText(storeNameItems.get(options1));
            // 保存选择的门店ID
            PreferenceUtil.put("netId", storeIdItems.get(options1));
            // 保存选择的门店名称
            PreferenceUtil.put("netName", storeNameItems.get(options1));
            loadStoreInfo();
        }).setCancelText(instance.getString(R.string.cancel)).setSubmitText(instance.getString(R.string.confirm))
            .setOutSideCancelable(true).setCyclic(false, false, false).setTitleSize(15).setContentTextSize(15).build();
        // Only the first picker column is filled; options2 and options3 are not used by the
        // callback.
        popupWindow.setPicker(storeNameItems);
        popupWindow.show();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Maps the permission's sign string to a screen. An unrecognised sign leaves activityClass
        // null and opens nothing.
        PermissionInfo item = (PermissionInfo) adapter.getItem(position);
        String sign = item.getSign();
        Class activityClass = null;
        if ("m-member-ranking".equals(sign)) {
            activityClass = RankTopListActivity.class;
        } else if ("m-member-analysis".equals(sign)) {
            activityClass = MemberAnalysisActivity.class;
        } else if ("m-monthly-analysis".equals(sign)) {
            activityClass = MonthlyAnalysisActivity.class;
        } else if ("m-business-analysis".equals(sign)) {
            activityClass = BusinessAnalysisActivity.class;
        } else if ("m-jxc-report".equals(sign)) {
            activityClass = CouponAnalysisActivity.class;
        }
        if (activityClass != null) {
            startActivity(new Intent(getActivity(), activityClass));
        }
    }


}
