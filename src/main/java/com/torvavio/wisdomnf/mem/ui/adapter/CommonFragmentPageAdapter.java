/*
 * Serves a fixed list of BaseFragment pages to a ViewPager through FragmentPagerAdapter, and
 * records which page is current in currentFragment.
 */
package com.torvavio.wisdomnf.mem.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.torvavio.wisdomnf.mem.ui.base.BaseFragment;

import java.util.List;

public class CommonFragmentPageAdapter extends FragmentPagerAdapter {
    public Fragment currentFragment;
    private List<BaseFragment> frags;

    public CommonFragmentPageAdapter(FragmentManager fm, List<BaseFragment> frags) {
        super(fm);
        this.frags = frags;
    }

    @Override
    public Fragment getItem(int position) {
        return frags.get(position);
    }



    @Override
    public int getCount() {
        return frags == null ? 0 : frags.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls this with the page it shows, so currentFragment follows the visible
        // page; it stays null until the first call.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }
}
