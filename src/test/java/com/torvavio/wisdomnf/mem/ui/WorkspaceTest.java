/*
 * Runs MainActivity under Robolectric as the "admin" user and checks the workspace tab against the
 * task data that the server from TaskTestBase holds. It checks the three workspace rows in order:
 * each row's title, the screen each row opens, and the red count on the first row, which follows
 * the number of pending tasks. It then changes the fstatus of seeded tasks in server.state() and
 * expects the bottom-bar badge at index 1 and that count to go away after a tab switch. Finally it
 * sets one task back to pending and expects the badge to come back after a pause and resume. Each
 * check that depends on loaded data goes through waitFor instead of reading the views at once.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.widget.BottomNavigationViewEx;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.server.TaskRecords;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class WorkspaceTest extends TaskTestBase {

    @Test
    public void modulesOpenTheirScreensAndTheTaskCenterShowsPendingTasks() {
        // setup() takes the activity through create, start and resume, so the bottom bar and its
        // badges exist before the first wait.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, signIn("admin", "admin123")).setup();
        MainActivity main = controller.get();
        BottomNavigationViewEx bar = main.findViewById(R.id.bottom_navigation);
        // The badge at index 1 must be showing before the tab is opened, because the seed starts
        // with pending tasks.
        waitFor(() -> hasBadge(bar, 1));
        bar.setSelectedItemId(R.id.navigation_workspace);
        waitFor(() -> fragment(main, WorkspaceFragment.class) != null);
        RecyclerView list = fragment(main, WorkspaceFragment.class).getView().findViewById(R.id.rv_list);
        // Three rows are expected; row i matches title workspace_(i+1) and the screen at
        // screens[i].
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 3);

        // Seed: admin's tasks 501 and 507 are untouched (pending).
        TextView count = row(list, 0).findViewById(R.id.tv_red_number);
        waitFor(() -> "2".equals(count.getText().toString()));
        assertEquals(View.VISIBLE, count.getVisibility());
        String[] titles = {main.getString(R.string.workspace_1), main.getString(R.string.workspace_2), main.getString(R.string.workspace_3)};
        Class<?>[] screens = {TaskCenterActivity.class, TaskDataListActivity.class, StaffListActivity.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], text(row(list, i), R.id.tv_title));
            row(list, i).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the activity its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Only row 0 carries a count; row 1's count view stays hidden even with tasks pending.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_red_number).getVisibility());

        // Once no task is pending any more, the count and the tab badge go.
        synchronized (server.state()) {
            // Holding the state's own lock while setting both rows to fstatus 1 means any code
            // that also synchronizes on it sees the two changes together and never just one.
            TaskRecords t = TaskRecords.of(server.state());
            t.rowsOf(501).get(0).fstatus = 1;
            t.rowsOf(507).get(0).fstatus = 1;
        }
        // Leaving the workspace tab and selecting it again is the step this test relies on to make
        // the count and badge reload.
        bar.setSelectedItemId(R.id.navigation_home);
        bar.setSelectedItemId(R.id.navigation_workspace);
        waitFor(() -> !hasBadge(bar, 1));
        // With zero pending tasks the row 0 count is hidden (GONE), not shown as "0".
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_red_number).getVisibility());

        // A task pending again brings the badge back on the next resume.
        synchronized (server.state()) {
            // Setting fstatus back to 0 makes task 501 pending again, so exactly one task is
            // pending.
            TaskRecords.of(server.state()).rowsOf(501).get(0).fstatus = 0;
        }
        // Only onPause and onResume run; the activity is not recreated, so the badge must come
        // back through the resume path alone.
        controller.pause().resume();
        waitFor(() -> hasBadge(bar, 1));
    }
}
