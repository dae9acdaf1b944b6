/*
 * Shows a paged list of messages in a pull-to-refresh RecyclerView, with the count of unread task
 * messages beside it. Everything goes through loadData. A refresh (from onStart, pull-down or the
 * fragment being shown again) resets pageNo to 1, while the adapter's load-more callback raises
 * pageNo first. Each call sends an unread-count request and a message-page request, and the page
 * result goes to setData, which replaces or appends rows and tells the adapter whether more pages
 * remain. The view fields are filled by MessageFragment_ViewBinding, which also sends taps on the
 * action button and the inform row to onClick.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.manager.SystemApi;
import com.torvavio.wisdomnf.mem.model.MessageInfo;
import com.torvavio.wisdomnf.mem.model.TaskCountInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.MessageAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.widget.SimpleLoadMoreView;

import java.util.List;

public class MessageFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Set by MessageFragment_ViewBinding from the layout and set back to null by its unbind, so
     * they are only usable while the view is bound.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView rvList;
    TextView tvInformNum;

    /**
     * Host activity, used as the Context for every API call and for badge updates.
     */
    private MainActivity activity;
    private MessageAdapter adapter;
    /**
     * One-based page index sent to queryMessageList: it is reset to 1 on refresh, raised before a
     * load-more request and lowered again if that request gets no response.
     */
    private int pageNo = 1;
    /**
     * Rows per request, and also the test in setData: a page shorter than this means there are no
     * further pages.
     */
    private int pageSize = 10;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a MainActivity; any other host
        // throws ClassCastException here.
        activity = (MainActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MessageAdapter(R.layout.item_message);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new SimpleLoadMoreView());
        rvList.setAdapter(adapter);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        // A pull-down reloads from the first page; setData turns the spinner off again.
        swipeRefreshLayout.setOnRefreshListener(() -> loadData(true));
        // pageNo is raised before the call so the request asks for the next page; passing rvList
        // lets the adapter watch its scrolling to trigger this callback.
        adapter.setOnLoadMoreListener(() -> {
            pageNo++;
            loadData(false);
        }, rvList);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted to the view's message queue so the spinner is switched on after the layout is
        // attached and laid out, then the first page is loaded.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            loadData(true);
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the host shows this fragment again, the list reloads from page 1 without switching
        // the spinner on.
        if (!hidden) {
            loadData(true);
        }
    }

    /**
     * Sends the two requests independently, so their callbacks can arrive in either order;
     * isRefresh picks between reloading page 1 and appending the page in pageNo.
     */
    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        }
        // The task count goes into tvInformNum and the view is hidden at 0. activity.setBadge is
        // called only when the total unread count is 0.
        TaskApi.getUnReadCount(activity, response -> {
            if (response != null && response.getData() != null) {
                TaskCountInfo info = JSONObject.parseObject(response.getData().toString(), TaskCountInfo.class);
                int totalCount = info.getTotal_unReadCount();

                tvInformNum.setText(String.valueOf(info.getTask_unReadCount()));
                tvInformNum.setVisibility(info.getTask_unReadCount() > 0 ? View.VISIBLE : View.GONE);
                if (totalCount == 0)
                    activity.setBadge();
            }
        });


        // With data, the parsed rows go to setData. A response with no data passes null, which
        // empties the list on refresh or ends paging on load-more. With no response, a refresh
        // only stops the spinner and keeps the old rows.
        SystemApi.queryMessageList(activity, pageNo, pageSize, response -> {
            if (response != null) {
                if (response.getData() != null) {
                    MessageInfo messageInfo = JSONObject
                            .parseObject(response.getData().toString(), MessageInfo.class);
                    List<MessageInfo.ListBeanX.ListBean> list = messageInfo.getList()
                            .getList();
                    setData(isRefresh, list);
                } else {
                    setData(isRefresh, null);
                }
            } else if (isRefresh) {
                swipeRefreshLayout.setRefreshing(false);
            } else {
                // The page failed: its number goes back, and a tap on the footer asks for it again.
                pageNo--;
                adapter.loadMoreFail();
            }
        });

        // Set again on every call; the adapter shows this layout inside rvList's parent whenever
        // it holds no rows.
        adapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvList.getParent());
    }

    /**
     * A null list counts as size 0. For example, a refresh with 10 rows replaces the data and
     * calls loadMoreComplete, so scrolling can ask for page 2; a later page of 4 rows is appended,
     * and because 4 < 10 loadMoreEnd stops further loading.
     */
    private void setData(boolean isRefresh, List<MessageInfo.ListBeanX.ListBean> list) {
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // Load-more is switched back on at each refresh so paging can start again after an
            // earlier loadMoreEnd.
            adapter.setEnableLoadMore(true);
            swipeRefreshLayout.setRefreshing(false);
        }
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }

        if (size < pageSize) {
            // isRefresh is passed as the library's flag for hiding the end footer, so a first page
            // that fits in one request shows no end footer.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Called through the binding class for two views. rl_inform opens the task message list.
     * tv_action asks the server to mark all messages read, and only on a non-null response flags
     * the rows already loaded as read, redraws them and updates the badge.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_inform:
                activity.startActivity(new Intent(activity, TaskMessageListActivity.class));
                break;
            case R.id.tv_action:
                SystemApi.allHasRead(activity, response -> {
                    if (response != null) {
                        for (MessageInfo.ListBeanX.ListBean listBean : adapter.getData()) {
                            listBean.setIsread(1);
                        }
                        adapter.notifyDataSetChanged();
                        activity.setBadge();
                    }
                });

                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The language setting is mapped to a tag: for example "zh" becomes "zh-CN", while an
        // empty or unlisted value falls back to "en-US". Type 2 messages open
        // BusinessAnalysisActivity with their duty and bar ids; every other type opens a web
        // notice page built from the stored credentials and the message id.
        MessageInfo.ListBeanX.ListBean info = (MessageInfo.ListBeanX.ListBean) adapter.getItem(position);
        String netId = PreferenceUtil.getString("netId", "");
        String sign = PreferenceUtil.getString("username", "");
        String jwtId = PreferenceUtil.getString("jwtId", "");
        String language = PreferenceUtil.getString("language", "");
        String serverUrl = PublicDefine.serverUrl();
        String token = PreferenceUtil.getString("token", "");
        String lang = "en-US";
        if (language.equals("zh")) {
            lang = "zh-CN";
        } else if (language.equals("en_IN")) {
            lang = "en-IN";
        } else if (language.equals("vi")) {
            lang = "vi";
        } else if (language.equals("th")) {
            lang = "th";
        } else {
            lang = "en-US";
        }
        if (info != null) {
            if (info.getType() == 2) {
                Intent intent = new Intent(getActivity(), BusinessAnalysisActivity.class);
                intent.putExtra("fromMessageList", true);
                intent.putExtra("dutyId", info.getDutyid());
                intent.putExtra("barId", info.getBarid());
                startActivity(intent);
            } else {
                String url = String.format(serverUrl + "masterj_web/notice.html?lang=%s&storeid=%s&sign=%s&jwtId=%s&msgId=%s&token=%s",
                        lang, netId, sign, jwtId, info.getId(), token);
                WebViewActivity.startActivity(activity, activity.getString(R.string.message), url);
            }

            // The read mark is sent after navigation starts. The row's flag is only changed
            // locally, so its look changes the next time it is bound or reloaded.
            SystemApi.hasRead(activity, info.getId(), response -> {
                if (response != null) {
                    info.setIsread(1);
                }
            });
        }
    }

}
