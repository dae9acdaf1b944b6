/*
 * Member sign-in. The screen registers itself in the static instance so StoreManager can finish it
 * after a successful login. The click handler checks both fields, parses the user id as an int and
 * passes it with the password to StoreManager.login. The reply's message is shown as a toast.
 * onDestroy clears instance.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.StoreManager;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ToastHelper;

/**
 * Sign-in of the member login (StoreManager.login with user id and password). On success
 * StoreManager opens MainActivity and finishes this screen through instance; a failure shows the
 * reply's message.
 */
public class LoginActivity1 extends BaseActivity {
    /**
     * Static reference to the live screen. It is set in initViews and cleared in onDestroy.
     */
    public static LoginActivity1 instance;

    @BindView(R.id.et_user_id)
    EditText etUserId;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        instance = this;
        setTitle(R.string.activity_login1);
    }

    @OnClick(R.id.btn_login)
    void onLoginClick() {
        String userId = etUserId.getText().toString().trim();
        // The password is not trimmed, unlike the user id, so its spaces are sent as typed.
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(password)) {
            ToastHelper.show(this, R.string.empty_content);
            return;
        }
        int id;
        try {
            // The id must fit an int: "007" gives 7, while "12a" or "99999999999" show the id
            // error.
            id = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            ToastHelper.show(this, R.string.login1_user_id_error);
            return;
        }
        // The callback toasts the reply's message.
        StoreManager.login(this, id, password, response -> ToastHelper.show(this, response.getMessage()));
    }

    @Override
    protected void onDestroy() {
        // Clears the reference only when it still points to this screen, so a newer screen's
        // registration survives.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
