/*
 * Shows an order being paid from its intent extras, then confirms payment through a verify dialog.
 * OK opens a PayVerifyDialog whose OK sends the typed text with the order id through
 * GoodsManager.continuePay. The reply's message is toasted. The dialog and screen then close with
 * RESULT_OK, except on the failure that marks a wrong verify text, which leaves the dialog open
 * for another try.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.GoodsManager;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.torvavio.wisdomnf.mem.widget.MyListView;
import com.torvavio.wisdomnf.mem.widget.dialog.PayVerifyDialog;

import java.util.ArrayList;

/**
 * Continues paying an order: its goods (extra "goods", string rows), price ("price"), time
 * ("time") and the amount to pay ("payPrice"). OK asks for the verify text in a PayVerifyDialog,
 * whose OK is handled by ContinuePayClickListener (GoodsManager.continuePay for extra "orderId").
 */
public class PayActivity2 extends BaseActivity {
    MyListView listView;
    TextView priceTv1;
    TextView timeTv;
    TextView priceTv2;
    private Integer orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_pay2);
        Intent intent = getIntent();
        // orderId is 0 when the extra is missing; it is boxed to the Integer that continuePay
        // takes.
        orderId = intent.getIntExtra("orderId", 0);
        priceTv1.setText(intent.getStringExtra("price"));
        timeTv.setText(intent.getStringExtra("time"));
        priceTv2.setText(intent.getStringExtra("payPrice"));
        ArrayList<String> goods = intent.getStringArrayListExtra("goods");
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                goods == null ? new ArrayList<String>() : goods));
    }

    void onOkViewClick() {
        PayVerifyDialog dialog = new PayVerifyDialog(this);
        // A new listener is built for each click and bound to this dialog, so it reads and closes
        // the same dialog the user typed in.
        dialog.setOnOkClickListener(new ContinuePayClickListener(this, orderId, dialog));
        dialog.show();
    }

    /**
     * Being static, it has no outer instance, so the activity, order id and dialog it needs are
     * passed in.
     */
    private static class ContinuePayClickListener implements View.OnClickListener {
        final PayActivity2 activity;
        final Integer orderId;
        final PayVerifyDialog dialog;
        ContinuePayClickListener(PayActivity2 activity, Integer orderId, PayVerifyDialog dialog) {
            this.activity = activity;
            this.orderId = orderId;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            GoodsManager.continuePay(activity, orderId, dialog.getText().toString(), response -> {
                // The server message is toasted on every reply, success or failure.
                ToastHelper.show(response.getMessage());
                // Only a failure whose extra holds code "40066" (wrong verify text) skips closing,
                // so the user can retype. Success, a failure with no extra, or any other code
                // closes. E.g. a failure with extra {"code":"40066"} makes all three tests false.
                if(response.errorCode == PublicDefine.ERRORCODE.EOPERATIONSUCCESS.getCode() ||
                        response.extra == null || !("40066".equals(((JSONObject) response.extra).getString("code")))){
                    // The keyboard is hidden from the dialog's field before the dialog and screen
                    // go away.
                    Utils.showSoftKeyboard(activity, dialog.getEditText(),false);
                    // The caller gets RESULT_OK on success and also on any failure other than a
                    // wrong verify text.
                    activity.setResult(Activity.RESULT_OK);
                    dialog.dismiss();
                    activity.finish();
                }
            },activity.getRemark()+ "21312970871");
        }
    }
}
