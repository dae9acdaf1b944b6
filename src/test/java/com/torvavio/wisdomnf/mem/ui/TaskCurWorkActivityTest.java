/*
 * Tests the daily-work report screen. The screen is started for a result from a TaskOption,
 * refuses to commit until the location and every text field are filled, and opens the option's two
 * guide links in the web view. It then stores a report built from the option, the located store
 * and the signed-in member. The position comes from a system property the location client reads.
 * The After hook clears that property and destroys the location helper singleton so a position
 * does not carry into the next test. A second test checks that an option with a completion time
 * only warns on commit.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.baidu.location.LocationClient;
import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StoreManagerTest;
import com.torvavio.wisdomnf.mem.model.TaskOption;
import com.torvavio.wisdomnf.mem.util.BaiduLocation.BaiduLocationUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TaskCurWorkActivityTest extends AppTestBase {

    @After
    public void clearLocation() {
        System.clearProperty(LocationClient.LOCATION_PROPERTY);
        BaiduLocationUtil.getInstance().destroy();
    }

    @Test
    public void reportIsCheckedLocatedAndCommitted() {
        // The member signed in here is "2", which the stored report later carries as creatorId.
        LoginActivity1 login = StoreManagerTest.memberLogin("2", "store123");
        waitFor(login::isFinishing);
        // Standing at store 1001.
        System.setProperty(LocationClient.LOCATION_PROPERTY, "39.916527,116.397128,here");
        TaskOption option = new TaskOption();
        option.setId(7);
        option.setOptions("Daily work");
        option.setUrl1("http://guide.example/1");
        option.setUrl2("http://guide.example/2");
        // A bare activity acts as caller so the for-result start can be captured with its request
        // code.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TaskCurWorkActivity.startActivity(caller, option, 5, true);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(5, started.requestCode);

        TaskCurWorkActivity activity;
        // Holding the server's lock keeps the address lookup from being answered, so the click
        // below meets the not-yet-located case.
        synchronized (server.state()) {
            // The server has not answered the location yet.
            activity = Robolectric.buildActivity(TaskCurWorkActivity.class, started.intent).setup().get();
            assertEquals("Daily work", activity.getTitle().toString());
            activity.findViewById(R.id.btn_ok).performClick();
            waitForToast(activity.getString(R.string.empty_task_commit));
        }
        // Once the lock is released, the located store's address fills text_1.
        waitFor(() -> "1 Central Avenue".equals(text(activity, R.id.text_1)));

        activity.findViewById(R.id.btn_1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://guide.example/1", web.getStringExtra(WebViewActivity.KEY_URL));
        waitFor(() -> true); // lets the binding take the next click
        activity.findViewById(R.id.btn_2).performClick();
        assertEquals("http://guide.example/2", shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.KEY_URL));
        waitFor(() -> true);

        ((EditText) activity.findViewById(R.id.edit_1)).setText("Counted the till");
        ((EditText) activity.findViewById(R.id.edit_2)).setText("Cleaned the hall");
        // Only two of the three fields are filled, so commit is refused with this toast and the
        // screen stays open.
        activity.findViewById(R.id.btn_ok).performClick();
        waitForToast(activity.getString(R.string.empty_content));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.edit_3)).setText("Checked the shift");
        activity.findViewById(R.id.btn_ok).performClick();
        // With the third field filled, commit succeeds, the screen finishes, and it returns
        // RESULT_OK.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, server.state().taskReports.size());
        JSONObject report = server.state().taskReports.get(0);
        // taskId comes from the option's id 7, storId from the located store, and managerWork from
        // the third field.
        assertEquals("7", report.getString("taskId"));
        assertEquals("1001", report.getString("storId"));
        assertEquals("2", report.getString("creatorId"));
        assertEquals("1 Central Avenue", report.getString("addr"));
        assertEquals("Checked the shift", report.getString("managerWork"));
        // The report's date is the one shown in text_2, formatted as four-digit year, month and
        // day.
        assertEquals(text(activity, R.id.text_2), report.getString("taskDateStr"));
        assertTrue(report.getString("taskDateStr").matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void aCompletedReportWarnsInsteadOfCommitting() {
        TaskOption option = new TaskOption();
        option.setCompleteTime("2024-05-01 18:00:00");
        Intent intent = new Intent().putExtra(TaskCurWorkActivity.PARAM_MODEL, option);
        TaskCurWorkActivity activity = Robolectric.buildActivity(TaskCurWorkActivity.class, intent).setup().get();
        activity.findViewById(R.id.btn_ok).performClick();
        waitForToast(activity.getString(R.string.msg_task_commit));
    }
}
