/*
 * Drives an admin's staff screens against the test's server: the list and its search, long-press
 * removal, the add form, and editing one field at a time through the change screen. Each test
 * checks both what the screens show and what the server's user records hold afterwards. Helpers
 * lay rows out by hand, find views by text and turn picker wheels. Other helpers replay activity
 * starts and results, because each started screen is built separately from the one that started
 * it.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.StaffInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StaffTest extends AppTestBase {

    /** Lays the list out and returns the row view at this position. */
    private static View row(RecyclerView rv, int position) {
        // The list is measured and laid out at 1080 × 4000 so the rows used here get bound;
        // without a layout pass the holder lookup returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    private static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    /** A finger held on the view past the long-press time, then lifted. */
    private static void longPress(View v) {
        long down = SystemClock.uptimeMillis();
        // Both events are at (10, 10) in the view's coordinates and share one down time, forming a
        // single gesture.
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Advancing the main looper past the long-press timeout lets the view's pending long-press
        // callback run before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        waitFor(() -> true);
    }

    private static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /**
     * Lays out and checks every position, returning -1 when no row has this name, which callers
     * use to prove a removal.
     */
    private static int rowOf(RecyclerView rv, String name) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            if (name.equals(rowText(rv, i, R.id.tv_name))) return i;
        }
        return -1;
    }

    private static View find(View root, String text) {
        // Depth-first search for the first TextView whose text equals this exactly, or null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static NumberPicker wheel(View root) {
        // Returns the first NumberPicker found depth-first, or null.
        if (root instanceof NumberPicker) return (NumberPicker) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                NumberPicker v = wheel(((ViewGroup) root).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Turns the wheel of the picker dialog on screen to the entry shown as this text and confirms it. */
    private static void pick(String entry) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        NumberPicker wheel = wheel(dialog.getWindow().getDecorView());
        // The entry's index in the displayed values is used as the wheel value, which matches the
        // entry only when the wheel's minimum is 0.
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(entry);
        int old = wheel.getValue();
        wheel.setValue(index);
        // setValue does not notify the change listener, so the listener is called by hand with the
        // old and new values for the dialog to see the choice.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
        find(dialog.getWindow().getDecorView(), "Confirm").performClick();
    }

    private static StaffListActivity openList(int rows) {
        StaffListActivity list = Robolectric.buildActivity(StaffListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_list);
        // The count must match exactly; the seeded store lists six staff.
        waitFor(() -> rv.getAdapter().getItemCount() == rows);
        return list;
    }

    private static EditStaffInfoActivity openEdit(StaffListActivity list, String name) {
        RecyclerView all = list.findViewById(R.id.rv_list);
        row(all, rowOf(all, name)).performClick();
        // Tapping a row only records the start intent; the edit screen is built from it to receive
        // the staffInfo extra.
        return Robolectric.buildActivity(EditStaffInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static ChangeStaffInfoActivity openChange(EditStaffInfoActivity edit, int row) {
        click(edit.findViewById(row));
        return Robolectric.buildActivity(ChangeStaffInfoActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
    }

    private static void save(ChangeStaffInfoActivity change) {
        click(change.findViewById(R.id.tv_right_title2));
        waitFor(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
    }

    /** Hands the finished change screen's result to the edit screen that started it for a result. */
    private static void back(ChangeStaffInfoActivity change, EditStaffInfoActivity edit) {
        // change.getIntent() is the intent the edit screen started, so the shadow matches it to
        // the pending request and delivers the result to onActivityResult.
        shadowOf(edit).receiveResult(change.getIntent(), Activity.RESULT_OK, shadowOf(change).getResultIntent());
    }

    private State.User user(String workNo) {
        // Reads the server's records directly; null means no user has this work number, which is
        // how a deletion is confirmed.
        for (State.User u : server.state().users) if (workNo.equals(u.workNo)) return u;
        return null;
    }

    @Test
    public void staffListSearchesByNameAndOpensAPerson() {
        signIn("admin", "admin123");
        StaffListActivity list = openList(6);
        RecyclerView all = list.findViewById(R.id.rv_list);
        assertEquals("Alice Admin", rowText(all, 0, R.id.tv_name));
        assertEquals("Chain admin", rowText(all, 0, R.id.tv_job));
        int eve = rowOf(all, "Eve Cash");
        assertEquals(View.VISIBLE, row(all, eve).findViewById(R.id.tv_state).getVisibility());
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.tv_state).getVisibility());

        EditText search = list.findViewById(R.id.et_search);
        RecyclerView found = list.findViewById(R.id.rv_search);
        // Lower-case cash finds the three Cash staff, so the search ignores case, and the full
        // list is hidden while results show.
        search.setText("cash");
        waitFor(() -> found.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, list.findViewById(R.id.ll_list).getVisibility());
        assertEquals("Dave Cash", rowText(found, 0, R.id.tv_name));
        row(found, 0).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(EditStaffInfoActivity.class.getName(), edit.getComponent().getClassName());
        // The tapped person reaches the edit screen as a serialized StaffInfo extra, here work
        // number 10003.
        assertEquals("10003", ((StaffInfo) edit.getSerializableExtra("staffInfo")).getWorkNo());

        // Clearing the text empties the results and restores the full list at once, with no wait.
        search.setText("");
        assertEquals(0, found.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_list).getVisibility());
        row(all, 0).performClick();
        edit = shadowOf(list).getNextStartedActivity();
        assertEquals("admin", ((StaffInfo) edit.getSerializableExtra("staffInfo")).getWorkNo());
    }

    @Test
    public void longPressRemovesStaffAfterAskingButNotAnAdmin() {
        signIn("admin", "admin123");
        StaffListActivity list = openList(6);
        RecyclerView all = list.findViewById(R.id.rv_list);

        // Bob Store ends in the 80011 message and no confirmation AlertDialog.
        longPress(row(all, rowOf(all, "Bob Store")));
        waitForToast(list.getString(R.string.http_80011));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        longPress(row(all, rowOf(all, "Frank Cash")));
        // The long press does not also count as a tap that opens the edit screen.
        assertNull(shadowOf(list).getNextStartedActivity());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming takes Frank Cash out of the list, from six rows to five, and out of the
        // server's users.
        waitFor(() -> all.getAdapter().getItemCount() == 5);
        waitForToast(list.getString(R.string.staff_list_3));
        assertEquals(-1, rowOf(all, "Frank Cash"));
        assertNull(user("10005"));

        EditText search = list.findViewById(R.id.et_search);
        RecyclerView found = list.findViewById(R.id.rv_search);
        search.setText("Cash");
        // Searching Cash now finds two, so Frank is gone from the search data as well.
        waitFor(() -> found.getAdapter().getItemCount() == 2);
    }

    @Test
    public void addStaffChecksEachFieldThenAddsSomeoneWhoCanSignIn() {
        signIn("admin", "admin123");
        ActivityController<StaffListActivity> shown = Robolectric.buildActivity(StaffListActivity.class).setup();
        StaffListActivity list = shown.get();
        RecyclerView all = list.findViewById(R.id.rv_list);
        waitFor(() -> all.getAdapter().getItemCount() == 6);
        click(list.findViewById(R.id.iv_right));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddStaffActivity.class.getName(), next.getComponent().getClassName());
        // The list is paused and stopped while the add screen is in front; restarting it later
        // shows the new person.
        shown.pause().stop();
        AddStaffActivity add = Robolectric.buildActivity(AddStaffActivity.class, next).setup().get();
        // messages has one more entry than fields because the last message comes from a filled but
        // invalid password.
        int[] fields = {R.id.et_name, R.id.et_nick, R.id.et_id_card, R.id.et_phone, R.id.et_password};
        String[] values = {"Gina New", "Gina", "110101199707077890", "13800000007", "abc"};
        int[] messages = {R.string.staff_info_3, R.string.staff_info_5, R.string.staff_info_7, R.string.staff_info_9,
                R.string.staff_info_11, R.string.hide_input_password_error};
        // Each round presses OK, expects the message for the first field still wrong, then fills
        // that field: empty name gives staff_info_3, then staff_info_5 after the name, and so on,
        // until password abc gives the password-rule error and nothing more is filled.
        for (int i = 0; i < messages.length; i++) {
            click(add.findViewById(R.id.btn_ok));
            waitForToast(add.getString(messages[i]));
            if (i < fields.length) ((EditText) add.findViewById(fields[i])).setText(values[i]);
        }
        ((EditText) add.findViewById(R.id.et_password)).setText("gina1234");
        click(add.findViewById(R.id.btn_ok));
        // With every text field valid the form still refuses with staff_info_13 until a zone and a
        // role are chosen.
        waitForToast(add.getString(R.string.staff_info_13));

        click(add.findViewById(R.id.ll_zone));
        pick("852");
        assertEquals("+852", text(add, R.id.tv_zone));
        click(add.findViewById(R.id.ll_role));
        // The role picker is waited for before picking, while the zone picker is used at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick("Cashier");
        assertEquals("Cashier", text(add, R.id.tv_role));
        click(add.findViewById(R.id.btn_ok));
        waitFor(add::isFinishing);
        waitForToast(add.getString(R.string.staff_info_17));

        // Restarting the list after the add screen finishes brings it to seven rows.
        shown.restart().resume();
        waitFor(() -> all.getAdapter().getItemCount() == 7);
        int gina = rowOf(all, "Gina New");
        assertEquals("Cashier", rowText(all, gina, R.id.tv_job));
        // The new person gets work number 10006, keeps the +852 zone and can sign in with the
        // chosen password.
        State.User u = user("10006");
        assertEquals("+852", u.countryNum);
        assertNotNull(signIn("10006", "gina1234"));
    }

    @Test
    public void editShowsThePersonMaskedAndAnEditedNameComesBack() {
        signIn("admin", "admin123");
        StaffListActivity list = openList(6);
        EditStaffInfoActivity edit = openEdit(list, "Dave Cash");
        assertEquals("10003", text(edit, R.id.tv_number));
        assertEquals("Dave Cash", text(edit, R.id.tv_name));
        // The ID card keeps its first four and last four characters with ten stars between, 18 in
        // all; the phone keeps three and four around four stars.
        assertEquals("1101**********4567", text(edit, R.id.tv_id_card));
        assertEquals("138****0004", text(edit, R.id.tv_phone));
        assertEquals("Cashier", text(edit, R.id.tv_role));
        assertEquals("--", text(edit, R.id.tv_mail));
        assertEquals(edit.getString(R.string.staff_info_22), text(edit, R.id.tv_state));

        int[] rows = {R.id.ll_name, R.id.ll_nick, R.id.ll_id_card, R.id.ll_phone, R.id.ll_password, R.id.ll_role,
                R.id.ll_mail, R.id.ll_state};
        // Each of the eight rows opens the change screen with changeItem 1 to 8 in row order;
        // every row but the password row, item 5, is started for a result with request code 24.
        for (int i = 0; i < rows.length; i++) {
            click(edit.findViewById(rows[i]));
            Intent next = shadowOf(edit).getNextStartedActivity();
            assertEquals(ChangeStaffInfoActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i + 1, next.getIntExtra("changeItem", 0));
            if (i + 1 != 5) assertEquals(24, shadowOf(edit).getNextStartedActivityForResult().requestCode);
        }

        ChangeStaffInfoActivity change = openChange(edit, R.id.ll_name);
        assertEquals("Dave Cash", text(change, R.id.et_edit));
        ((EditText) change.findViewById(R.id.et_edit)).setText("Dave Night");
        save(change);
        back(change, edit);
        assertEquals("Dave Night", text(edit, R.id.tv_name));
        assertEquals("Dave Night", user("10003").staffName);
        // Only the name changes on the server; the password stays as it was.
        assertEquals("cash123", user("10003").pwd);

        EditStaffInfoActivity admin = openEdit(list, "Alice Admin");
        // For the admin, the role and state rows each give a refusal toast and start no change
        // screen.
        click(admin.findViewById(R.id.ll_role));
        waitForToast(admin.getString(R.string.staff_info_24));
        click(admin.findViewById(R.id.ll_state));
        waitForToast(admin.getString(R.string.staff_info_25));
        assertNull(shadowOf(admin).getNextStartedActivity());
    }

    @Test
    public void theBackArrowOfAChangeLeavesThePersonAsTheyWere() {
        signIn("admin", "admin123");
        ChangeStaffInfoActivity change = openChange(openEdit(openList(6), "Dave Cash"), R.id.ll_name);
        ((EditText) change.findViewById(R.id.et_edit)).setText("Dave Night");
        View back = change.findViewById(R.id.iv_back);
        // Positions exist only after layout, so the test waits for the arrow to have a width.
        waitFor(() -> back.getWidth() > 0);
        View save = change.findViewById(R.id.tv_right_title2);
        // Checks that the save button sits flush with its parent's right edge before the arrow is
        // touched.
        assertEquals(((View) save.getParent()).getWidth(), save.getRight());
        int[] at = new int[2];
        back.getLocationInWindow(at);
        // The tap goes through the decor view at the arrow's centre in window coordinates, so it
        // is routed by hit testing as a real touch would be.
        float x = at[0] + back.getWidth() / 2f, y = at[1] + back.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = change.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Up comes 50 ms after down, well under the long-press timeout, so the gesture counts as a
        // tap.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(change::isFinishing);
        // Leaving by the arrow returns RESULT_CANCELED, and the typed name never reaches the
        // server.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(change).getResultCode());
        assertEquals("Dave Cash", user("10003").staffName);
    }

    @Test
    public void changeStaffInfoKeepsThePasswordRuleAndSavesEachKindOfField() {
        signIn("admin", "admin123");
        EditStaffInfoActivity edit = openEdit(openList(6), "Dave Cash");

        ChangeStaffInfoActivity change = openChange(edit, R.id.ll_password);
        EditText password = change.findViewById(R.id.et_edit);
        password.setText("abcdefghijklmnop");
        // The password field keeps at most 12 characters: 16 are typed and the first 12 are kept.
        assertEquals("abcdefghijkl", password.getText().toString());
        password.setText("ab1");
        // ab1 breaks the password rule, so save shows the error and the screen stays open.
        click(change.findViewById(R.id.tv_right_title2));
        waitForToast(change.getString(R.string.hide_input_password_error));
        assertFalse(change.isFinishing());
        password.setText("dave9876");
        save(change);
        // The password change is not handed back to the edit screen, as it is the one item not
        // started for a result.
        assertEquals("dave9876", user("10003").pwd);

        change = openChange(edit, R.id.ll_role);
        RecyclerView roles = change.findViewById(R.id.rv_list);
        // The role list is waited for until it has four roles; the person's current role is row 3.
        waitFor(() -> roles.getAdapter() != null && roles.getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, row(roles, 3).findViewById(R.id.iv_check).getVisibility());
        row(roles, 2).performClick();
        assertEquals(View.VISIBLE, row(roles, 2).findViewById(R.id.iv_check).getVisibility());
        // Selecting row 2 moves the check, and the old row's mark becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, row(roles, 3).findViewById(R.id.iv_check).getVisibility());
        save(change);
        back(change, edit);
        assertEquals("Supervisor", text(edit, R.id.tv_role));
        // On the server, Supervisor is role id 3.
        assertEquals("3", user("10003").roleId);

        change = openChange(edit, R.id.ll_phone);
        assertEquals("13800000004", text(change, R.id.et_phone));
        click(change.findViewById(R.id.ll_zone));
        pick("852");
        ((EditText) change.findViewById(R.id.et_phone)).setText("61234567");
        save(change);
        back(change, edit);
        assertEquals("61234567", text(edit, R.id.tv_phone));
        // fullPhone joins zone and number: +852 with 61234567 gives +85261234567.
        assertEquals("+85261234567", user("10003").fullPhone());

        change = openChange(edit, R.id.ll_state);
        // One tap on the state row flips it; after saving, the server holds state 0 and the edit
        // screen shows staff_info_23.
        click(change.findViewById(R.id.rl_state));
        save(change);
        back(change, edit);
        assertEquals(edit.getString(R.string.staff_info_23), text(edit, R.id.tv_state));
        assertEquals(0, user("10003").state);
        // Earlier password and role changes survive the state change.
        assertEquals("dave9876", user("10003").pwd);
        assertEquals("3", user("10003").roleId);
    }
}
