/*
 * Sign-in screen. It prefills the account from preferences and enables the sign-in button only
 * while both fields hold text. On a non-null sign-in response it stores the account, a login flag,
 * token, username and jwtId in preferences, then opens MainActivity and finishes. One text
 * listener instance is shared by both fields, and the account typed at the last sign-in attempt is
 * kept for the login log.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.UserApi;
import com.torvavio.wisdomnf.mem.listener.TextChangeListener;
import com.torvavio.wisdomnf.mem.model.UserInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.LogUtil;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.Utils;

public class SignInActivity extends BaseActivity {
    /**
     * Preference key for the last signed-in account; StorUserInfoActivity also reads it to show
     * the work number.
     */
    public static final String KEY_LOGIN_ACCOUNT="account";
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;

    /**
     * Set on every clickSignIn, so addLog sends whichever account was last tried, not necessarily
     * a successful one.
     */
    private String account;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The empty default leaves the field blank when no account has been saved yet.
        String savedAccount = PreferenceUtil.getString(KEY_LOGIN_ACCOUNT,"");
        etAccount.setText(savedAccount);
        // The same listener on both fields makes a change in either one re-check the button.
        etAccount.addTextChangedListener(textChangeListener);
        etPassword.addTextChangedListener(textChangeListener);
        Utils.showInput(this,etAccount);
    }

    public void clickGoFindPassword(View view){
        startActivity(new Intent(this,FindPasswordActivity.class));
    }

    public void clickSignIn(View view){
        // Text is read untrimmed, so leading or trailing spaces are sent as typed.
        account = etAccount.getText().toString();
        String password = etPassword.getText().toString();
        signIn(account,password);
    }


    private void signIn(String account,String password){
        // Only a non-null response counts as success; otherwise nothing is stored and the screen
        // stays open.
        UserApi.signIn(SignInActivity.this,account,password,response -> {
            if (response!=null){
                UserInfo info = JSONObject.parseObject(response.getData().toString(), UserInfo.class);
                // The stored account is the typed one passed in, not a value from the response.
                PreferenceUtil.put(KEY_LOGIN_ACCOUNT,account);
                PreferenceUtil.putBoolean("login", true);
                PreferenceUtil.put("token",info.getUsertoken());
                PreferenceUtil.put("username",info.getUsername());
                PreferenceUtil.put("jwtId",info.getJwtId());
                startActivity(new Intent(SignInActivity.this, MainActivity.class));
                // Finishing removes sign-in from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        });
    }

    /**
     * 增加登录日志
     */
    private void addLog(int logType,String logId,String logDesc){
        // The response is only logged; a failed log request has no effect on the screen.
        UserApi.addLoginLog(SignInActivity.this, logType, logId, logDesc,account, response -> {
            if(response!=null){
                LogUtil.e(">>>>>>",response.getMsg());
            }
        });
    }


    private TextChangeListener textChangeListener = new TextChangeListener() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any character counts, so a single space in each field is enough to enable the
            // button.
            if (etAccount.getText().toString().length()>0 && etPassword.getText().toString().length()>0){
                btnSignIn.setEnabled(true);
            }else {
                btnSignIn.setEnabled(false);
            }
        }
    };
}
