/*
 * Starts the main screen signed in as admin and checks the bottom bar. The tests cover which
 * fragment is shown after each tab pick and that badges appear once the unread counts answer. They
 * also check that a recreated screen restores the picked tab without duplicating fragments, and
 * that a first back press only shows a tip.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.widget.BottomNavigationViewEx;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestBase {

    /**
     * A badge counts only if a QBadgeView child of the item's view is visible; a hidden badge left
     * in place reads as none.
     */
    private static boolean hasBadge(BottomNavigationViewEx bar, int item) {
        ViewGroup view = (ViewGroup) bar.getBottomNavigationItemView(item);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i) instanceof QBadgeView && view.getChildAt(i).getVisibility() == android.view.View.VISIBLE) return true;
        }
        return false;
    }

    /**
     * Tabs are hidden rather than removed, so the first fragment that is not hidden is the one on
     * screen; returns null if every fragment is hidden.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void tabsSwitchFragmentsAndBadgesFollowTheCounts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, signIn("admin", "admin123")).setup().get();
        BottomNavigationViewEx bar = activity.findViewById(R.id.bottom_navigation);
        assertTrue(shown(activity) instanceof HomePageFragment);
        // A tab's own bar is the screen's bar.
        assertEquals(android.view.View.VISIBLE, shown(activity).getView().findViewById(R.id.fragment_toolbar).getVisibility());
        // Badges come from network counts, so the test waits for both before switching tabs.
        waitFor(() -> hasBadge(bar, 1) && hasBadge(bar, 2));

        int[] items = {R.id.navigation_workspace, R.id.navigation_message, R.id.navigation_mine, R.id.navigation_home};
        Class<?>[] tabs = {WorkspaceFragment.class, MessageFragment.class, MineFragment.class, HomePageFragment.class};
        for (int i = 0; i < items.length; i++) {
            bar.setSelectedItemId(items[i]);
            // Lets the queued fragment transaction run before the shown fragment is read.
            waitFor(() -> true);
            assertEquals(tabs[i], shown(activity).getClass());
        }
    }

    @Test
    public void aRecreatedScreenKeepsItsTabs() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, signIn("admin", "admin123")).setup();
        BottomNavigationViewEx bar = controller.get().findViewById(R.id.bottom_navigation);
        bar.setSelectedItemId(R.id.navigation_message);
        // Every request has answered before the screen is made again.
        waitFor(() -> hasBadge(bar, 1) && hasBadge(bar, 2) && ((RecyclerView) shown(controller.get()).getView().findViewById(R.id.rv_list)).getAdapter().getItemCount() == 3
                && "2".equals(((TextView) controller.get().findViewById(R.id.tv_inform_num)).getText().toString()));
        // recreate saves state, destroys the activity and builds a new one from that saved state.
        MainActivity again = controller.recreate().get();
        assertTrue(shown(again) instanceof MessageFragment);
        ((BottomNavigationViewEx) again.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.navigation_home);
        waitFor(() -> true);
        assertTrue(shown(again) instanceof HomePageFragment);
        // Only home and message were ever opened, so two fragments means going back home reused
        // the restored fragment instead of adding another.
        assertEquals(2, again.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void firstBackPressShowsTheExitTip() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, signIn("admin", "admin123")).setup().get();
        // The key event goes straight to onKeyDown, skipping normal dispatch.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        waitFor(() -> activity.getString(R.string.tip_exit).equals(ShadowToast.getTextOfLatestToast()));
        // One press only warns; the screen must stay open.
        assertTrue(!activity.isFinishing());
    }
}
