/*
 * Tests the message tab of the main screen and the task-message list against the test server,
 * reading rows, red dots and the tab badge. The server's message records are read and changed
 * under a lock on its shared state. Opening a message starts a screen chosen by its type and marks
 * the message read on the server; the tests also cover marking all read. Paging runs through the
 * adapter's load-more footer, including a failed page and its retry. The task-bar counts are read
 * straight through TaskApi.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.model.MessageInfo;
import com.torvavio.wisdomnf.mem.model.TaskCountInfo;
import com.torvavio.wisdomnf.mem.model.TaskMessageInfo;
import com.torvavio.wisdomnf.mem.widget.BottomNavigationViewEx;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.ApiError;
import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessageTabTest extends TaskTestBase {

    /**
     * Selects the message tab, then waits both for the fragment to exist and for its first page to
     * fill the list, since the load is asynchronous.
     */
    private MessageFragment openTab(MainActivity main) {
        BottomNavigationViewEx bar = main.findViewById(R.id.bottom_navigation);
        bar.setSelectedItemId(R.id.navigation_message);
        waitFor(() -> fragment(main, MessageFragment.class) != null);
        MessageFragment tab = fragment(main, MessageFragment.class);
        RecyclerView list = tab.getView().findViewById(R.id.rv_list);
        waitFor(() -> !((BaseQuickAdapter) list.getAdapter()).getData().isEmpty());
        return tab;
    }

    private void addMessages(int count) {
        // The server reads this state on its own thread, so changes are made while holding its
        // lock.
        synchronized (server.state()) {
            for (int i = 0; i < count; i++) {
                State.Message m = new State.Message();
                m.id = server.state().newId();
                m.recipient = "admin";
                m.type = 1;
                m.title = "Notice " + i;
                m.summary = "Body " + i;
                // Each added message is an hour older than the one before, so the new rows keep
                // the order of i.
                m.createtime = System.currentTimeMillis() - 3_600_000L * (i + 1);
                server.state().messages.add(m);
            }
        }
    }

    @Test
    public void messagesOpenTheirPagesAndAreMarkedRead() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn("admin", "admin123")).setup().get();
        BottomNavigationViewEx bar = main.findViewById(R.id.bottom_navigation);
        // The message badge appears only after the unread count answers.
        waitFor(() -> hasBadge(bar, 2));
        View tabView = openTab(main).getView();
        RecyclerView list = tabView.findViewById(R.id.rv_list);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();

        // Seed: 2 unread task messages; 3 system messages, newest first, the first two unread.
        waitFor(() -> "2".equals(text(tabView, R.id.tv_inform_num)));
        assertEquals(3, adapter.getData().size());
        assertEquals("System notice", text(row(list, 0), R.id.tv_type));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.red_point).getVisibility());
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.red_point).getVisibility());

        // A shift report opens the business analysis of that shift.
        row(list, 1).performClick();
        // The shift report carries its duty id 2 and store 1001 on to the analysis screen.
        Intent analysis = shadowOf(main).getNextStartedActivity();
        assertEquals(BusinessAnalysisActivity.class.getName(), analysis.getComponent().getClassName());
        assertTrue(analysis.getBooleanExtra("fromMessageList", false));
        assertEquals(2, analysis.getIntExtra("dutyId", 0));
        assertEquals(1001, analysis.getIntExtra("barId", 0));
        // Marking read is a server call, so the test polls the stored record.
        waitFor(() -> message(2).isread == 1);

        // Any other message opens its notice page.
        row(list, 0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(main.getString(R.string.message), page.getStringExtra("title"));
        // The notice page URL points at the local test server and carries language, store and
        // message id.
        assertTrue(page.getStringExtra("url").startsWith("http://127.0.0.1:" + server.port() + "/masterj_web/notice.html?lang=en-US&storeid="));
        assertTrue(page.getStringExtra("url").contains("&msgId=1&"));
        waitFor(() -> message(1).isread == 1);
        assertEquals(main.getString(R.string.message), text(Robolectric.buildActivity(WebViewActivity.class, page).setup().get(), R.id.tv_title));

        // Mark all read: every row loses its dot and the tab badge goes.
        tabView.findViewById(R.id.tv_action).performClick();
        waitFor(() -> !hasBadge(bar, 2));
        for (int i = 0; i < adapter.getData().size(); i++) {
            assertEquals(View.GONE, row(list, i).findViewById(R.id.red_point).getVisibility());
        }
        synchronized (server.state()) {
            // Every admin message on the server, not just the rows shown, is now read.
            for (State.Message m : server.state().messages) if (m.recipient.equals("admin")) assertEquals(1, m.isread);
        }

        tabView.findViewById(R.id.rl_inform).performClick();
        assertEquals(TaskMessageListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Linear search by id under the state lock; returns null when no message has that id.
     */
    private State.Message message(int id) {
        synchronized (server.state()) {
            for (State.Message m : server.state().messages) if (m.id == id) return m;
        }
        return null;
    }

    @Test
    public void readingTheLastUnreadMessageClearsTheTabBadge() {
        // 10001 has one unread message (a shift report) and no unread task message.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, signIn("10001", "store123")).setup();
        MainActivity main = controller.get();
        BottomNavigationViewEx bar = main.findViewById(R.id.bottom_navigation);
        waitFor(() -> hasBadge(bar, 2));
        RecyclerView list = openTab(main).getView().findViewById(R.id.rv_list);
        row(list, 0).performClick();
        // Message 4 is 10001's only unread message, the shift report in the first row.
        waitFor(() -> message(4).isread == 1);

        // Leaving the tab and coming back makes it reload both the count and the list.
        bar.setSelectedItemId(R.id.navigation_home);
        bar.setSelectedItemId(R.id.navigation_message);
        // The unread count and the list reload answer separately: wait for both.
        waitFor(() -> !hasBadge(bar, 2) && row(list, 0).findViewById(R.id.red_point).getVisibility() == View.GONE);

        // A new unread message brings the badge back on the next resume.
        synchronized (server.state()) {
            State.Message m = new State.Message();
            m.id = server.state().newId();
            m.recipient = "10001";
            server.state().messages.add(m);
        }
        // A pause and resume is what asks for the unread count again.
        controller.pause().resume();
        waitFor(() -> hasBadge(bar, 2));
    }

    @Test
    public void messagesPageToTheEnd() {
        // Eleven added plus the three seeded give 14 admin messages: a first page of 10 and a
        // second of 4.
        addMessages(11);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn("admin", "admin123")).setup().get();
        RecyclerView list = openTab(main).getView().findViewById(R.id.rv_list);
        BaseQuickAdapter<MessageInfo.ListBeanX.ListBean, ?> adapter = (BaseQuickAdapter) list.getAdapter();
        assertEquals(10, adapter.getData().size());

        row(list, 10);  // the load-more footer asks for page 2
        waitFor(() -> adapter.getData().size() == 14);
        waitFor(() -> adapter.getLoadMoreStatus() == LoadMoreView.STATUS_END);
        // The oldest message, Welcome, comes last.
        assertEquals("Welcome", adapter.getData().get(13).getTitle());
    }

    @Test
    public void failedLoadsStopTheSpinnerAndAskForTheSamePageAgain() {
        addMessages(11);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, signIn("admin", "admin123")).setup();
        MessageFragment tab = openTab(controller.get());
        RecyclerView list = tab.getView().findViewById(R.id.rv_list);
        // The handler runs on the server thread while the test thread reads, hence a thread-safe
        // list.
        List<Integer> asked = new CopyOnWriteArrayList<>();
        server.post("message/queryList", c -> {
            asked.add(c.integer("pageNo", 0));
            throw new ApiError(1);
        });
        row(list, 10);
        waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getLoadMoreStatus() == LoadMoreView.STATUS_FAIL);
        // Tapping the failed footer retries the same page, so both requests ask for page 2.
        row(list, 10).performClick();
        waitFor(() -> asked.size() == 2);
        assertEquals("[2, 2]", asked.toString());

        // A full stop and restart triggers one more request, which also fails.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> asked.size() == 3);
        waitFor(() -> !tab.swipeRefreshLayout.isRefreshing());
        // The failed reload keeps the ten rows already shown, and the spinner still stops.
        assertEquals(10, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    }

    @Test
    public void taskMessagesPageAndOpenTheirTasks() {
        synchronized (server.state()) {
            for (int i = 0; i < 10; i++) {
                State.TaskMessage m = new State.TaskMessage();
                m.id = server.state().newId();
                m.recipient = "admin";
                m.msgtype = 2;
                m.reportNetId = 502;
                m.title = "Task assigned";
                m.content = "Item " + i;
                // These ten added to the task messages already held for admin make 14, shown as a
                // page of 10 and then 4.
                m.createtime = System.currentTimeMillis() - 86_400_000L * 30;
                server.state().taskMessages.add(m);
            }
        }
        signIn("admin", "admin123");
        TaskMessageListActivity activity = Robolectric.buildActivity(TaskMessageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        BaseQuickAdapter<TaskMessageInfo.ListBean, ?> adapter = (BaseQuickAdapter) list.getAdapter();
        waitFor(() -> adapter.getData().size() == 10);
        // Bringing row 10 into view shows the load-more footer, which asks for the second page.
        row(list, 10);
        waitFor(() -> adapter.getData().size() == 14);
        waitFor(() -> adapter.getLoadMoreStatus() == LoadMoreView.STATUS_END);

        // Newest first: the new-task message of 507 opens the task center.
        assertEquals("New task", text(row(list, 0), R.id.tv_type));
        row(list, 0).performClick();
        assertEquals(TaskCenterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Row 13 is one of the added messages; type 2 with report 502 opens that task project,
        // marked as not coming from the progress screen.
        row(list, 13).performClick();
        Intent project = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskProjectActivity.class.getName(), project.getComponent().getClassName());
        assertEquals(502, project.getIntExtra(TaskProjectActivity.KEY_TASK_REPORT_NET_ID, 0));
        assertFalse(project.getBooleanExtra(TaskProjectActivity.KEY_IS_FROM_TASK_PROGRESS, true));
        // Each click started exactly one screen, leaving the queue empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theTaskBarFiguresAndReadingAllTaskMessages() {
        signIn("admin", "admin123");
        TaskMessageListActivity activity = Robolectric.buildActivity(TaskMessageListActivity.class).setup().get();
        // One-element arrays let the callbacks hand their results back to the test thread.
        com.alibaba.fastjson.JSONObject[] bar = new com.alibaba.fastjson.JSONObject[1];
        TaskApi.navigationBar(activity, r -> bar[0] = com.alibaba.fastjson.JSON.parseObject(r.getData().toString()));
        waitFor(() -> bar[0] != null);
        assertEquals(2, bar[0].getIntValue("speed_pending"));
        assertEquals(2, bar[0].getIntValue("task_unReadCount"));

        boolean[] done = new boolean[1];
        TaskApi.allTaskHasRead(activity, r -> done[0] = r != null);
        waitFor(() -> done[0]);
        TaskCountInfo[] count = new TaskCountInfo[1];
        TaskApi.getUnReadCount(activity, r -> count[0] = com.alibaba.fastjson.JSON.parseObject(r.getData().toString(), TaskCountInfo.class));
        waitFor(() -> count[0] != null);
        // Only task messages were marked read, so the total stays at 2, the two unread system
        // messages.
        assertEquals(0, count[0].getTask_unReadCount());
        assertEquals(2, count[0].getTotal_unReadCount());
    }
}
