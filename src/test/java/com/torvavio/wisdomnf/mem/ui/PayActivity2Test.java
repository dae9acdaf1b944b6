/*
 * Tests the order payment screen with its verification dialog. open starts PayActivity2 with an
 * order's extras, openDialog taps the pay button and takes the dialog just shown, and submit types
 * a code and taps OK. A wrong code keeps both the dialog and the screen. The accepted code closes
 * both with RESULT_OK and marks the order paid on the server. Paying the same order again closes
 * on the server's refusal.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.widget.dialog.PayVerifyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PayActivity2Test extends AppTestBase {

    private static PayActivity2 open(int orderId) {
        Intent intent = new Intent().putExtra("orderId", orderId).putExtra("price", "30.00").putExtra("time", "2024-05-01 10:00")
                .putExtra("payPrice", "28.00").putStringArrayListExtra("goods", new ArrayList<>(Arrays.asList("Cola x2", "Noodles x1")));
        return Robolectric.buildActivity(PayActivity2.class, intent).setup().get();
    }

    private static PayVerifyDialog openDialog(PayActivity2 activity) {
        activity.findViewById(R.id.view_ok).performClick();
        return (PayVerifyDialog) ShadowDialog.getLatestDialog();
    }

    private static void submit(PayVerifyDialog dialog, String text) {
        ((EditText) dialog.findViewById(R.id.et_verify_code)).setText(text);
        dialog.findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void verifyTextPaysTheOrderAndOnlyAWrongCodeKeepsTheDialog() {
        PayActivity2 activity = open(1);
        // The amount to pay is shown, not the price; the two goods give two list rows.
        assertEquals("28.00", text(activity, R.id.text_3));
        assertEquals(2, ((ListView) activity.findViewById(R.id.listview)).getCount());

        PayVerifyDialog dialog = openDialog(activity);
        submit(dialog, "000000");
        // This refusal leaves the dialog up for another try.
        waitForToast("wrong verify code");
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        submit(dialog, "246810");
        waitFor(activity::isFinishing);
        assertFalse(dialog.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The first server order now has paid set to 1.
        assertEquals(1, server.state().orders.get(0).paid);

        // Any other refusal closes too.
        PayActivity2 again = open(1);
        PayVerifyDialog paid = openDialog(again);
        submit(paid, "246810");
        waitForToast("order already paid");
        waitFor(again::isFinishing);
        assertFalse(paid.isShowing());
    }
}
