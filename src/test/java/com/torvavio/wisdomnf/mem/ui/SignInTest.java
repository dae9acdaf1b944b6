/*
 * Presses sign-in against the test's server and checks each outcome. A good password stores the
 * session and opens the main screen, while a wrong one shows the server's message and stays. An
 * unreachable server or a double press leaves no loading dialog showing, and the button's enabled
 * state follows the two fields.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppTestBase {

    @Test
    public void signInSavesTheSessionAndOpensMain() {
        SignInActivity activity = pressSignIn("admin", "admin123");
        // The main screen is started only after the server answers, so the test waits for the
        // intent instead of reading it at once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("admin", PreferenceUtil.getString("account", ""));
        assertEquals("admin", PreferenceUtil.getString("username", ""));
        // jwtId only has to be present; its content comes from the server.
        assertFalse(PreferenceUtil.getString("jwtId", "").isEmpty());
        assertTrue(PreferenceUtil.getBoolean("login", false));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        SignInActivity activity = pressSignIn("admin", "wrong");
        waitForToast(activity.getString(R.string.http_password_error));
        assertFalse(activity.isFinishing());
        // getNextStartedActivity returns null because nothing was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnreachableServerStillClosesTheLoadingDialog() {
        server.stop();
        SignInActivity activity = pressSignIn("admin", "admin123");
        // The dialog must close even when the request fails at the connection.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void twoPressesLeaveNoLoadingDialogBehind() {
        SignInActivity activity = pressSignIn("admin", "wrong");
        activity.findViewById(R.id.btn_sign_in).performClick();
        // Each press opens its own loading dialog, and both must be closed, not just the latest.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d.isShowing()));
    }

    @Test
    public void buttonIsEnabledOnlyWhileBothFieldsHoldText() {
        PreferenceUtil.put("account", "admin");
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        EditText password = activity.findViewById(R.id.et_password);
        Button button = activity.findViewById(R.id.btn_sign_in);
        assertEquals("admin", ((EditText) activity.findViewById(R.id.et_account)).getText().toString());
        // The account field is filled from the stored account, so only the password is missing and
        // the button starts disabled.
        assertFalse(button.isEnabled());
        password.setText("x");
        assertTrue(button.isEnabled());
        ((EditText) activity.findViewById(R.id.et_account)).setText("");
        assertFalse(button.isEnabled());
    }
}
