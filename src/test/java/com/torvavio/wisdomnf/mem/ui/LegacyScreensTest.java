/*
 * Opens a set of screens whose code only binds views and checks through reflection that each
 * declared view field ended up non-null. Fragments are attached to a plain host activity with
 * commitNow, so their views exist before the check. The scan-authorization screen is then walked
 * through confirm and cancel, with the outcome read from the test server's recorded scan logins.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StoreManagerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LegacyScreensTest extends AppTestBase {

    /** Every view field the class declares has been bound. */
    private static void assertBound(Object screen) throws Exception {
        int views = 0;
        for (Field f : screen.getClass().getDeclaredFields()) {
            // Only instance fields whose type is View or a subclass count; static fields are
            // skipped.
            if (View.class.isAssignableFrom(f.getType()) && !Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                // The message names class and field, so a failure points straight at the unbound
                // view.
                assertNotNull(screen.getClass().getSimpleName() + "." + f.getName(), f.get(screen));
                views++;
            }
        }
        // Requiring at least one view field stops a class with none from passing unchecked.
        assertTrue(screen.getClass().getSimpleName(), views > 0);
    }

    @Test
    public void everyBindingOnlyScreenOpensWithItsViewsBound() throws Exception {
        Class<?>[] activities = {AddVIPActivity.class, AddVIPKeepInfoActivity.class, FeedBackActivity.class,
                FinanceTurnedActivity.class, FinanceTurnedAddActivity.class, IntegralStatisticsDetailActivity.class,
                IntegralStatisticsListActivity.class, MarketResearchAddInfoActivity.class, PayActivity1.class,
                PayActivity2.class, ScanAuthorizationActivity.class, SelectCountryActivity.class, TaskCommitActivity.class,
                TaskEditActivity.class, VIPDetailActivity.class, VIPKeepDetailActivity.class, VIPKeepListActivity.class};
        for (Class<?> c : activities) {
            assertBound(Robolectric.buildActivity(c.asSubclass(Activity.class)).setup().get());
        }
        Fragment[] fragments = {new MainOrderFrag(), new MainTaskFrag(), new MainUserFrag()};
        for (Fragment fragment : fragments) {
            // A fresh host for each fragment keeps one fragment's views out of the next one's
            // container.
            AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // commitNow runs the transaction at once, so the fragment's views are created before
            // assertBound reads them.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
            assertBound(fragment);
        }
    }

    @Test
    public void scanAuthorizationAuthorizesTheScannedPageOrCloses() {
        // The confirm request needs a signed-in member; the login screen finishes once the login
        // has answered.
        LoginActivity1 login = StoreManagerTest.memberLogin("2", "store123");
        waitFor(login::isFinishing);
        Intent intent = new Intent().putExtra("url", "http://pc.example/login?code=42");
        ScanAuthorizationActivity activity = Robolectric.buildActivity(ScanAuthorizationActivity.class, intent).setup().get();
        assertEquals("http://pc.example/login?code=42", text(activity, R.id.text_2));
        activity.findViewById(R.id.btn_ok).performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The server saved exactly one scan login, carrying the shown URL and the signed-in store
        // 1001.
        assertEquals(1, server.state().scanLogins.size());
        assertEquals("http://pc.example/login?code=42", server.state().scanLogins.get(0).getString("url"));
        assertEquals(1001, server.state().scanLogins.get(0).getIntValue("storeId"));

        ScanAuthorizationActivity cancelled = Robolectric.buildActivity(ScanAuthorizationActivity.class, intent).setup().get();
        cancelled.findViewById(R.id.btn_cancel).performClick();
        assertTrue(cancelled.isFinishing());
        // Cancel finishes at once and sends nothing, so the count stays at one.
        assertFalse(server.state().scanLogins.size() > 1);
    }
}
