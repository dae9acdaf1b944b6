/*
 * Goes through the app as a user would, from its launcher intent to the sign-in screen and then
 * into each main tab. A PNG of each screen is written under target/screens. Native graphics mode
 * lets the window drawing produce real pixels.
 */
package com.torvavio.wisdomnf.mem;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.torvavio.wisdomnf.mem.ui.MainActivity;
import com.torvavio.wisdomnf.mem.ui.SignInActivity;
import com.torvavio.wisdomnf.mem.widget.BottomNavigationViewEx;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: the app from its launcher, signed in as the seed manager, each main tab
 * drawn to target/screens.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends AppTestBase {

    @Test
    public void startFromTheLauncherAndSignIn() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher intent has to name SignInActivity for the flow below to start where a user
        // starts.
        assertEquals(SignInActivity.class.getName(), launch.getComponent().getClassName());
        // visible() attaches the window, so the decor view has a size before it is drawn to a
        // bitmap.
        Activity signIn = Robolectric.buildActivity(SignInActivity.class, launch).setup().visible().get();
        ((EditText) signIn.findViewById(R.id.et_account)).setText("admin");
        ((EditText) signIn.findViewById(R.id.et_password)).setText("admin123");
        screenshot(signIn, "1-sign-in");
        signIn.findViewById(R.id.btn_sign_in).performClick();
        waitFor(signIn::isFinishing);

        // MainActivity is built from the intent the sign-in screen started, so it receives
        // whatever extras sign-in passed on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(signIn).getNextStartedActivity()).setup().visible().get();
        BottomNavigationViewEx bar = main.findViewById(R.id.bottom_navigation);
        int[] tabs = {R.id.navigation_home, R.id.navigation_workspace, R.id.navigation_message, R.id.navigation_mine};
        for (int i = 0; i < tabs.length; i++) {
            bar.setSelectedItemId(tabs[i]);
            // Each tab gets 1.5 seconds of main-looper runs, so its data can arrive before the
            // picture is taken.
            long until = System.currentTimeMillis() + 1500;
            waitFor(() -> System.currentTimeMillis() > until);
            // A non-empty file shows that the PNG was actually written.
            assertTrue(screenshot(main, "2-main-tab-" + i).length() > 0);
        }
    }
}
