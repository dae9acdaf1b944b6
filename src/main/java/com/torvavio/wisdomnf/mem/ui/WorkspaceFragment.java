/*
 * Shows the workspace modules returned by the permission request in a RecyclerView and opens the
 * matching screen on a tap. loadData runs two independent requests: one replaces the adapter's
 * rows and the other sets the pending-task count the adapter shows. It runs on resume, when the
 * fragment is shown again and on pull-to-refresh. Only the permission request's callback stops the
 * spinner.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.api.UserApi;
import com.torvavio.wisdomnf.mem.model.PermissionInfo;
import com.torvavio.wisdomnf.mem.model.TaskCountInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.WorkSpacePermissionsAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment;

import java.util.List;

/**
 * Workspace tab. It lists the task center, task data and staff modules the user may use, with the
 * number of pending tasks on the task center row.
 */
public class WorkspaceFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView       rvList;

    /**
     * Created in initView and used by both loads and the click handler, which all assume initView
     * has already run.
     */
    private WorkSpacePermissionsAdapter adapter;

    public static WorkspaceFragment newInstance() {
        return new WorkspaceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workspace;
    }

    @Override
    protected void initView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        // Pull-to-refresh runs both requests again.
        swipeRefreshLayout.setOnRefreshListener(this::loadData);

        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WorkSpacePermissionsAdapter(R.layout.item_workspace_permissions);
        rvList.setAdapter(adapter);
        // Taps are handled by this fragment's onItemClick.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting defers the spinner and the load to the view's message queue, so they run after
        // onResume returns.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            loadData();
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    private void loadData() {
        loadPermissionsItemData();
        loadTaskCount();
    }

    private void loadPermissionsItemData() {
        // Set before each request, so the empty layout shows in place of rows while the adapter
        // has no data.
        adapter.setEmptyView(R.layout.layout_empty_view, (ViewGroup) rvList.getParent());
        UserApi.listPermissions2(getActivity(), baseResponse -> {
            if (baseResponse != null) {
                if (baseResponse.getData() != null) {
                    // data is turned into text and parsed again, so it must be a JSON object
                    // holding a list array.
                    JSONObject jsonObject = JSONObject.parseObject(baseResponse.getData().toString());
                    String dataList = jsonObject.getJSONArray("list").toJSONString();
                    List<PermissionInfo> list = JSONArray.parseArray(dataList, PermissionInfo.class);
                    adapter.setNewData(list);
                }
            }
            // This runs for null responses too, so the spinner stops whenever this request
            // answers. The count request never touches the spinner.
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * 任务大厅待处理任务数
     */
    private void loadTaskCount() {
        TaskApi.getTaskCount(getActivity(), response -> {
            if (response != null && response.getData() != null) {
                // Any non-null data is parsed into TaskCountInfo, and only speed_pending is read.
                TaskCountInfo info = JSONObject.parseObject(response.getData().toString(), TaskCountInfo.class);
                int count = info.getSpeed_pending();
                // The adapter reads the count only while binding, so the rows are bound again.
                adapter.setRedPointCount(count);
                adapter.notifyDataSetChanged();
                // A zero count calls setBadge2 on the host, which must be a MainActivity and still
                // attached. A nonzero count leaves the badge as it is.
                if (count == 0) {
                    ((MainActivity) getActivity()).setBadge2();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is matched by its sign string. Any other sign leaves activityClass null, so the
        // tap does nothing.
        PermissionInfo item = (PermissionInfo) adapter.getItem(position);
        String sign = item.getSign();
        Class activityClass = null;
        if ("m-task-center".equals(sign)) {
            activityClass = TaskCenterActivity.class;
        } else if ("m-task-data".equals(sign)) {
            activityClass = TaskDataListActivity.class;
        } else if ("m-masterJ-staff".equals(sign)) {
            activityClass = StaffListActivity.class;
        }
        if (activityClass != null) {
            startActivity(new Intent(getActivity(), activityClass));
        }
    }
}
