/*
 * Checks the legacy market-research list. Each test seeds server research records, signs a member
 * in through the login screen, and opens the list with a Task extra. The first test switches tabs
 * and months through the picker dialog. The second commits a new entry from the add screen while
 * the list is stopped and finds it after the list resumes. The third shows that a refused list
 * request still ends the refresh.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StoreManagerTest;
import com.torvavio.wisdomnf.mem.model.MarketResearchModel;
import com.torvavio.wisdomnf.mem.model.Task;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import standin.server.ApiError;
import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MarketResearchActivityTest extends AppTestBase {

    private void research(String tab, String title, long time) {
        State.Research r = new State.Research();
        // Ids start at 100 and grow with the list size, so records added after a clear stay
        // distinct.
        r.id = server.state().researches.size() + 100;
        r.accountId = "10001";
        r.tab = tab;
        r.title = title;
        r.time = time;
        server.state().researches.add(r);
    }

    /**
     * Returns the titles of the list's items in adapter order, so whole lists can be compared at
     * once.
     */
    private static List<String> rows(MarketResearchActivity activity) {
        ListView list = activity.getListView();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) titles.add(((MarketResearchModel) list.getItemAtPosition(i)).getTitle());
        return titles;
    }

    /**
     * Depth-first walk of the view tree that collects every NumberPicker, parent before children,
     * so the order follows the layout.
     */
    private static List<NumberPicker> pickers(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) found.add((NumberPicker) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pickers(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void monthRecordsOfTheChosenTabAndTheMonthPicker() {
        // Setting day 1 and then stepping back a day gives the last day of the previous month. For
        // example, 15 March gives the last day of February, whatever its length.
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonth.add(Calendar.DAY_OF_MONTH, -1);
        server.state().researches.clear();
        // Only this month's records show at first: the first tab lists only Price check and the
        // second only Evening guests, as Old guests lies in last month.
        research("Competitors", "Price check", System.currentTimeMillis());
        research("Customers", "Evening guests", System.currentTimeMillis() - 1000);
        research("Customers", "Old guests", lastMonth.getTimeInMillis());
        LoginActivity1 login = StoreManagerTest.memberLogin("2", "store123");
        waitFor(login::isFinishing);

        Task task = new Task();
        MarketResearchActivity activity = Robolectric.buildActivity(MarketResearchActivity.class,
                new Intent().putExtra("model", task)).setup().get();
        waitFor(() -> rows(activity).equals(Arrays.asList("Price check")));
        activity.findViewById(R.id.text2).performClick();
        waitFor(() -> rows(activity).equals(Arrays.asList("Evening guests")));

        activity.findViewById(R.id.view_time).performClick();
        // The month dialog holds a year wheel followed by a month wheel.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = pickers(dialog.getWindow().getDecorView(), new ArrayList<>());
        wheels.get(0).setValue(lastMonth.get(Calendar.YEAR));
        // Calendar months are zero-based while the wheel shows 1 to 12, hence the + 1.
        wheels.get(1).setValue(lastMonth.get(Calendar.MONTH) + 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> State.format(lastMonth.getTimeInMillis(), "yyyy-MM").equals(text(activity, R.id.text_time)));
        waitFor(() -> rows(activity).equals(Arrays.asList("Old guests")));

        activity.findViewById(R.id.iv_right).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarketResearchAddInfoActivity.class.getName(), add.getComponent().getClassName());
        // The Task passed in travels on to the add screen as a serializable extra.
        assertEquals(Task.class, add.getSerializableExtra("model").getClass());
    }

    @Test
    public void aCommittedEntryIsSavedAndShowsInTheListOnReturn() {
        server.state().researches.clear();
        LoginActivity1 login = StoreManagerTest.memberLogin("2", "store123");
        waitFor(login::isFinishing);
        ActivityController<MarketResearchActivity> shown = Robolectric.buildActivity(MarketResearchActivity.class,
                new Intent().putExtra("model", new Task())).setup();
        MarketResearchActivity activity = shown.get();
        activity.findViewById(R.id.iv_right).performClick();
        // The add screen is built from the intent the list really started, so it receives the same
        // extras.
        MarketResearchAddInfoActivity add = Robolectric.buildActivity(MarketResearchAddInfoActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Stopping the list mimics it going behind the add screen; the restart and resume below
        // are what reload it.
        shown.pause().stop();
        ((EditText) add.findViewById(R.id.text_in_users)).setText("12");
        ((TextView) add.findViewById(R.id.text_remark)).setText("Busy hall");
        add.findViewById(R.id.btn_commit).performClick();
        waitFor(add::isFinishing);
        shown.restart().resume();
        // The new row is titled with the store name.
        waitFor(() -> rows(activity).equals(Arrays.asList("Star Net Cafe Central")));
        State.Research saved = server.state().researches.get(0);
        assertEquals("1001", saved.storeId);
        // The user count typed as the text "12" is stored as a number.
        assertEquals(12, saved.users);
        assertEquals("Busy hall", saved.content);
    }

    @Test
    public void aRefusedListStillEndsTheLoading() {
        LoginActivity1 login = StoreManagerTest.memberLogin("2", "store123");
        waitFor(login::isFinishing);
        // Overrides the list endpoint so every call fails with an API error.
        server.legacy("nf/marketResearch_list.do", c -> {
            throw new ApiError(1, "busy");
        });
        MarketResearchActivity activity = Robolectric.buildActivity(MarketResearchActivity.class,
                new Intent().putExtra("model", new Task())).setup().get();
        // Even on failure the list becomes visible and the pull-to-refresh spinner stops.
        waitFor(() -> activity.getListView().getVisibility() == View.VISIBLE && !activity.getPullRefreshListView().isRefreshing());
    }
}
