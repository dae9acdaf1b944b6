/*
 * Exercises what admin sees in task data. The task list is filtered by type and date. The
 * per-store progress list is filtered by progress, order and store and opens one store's task.
 * From there the test follows that store's handed-out rows into the finished-work screen. The pick
 * and tapDay helpers drive the wheel picker and calendar dialogs the filter headers open. names
 * reads the display name from whichever bean type a list's adapter holds. A third test makes the
 * progress endpoint fail and checks that the toast appears and the spinner stops.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.TaskContentInfo;
import com.torvavio.wisdomnf.mem.model.TaskDataInfo;
import com.torvavio.wisdomnf.mem.model.TaskProgressInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.server.ApiError;
import standin.server.TaskRecords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskDataTest extends TaskTestBase {

    /** Turns the wheel of the picker just shown to the option with this label and confirms. */
    private static void pick(android.app.Activity activity, String label) {
        // The latest dialog is the picker opened by the click just before this call.
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        String[] values = wheel.getDisplayedValues();
        // If the label appears more than once, the last match is selected. If it is absent, the
        // wheel keeps its value and the next assertion fails.
        for (int i = 0; i < values.length; i++) if (values[i].equals(label)) wheel.setValue(i);
        assertEquals(label, values[wheel.getValue()]);
        // The confirm button is found by its localized text, not by id.
        find(picker.getWindow().getDecorView(), TextView.class, activity.getString(R.string.confirm)).performClick();
    }

    /** Taps a day of the month the calendar shows, as a user of the accessibility service does. */
    private static void tapDay(CalendarView calendar, Calendar day) {
        // The month label uses the default locale because it is matched against the calendar's own
        // day descriptions.
        String month = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.getTime());
        // Robolectric's framework clock starts in 1970: turn the calendar to the month first.
        calendar.setDate(day.getTimeInMillis());
        // Several month pages may exist, so the wait looks for the one whose node for this day
        // mentions the target month.
        waitFor(() -> monthView(calendar, day, month) != null);
        AccessibilityNodeProvider provider = monthView(calendar, day, month).getAccessibilityNodeProvider();
        // The virtual view id is the day of the month; performAction returns true only if the
        // click was handled.
        assertTrue(provider.performAction(day.get(Calendar.DAY_OF_MONTH), AccessibilityNodeInfo.ACTION_CLICK, null));
    }

    /**
     * Searches depth-first for the first view whose accessibility provider describes this day
     * number with the month text in its description; returns null if none does.
     */
    private static View monthView(View root, Calendar day, String month) {
        AccessibilityNodeProvider provider = root.getAccessibilityNodeProvider();
        if (provider != null) {
            AccessibilityNodeInfo node = provider.createAccessibilityNodeInfo(day.get(Calendar.DAY_OF_MONTH));
            if (node != null && node.getContentDescription() != null && node.getContentDescription().toString().contains(month)) return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = monthView(((android.view.ViewGroup) root).getChildAt(i), day, month);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter) list.getAdapter()).getData()) {
            // Any bean other than the two known types fails the cast here.
            names.add(o instanceof TaskDataInfo.ListBean ? ((TaskDataInfo.ListBean) o).getName() : ((TaskProgressInfo.ListBean) o).getNetName());
        }
        return names;
    }

    @Test
    public void taskDataFiltersByTypeAndDateAndOpensTheProgressOfEachStore() {
        synchronized (server.state()) {
            // The stocktake was issued today, the others days ago.
            TaskRecords.of(server.state()).report(4).createtime = System.currentTimeMillis();
        }
        signIn("admin", "admin123");
        TaskDataListActivity data = Robolectric.buildActivity(TaskDataListActivity.class).setup().get();
        RecyclerView list = data.findViewById(R.id.rv_list);
        waitFor(() -> names(list).size() == 4);
        assertEquals("[Weekly stocktake, Fire safety inspection, Summer promotion setup, Opening checks]", names(list).toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.tv_task_type).getVisibility());
        // Only the first row shows the type tag; the second row's tag is hidden.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_task_type).getVisibility());

        data.findViewById(R.id.tv_type).performClick();
        // Filtering by the task_data_6 type leaves two of the four tasks, and the header shows the
        // chosen label.
        pick(data, data.getString(R.string.task_data_6));
        assertEquals(data.getString(R.string.task_data_6), text(data, R.id.tv_type));
        waitFor(() -> names(list).size() == 2);
        assertEquals("[Weekly stocktake, Opening checks]", names(list).toString());
        row(list, 1).performClick();
        Intent intent = shadowOf(data).getNextStartedActivity();
        // Opening checks is task 1; this intent is reused below to open its progress list.
        assertEquals(1, intent.getIntExtra("taskId", 0));

        data.findViewById(R.id.tv_time).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        tapDay(calendar.findViewById(R.id.calendar_view), Calendar.getInstance());
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(System.currentTimeMillis());
        assertEquals(today, text(calendar.getWindow().getDecorView(), R.id.tv_start_time));
        calendar.findViewById(R.id.tv_confirm).performClick();
        // The date header shows the range as start and end joined by a slash, both today here.
        assertEquals(today + "/" + today, text(data, R.id.tv_time));
        waitFor(() -> names(list).size() == 1);
        assertEquals("Weekly stocktake", names(list).get(0));

        // The opening checks were issued to three stores.
        TaskProgressListActivity progress = Robolectric.buildActivity(TaskProgressListActivity.class, intent).setup().get();
        RecyclerView stores = progress.findViewById(R.id.rv_list);
        // 501 (Central, 0/5), 505 (East, 0/5), 506 (Central, 3/5), newest first.
        waitFor(() -> names(stores).size() == 3);
        assertEquals("[Star Net Cafe Central, Star Net Cafe East, Star Net Cafe Central]", names(stores).toString());

        // Filtering by task_progress_7 leaves only 506. Its 3 of 5 finished gives 3 / 5 = 60%.
        progress.findViewById(R.id.tv_progress).performClick();
        pick(progress, progress.getString(R.string.task_progress_7));
        waitFor(() -> names(stores).size() == 1);
        assertEquals("60%", text(row(stores, 0), R.id.tv_progress));
        progress.findViewById(R.id.tv_progress).performClick();
        // Choosing task_progress_5 brings back all three stores.
        pick(progress, progress.getString(R.string.task_progress_5));
        waitFor(() -> names(stores).size() == 3);
        progress.findViewById(R.id.tv_time).performClick();
        // Tapping the time header reverses the order, so 506, which was last, is now first.
        waitFor(() -> names(stores).size() == 3 && ((BaseQuickAdapter<TaskProgressInfo.ListBean, ?>) stores.getAdapter()).getData().get(0).getId() == 506);

        progress.findViewById(R.id.tv_store).performClick();
        // The store picker needs the store list to load, so the test waits for the dialog to be
        // showing before picking.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(progress, "Star Net Cafe East");
        assertEquals("Star Net Cafe East", text(progress, R.id.tv_store));
        waitFor(() -> names(stores).size() == 1);
        // The east store has only one issued task, 505.
        assertEquals(505, ((BaseQuickAdapter<TaskProgressInfo.ListBean, ?>) stores.getAdapter()).getData().get(0).getId());
        row(stores, 0).performClick();
        Intent project = shadowOf(progress).getNextStartedActivity();
        assertEquals(TaskProjectActivity.class.getName(), project.getComponent().getClassName());
        assertEquals(505, project.getIntExtra(TaskProjectActivity.KEY_TASK_REPORT_NET_ID, 0));
        // The project screen is told it was opened from task progress, which the next test relies
        // on.
        assertTrue(project.getBooleanExtra(TaskProjectActivity.KEY_IS_FROM_TASK_PROGRESS, false));
    }

    @Test
    public void aStoresProgressShowsEveryRowAndItsFinishedWork() {
        signIn("admin", "admin123");
        // 506: Bob finished the front desk, handed the hall to Dave, who did one of two.
        Intent i = new Intent().putExtra(TaskProjectActivity.KEY_TASK_REPORT_NET_ID, 506)
                .putExtra(TaskProjectActivity.KEY_IS_FROM_TASK_PROGRESS, true);
        TaskProjectActivity project = Robolectric.buildActivity(TaskProjectActivity.class, i).setup().get();
        RecyclerView groups = project.findViewById(R.id.rv_list);
        waitFor(() -> ((BaseQuickAdapter) groups.getAdapter()).getData().size() == 2);
        LinearLayout first = row(groups, 0).findViewById(R.id.ll_container);
        // The front desk is complete (2/2); the hall has one of its two rows finished (1/2).
        assertTrue(text(first.getChildAt(0), R.id.tv_progress).endsWith("(2/2)"));
        assertTrue(text(first.getChildAt(1), R.id.tv_progress).endsWith("(1/2)"));

        first.getChildAt(1).findViewById(R.id.ll_item).performClick();
        // When opened from task progress, a content item leads to TaskContentActivity2 rather than
        // TaskContentActivity.
        TaskContentActivity2 content = next(project, TaskContentActivity2.class);
        RecyclerView rows = content.findViewById(R.id.rv_list);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(content.getString(R.string.task_content_7) + "：Dave Cash", text(row(rows, 0), R.id.tv_executor));
        // The first handed-out row is finished, shown with the task_content_9 status.
        assertEquals(content.getString(R.string.task_content_9), text(row(rows, 0), R.id.tv_task_status));
        row(rows, 1).performClick();
        // The second row is unfinished, so tapping it only shows this toast.
        waitForToast(content.getString(R.string.task_content_10));

        row(rows, 0).performClick();
        Intent watch = shadowOf(content).getNextStartedActivity();
        assertFalse(watch.getBooleanExtra("isDis", true));
        // The default true is passed so that false must come from the intent. The bean's
        // taskReportEmyid equals the id of 506's record row for content 121.
        assertEquals(taskRow(506, 121).id, ((TaskContentInfo.ListBean) watch.getSerializableExtra("taskContentDetail")).getTaskReportEmyid());
        WatchFinishedTaskContentDetailActivity finished = Robolectric.buildActivity(WatchFinishedTaskContentDetailActivity.class, watch).setup().get();
        // The finished-work screen loads its details after start, so the test waits for the
        // executor's name before checking the content and address.
        waitFor(() -> "Dave Cash".equals(text(finished, R.id.tv_executor)));
        assertEquals("Switch on all machines", text(finished, R.id.tv_content));
        assertEquals("1 Central Avenue", text(finished, R.id.tv_address));
    }

    @Test
    public void aRefusedProgressLoadStopsTheSpinner() {
        signIn("admin", "admin123");
        // Every progress request fails with ApiError(1, "busy").
        server.post("task/netSpeed", c -> {
            throw new ApiError(1, "busy");
        });
        Intent i = new Intent().putExtra("taskId", 1);
        TaskProgressListActivity progress = Robolectric.buildActivity(TaskProgressListActivity.class, i).setup().get();
        SwipeRefreshLayout spinner = progress.findViewById(R.id.swipe_refresh_layout);
        // The failed load shows the http_failed toast, and the spinner must stop as well.
        waitForToast(progress.getString(R.string.http_failed));
        waitFor(() -> !spinner.isRefreshing());
    }
}
