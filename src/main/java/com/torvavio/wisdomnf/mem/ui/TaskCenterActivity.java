/*
 * Task center that shows three TaskCenterFragment pages, types 0, 1 and 2, in a ViewPager under a
 * tab strip whose titles carry counts from the server. Each onStart rebuilds the fragments and
 * adapter, goes back to the page saved under "position" and asks for the counts. The tab strip is
 * built only when the counts arrive, and it is then set to the same saved page. The view binding
 * fills magicIndicator and viewPager.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.model.BaseResponse;
import com.torvavio.wisdomnf.mem.model.TaskCountInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.CommonFragmentPageAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.widget.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class TaskCenterActivity extends BaseActivity {

    MagicIndicator magicIndicator;
    ViewPager viewPager;

    /**
     * Emptied and refilled on each onStart, so after it runs the list holds exactly three new
     * fragments.
     */
    private List<BaseFragment> frags = new ArrayList<>();

    /**
     * Page index read from preferences on each start; this class never writes it.
     */
    private int position;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.workspace_1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        position = PreferenceUtil.getInt("position", 0);
        frags.clear();
        frags.add(TaskCenterFragment.newInstance(0));
        frags.add(TaskCenterFragment.newInstance(1));
        frags.add(TaskCenterFragment.newInstance(2));

        // A new adapter is set on every start and replaces the previous one.
        CommonFragmentPageAdapter commonFragmentPageAdapter = new CommonFragmentPageAdapter(getSupportFragmentManager(), frags);
        viewPager.setAdapter(commonFragmentPageAdapter);

        // The count request is asynchronous, so the pager moves to the saved page first and the
        // tab strip catches up when it is built.
        getData();
        viewPager.setCurrentItem(position);
    }

    private void getData() {

        TaskApi.getTaskCount(this, (BaseResponse response)-> {
            if (response != null && response.getData() != null) {
                // The three titles use the pending, doing and ok counts, in that order; title i
                // labels page i.
                TaskCountInfo taskCountInfo = JSONObject.parseObject(response.getData().toString(),TaskCountInfo.class);

                final List<String> mTitleDataList = Arrays.asList(
                        getString(R.string.task_center_1, taskCountInfo.getSpeed_pending()),
                        getString(R.string.task_center_2,taskCountInfo.getSpeed_doing()),
                        getString(R.string.task_center_3,taskCountInfo.getSpeed_ok()));
                // If the response or its data is missing, no tab strip is built.
                initMagicIndicator(mTitleDataList);
            }
        });
    }

    private void initMagicIndicator(List<String> mTitleDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // An empty strip is built when there is no title list.
                return mTitleDataList == null ? 0 : mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is a scaling text view inside a badge container. A click moves the
                // pager to the page with the same index.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mTitleDataList.get(index));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#A6A6A6"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1190EE"));
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no indicator line is drawn under the selected title.
                return null;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the strip and pager scrolling together, and onPageSelected marks the tab
        // for the page chosen in onStart.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        magicIndicator.onPageSelected(position);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }
}
