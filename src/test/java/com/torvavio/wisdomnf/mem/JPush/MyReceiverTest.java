/*
 * Checks the push receiver by sending JPush broadcasts through the Robolectric application and
 * then reading the log and the activities started. Registration, custom message, notification
 * received and connection change broadcasts are only expected to leave log lines under the
 * "JIGUANG-Example" tag. Only the notification-opened broadcast should start an activity,
 * MainActivity, carrying the notification extras. The last step reads the manifest to check that
 * the user service action resolves to PushService in the app's own package.
 */
package com.torvavio.wisdomnf.mem.JPush;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyReceiverTest extends AppTestBase {

    /**
     * Adds the app's package name as a category before sending, then idles the main looper so the
     * broadcast has been delivered by the time this returns.
     */
    private static void broadcast(Application app, Intent intent) {
        app.sendBroadcast(intent.addCategory(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Matches a substring of any message logged under that one tag, so a fragment such as ": 42"
     * is enough.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JIGUANG-Example")) {
            if (item.msg.contains(text)) return true;
        }
        return false;
    }

    @Test
    public void openedNotificationOpensMainAndTheOtherActionsAreLogged() {
        Application app = RuntimeEnvironment.getApplication();
        broadcast(app, new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-7"));
        broadcast(app, new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "hello")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"storeId\":\"1001\"}"));
        broadcast(app, new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 42));
        broadcast(app, new Intent(JPushInterface.ACTION_CONNECTION_CHANGE).putExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, true));
        // The extra JSON {"storeId":"1001"} is expected in the log as "[storeId - 1001]", and
        // notification id 42 as a line containing ": 42".
        assertTrue(logged("reg-7") && logged("hello") && logged("[storeId - 1001]") && logged(": 42") && logged("change to true"));
        // None of the four broadcasts above may start an activity, so there is no next started
        // intent yet.
        assertNull(shadowOf(app).getNextStartedActivity());

        broadcast(app, new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "Shift report"));
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag on the intent also fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
        assertEquals("Shift report", main.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE));

        // Flags 0 and setPackage limit the lookup to services this app declares for that action.
        ResolveInfo service = app.getPackageManager().resolveService(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(PushService.class.getName(), service.serviceInfo.name);
    }
}
