/*
 * Hosts CompanyOrganizationFragment in fl_main above a horizontal breadcrumb of organisation
 * levels kept in topList. Levels arrive as DistributeTaskInfo.ListBean events over EventBus and
 * are appended when their id is new. Tapping a crumb or the header pops the fragment back stack
 * and trims topList to match, and a back press drops the last crumb. The search view opens
 * SearchListActivity, whose result goes to the first fragment. EventBus registration in initViews
 * is paired with unregistering in onDestroy.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.DistributeTaskInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.CompanyTopAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DistributeTaskActivity extends BaseActivity {

    ImageView tvLeftTitleClose;
    RecyclerView rvOrz;

    private CompanyTopAdapter topAdapter;
    /**
     * The breadcrumb model: each change goes through setTopList, which resets the enabled flags
     * and pushes the list to topAdapter.
     */
    List<DistributeTaskInfo.ListBean> topList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_distribute_task;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.distribute_task_1);
        EventBus.getDefault().register(this);
        tvLeftTitleClose.setVisibility(View.VISIBLE);
        tvLeftTitleClose.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        // taskReportNetId defaults to 0 and taskReportEmyIds may be null; both are forwarded
        // unchanged to the fragment, and its "bean" argument is null.
        int taskReportNetId = intent.getIntExtra("taskReportNetId",0);
        String taskReportEmyIds = intent.getStringExtra("taskReportEmyIds");
        setOrzTitle();
        CompanyOrganizationFragment fragment = new CompanyOrganizationFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", null);
        bundle.putInt("taskReportNetId", taskReportNetId);
        bundle.putString("taskReportEmyIds", taskReportEmyIds);
        fragment.setArguments(bundle);
        // The root fragment is added without addToBackStack, so it is not counted by
        // getBackStackEntryCount in jumpTopFragment.
        fragmentTransaction.add(R.id.fl_main,fragment);
        fragmentTransaction.commit();
    }

    private void setOrzTitle() {
        topAdapter = new CompanyTopAdapter(R.layout.item_company_top);
        rvOrz.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        View headerView = getLayoutInflater().inflate(R.layout.header_company_top_list, rvOrz, false);
        topAdapter.setHeaderView(headerView, 0, 0);
        topAdapter.setHeaderViewAsFlow(true);
        rvOrz.setAdapter(topAdapter);
        topAdapter.setOnItemClickListener((adapter, view, position) -> jumpTopFragment(position));
        // The header passes -1, which pops every back-stack entry and empties topList.
        headerView.setOnClickListener(v -> jumpTopFragment(-1));
    }

    public void jumpTopFragment(int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        int backStackEntryCount = fragmentManager.getBackStackEntryCount();
        // This pops popCount - 1 times; for example, with 3 entries and a tap on position 1,
        // popCount is 2 and one entry is popped. With the header's -1, popCount is 4 and all 3
        // entries are popped. popBackStack is queued and runs asynchronously.
        int popCount = backStackEntryCount - position;
        for (int i = 1; i < popCount; i++) {
            fragmentManager.popBackStack();
        }
        // This keeps only indices 0 to position, so -1 removes every crumb.
        for (int i = topList.size() - 1; i > position; i--) {
            topList.remove(topList.get(i));
        }

        setTopList(topList);
    }

    private void setTopList(List<DistributeTaskInfo.ListBean> orgs) {
        // Only the last crumb, which is the current level, is disabled, and a single crumb is
        // disabled too. For an empty list the loop does nothing and the adapter is given null.
        if (orgs.size() == 1) {
            orgs.get(0).setTitleEnable(false);
        } else {
            for (int i = 0; i < orgs.size(); i++) {
                if (i == orgs.size() - 1) {
                    orgs.get(i).setTitleEnable(false);

                } else {
                    orgs.get(i).setTitleEnable(true);
                }
            }
        }
        topAdapter.setNewData(orgs.size() <= 0 ? null : orgs);
    }

    /**
     * isNew is true when no crumb has the same id. Only then is the posted bean appended,
     * which keeps duplicate levels out of the breadcrumb.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DistributeTaskInfo.ListBean bean) {
        // The loop checks every crumb without breaking; TextUtils.equals treats two null ids as
        // equal.
        boolean isNew = true;
        for (DistributeTaskInfo.ListBean d : topList) {
            if (TextUtils.equals(d.getId(), bean.getId())) {
                isNew = false;
            }
        }
        if (isNew) {
            // Because the new bean is last, setTopList turns this flag back to false and enables
            // the crumb before it.
            bean.setTitleEnable(true);
            topList.add(bean);
            setTopList(topList);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the last crumb is dropped; an empty list is left
        // unchanged.
        super.onBackPressed();
        int num = topList.size();
        if (num > 0) {
            topList.remove(num - 1);
            setTopList(topList);
        }
    }

    /**
     * Bound to itv_search by the view binding; request code 666 is matched in onActivityResult.
     */
    public void onClick() {
        startActivityForResult(new Intent(this, SearchListActivity.class), 666);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode && requestCode == 666) {
            if(data!= null){
                String workNo = data.getStringExtra("workNo");
                String name = data.getStringExtra("name");
                // workNo and name from the search result go to whichever fragment is at index 0 of
                // getFragments, cast to CompanyOrganizationFragment.
                CompanyOrganizationFragment fragment = (CompanyOrganizationFragment) getSupportFragmentManager().getFragments().get(0);
                fragment.setItemId(workNo,name);

            }
        }
    }

}
