/*
 * Tests handing a user's task rows to another employee. The flow runs from picking rows on the
 * choose screen, through browsing the organisation tree with its breadcrumb list or searching by
 * work number on the distribute screen, to checking the rows and messages the server records. Each
 * step builds the next screen from the Intent the previous screen started, so the chain follows
 * the app's own navigation. Server state is read or changed only while holding the monitor of the
 * state object.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.DistributeTaskInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.server.State;
import standin.server.TaskRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DistributeTaskTest extends TaskTestBase {

    /**
     * Staff rows carry tv_name and organisation rows carry tv_orz_name, so one helper reads a name
     * from either kind of row.
     */
    private static String name(View row) {
        TextView t = row.findViewById(R.id.tv_name);
        return (t != null ? t : (TextView) row.findViewById(R.id.tv_orz_name)).getText().toString();
    }

    /** The organisation list the distribute screen shows now. */
    private static RecyclerView orgList(DistributeTaskActivity activity) {
        // The fragment is null until it is attached, and returning null lets orgRow's wait keep
        // polling.
        CompanyOrganizationFragment f = fragment(activity, CompanyOrganizationFragment.class);
        return f == null ? null : f.getView().findViewById(R.id.rv_list);
    }

    /**
     * Waits until a row with the given name is present in the current level, then searches the
     * list again to return that row. The list is fetched afresh because clicks replace the level
     * being shown.
     */
    private static View orgRow(DistributeTaskActivity activity, String name) {
        waitFor(() -> {
            RecyclerView list = orgList(activity);
            if (list == null) return false;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (name.equals(name(row(list, i)))) return true;
            return false;
        });
        RecyclerView list = orgList(activity);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (name.equals(name(row(list, i)))) return row(list, i);
        return null;
    }

    /**
     * Holds the breadcrumb data, one entry per level entered below the top. The entry count is 2
     * after entering a region and then a net cafe.
     */
    private static List<DistributeTaskInfo.ListBean> crumbs(DistributeTaskActivity activity) {
        return ((BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.rv_orz)).getAdapter()).getData();
    }

    /**
     * Opens the choose screen for a report and item, then waits until the expandable list has an
     * adapter and at least one laid-out view.
     */
    private ChooseTaskActivity choose(int netId, int itemId) {
        Intent i = new Intent().putExtra("taskReportNetId", netId).putExtra("itemId", itemId);
        ChooseTaskActivity choose = Robolectric.buildActivity(ChooseTaskActivity.class, i).setup().get();
        ExpandableListView groups = choose.findViewById(R.id.listView);
        waitFor(() -> groups.getExpandableListAdapter() != null && groups.getChildCount() > 0);
        return choose;
    }

    private static void clickDistribute(ChooseTaskActivity choose) {
        // Finds the distribute button by its text within rl_checked.
        find(choose.findViewById(R.id.rl_checked), TextView.class, choose.getString(R.string.task_content_2)).performClick();
    }

    @Test
    public void chosenItemsAreHandedToAPersonPickedInTheOrganisationTree() {
        signIn("admin", "admin123");
        // 501, front desk: admin holds both rows, neither done.
        ChooseTaskActivity choose = choose(501, 11);
        ExpandableListView groups = choose.findViewById(R.id.listView);
        assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
        assertEquals(2, groups.getExpandableListAdapter().getChildrenCount(0));
        // With no row checked, distribute only shows a toast.
        clickDistribute(choose);
        waitForToast(choose.getString(R.string.choose_task_7));

        // Checking all selects both rows, whose ids are passed on comma-joined in row order.
        choose.findViewById(R.id.ll_checked).performClick();
        clickDistribute(choose);
        Intent intent = shadowOf(choose).getNextStartedActivity();
        assertEquals(DistributeTaskActivity.class.getName(), intent.getComponent().getClassName());
        int a = taskRow(501, 111).id, b = taskRow(501, 112).id;
        assertEquals(a + "," + b, intent.getStringExtra("taskReportEmyIds"));

        DistributeTaskActivity distribute = Robolectric.buildActivity(DistributeTaskActivity.class, intent).setup().get();
        // Head office: two regions and admin's own staff row.
        orgRow(distribute, "Alice Admin");
        // The top level has two regions and one staff row.
        assertEquals(3, orgList(distribute).getAdapter().getItemCount());
        // The level shows no bar of its own under the screen's.
        assertEquals(View.GONE, fragment(distribute, CompanyOrganizationFragment.class).getView()
                .findViewById(R.id.fragment_toolbar).getVisibility());
        // OK with no receiver picked only shows a toast.
        distribute.findViewById(R.id.tv_ok).performClick();
        waitForToast(distribute.getString(R.string.distribute_task_4));

        orgRow(distribute, "North region").performClick();
        orgRow(distribute, "Star Net Cafe Central").performClick();
        orgRow(distribute, "Dave Cash");
        assertEquals(2, crumbs(distribute).size());
        assertEquals("Star Net Cafe Central", crumbs(distribute).get(1).getName());
        // The first crumb goes back to the region.
        row(distribute.findViewById(R.id.rv_orz), 1).performClick();
        orgRow(distribute, "Carol Super");
        assertEquals(1, crumbs(distribute).size());
        orgRow(distribute, "Star Net Cafe Central").performClick();

        orgRow(distribute, "Dave Cash").performClick();
        assertEquals("Dave Cash", text(distribute, R.id.tv_select_name));
        // With a receiver picked, OK finishes both the distribute screen and the choose screen
        // that opened it.
        distribute.findViewById(R.id.tv_ok).performClick();
        waitForToast(distribute.getString(R.string.distribute_task_5));
        assertTrue(distribute.isFinishing());
        assertTrue(choose.isFinishing());

        // Both rows are now held by work number 10003 and record admin as the one who handed them
        // out.
        for (TaskRecords.Row r : new TaskRecords.Row[]{taskRow(501, 111), taskRow(501, 112)}) {
            assertEquals("10003", r.holder);
            assertEquals("admin", r.handedBy);
        }
        synchronized (server.state()) {
            // The newest task message goes to the receiver and names report 501.
            State.TaskMessage last = server.state().taskMessages.get(server.state().taskMessages.size() - 1);
            assertEquals("10003", last.recipient);
            assertEquals(501, last.reportNetId);
        }

        // Admin now sees them among the handed-out rows.
        Intent i = new Intent().putExtra("taskReportNetId", 501).putExtra("itemId", 11);
        TaskContentActivity content = Robolectric.buildActivity(TaskContentActivity.class, i).setup().get();
        waitFor(() -> ((android.widget.LinearLayout) content.findViewById(R.id.ll_distribute_task)).getChildCount() == 2);
        // Admin's own list is hidden because admin no longer holds any of the rows.
        assertEquals(View.GONE, content.findViewById(R.id.ll_my_task_root).getVisibility());
    }

    @Test
    public void distributeWithNothingLeftToHandOutShowsTheTip() {
        signIn("admin", "admin123");
        Intent i = new Intent().putExtra("taskReportNetId", 501).putExtra("itemId", 11);
        ActivityController<TaskContentActivity> shown = Robolectric.buildActivity(TaskContentActivity.class, i).setup();
        TaskContentActivity content = shown.get();
        LinearLayout mine = content.findViewById(R.id.ll_my_task);
        waitFor(() -> mine.getChildCount() == 2);
        synchronized (server.state()) {
            // Setting fstatus to 1 is how finishing a row is stored in FinishTaskTest, so both
            // rows count as done.
            taskRow(501, 111).fstatus = 1;
            taskRow(501, 112).fstatus = 1;
        }
        // Cycling the activity through stop and restart makes it reload the rows. The wait below
        // then holds until neither row offers the execute action.
        shown.pause().stop().restart().resume();
        String execute = content.getString(R.string.task_content_6);
        waitFor(() -> mine.getChildCount() == 2 && !execute.equals(text(mine.getChildAt(0), R.id.tv_exe))
                && !execute.equals(text(mine.getChildAt(1), R.id.tv_exe)));
        content.findViewById(R.id.tv_right_title).performClick();
        waitForToast(content.getString(R.string.task_content_3));
        // Only the tip toast appears, and no distribute screen is started.
        assertNull(shadowOf(content).getNextStartedActivity());
    }

    @Test
    public void theSearchPicksTheReceiver() {
        signIn("admin", "admin123");
        ChooseTaskActivity choose = choose(501, 12);
        // Pick only the first row of the hall.
        ExpandableListView groups = choose.findViewById(R.id.listView);
        // Child view 0 is the group header, so view 1 is the hall's first row, id 121.
        groups.getChildAt(1).findViewById(R.id.ll_single_checkBox).performClick();
        clickDistribute(choose);
        Intent intent = shadowOf(choose).getNextStartedActivity();
        assertEquals(String.valueOf(taskRow(501, 121).id), intent.getStringExtra("taskReportEmyIds"));
        DistributeTaskActivity distribute = Robolectric.buildActivity(DistributeTaskActivity.class, intent).setup().get();
        orgRow(distribute, "North region");

        distribute.findViewById(R.id.itv_search).performClick();
        Intent searchIntent = shadowOf(distribute).getNextStartedActivity();
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class, searchIntent).setup().get();
        RecyclerView found = search.findViewById(R.id.rv_list);
        ((TextView) search.findViewById(R.id.et_search)).setText("1000");
        // 10001, 10002, 10003 and 10005; 10004 is disabled.
        waitFor(() -> found.getAdapter().getItemCount() == 4);
        // The search tip shows while results are listed.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_tip_search).getVisibility());
        ((TextView) search.findViewById(R.id.et_search)).setText("10003");
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        // Picking a result finishes the search screen with RESULT_OK and the work number as the
        // workNo extra.
        row(found, 0).performClick();
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals("10003", shadowOf(search).getResultIntent().getStringExtra("workNo"));

        // The result is delivered by hand with receiveResult, using the same intent the distribute
        // screen started.
        shadowOf(distribute).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("Dave Cash", text(distribute, R.id.tv_select_name));
        distribute.findViewById(R.id.tv_ok).performClick();
        waitForToast(distribute.getString(R.string.distribute_task_5));
        assertEquals("10003", taskRow(501, 121).holder);
        // Row 122 was not picked, so it stays with admin and has no handedBy.
        assertEquals("admin", taskRow(501, 122).holder);
        assertNull(taskRow(501, 122).handedBy);
    }

    @Test
    public void theBottomBarBeforeTheFirstLoadSelectsNothing() {
        signIn("admin", "admin123");
        Intent i = new Intent().putExtra("taskReportNetId", 501).putExtra("itemId", 11);
        // The clicks run while the state's monitor is held, before the list has been filled.
        // Check-all then selects nothing, and distribute shows the nothing-chosen toast.
        synchronized (server.state()) {
            ChooseTaskActivity choose = Robolectric.buildActivity(ChooseTaskActivity.class, i).setup().get();
            choose.findViewById(R.id.ll_checked).performClick();
            choose.findViewById(R.id.tv_right_title).performClick();
            clickDistribute(choose);
            waitForToast(choose.getString(R.string.choose_task_7));
        }
    }
}
