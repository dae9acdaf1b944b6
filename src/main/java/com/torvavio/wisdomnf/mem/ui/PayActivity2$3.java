package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.manager.GoodsManager;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.torvavio.wisdomnf.mem.widget.dialog.PayVerifyDialog;

/**
 * Click handler that submits the verify dialog's text to continue paying the given order.
 */
class PayActivity2$3 implements View.OnClickListener {
    final PayActivity2 activity ;
    final Integer orderId;
    final PayVerifyDialog dialog;
    PayActivity2$3(PayActivity2 activity, Integer orderId, PayVerifyDialog dialog) {
        this.activity = activity;
        this.orderId = orderId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View p0) {
        GoodsManager.continuePay(activity, orderId, dialog.getText().toString(), respose -> {
            ToastHelper.show(respose.getMessage());
            // Dialog and activity close with RESULT_OK on success, or on failure when extra is
            // absent or its code is not "40066"; only that code keeps the dialog open. A present
            // extra must be a JSONObject.
            if(respose.errorCode == PublicDefine.ERRORCODE.EOPERATIONSUCCESS.getCode() ||
                    respose.extra == null || !("40066".equals(((JSONObject) respose.extra).getString("code")))){
                // Keyboard is hidden before the dialog goes away.
                Utils.showSoftKeyboard(activity, dialog.getEditText(),false);
                activity.setResult(Activity.RESULT_OK);
                dialog.dismiss();
                activity.finish();
            }
        },activity.getRemark()+ "21312970871");
    }
}
