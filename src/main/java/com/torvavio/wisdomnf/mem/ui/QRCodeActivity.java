/*
 * Shows a QR code built from a card id, netId, amount and fee passed in through the intent.
 * launchActivity packs the four values, and initViews reads them back, formats the amount and fee
 * text, fills the R.string.url_qr_code template and encodes it as a 450 by 450 bitmap. Full window
 * brightness and keep-screen-on are set first, so the code stays bright and the screen stays awake
 * while it is shown.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.QRCodeUtil;
import com.torvavio.wisdomnf.mem.util.SpannableStringUtils;

public class QRCodeActivity extends BaseActivity {
    public static final String KEY_CARD_ID = "cardId";
    public static final String KEY_NET_ID = "netId";
    public static final String KEY_AMOUNT = "amount";
    public static final String KEY_FEE = "fee";
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_fee)
    TextView tvFee;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // 1f is the maximum value for the window's screenBrightness. It applies only while this
        // window is showing.
        setWindowBrightness(1f);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setTitle(R.string.activity_recharge);
        setToolbarColor(R.color.white);
        setBackIconRes(R.mipmap.ic_return);
        setToolbarBackground(R.color.colorBackgroundSkyBlue);
        Intent intent = getIntent();
        String cardId = intent.getStringExtra(KEY_CARD_ID);
        // Missing int extras default to -1, so a launch that skips launchActivity shows and
        // encodes -1.
        int netId = intent.getIntExtra(KEY_NET_ID, -1);
        int amount = intent.getIntExtra(KEY_AMOUNT, -1);
        int fee = intent.getIntExtra(KEY_FEE, -1);
        // "￥" is set at text size 25 and the amount at 32, so the number stands out from the
        // currency sign.
        tvAmount.setText(SpannableStringUtils.getBuilder("￥").setTextSize(25).setFlag(Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .append(String.valueOf(amount)).setTextSize(32).setFlag(Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                .create());
        // The two %d are filled with amount and then fee, so amount 50 and fee 10 produce
        // "(充50送10元)".
        tvFee.setText(String.format("(充%d送%d元)", amount, fee));
        // currentTimeMillis makes the content differ on each opening. The amount is passed
        // multiplied by 100 into two slots, so 50 becomes 5000 in both.
        String content = getString(R.string.url_qr_code, cardId, String.valueOf(System.currentTimeMillis()), netId,
                amount * 100, amount * 100, 6);

        Bitmap logoBitmap =
                BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), R.mipmap.ic_launcher);
        // The launcher icon is passed to encodeAsBitmap as the logo. The bitmap is rebuilt each
        // time initViews runs.
        iv.setImageBitmap(QRCodeUtil.encodeAsBitmap(content, 450, 450, logoBitmap));
    }

    private void setWindowBrightness(float brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    /**
     * The values are put as int extras, matching the getIntExtra reads, and cardId as a String.
     */
    public static void launchActivity(Activity activity, String cardId, int netId, int amount, int fee) {
        Intent intent = new Intent(activity, QRCodeActivity.class);
        intent.putExtra(KEY_CARD_ID, cardId);
        intent.putExtra(KEY_NET_ID, netId);
        intent.putExtra(KEY_AMOUNT, amount);
        intent.putExtra(KEY_FEE, fee);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }
}
