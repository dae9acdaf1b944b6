/*
 * Verifies the user by SMS code, with the flow chosen by the from extra: 1 for a forgotten
 * password, 2 for a phone change, 3 for a password change. Each time the screen resumes it looks
 * up the phone for userName and stores it in userInfo. Both the send-code and confirm actions need
 * userInfo before they do anything. Sending a code starts a 60-second countdown on the send
 * button, and a successful validation opens ConfirmChangePasswordActivity. onDestroy cancels the
 * countdown.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.UserApi;
import com.torvavio.wisdomnf.mem.listener.TextChangeListener;
import com.torvavio.wisdomnf.mem.model.BaseResponse;
import com.torvavio.wisdomnf.mem.model.UserInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;

/**
 * 这个界面用来验证
 * 1、忘记密码时验证。
 * 2、修改手机号时验证
 * 3、修改密码时验证
 *
 */
public class ForgetPasswordActivity extends BaseActivity {
    /**
     * Intent extra keys, written by launchActivity and read by initViews.
     */
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_USER_INFO = "userInfo";
    public static final String KEY_FROM = "from";
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_attestation)
    TextView tvAttestation;
    private CountDownTimer timer;
    private String userName;
    private UserInfo userInfo;

    /**
     * Read in initViews and defaults to 1 when the extra is absent.
     */
    private int from;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        userName = getIntent().getStringExtra(KEY_USER_NAME);
        from = getIntent().getIntExtra(KEY_FROM, 1);
        // Only the forgotten-password flow hides tvAttestation and uses the return icon with a
        // left title; the other two flows set a title string instead.
        if (1 == from) {
            setBackIconRes(R.mipmap.ic_return);
            showLeftTitle(true);
            showTitle(false);
            tvAttestation.setVisibility(View.GONE);
        } else if(2==from){
            setTitle(R.string.item_change_phone_number);
        } else if (3 == from) {
            setTitle(R.string.item_change_password);
        }

        // Runs for 60000 ms in 1000 ms steps. A tick with 59000 ms left shows "59s" and keeps the
        // button disabled until onFinish re-enables it with the retry text.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check covers a tick that arrives after ButterKnife's unbind has cleared
                // the bound view.
                if (tvGetVerifyCode != null) {
                    tvGetVerifyCode.setText(String.format("%ds", millisUntilFinished / 1000));
                    tvGetVerifyCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                if (tvGetVerifyCode != null) {
                    tvGetVerifyCode.setEnabled(true);
                    tvGetVerifyCode.setText(R.string.get_verify_code_again);
                }
            }
        };
        TextChangeListener inputChangeListener = new TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                btnConfirm.setEnabled(s.toString().length() > 0);
            }
        };
        etVerifyCode.addTextChangedListener(inputChangeListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen refreshes userInfo. Until the first
        // response with data arrives, both click actions do nothing.
        UserApi.getUserPhone(this, userName, (BaseResponse response) -> {
            if (response != null) {
                if (null!=response.getData()){
                    userInfo = JSONObject.parseObject(response.getData().toString(), UserInfo.class);
                    // The result of getPhoneDesensitization fills the placeholder in
                    // tip_title_input_code.
                    tvPhone.setText(getString(R.string.tip_title_input_code, userInfo.getPhoneDesensitization()));
                }
            }

        });
    }

    @OnClick({R.id.tv_get_verify_code, R.id.btn_confirm, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verify_code:
                // Nothing to send to until the phone lookup in onResume has returned.
                if (userInfo == null) break;
                if (1==from){
                // The number sent is the country number followed directly by the phone; for
                // example, "1" and "5550100" give "15550100".
                UserApi.sendMsgForForgetPwd(this, userInfo.getCountryNumber() + userInfo.getPhone(), response -> {
                    if (response != null) {
                        // The countdown starts only after a non-null response, so a failed send
                        // leaves the button enabled for another try.
                        timer.start();
                    }
                });
                }else {
                    // From code 2 requests an old-phone code. Code 3, or any value other than 1 or
                    // 2, requests a password-change code.
                    UserApi.sendMsg(this, userInfo.getCountryNumber() + userInfo.getPhone(),2 == from ? UserApi.TYPE_CODE_OLD_PHONE : UserApi.TYPE_CODE_CHANGE_PASSWORD,response -> {
                        if (response != null) {
                            timer.start();
                        }
                    });
                }

                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_confirm:     //校验短信验证码
                // The code is trimmed, so spaces typed around it are not sent.
                String verifyCode = etVerifyCode.getText().toString().trim();
                if (userInfo == null) break;
                if (1==from){
                    UserApi.validateCodeForgetPwd(this, userInfo.getCountryNumber() + userInfo.getPhone(), verifyCode, (BaseResponse response) -> {
                        if (response != null) {
                            // Only the forgotten-password flow passes userName on to the next
                            // screen.
                            ConfirmChangePasswordActivity.launchActivity(this, userName,from);
                        }

                    });
                }else {

                    // Uses the same type choice as the send call above, so for a given from code
                    // the SMS is sent and validated under one type.
                    UserApi.validateCode(this, userInfo.getCountryNumber() + userInfo.getPhone(), verifyCode,2 == from ? UserApi.TYPE_CODE_OLD_PHONE : UserApi.TYPE_CODE_CHANGE_PASSWORD, (BaseResponse response) -> {
                        if (response != null) {
                            ConfirmChangePasswordActivity.launchActivity(this,from);
                        }

                    });
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further onTick or onFinish calls after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Opens this screen with a user name and a from code that selects the flow read in initViews.
     */
    public static void launchActivity(Activity activity, String userName, int from) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        intent.putExtra(KEY_USER_NAME, userName);
        intent.putExtra(KEY_FROM, from);
        activity.startActivity(intent);
    }
}
