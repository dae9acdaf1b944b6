/*
 * Launches the recharge QR screen from a bare activity, then checks the window's brightness and
 * keep-on flag and the fee label. It also checks that the drawn bitmap decodes as a QR code to the
 * recharge query built from the launch arguments.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torvavio.wisdomnf.mem.AppTestBase;
import com.torvavio.wisdomnf.mem.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QRCodeActivityTest extends AppTestBase {

    @Test
    public void rechargeContentIsDrawnAsAQrCodeAtFullBrightness() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        QRCodeActivity.launchActivity(caller, "M1001", 1001, 50, 5);
        // The intent recorded by the caller's shadow carries the launcher's extras, so building
        // the screen from it replays a real start.
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("(充50送5元)", text(activity, R.id.tv_fee));

        Bitmap code = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.iv)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        // Pixels are read as ARGB ints, then ZXing turns them into luminance, thresholds them and
        // decodes them; it throws if no code is found.
        String content = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // Pay 50 appears as 5000 in both amount and payAmount, while the extra 5 does not appear;
        // time is matched as any run of digits.
        assertTrue(content, content.matches("recharge\\?cardId=M1001&time=\\d+&netId=1001&amount=5000&payAmount=5000&payType=6"));
    }
}
