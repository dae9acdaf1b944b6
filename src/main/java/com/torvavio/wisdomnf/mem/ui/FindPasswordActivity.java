/*
 * Handles the first step of password recovery. The user types an account, and the confirm button
 * is enabled only while the field is non-empty. A tap asks UserApi for that account's phone data.
 * When the response carries data, the screen opens ForgetPasswordActivity with the account and
 * from code 1, the forgotten-password case.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.UserApi;
import com.torvavio.wisdomnf.mem.listener.TextChangeListener;
import com.torvavio.wisdomnf.mem.model.BaseResponse;
import com.torvavio.wisdomnf.mem.model.UserInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.Utils;

public class FindPasswordActivity extends BaseActivity {
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setBackIconRes(R.mipmap.ic_return);
        showLeftTitle(true);
        showTitle(false);
        TextChangeListener inputChangeListener = new TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button keeps the state the layout gives it until the text first changes.
                // After that, typing "a" enables it and deleting that character disables it again.
                btnConfirm.setEnabled(s.toString().length() > 0);
            }
        };
        etAccount.addTextChangedListener(inputChangeListener);
        Utils.showInput(this,etAccount);
    }

    @OnClick({R.id.btn_confirm, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:     //校验账号
                // The account is read once at click time, held as final for the callback, and
                // passed unchanged as the user name to the next screen.
                final String account = etAccount.getText().toString();
                // The callback acts only on a response with data. Otherwise the user stays on
                // this screen.
                UserApi.getUserPhone(this,account, (BaseResponse response) -> {
                    if (response != null && response.getData() != null) {
                        UserInfo userInfo = JSONObject.parseObject(response.getData().toString(),UserInfo.class);
                        // From code 1 makes ForgetPasswordActivity use its forgotten-password send
                        // and validate calls.
                        ForgetPasswordActivity.launchActivity(this,account,1);
                    }

                });
                break;
            case R.id.iv_back:
                onBackPressed();
                break;

        }
    }


}
