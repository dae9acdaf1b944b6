/*
 * Shows one level of a company organization tree so the user can pick the staff member to whom a
 * task is distributed. Each deeper level is a new instance of this fragment, pushed onto the
 * host's back stack by jumpChildItem and given the parent item plus the task's net id and employee
 * ids as arguments. On each resume the level's rows are loaded. They come from the parent bar's
 * own staff list, or from TaskApi.queryEmys when the parent is not a bar. Picking a person sets
 * account and the label; the ok button then submits the distribution and closes the flow.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.model.DistributeTaskInfo;
import com.torvavio.wisdomnf.mem.model.OriginalOrzInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.CompanyOrganizationAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment;
import com.torvavio.wisdomnf.mem.util.ActivityManager;
import com.torvavio.wisdomnf.mem.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import butterknife.BindView;
import butterknife.OnClick;

public class CompanyOrganizationFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.tv_select_name)
    TextView tvSelectName;

    /**
     * Host activity, cast in onAttach; it supplies the fragment manager for jumpChildItem and the
     * context for API calls.
     */
    private DistributeTaskActivity activity;
    /**
     * Parent item for this level, null at the root; it decides both the request id and whether
     * rows come from a bar's staff list without a request.
     */
    private DistributeTaskInfo.ListBean bean;
    private CompanyOrganizationAdapter organizationAdapter;
    /**
     * Work number of the chosen person. It stays null until a person row is clicked or setItemId
     * runs, and onClick refuses to submit while it is empty.
     */
    private String account;
    private String taskReportEmyIds;
    private int taskReportNetId;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a DistributeTaskActivity, otherwise this cast throws ClassCastException
        // on attach.
        activity = (DistributeTaskActivity) context;
    }

    @Override
    protected void initView() {
        // With no arguments (the root level) bean stays null, the net id stays 0 and the employee
        // ids stay null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            taskReportEmyIds = bundle.getString("taskReportEmyIds");
            bean = (DistributeTaskInfo.ListBean) bundle.getSerializable("bean");
            taskReportNetId = bundle.getInt("taskReportNetId");
        }
        // Creates the adapter here, so setItemId and getData need initView to have run first.
        setListData();
    }

    /**
     * Selects a person from outside the list and highlights the first row whose work number equals
     * binItemId. With no match, account and the label still change, but the adapter's selection is
     * left as it was.
     */
    public void setItemId(String binItemId, String itemName) {
        tvSelectName.setText(itemName);
        account = binItemId;
        List<DistributeTaskInfo.ListBean> list = organizationAdapter.getList();
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getWorkNo(), binItemId)) {
                organizationAdapter.setDefSelect(i);
                break;
            }
        }
    }

    private void setListData() {
        organizationAdapter = new CompanyOrganizationAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(activity));
        rvList.setAdapter(organizationAdapter);
        organizationAdapter.setOnItemClickListener((view, position) -> {
            // Rows with view type 1 are selectable people. Any other row only opens a sub-level
            // when isDisabled is true, which assembleData sets for child units and bars.
            int itemViewType = organizationAdapter.getItemViewType(position);
            // This local bean hides the field of the same name; it is the clicked row, not this
            // level's parent.
            DistributeTaskInfo.ListBean bean = organizationAdapter.getItem(position);
            if (itemViewType == 1) {
                tvSelectName.setText(bean.getName());
                account = bean.getWorkNo();
            } else {
                if (bean.isDisabled()) {
                    // The clicked row is posted on the default EventBus before the sub-level
                    // opens.
                    EventBus.getDefault().post(bean);
                    jumpChildItem(bean);
                }
            }

        });
    }

    public void jumpChildItem(DistributeTaskInfo.ListBean item) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        CompanyOrganizationFragment fragment = new CompanyOrganizationFragment();
        Bundle bundle = new Bundle();
        // The task's net id and employee ids are carried down unchanged, so a person chosen at any
        // depth is submitted against the same task.
        bundle.putSerializable("bean", item);
        bundle.putInt("taskReportNetId", taskReportNetId);
        bundle.putString("taskReportEmyIds", taskReportEmyIds);
        fragment.setArguments(bundle);
        // Replacing the container and adding to the back stack under "company" makes Back return
        // to the parent level. The tag is the item's display name.
        transaction.replace(R.id.fl_main, fragment, item.getName());
        transaction.addToBackStack("company");
        transaction.commit();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_organization;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, also when Back returns to this level. The root asks with an
        // empty id.
        getData(bean == null ? "" : bean.getId());
    }

    /**
     * 获取公司组织
     */
    public void getData(String id) {
        // A bar row already carries its staff list, so no request is made. Each staff entry
        // becomes a row with modelType 4 that is not disabled, so it is selectable rather than
        // navigable.
        if (bean != null && bean.isBarList()) {
            List<OriginalOrzInfo.BarListBean.StaffListBean> beanList = bean.getBeanList();
            List<DistributeTaskInfo.ListBean> list = new ArrayList<>();
            // The loop variable hides the field bean inside this loop only.
            for (OriginalOrzInfo.BarListBean.StaffListBean bean : beanList) {
                DistributeTaskInfo.ListBean staffListBean = new DistributeTaskInfo.ListBean();
                staffListBean.setName(bean.getUserName());
                staffListBean.setWorkNo(bean.getWorkNo());
                staffListBean.setRoleId(String.valueOf(bean.getRoleId()));
                staffListBean.setRoleName(bean.getRoleName());
                staffListBean.setModelType(4);
                staffListBean.setDisabled(false);
                staffListBean.setBarList(false);
                list.add(staffListBean);
            }
            organizationAdapter.setList(list);
        } else {
            //公司组织网点
            TaskApi.queryEmys(activity, id, response -> {
                if (response != null && response.getData() != null) {
                    // The response data is parsed as an array of OriginalOrzInfo and only the
                    // first element is used. A null response, null data or an empty array leaves
                    // the adapter's current list unchanged.
                    List<OriginalOrzInfo> originalOrzInfoList = JSONObject.parseArray(response.getData().toString(), OriginalOrzInfo.class);
                    if (originalOrzInfoList != null && originalOrzInfoList.size() > 0) {
                        OriginalOrzInfo orzInfo = originalOrzInfoList.get(0);
                        List<DistributeTaskInfo.ListBean> originalList = assembleData(orzInfo.getStaffList()
                                , orzInfo.getBarList()
                                , orzInfo.getChildren());
                        organizationAdapter.setList(originalList);
                    }
                }
            });
        }
    }

    /**
     * Flattens one organization node into rows in a fixed order: child units first, then bars,
     * then staff. For example, 2 children, 1 bar and 3 staff give 6 rows at positions 0–1, 2 and
     * 3–5. A null or empty input list adds nothing.
     */
    private List<DistributeTaskInfo.ListBean> assembleData(List<OriginalOrzInfo.StaffListBeanXXXXX> staffListBeans
            , List<OriginalOrzInfo.BarListBean> barListBeans
            , List<OriginalOrzInfo.ChildrenBeanXX> childrenBeans) {
        List<DistributeTaskInfo.ListBean> originalList = new ArrayList<>();
        if (childrenBeans != null && childrenBeans.size() > 0) {
            for (OriginalOrzInfo.ChildrenBeanXX bean : childrenBeans) {
                DistributeTaskInfo.ListBean listBean = new DistributeTaskInfo.ListBean();
                listBean.setName(bean.getName());
                listBean.setSum(bean.getSum());
                listBean.setId(bean.getId());
                // Child units are marked disabled and not bars, so a click opens them through a
                // request by their id.
                listBean.setDisabled(true);
                listBean.setBarList(false);
                originalList.add(listBean);
            }
        }
        if (barListBeans != null && barListBeans.size() > 0) {
            for (OriginalOrzInfo.BarListBean bean : barListBeans) {
                DistributeTaskInfo.ListBean listBean = new DistributeTaskInfo.ListBean();
                listBean.setName(bean.getBarName());
                listBean.setBarId(bean.getBarId());
                listBean.setSum(bean.getSum());
                listBean.setDisabled(true);
                // Bars keep their own staff list in the row, so the next level can show it without
                // a request.
                listBean.setBarList(true);
                listBean.setBeanList(bean.getStaffList());
                originalList.add(listBean);
            }
        }
        if (staffListBeans != null && staffListBeans.size() > 0) {
            for (OriginalOrzInfo.StaffListBeanXXXXX bean : staffListBeans) {
                DistributeTaskInfo.ListBean listBean = new DistributeTaskInfo.ListBean();
                listBean.setName(bean.getUserName());
                listBean.setWorkNo(bean.getWorkNo());
                listBean.setRoleId(String.valueOf(bean.getRoleId()));
                listBean.setRoleName(bean.getRoleName());
                listBean.setModelType(4);
                // Staff rows are the only ones left enabled; they get modelType 4, matching the
                // rows built from a bar in getData.
                listBean.setDisabled(false);
                listBean.setBarList(false);
                originalList.add(listBean);
            }
        }

        return originalList;
    }


    @OnClick({R.id.tv_ok})
    public void onClick() {
        if (TextUtils.isEmpty(account)) {
            ToastHelper.show(R.string.distribute_task_4);
            return;
        }
        // The submitted name is whatever the label shows, set by the same click or setItemId call
        // that set account.
        String itemName = tvSelectName.getText().toString();

        TaskApi.distribution(activity
                , taskReportNetId, taskReportEmyIds
                , account, itemName
                , response -> {
                    // Any non-null response counts as success: it shows a toast, closes any open
                    // ChooseTaskActivity and then finishes the host.
                    if (response != null) {
                        ToastHelper.show(R.string.distribute_task_5);
                        ActivityManager.exit(ChooseTaskActivity.class);
                        activity.finish();

                    }
                });
    }
}
