/*
 * Hosts the main screen: a bottom navigation bar with four tabs, each backed by a fragment placed
 * in R.id.container. initViews builds the fragments, reusing any that the fragment manager
 * restored, and then sets up the bar and registers the push alias and tags. Selecting an item
 * hides the current fragment and shows the chosen one, adding it on first use. Each onResume asks
 * TaskApi for pending task and unread message counts and puts badges on the workspace and message
 * tabs, which setBadge2 and setBadge can hide. Pressing back twice within two seconds ends the
 * process.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import butterknife.BindView;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.manager.StoreManager;
import com.torvavio.wisdomnf.mem.model.TaskCountInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.BottomNavigationViewHelper;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.widget.BottomNavigationViewEx;

import java.util.HashSet;
import java.util.Set;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.bottom_navigation)
    BottomNavigationViewEx bottomNavigationViewEx;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Time of the last back press that showed the exit tip. It is 0 until then, so the first press
     * always shows the tip.
     */
    private long exitTime;
    /**
     * Tab fragments in bar order: home, workspace, message and mine. These indexes match
     * onNavigationItemSelected and the badge targets at item 1 and item 2.
     */
    private Fragment[] fragments;
    /**
     * Starts at 0, matching the home fragment that initFragments shows, unless a recreated screen
     * shows another restored tab.
     */
    private int lastIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // initFragments runs before initTabHost, so the fragments array exists before the
        // selection listener can call switchFragment.
        initFragments();
        initTabHost();
        initJPush();
    }

    /**
     * 工作台待处理任务角标
     */
    private Badge workspaceBadge;

    private Badge messageBadge;

    @Override
    protected void onResume() {
        super.onResume();
        // Both counts are fetched on every resume, so a badge can appear after the user returns to
        // this screen.
        getTask();
        getMessage();
    }

    private void getTask() {
        TaskApi.getTaskCount(this, response -> {
            if (response != null && response.getData() != null) {
                TaskCountInfo taskCountInfo = JSONObject.parseObject(response.getData().toString(), TaskCountInfo.class);
                // A badge is created at most once and bound to tab item 1, and shown again if it was
                // hidden. A count of zero leaves any existing badge as it is.
                if (taskCountInfo.getSpeed_pending() > 0) {
                    if (workspaceBadge == null) {
                        // bindTarget attaches the badge to the workspace item at index 1, the
                        // position of WorkspaceFragment in fragments.
                        workspaceBadge = new QBadgeView(this).setGravityOffset(30, 4, true).setBadgeText("").setShowShadow(false).bindTarget(bottomNavigationViewEx.getBottomNavigationItemView(1));
                    }
                    workspaceBadge.setBadgeText("");
                }
            }

        });
    }

    private void getMessage() {
        TaskApi.getUnReadCount(this, response -> {
            if (response != null && response.getData() != null) {

                TaskCountInfo taskCountInfo = JSONObject.parseObject(response.getData().toString(), TaskCountInfo.class);
                // As with tasks, a zero unread count leaves an existing message badge in place.
                // Within this class only setBadge hides it.
                if (taskCountInfo.getTotal_unReadCount() > 0) {
                    if (messageBadge == null) {
                        // Bound to item 2, the message tab, matching MessageFragment's index in
                        // fragments.
                        messageBadge = new QBadgeView(this).setGravityOffset(30, 4, true).setBadgeText("").setShowShadow(false).bindTarget(bottomNavigationViewEx.getBottomNavigationItemView(2));
                    }
                    messageBadge.setBadgeText("");
                }
            }

        });
    }

    private void initTabHost() {
        // Turning animation off and using a null tint list keeps the icons in their own colours;
        // disableShiftMode runs last, on the configured view.
        bottomNavigationViewEx.enableAnimation(false);
        bottomNavigationViewEx.setItemIconTintList(null);
        bottomNavigationViewEx.setIconSize(24, 24);
        bottomNavigationViewEx.setTextSize(11);
        bottomNavigationViewEx.setOnNavigationItemSelectedListener(this);
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationViewEx);
    }

    private void initFragments() {
        HomePageFragment homePageFragment = HomePageFragment.newInstance();
        fragments = new Fragment[] {
                homePageFragment, WorkspaceFragment.newInstance(),MessageFragment.newInstance(),MineFragment.newInstance()
        };
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A recreated screen gets its tabs back from the fragment manager: they take their places,
        // and the one not hidden is the current tab.
        for (Fragment restored : fragmentManager.getFragments()) {
            // Matching by class works because each of the four tabs has its own fragment class. A
            // restored fragment of any other class is left out of the array.
            for (int i = 0; i < fragments.length; i++) {
                if (fragments[i].getClass() == restored.getClass()) {
                    fragments[i] = restored;
                    if (!restored.isHidden()) lastIndex = i;
                }
            }
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Only the home fragment is added here, unless it was restored. The others are added on
        // first selection in switchFragment.
        if (fragments[0] == homePageFragment) {
            transaction.add(R.id.container, homePageFragment).show(homePageFragment).commit();
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Example: tapping the message item calls changeFragmentIndex(2) and returns true, so the
        // item shows as selected; an unknown id returns false.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                changeFragmentIndex(0);
                return true;
            case R.id.navigation_workspace:
                changeFragmentIndex(1);
                return true;
            case R.id.navigation_message:
                changeFragmentIndex(2);
                return true;
            case R.id.navigation_mine:
                changeFragmentIndex(3);
                return true;
            default:
                break;
        }
        return false;
    }

    private void changeFragmentIndex(int index) {
        // Reselecting the current tab does nothing, so a fragment is never hidden and shown in the
        // same transaction.
        if (lastIndex != index) {
            switchFragment(lastIndex, index);
            // Updated after the switch, because switchFragment needs the old index to know which
            // fragment to hide.
            lastIndex = index;
        }
    }

    private void switchFragment(int lastIndex, int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.hide(fragments[lastIndex]);
        // Fragments are added lazily. For example, the first tap on mine adds MineFragment, and
        // later taps only show it again, keeping its state.
        if (!fragments[index].isAdded()) {
            transaction.add(R.id.container, fragments[index]);
        }
        transaction.show(fragments[index]).commit();
    }

    /**
     * Hides the message badge if one exists. The next resume with unread messages resets its text,
     * which the comment in getTask says shows it again.
     */
    public void setBadge() {
        if (messageBadge != null) {
            messageBadge.hide(true);
        }
    }

    /**
     * Same as setBadge, but for the workspace badge on item 1.
     */
    public void setBadge2() {
        if (workspaceBadge != null) {
            workspaceBadge.hide(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time t shows the tip and records t. A second press at t+1500 ms
            // is within 2000 and exits, while one at t+2500 shows the tip again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastHelper.show(R.string.tip_exit);
                exitTime = System.currentTimeMillis();
            }else{
                finish();
                // finish and StoreManager.exit run before System.exit(0), which ends the whole
                // process, so the return below is not reached on this path.
                StoreManager.exit();
                System.exit(0);
            }
            // Consuming the back key stops the default handling, which would otherwise close the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 初始化极光推送别名和标签
     */
    private void initJPush() {
        String netId = PreferenceUtil.getString("netId", "");
        String account = PreferenceUtil.getString("account", "");

        // The alias is the stored net id with a cn prefix, and the tag set holds the account with
        // the same prefix; both fall back to an empty stored value.
        JPushInterface.setAlias(MyApplication.getInstance(), 2, "cn" + netId);

        Set<String> set = new HashSet<>();
        set.add("cn" + account);

        JPushInterface.setTags(MyApplication.getInstance(), 1, set);
    }
}
