/*
 * Shows a checkable list of a user's unfinished sub-tasks for one task report and item, in up to
 * two groups: own tasks and other tasks. loadData fetches the tasks with TaskApi.getMyTasks,
 * setData rebuilds the groups keeping only entries whose fstatus is 0, and initEvents attaches a
 * new ShopCarAdapter on each load. The adapter callbacks, the select-all row and the right-title
 * clear action all change the selection flags in data, then refresh the adapter and the select-all
 * icon. clickDistributeTask joins the taskReportEmyid values of the selected children with commas
 * and passes them to DistributeTaskActivity.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.model.ShopCarBean;
import com.torvavio.wisdomnf.mem.model.TaskContentInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.ShopCarAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class ChooseTaskActivity extends BaseActivity {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_checked)
    LinearLayout llChecked;
    @BindView(R.id.rl_checked)
    RelativeLayout rlChecked;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.listView)
    ExpandableListView listView;

    private int taskReportNetId;//任务id
    private int itemId;//项目id
    private ShopCarAdapter adapter; //购物车适配器
    /**
     * Replaced on every load, so a refresh drops any earlier selection.
     */
    private List<ShopCarBean> data = new ArrayList<>();
    /**
     * Set by doCheckAll to the state it just applied.
     */
    private boolean isSelectAll;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_task;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTitle(R.string.choose_task_1);

        setRightText(R.string.choose_task_2);
        tvRightTitle.setTextColor(Color.parseColor("#1190EE"));
        // The right-title action deselects every group and child and resets the select-all icon.
        tvRightTitle.setOnClickListener(v -> {
            ivAll.setBackgroundResource(R.drawable.circle_white);
            cancelAll();
        });

        Intent intent = getIntent();
        // Both ids are 0 when the intent does not carry them.
        taskReportNetId = intent.getIntExtra("taskReportNetId", 0);
        itemId = intent.getIntExtra("itemId", 0);

        swipeRefreshLayout.setColorSchemeResources(R.color.colorMain);
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        // Posting the first load lets the refresh spinner appear once the layout is ready.
        swipeRefreshLayout.post(() -> {
            swipeRefreshLayout.setRefreshing(true);
            loadData();
        });

        llChecked.setOnClickListener(v->{
            doCheckAll();
        });
    }

    private void loadData() {

        // The spinner stops whether or not the response has data.
        TaskApi.getMyTasks(this, taskReportNetId, itemId, res -> {

            if (res != null && res.getData() != null) {

                //获取我的任务
                TaskContentInfo info = JSONObject.parseObject(res.getData().toString(), TaskContentInfo.class);

                // Outer index 0 holds the user's own tasks and index 1 holds the other tasks.
                List<List<TaskContentInfo.ListBean>> list = info.getList();
                List<String> completionRateList = info.getList_completionRate();

                setData(completionRateList,list);
            }

            swipeRefreshLayout.setRefreshing(false);
        });

    }

    /**
     * Rebuilds data from scratch. A group is added only if it has at least one unfinished
     * sub-task, so data holds 0, 1 or 2 groups. Index 0 can be the "other" group when the user has
     * no unfinished tasks of their own.
     */
    private void setData(List<String> completionRateList, List<List<TaskContentInfo.ListBean>> taskList) {

        data = new ArrayList<>();

        //我的任务
        ShopCarBean dataBean = new ShopCarBean();

        // The group title is set only when the completion rate list has an entry for that group:
        // size above 0 here, and size above 1 for the other group.
        if (completionRateList != null && completionRateList.size() > 0) {
            dataBean.setName(getString(R.string.choose_task_5));

        }
        List<TaskContentInfo.ListBean> beanList = taskList.get(0);
        if (beanList != null && beanList.size() > 0) {
            //过滤已完成的子任务
            List<TaskContentInfo.ListBean> filterList = getUnFinishedBeanList(beanList);
            if (filterList.size() > 0) {

                List<ShopCarBean.BeanList> beanLists = new ArrayList<>();

                for (TaskContentInfo.ListBean bean : filterList) {

                    ShopCarBean.BeanList childBean = new ShopCarBean.BeanList();
                    // The myTask flag marks children that belong to the user's own group.
                    childBean.setMyTask(true);
                    copyProperty(childBean,bean);

                    beanLists.add(childBean);
                }

                dataBean.setBeanList(beanLists);

                data.add(dataBean);
            }
        }

        //其他任务
        ShopCarBean otherDataBean = new ShopCarBean();

        if (completionRateList != null && completionRateList.size() > 1) {
            otherDataBean.setName(getString(R.string.choose_task_6));

        }
        List<TaskContentInfo.ListBean> otherBeanList = taskList.get(1);
        if (otherBeanList != null && otherBeanList.size() > 0) {
            //过滤已完成的子任务
            List<TaskContentInfo.ListBean> filterList = getUnFinishedBeanList(otherBeanList);
            if (filterList.size() > 0) {

                List<ShopCarBean.BeanList> beanLists = new ArrayList<>();

                for (TaskContentInfo.ListBean bean : filterList) {

                    ShopCarBean.BeanList childBean = new ShopCarBean.BeanList();
                    childBean.setMyTask(false);
                    copyProperty(childBean,bean);

                    beanLists.add(childBean);
                }

                otherDataBean.setBeanList(beanLists);

                data.add(otherDataBean);
            }
        }

        // A new adapter is built for the new data on every load.
        initEvents();

        // The select-all bar is hidden when there are no groups.
        rlChecked.setVisibility(data.size()>0?View.VISIBLE:View.GONE);
    }

    private void initEvents() {

        adapter = new ShopCarAdapter(data, this);
        adapter.setCheckInterface(new ShopCarAdapter.CheckInterface() {

            // 选中Item
            @Override
            public void checkGroup(int groupPosition, boolean isChecked) {
                // Checking a group sets every child in it to the same state.
                ShopCarBean shopCarBean = data.get(groupPosition);
                List<ShopCarBean.BeanList> beanLists = shopCarBean.getBeanList();
                for (int i = 0; i < beanLists.size(); i++) {
                    beanLists.get(i).setSelect(isChecked);
                }
                // The select-all icon is ticked only while every group is selected.
                if (isCheckAll()) {
                    ivAll.setBackgroundResource(R.drawable.ic_checked);
                } else {
                    ivAll.setBackgroundResource(R.drawable.circle_white);
                }

                adapter.notifyDataSetChanged();

            }

            @Override
            public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
                boolean isAllChildSelected = true;
                ShopCarBean shopCarBean = data.get(groupPosition);
                List<ShopCarBean.BeanList> beanLists = shopCarBean.getBeanList();

                // Stops at the first child whose fstatus is not 1 and whose state differs from
                // isChecked. For example, checking the last unchecked child of three leaves all
                // three checked, so the group becomes selected; unchecking any child always clears
                // the group.
                for (int i = 0; i < beanLists.size(); i++) {
                    // 不全选中
                    if (beanLists.get(i).isSelect() !=
                            isChecked && beanLists.get(i).getFstatus()!=1) {// 有一个子Item没有被选中
                        isAllChildSelected = false;
                        break;
                    }
                }

                if (isAllChildSelected) {
                    shopCarBean.setSelect(isChecked);
                } else {
                    shopCarBean.setSelect(false);
                }

                if(isCheckAll()){
                    ivAll.setBackgroundResource(R.drawable.ic_checked);
                }else{
                    ivAll.setBackgroundResource(R.drawable.circle_white);
                }

                adapter.notifyDataSetChanged();

            }

        });
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);

        // Expands every group so that all children are visible.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }

        View emptyView = findViewById(R.id.empty_view);
        // The empty view shows when the adapter has no groups.
        listView.setEmptyView(emptyView);

    }

    private void copyProperty(ShopCarBean.BeanList childBean, TaskContentInfo.ListBean bean) {
        // The task's item name becomes the child's title.
        childBean.setTitle(bean.getItemname());
        childBean.setContent(bean.getContent());
        childBean.setId(bean.getId());
        childBean.setFstatus(bean.getFstatus());
        childBean.setIsticket(bean.getIsticket());
        childBean.setTaskReportEmyid(bean.getTaskReportEmyid());
        childBean.setDoPeople(bean.getDoPeople());
    }

    private List<TaskContentInfo.ListBean> getUnFinishedBeanList(List<TaskContentInfo.ListBean> beanList) {

        List<TaskContentInfo.ListBean> list = new ArrayList<>();

        // Keeps only entries with fstatus 0; null or empty input gives an empty list.
        if (beanList != null && beanList.size() > 0) {

            for (TaskContentInfo.ListBean bean : beanList) {
                if (bean.getFstatus()==0) {
                    list.add(bean);
                }
            }
        }

        return list;
    }

    /**
     * 校验是否全选
     */
    private boolean isCheckAll() {
        // Returns true when data is empty, because there is no group to fail the check.
        for (ShopCarBean group : data) {
            if (!group.isSelect()) {
                return false;
            }
        }
        return true;
    }

    private void doCheckAll() {
        // Nothing to select before the first load.
        if (adapter == null) return;
        // Selects all unless all is selected already, in which case it clears all.
        isSelectAll = !isCheckAll();
        // Applies the new state to every group and child. For example, if one of two groups is
        // selected, isCheckAll is false, so everything becomes selected.
        for (int i = 0; i < data.size(); i++) {
            ShopCarBean group = data.get(i);
            group.setSelect(isSelectAll);
            List<ShopCarBean.BeanList> beanLists = group.getBeanList();
            for (int j = 0; j < beanLists.size(); j++) {
                beanLists.get(j).setSelect(isSelectAll);
            }
        }

        ivAll.setBackgroundResource(isSelectAll?R.drawable.ic_checked:R.drawable.circle_white);
        adapter.notifyDataSetChanged();

    }

    /**
     * 取消全选
     */
    private void cancelAll(){

        // Unlike doCheckAll, this leaves the select-all icon and isSelectAll unchanged; the
        // right-title handler resets the icon itself.
        if (adapter == null) return;
        for (int i = 0; i < data.size(); i++) {
            ShopCarBean group = data.get(i);
            group.setSelect(false);
            List<ShopCarBean.BeanList> beanLists = group.getBeanList();
            for (int j = 0; j < beanLists.size(); j++) {
                beanLists.get(j).setSelect(false);
            }
        }

        adapter.notifyDataSetChanged();

    }

    public void clickDistributeTask(View view){

        String itemValues = getSelectItemValues();

        // An empty selection shows a toast and does not open the next screen.
        if(TextUtils.isEmpty(itemValues)){
            ToastHelper.show(R.string.choose_task_7);
            return;
        }

        Intent intent = new Intent(this,DistributeTaskActivity.class);
        intent.putExtra("taskReportNetId",taskReportNetId);
        intent.putExtra("taskReportEmyIds",itemValues);

        startActivity(intent);
    }

    /**
     * 获取选中的item值
     */
    private String getSelectItemValues(){

        // Selected children with ids 12 and 15 give "12,15"; the trailing comma is removed, and no
        // selection gives an empty string.
        StringBuilder sb = new StringBuilder();

        for (ShopCarBean shopCarBean : data) {

            List<ShopCarBean.BeanList> beanLists = shopCarBean.getBeanList();

            for (int i=0;i<beanLists.size();i++) {
                ShopCarBean.BeanList beanList = beanLists.get(i);
                if(beanList.isSelect()){
                    sb.append(beanList.getTaskReportEmyid());
                    sb.append(",");
                }
            }
        }

        String values = sb.toString();

        if(values.endsWith(",")){
            values = values.substring(0,values.length()-1);
        }


        return values;
    }
}
