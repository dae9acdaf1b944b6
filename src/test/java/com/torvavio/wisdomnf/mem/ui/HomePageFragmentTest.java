/*
 * Drives the home tab of the main screen under Robolectric against the local test server. It seeds
 * duty, revenue, member and online records, starts the main screen with a sign-in intent, and
 * polls with waitFor until the asynchronously loaded figures appear. The first test walks the
 * today/shift switch, the store picker, the permission rows and the three figure panels, reading
 * both the views and the saved preferences. The second signs in as an account with one store and
 * no analysis permission. Started screens are popped off the activity shadow's queue, so each
 * check reads only the intent its own click produced.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePageFragmentTest extends AnalysisTestBase {

    /**
     * Pops the next started intent from the queue and returns its class, or null when nothing was
     * started or the intent names no component.
     */
    private static Class<?> opened(MainActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? null : classOf(next);
    }

    /**
     * Resolves the component's class by name; a name with no class on the test classpath fails the
     * test instead of returning null.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void todaysFiguresStoresSwitchAndTheScreensTheyOpen() {
        Intent main = signIn("admin", "admin123");
        emptyRecords();
        // The shift starts two seconds ago, so records stamped now - 1000 fall inside it, while
        // records stamped between the start of the day and the shift start count only for today.
        long now = System.currentTimeMillis(), day = State.startOfDay(now), shift = now - 2000;
        duty(7, "1001", "Dave Cash", shift, 0, 0, 0);
        // Today's figure adds the two 1001 revenues stamped today: 10000 + 2550 = 12550, shown as
        // "125.50". The one before the start of the day and the one of store 1002 stay out.
        revenue("1001", day + (shift - day) / 2, 10000, 1, 1, "M1", 0, "memRecharge");
        revenue("1001", now - 1000, 2550, 0, 0, "M1", 7, "commodity");
        revenue("1001", day - 1000, 99900, 1, 1, "M1", 0, "memRecharge");
        revenue("1002", now - 1000, 7000, 2, 0, "", 0, "other");
        // M1 and M2 joined today and M3 yesterday, giving two new members today; only M2 joined
        // after the shift began.
        member("1001", "M1", 1, day + (shift - day) / 2);
        member("1001", "M2", 1, now - 1000);
        member("1001", "M3", 1, day - 1000);
        // M1 and M2 have no end time while M3's session has ended, which is why the online figure
        // starts with 2.
        online("1001", "M1", 1, "Gold", "Hall", now - 5000, 0);
        online("1001", "M2", 1, "Gold", "Hall", now - 5000, 0);
        online("1001", "M3", 1, "Gold", "Hall", now - 9000, now - 5000);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        waitFor(() -> "125.50".equals(text(activity, R.id.tv_today_business_volume)));
        assertEquals("Star Net Cafe Central", text(activity, R.id.tv_store_name));
        assertEquals("1001", PreferenceUtil.getString("netId", ""));
        assertEquals("2/52", text(activity, R.id.tv_online_person_number));
        assertEquals("2", text(activity, R.id.tv_today_new_members));
        assertEquals(activity.getString(R.string.today_business_volume), text(activity, R.id.tv_today_business_volume_title));

        // the switch: the current shift, and back to today
        activity.findViewById(R.id.tv_switch).performClick();
        // In shift mode only the commodity revenue at now - 1000 follows the shift start, so 2550
        // becomes "25.50" and only M2 counts as new.
        waitFor(() -> "25.50".equals(text(activity, R.id.tv_today_business_volume)));
        assertEquals(1, PreferenceUtil.getInt("incomeType", 0));
        assertEquals("1", text(activity, R.id.tv_today_new_members));
        assertEquals(activity.getString(R.string.home_page_2), text(activity, R.id.tv_switch));
        assertEquals(activity.getString(R.string.today_new_members_2), text(activity, R.id.tv_today_new_members_title));
        activity.findViewById(R.id.tv_switch).performClick();
        waitFor(() -> "125.50".equals(text(activity, R.id.tv_today_business_volume)));
        assertEquals(0, PreferenceUtil.getInt("incomeType", 1));

        // the store picker lists the three stores; a pick is saved and its figures load
        activity.findViewById(R.id.tv_store_name).performClick();
        NumberPicker wheel = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).get(0);
        assertEquals("Star Net Cafe South", wheel.getDisplayedValues()[2]);
        // Index 1 of the wheel is the second store, 1002, whose only revenue is 7000, shown as
        // "70.00", and which has no online sessions.
        pick(1);
        waitFor(() -> "70.00".equals(text(activity, R.id.tv_today_business_volume)));
        assertEquals("Star Net Cafe East", text(activity, R.id.tv_store_name));
        assertEquals("1002", PreferenceUtil.getString("netId", ""));
        assertEquals("Star Net Cafe East", PreferenceUtil.getString("netName", ""));
        assertEquals("0/30", text(activity, R.id.tv_online_person_number));

        // the permission rows, in the order asked, open their analysis screens
        RecyclerView rows = activity.findViewById(R.id.rv_list);
        // A row's holder stays null until it is laid out, so the wait covers the fifth row being
        // bound as well as the item count.
        waitFor(() -> rows.getAdapter().getItemCount() == 5 && rows.findViewHolderForAdapterPosition(4) != null);
        Class<?>[] screens = {BusinessAnalysisActivity.class, MonthlyAnalysisActivity.class, MemberAnalysisActivity.class,
                RankTopListActivity.class, CouponAnalysisActivity.class};
        for (int i = 0; i < screens.length; i++) {
            rows.findViewHolderForAdapterPosition(i).itemView.performClick();
            // Each click is checked right after it, so the popped intent belongs to that row
            // alone.
            assertEquals(screens[i], opened(activity));
        }

        // the three figures
        activity.findViewById(R.id.ll_today_business_volume).performClick();
        // Today mode was restored above, so the detail gets timeType 0 and the store 1002 total.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BusinessAnalysisDetailActivity.class, classOf(detail));
        assertEquals("70.00", detail.getStringExtra("totalMoney"));
        assertEquals(0, detail.getIntExtra("timeType", -1));
        waitFor(() -> true); // ButterKnife takes one tap per frame
        activity.findViewById(R.id.ll_online_person_number).performClick();
        assertEquals(OnlineNumberActivity.class, opened(activity));
        waitFor(() -> true);
        activity.findViewById(R.id.ll_today_new_members).performClick();
        assertEquals(KeepAnalysisDetailActivity.class, opened(activity));
    }

    @Test
    public void oneStoreOffersNoPickerAndNoPermissionMeansNoRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, signIn("10003", "cash123")).setup().get();
        String none = activity.getString(R.string.no_value);
        // The new-members view holds the no_value text until the figures answer.
        waitFor(() -> !none.equals(text(activity, R.id.tv_today_new_members)));
        TextView store = activity.findViewById(R.id.tv_store_name);
        assertEquals("Star Net Cafe Central", store.getText().toString());
        // Index 2 of the relative drawables is the end one; with a single store it holds no picker
        // arrow.
        assertNull(store.getCompoundDrawablesRelative()[2]);
        // Counting shown dialogs before and after the click proves that tapping the name opened
        // none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        store.performClick();
        waitFor(() -> true);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        // none of the five analysis permissions: the list shows its empty view only
        RecyclerView rows = activity.findViewById(R.id.rv_list);
        assertTrue(((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
        // With no data, the adapter's only item, at position 0, is its empty view.
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, rows.getAdapter().getItemViewType(0));
    }
}
