/*
 * Walks the password and phone flows through their real screens against the test server. It covers
 * the forgotten-password path from sign-in (account, SMS code, new password), the phone and
 * password changes from system settings, and the dead ends when no phone is found. next, type and
 * click drive the screens, and next gives each screen the intent the previous one started, so
 * extras carry over. passCodeScreen is the shared code step: it reads the code the server issued
 * for a given purpose. find searches a view tree for widgets that have no id used here.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordFlowsTest extends AppTestBase {
    /**
     * The phone on file for admin; the screens show it masked as 138****0001.
     */
    private static final String PHONE = "+8613800000001";

    /** Waits for the activity to start the next screen and opens it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started screen is matched
        // only once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the started intent so that its extras reach the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // Calls waitFor with a condition that is already true, so whatever waitFor runs before its
        // check happens ahead of the click.
        waitFor(() -> true);
        activity.findViewById(id).performClick();
    }

    /** The code screen: shows the masked phone, sends a code (countdown runs), then takes the right one. */
    private ConfirmChangePasswordActivity passCodeScreen(ForgetPasswordActivity screen, int purpose) {
        waitFor(() -> text(screen, R.id.tv_phone).contains("138****0001"));
        click(screen, R.id.tv_get_verify_code);
        // The code must exist on the server and the button must show a countdown ending in "s";
        // the button stays disabled during the countdown.
        waitFor(() -> server.smsCode(PHONE, purpose) != null && text(screen, R.id.tv_get_verify_code).endsWith("s"));
        assertFalse(screen.findViewById(R.id.tv_get_verify_code).isEnabled());
        type(screen, R.id.et_verify_code, server.smsCode(PHONE, purpose));
        click(screen, R.id.btn_confirm);
        return next(screen, ConfirmChangePasswordActivity.class);
    }

    private static void passwords(ConfirmChangePasswordActivity screen, String first, String second) {
        type(screen, R.id.et_password, first);
        type(screen, R.id.et_password_again, second);
        click(screen, R.id.btn_confirm);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // The forgot-password link is found by its text.
        find(signIn.getWindow().getDecorView(), TextView.class, signIn.getString(R.string.sign_in_forgot_password)).performClick();
        FindPasswordActivity find = next(signIn, FindPasswordActivity.class);
        type(find, R.id.et_account, "admin");
        click(find, R.id.btn_confirm);
        ForgetPasswordActivity code = next(find, ForgetPasswordActivity.class);

        // A wrong code gives the server's error and stays.
        waitFor(() -> text(code, R.id.tv_phone).contains("138****0001"));
        click(code, R.id.tv_get_verify_code);
        waitFor(() -> server.smsCode(PHONE, State.SMS_FORGET_PASSWORD) != null && text(code, R.id.tv_get_verify_code).endsWith("s"));
        String right = server.smsCode(PHONE, State.SMS_FORGET_PASSWORD);
        // Moving the main looper 60 seconds ahead ends the countdown, which restores the button's
        // text and enables it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(code.getString(R.string.get_verify_code_again), text(code, R.id.tv_get_verify_code));
        assertTrue(code.findViewById(R.id.tv_get_verify_code).isEnabled());
        // Whatever the right code is, this one differs from it.
        type(code, R.id.et_verify_code, right.equals("111111") ? "222222" : "111111");
        click(code, R.id.btn_confirm);
        waitForToast(code.getString(R.string.http_code_error));
        // A refused code starts no screen.
        assertEquals(null, shadowOf(code).peekNextStartedActivity());
        type(code, R.id.et_verify_code, right);
        click(code, R.id.btn_confirm);
        ConfirmChangePasswordActivity confirm = next(code, ConfirmChangePasswordActivity.class);

        // A five-character password is refused with the input error; two different passwords then
        // get their own toast.
        passwords(confirm, "abc12", "abc12");
        waitForToast(confirm.getString(R.string.hide_input_password_error));
        passwords(confirm, "abc123", "abc124");
        waitForToast(confirm.getString(R.string.tip_two_different_passwords));
        passwords(confirm, "newpass1", "newpass1");
        // Success returns to sign-in and finishes all three screens of the flow.
        next(confirm, SignInActivity.class);
        assertTrue(confirm.isFinishing() && code.isFinishing() && find.isFinishing());

        // The old password is now refused.
        SignInActivity old = pressSignIn("admin", "admin123");
        waitForToast(old.getString(R.string.http_password_error));
        assertNotNull(signIn("admin", "newpass1"));
    }

    @Test
    public void phoneIsChangedAfterSignIn() {
        signIn("admin", "admin123");
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        click(settings, R.id.ll_change_phone_number);
        ForgetPasswordActivity code = next(settings, ForgetPasswordActivity.class);
        // The old-phone code step uses the same screen as the forgotten password.
        ConfirmChangePasswordActivity confirm = passCodeScreen(code, State.SMS_OLD_PHONE);

        // On this path the confirm screen asks for a new phone: et_password takes the number,
        // et_password_again takes the code sent to it, and the country field is shown.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_country).getVisibility());
        click(confirm, R.id.tv_get_verify_code);
        // With no number typed, asking for a code only shows a toast.
        waitForToast(confirm.getString(R.string.tip_input_phone_number));
        click(confirm, R.id.tv_country);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class, null);
        // The picker's second entry is 84; choosing it sets the country to +84.
        assertEquals("84", wheel.getDisplayedValues()[1]);
        wheel.setValue(1);
        find(picker.getWindow().getDecorView(), TextView.class, confirm.getString(R.string.confirm)).performClick();
        assertEquals("+84", text(confirm, R.id.tv_country));

        type(confirm, R.id.et_password, "912345678");
        click(confirm, R.id.tv_get_verify_code);
        // The code goes to the country code joined to the number.
        waitFor(() -> server.smsCode("+84912345678", State.SMS_NEW_PHONE) != null);
        type(confirm, R.id.et_password_again, server.smsCode("+84912345678", State.SMS_NEW_PHONE));
        click(confirm, R.id.btn_confirm);
        waitFor(confirm::isFinishing);
        assertTrue(code.isFinishing());
        // The server's user record now holds the new country code and number.
        State.User admin = server.state().userByWorkNo("admin");
        assertEquals("+84", admin.countryNum);
        assertEquals("912345678", admin.phone);
    }

    @Test
    public void passwordIsChangedAfterSignInAndSignsOut() {
        signIn("admin", "admin123");
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        click(settings, R.id.ll_change_password);
        ConfirmChangePasswordActivity confirm = passCodeScreen(next(settings, ForgetPasswordActivity.class), State.SMS_CHANGE_PASSWORD);
        passwords(confirm, "abc_123", "abc_123");
        // abc_123 is refused with the same input error as the five-character password.
        waitForToast(confirm.getString(R.string.hide_input_password_error));
        passwords(confirm, "newpass2", "newpass2");
        next(confirm, SignInActivity.class);
        assertTrue(settings.isFinishing());
        // Read with a default of true, so the flag must have been written as false and not merely
        // be absent.
        assertFalse(PreferenceUtil.getBoolean("login", true));
        assertNotNull(signIn("admin", "newpass2"));
    }

    @Test
    public void noPhoneFoundGoesNoFurther() {
        // The code screen of an unknown account: its lookup fails and the taps send nothing.
        ForgetPasswordActivity code = Robolectric.buildActivity(ForgetPasswordActivity.class,
                new Intent().putExtra(ForgetPasswordActivity.KEY_USER_NAME, "nobody")).setup().get();
        waitForToast(code.getString(R.string.http_id_not_exist));
        click(code, R.id.tv_get_verify_code);
        type(code, R.id.et_verify_code, "111111");
        click(code, R.id.btn_confirm);
        // Neither the wrong code nor the missing phone starts a screen.
        assertNull(shadowOf(code).peekNextStartedActivity());

        // An account answered without data stays on the account screen.
        AtomicInteger asked = new AtomicInteger();
        // The phone lookup now answers with no data; the counter shows it was asked exactly once.
        server.open("account/getUserPhone", c -> {
            asked.incrementAndGet();
            return null;
        });
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(find, R.id.et_account, "admin");
        click(find, R.id.btn_confirm);
        waitFor(() -> asked.get() == 1);
        // A further second lets any late handling of the answer run before the check that no
        // screen started.
        long answered = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > answered);
        assertNull(shadowOf(find).peekNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V find(View root, Class<V> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return (V) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
