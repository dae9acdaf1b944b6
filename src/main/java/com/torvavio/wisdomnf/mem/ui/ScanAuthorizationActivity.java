/*
 * Shows a scanned sign-in request and lets the signed-in member approve it. initViews keeps the
 * "url" extra and shows it, and OK sends it with the user's id and store id to
 * StoreManager.scanLogin. The screen closes with RESULT_OK only when the reply reports success. On
 * any other reply it stays open after showing the message.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StoreManager;
import com.torvavio.wisdomnf.mem.model.User;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.AccountInfo;
import com.torvavio.wisdomnf.mem.util.ToastHelper;

/**
 * Authorises a sign-in by scanned code (extra "url", the scanned content) for the member signed in
 * through the member login. OK sends StoreManager.scanLogin and closes with RESULT_OK on success;
 * cancel closes.
 */
public class ScanAuthorizationActivity extends BaseActivity {
    TextView tipTv;
    TextView urlTv;
    private String url;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_authorization;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_scan_authorization);
        url = getIntent().getStringExtra("url");
        tipTv.setText(R.string.scan_authorization_tip);
        urlTv.setText(url);
    }

    void onOkBtnClick() {
        User user = AccountInfo.getInstance().getCurrentUser();
        // With no signed-in user nothing is sent and the screen stays open.
        if (user == null) {
            ToastHelper.show(this, R.string.scan_authorization_no_user);
            return;
        }
        StoreManager.scanLogin(this, user.getUserId(), user.getStoreId(), url, response -> {
            ToastHelper.show(this, response.getMessage());
            if (response.errorCode == PublicDefine.ERRORCODE.EOPERATIONSUCCESS.getCode()) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Closes without setting a result, so the caller gets the default canceled result.
     */
    void onCancelBtnClick() {
        finish();
    }
}
