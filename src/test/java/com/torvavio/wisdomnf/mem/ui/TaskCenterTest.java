/*
 * Drives the task center, task project and task content screens under Robolectric against the
 * seeded task records held by `server`, and asserts on what the screens render and which intents
 * they start. The first test goes from the tab strip's counted titles, through the pending list,
 * into a task's time-grouped items and one item's content rows. On the way it checks that opening
 * a task marks its message read and that a lifecycle restart installs a new tab navigator. The
 * second test covers rows handed to someone else, tasks with every row done, and tasks flagged as
 * original. The third makes the pending endpoint fail to check page retries and the refresh
 * spinner.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.TaskContentInfo;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.ApiError;
import standin.server.State;
import standin.server.TaskRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskCenterTest extends TaskTestBase {

    /**
     * Returns the list of the pager fragment whose "type" argument equals page, or null while that
     * fragment has no view yet. Callers poll it inside waitFor because the fragment or its view
     * may not exist when the load finishes.
     */
    private static RecyclerView pageList(TaskCenterActivity center, int page) {
        for (android.support.v4.app.Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == page && f.getView() != null) return f.getView().findViewById(R.id.rv_list);
        }
        return null;
    }

    @Test
    public void tabsCountAndListTheTasksAndATaskOpensItsItemsAndContents() {
        signIn("admin", "admin123");
        ActivityController<TaskCenterActivity> controller = Robolectric.buildActivity(TaskCenterActivity.class).setup();
        TaskCenterActivity center = controller.get();
        // Seed: admin's 501 and 507 are pending, 502 in progress, 503 done.
        assertEquals("[Pending (2), In progress (1), Done (1)]", tabTitles(center).toString());
        MagicIndicator indicator = center.findViewById(R.id.magic_indicator);

        // The null check comes first so the adapter is not read before the pending page has a
        // view; the wait passes once both seeded pending tasks are listed.
        waitFor(() -> pageList(center, 0) != null && ((BaseQuickAdapter) pageList(center, 0).getAdapter()).getData().size() == 2);
        RecyclerView pending = pageList(center, 0);
        assertEquals("Fire safety inspection", text(row(pending, 0), R.id.tv_task_name));
        assertEquals("Opening checks", text(row(pending, 1), R.id.tv_task_name));
        // The second row is task 501, as the started intent below shows, so the rows are not in
        // ascending id order.
        assertEquals("0%", text(row(pending, 1), R.id.tv_task_progress));

        row(pending, 1).performClick();
        // getNextStartedActivity returns the latest started intent and removes it, so later calls
        // see only newer starts.
        Intent intent = shadowOf(center).getNextStartedActivity();
        assertEquals(501, intent.getIntExtra(TaskProjectActivity.KEY_TASK_REPORT_NET_ID, 0));
        // The clicked row is the second one, yet this extra is 0, so it does not carry the row's
        // index.
        assertEquals(0, intent.getIntExtra(TaskProjectActivity.KEY_POSITION, -1));
        // Coming back keeps three tabs and asks for the counts again.
        Object before = indicator.getNavigator();
        // The navigator is compared by identity, so the wait below passes only once the restarted
        // screen has built and installed a new one after refetching the counts.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> indicator.getNavigator() != before);
        assertEquals(3, ((ViewPager) center.findViewById(R.id.view_pager)).getAdapter().getCount());
        // The title strip moves the pager; the done tab lists 503.
        CommonNavigator navigator = (CommonNavigator) indicator.getNavigator();
        // Clicking the third title's text view must move the pager; the assertion after the wait
        // confirms it landed on index 2.
        find((View) navigator.getPagerTitleView(2), TextView.class, null).performClick();
        waitFor(() -> pageList(center, 2) != null && ((BaseQuickAdapter) pageList(center, 2).getAdapter()).getData().size() == 1);
        assertEquals(2, ((ViewPager) center.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("100%", text(row(pageList(center, 2), 0), R.id.tv_task_progress));

        // Uses the intent captured from the pending row, so this opens task 501 even though the
        // done tab is now showing.
        TaskProjectActivity project = Robolectric.buildActivity(TaskProjectActivity.class, intent).setup().get();
        RecyclerView groups = project.findViewById(R.id.rv_list);
        waitFor(() -> ((BaseQuickAdapter) groups.getAdapter()).getData().size() == 2);
        // Items grouped by time: 09:00 front desk and hall, 10:00 washrooms.
        LinearLayout first = row(groups, 0).findViewById(R.id.ll_container);
        assertTrue(text(row(groups, 0), R.id.tv_exe_time).endsWith("09:00"));
        assertEquals(2, first.getChildCount());
        assertEquals("Front desk", text(first.getChildAt(0), R.id.tv_action));
        // The first number counts finished rows: none of the front desk's two rows are done.
        assertTrue(text(first.getChildAt(0), R.id.tv_progress).endsWith("(0/2)"));
        // Opening the task reads its message.
        synchronized (server.state()) {
            for (State.TaskMessage m : server.state().taskMessages) if (m.reportNetId == 501) assertEquals(1, m.isread);
        }

        first.getChildAt(0).findViewById(R.id.ll_item).performClick();
        TaskContentActivity content = next(project, TaskContentActivity.class);
        LinearLayout mine = content.findViewById(R.id.ll_my_task);
        // Two child views appear once the item's own content rows have loaded; until then the
        // container is empty.
        waitFor(() -> mine.getChildCount() == 2);
        assertEquals("Wipe the counter and the card reader", text(mine.getChildAt(0), R.id.tv_content));
        assertTrue(text(content, R.id.tv_my_task).endsWith("(0/2)"));
        // Nothing in this item was handed out, so the whole handed-out section is hidden rather
        // than shown empty.
        assertEquals(View.GONE, content.findViewById(R.id.ll_distribute_task_root).getVisibility());

        content.findViewById(R.id.tv_right_title).performClick();
        Intent choose = shadowOf(content).getNextStartedActivity();
        assertEquals(ChooseTaskActivity.class.getName(), choose.getComponent().getClassName());
        // 11 is the item id of the front desk item opened above, passed on so the chooser works on
        // that item.
        assertEquals(11, choose.getIntExtra("itemId", 0));
        // An unfinished own row opens the detail screen with the task id and the row's content
        // bean as a serializable extra.
        mine.getChildAt(0).findViewById(R.id.tv_exe).performClick();
        Intent detail = shadowOf(content).getNextStartedActivity();
        assertEquals(TaskContentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(501, detail.getIntExtra("taskReportNetId", 0));
        assertEquals("Wipe the counter and the card reader", ((TaskContentInfo.ListBean) detail.getSerializableExtra("taskContentDetail")).getContent());
    }

    @Test
    public void handedOutAndFinishedRowsAndTasksThatCannotBeHandedOut() {
        signIn("admin", "admin123");
        // 502, extinguishers: admin finished one row and handed the other to Dave, who has not done it.
        Intent i = new Intent().putExtra("taskReportNetId", 502).putExtra("itemId", 21);
        TaskContentActivity content = Robolectric.buildActivity(TaskContentActivity.class, i).setup().get();
        LinearLayout out = content.findViewById(R.id.ll_distribute_task);
        waitFor(() -> out.getChildCount() == 1);
        // The label joins the string resource and the executor's name with a full-width colon,
        // which must match exactly.
        assertEquals(getString(R.string.task_content_7) + "：Dave Cash", text(out.getChildAt(0), R.id.tv_executor));
        assertEquals(getString(R.string.task_content_8), text(out.getChildAt(0), R.id.tv_task_status));
        // (0/1) means one row was handed out and none of them is finished.
        assertTrue(text(content, R.id.tv_distribute_number).endsWith("(0/1)"));
        out.getChildAt(0).performClick();
        // An unfinished handed-out row only shows this toast; no screen is started.
        waitForToast(getString(R.string.task_content_10));

        LinearLayout mine = content.findViewById(R.id.ll_my_task);
        mine.getChildAt(0).findViewById(R.id.tv_exe).performClick();
        Intent watch = shadowOf(content).getNextStartedActivity();
        assertEquals(WatchFinishedTaskContentDetailActivity.class.getName(), watch.getComponent().getClassName());
        // The own finished row opens the finished-work screen with isDis false; the default passed
        // here is also false.
        assertFalse(watch.getBooleanExtra("isDis", false));

        // 503, drinks: all done, nothing left to hand out.
        i = new Intent().putExtra("taskReportNetId", 503).putExtra("itemId", 41);
        TaskContentActivity done = Robolectric.buildActivity(TaskContentActivity.class, i).setup().get();
        waitFor(() -> ((LinearLayout) done.findViewById(R.id.ll_my_task)).getChildCount() == 2);
        done.findViewById(R.id.tv_right_title).performClick();
        // With every row done, the hand-out action shows this toast instead of opening the
        // chooser.
        waitForToast(getString(R.string.task_content_3));
        // Null confirms that the chooser was not started.
        assertEquals(null, shadowOf(done).getNextStartedActivity());

        // 507 is an original task: it has no hand-out action.
        i = new Intent().putExtra("taskReportNetId", 507).putExtra("itemId", 21).putExtra("original", 1);
        TaskContentActivity original = Robolectric.buildActivity(TaskContentActivity.class, i).setup().get();
        // The original extra of 1 hides the hand-out action itself, not just its effect.
        assertEquals(View.GONE, original.findViewById(R.id.tv_right_title).getVisibility());
    }

    @Test
    public void failedLoadsStopTheSpinnerAndAskForTheSamePageAgain() {
        // Records are added under the server's lock and before sign-in, so the first load already
        // sees them.
        synchronized (server.state()) {
            TaskRecords t = TaskRecords.of(server.state());
            // With 501 and 507 this gives twelve pending tasks. The first load shows exactly ten,
            // so the other two fall on page 2.
            for (int i = 0; i < 10; i++) {  // ten more pending tasks of admin: two pages
                TaskRecords.Net n = new TaskRecords.Net();
                n.id = 900 + i;
                // Each added record reuses 501's taskReportId.
                n.taskReportId = t.net(501).taskReportId;
                t.nets.add(n);
                TaskRecords.Row r = new TaskRecords.Row();
                r.id = 900 + i;
                r.taskReportNetId = n.id;
                r.holder = "admin";
                t.rows.add(r);
            }
        }
        signIn("admin", "admin123");
        ActivityController<TaskCenterActivity> controller = Robolectric.buildActivity(TaskCenterActivity.class).setup();
        TaskCenterActivity center = controller.get();
        waitFor(() -> pageList(center, 0) != null && ((BaseQuickAdapter) pageList(center, 0).getAdapter()).getData().size() == 10);
        List<Integer> asked = new CopyOnWriteArrayList<>();
        // From here on every pending request records its pageNo and fails with ApiError(1).
        server.post("task/pending", c -> {
            asked.add(c.integer("pageNo", 0));
            throw new ApiError(1);
        });
        RecyclerView pending = pageList(center, 0);
        // Scrolling to position 10, the footer after the ten rows, makes the list ask for page 2,
        // and that request fails.
        row(pending, 10);
        waitFor(() -> ((BaseQuickAdapter) pending.getAdapter()).getLoadMoreStatus() == LoadMoreView.STATUS_FAIL);
        // Clicking the failed footer retries. Both recorded requests asking for page 2 shows that
        // a failure does not advance the page number.
        row(pending, 10).performClick();
        waitFor(() -> asked.size() == 2);
        assertEquals("[2, 2]", asked.toString());

        controller.pause().stop().restart().start().resume();
        // The restart refreshes the list, which reaches the failing handler again and brings the
        // count to four or more.
        waitFor(() -> asked.size() >= 4);
        // The list's parent is the SwipeRefreshLayout; its spinner must stop even though the
        // refresh failed.
        waitFor(() -> !((SwipeRefreshLayout) pageList(center, 0).getParent()).isRefreshing());
    }

    /**
     * Resolves text from the app's own resources so assertions follow whichever locale the
     * resources resolve to.
     */
    private static String getString(int id) {
        return org.robolectric.RuntimeEnvironment.getApplication().getString(id);
    }
}
