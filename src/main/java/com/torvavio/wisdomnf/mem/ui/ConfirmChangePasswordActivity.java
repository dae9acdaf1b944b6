/*
 * One screen that serves three flows, chosen by the KEY_FROM extra, which defaults to 2. Flows 1
 * and 3 take a new password twice, check it against REGEX_PASSWORD, and then change it by user
 * name (flow 1) or for the signed-in user (flow 3). On success they log out and restart at
 * sign-in. Flow 2 changes the phone number: the first field is read as the number, a code is sent
 * and counted down for 60 seconds, and the second field's code is validated before the number is
 * submitted as country, "#" and number.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.UserApi;
import com.torvavio.wisdomnf.mem.listener.TextChangeListener;
import com.torvavio.wisdomnf.mem.manager.StoreManager;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ActivityManager;
import com.torvavio.wisdomnf.mem.util.StringUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;

import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ConfirmChangePasswordActivity extends BaseActivity {
    /**
     * Intent extra keys read in initViews and written by the launchActivity overloads.
     */
    public static final String KEY_FROM = "ConfirmChangePasswordActivityFrom";
    public static final String KEY_USER_NAME = "ConfirmChangePasswordActivityUserName";
    /**
     * Six to twelve ASCII letters or digits. For example, "abc123" passes, while "abc12" (too
     * short) and "abc_123" (underscore) fail.
     */
    private static final String REGEX_PASSWORD = "^[A-Za-z0-9]{6,12}$";

    @BindView(R.id.tv_title_change)
    TextView tvTitleChange;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.tv_get_verify_code)
    TextView tvGetVerifyCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.view)
    View view;
    private String userName;
    /**
     * Flow selector read from KEY_FROM. Any value other than 2 gets the password layout, but
     * onClick only acts on 1, 2 and 3.
     */
    private int from;
    /**
     * Only created in flow 2; onDestroy cancels it when present.
     */
    private CountDownTimer timer;
    private List<String> stringList;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_change_password;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        from = getIntent().getIntExtra(KEY_FROM, 2);
        // The password layout masks both fields and caps input at 12 characters, the regex's upper
        // bound. The code button is hidden, so only flow 2 can send a code.
        if (from != 2) {
            userName = getIntent().getStringExtra(KEY_USER_NAME);
            setBackIconRes(R.mipmap.ic_return);
            showLeftTitle(true);
            showTitle(false);
            tvTitleChange.setText(R.string.tip_reset_password);
            etPassword.setHint(R.string.hide_input_password);
            etPasswordAgain.setHint(R.string.hide_confirm_input_password);
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPasswordAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            etPasswordAgain.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
            tvGetVerifyCode.setVisibility(View.GONE);
            btnConfirm.setText(R.string.confirm);
        } else {
            setTitle(R.string.item_change_phone_number);
            tvCountry.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            stringList = Arrays.asList(getResources()
                    .getStringArray(R.array.countryCode));
            // Runs 60 seconds with a tick each second. At 59000 ms left the button reads "59s" and
            // stays disabled; onFinish enables it again with the retry text.
            timer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    // The null check covers a tick that arrives after the bound views were
                    // cleared.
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

        }
        TextChangeListener textChangeListener = new TextChangeListener() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The confirm button is enabled only while both fields have text; full validation
                // happens on click.
                btnConfirm.setEnabled(isFinish());
            }
        };
        etPassword.addTextChangedListener(textChangeListener);
        etPasswordAgain.addTextChangedListener(textChangeListener);

    }

    private boolean isFinish() {
        // Text is trimmed here, but onClick checks the untrimmed text, so "  abc123" enables the
        // button and then fails the regex.
        return etPassword.getText().toString().trim().length() > 0 && etPasswordAgain.getText().toString().trim().length() > 0;
    }

    @OnClick({R.id.iv_back, R.id.btn_confirm,R.id.tv_country,R.id.tv_get_verify_code})
    public void onClick(View view) {
        int id = view.getId();
        // In flow 2 these two fields hold the phone number and the verification code, not
        // passwords.
        String newPwd = etPassword.getText().toString();
        String againNewPwd = etPasswordAgain.getText().toString();
        String country = tvCountry.getText().toString();
        switch (id) {
            case R.id.tv_country:
                selectCountry();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_get_verify_code:
                if (TextUtils.isEmpty(newPwd)) {
                    ToastHelper.show(R.string.tip_input_phone_number);
                    return;
                }
                // Country and number are joined directly, e.g. "+1" and "5550100" give
                // "+15550100". The type passed here must match the one given to validateCode.
                UserApi.sendMsg(this, country + newPwd, UserApi.TYPE_CODE_NEW_PHONE, response -> {
                    if (response != null) {
                        // The countdown starts only after a non-null send response, so a failed
                        // send leaves the button enabled.
                        timer.start();

                    }
                });
                break;
            case R.id.btn_confirm:
                if (from == 1) {
                    // Both entries must match the pattern before equality is checked, so a
                    // mismatch of two invalid entries shows the format error rather than the
                    // mismatch message.
                    if (StringUtil.isMatchRegex(REGEX_PASSWORD, newPwd) && StringUtil.isMatchRegex(REGEX_PASSWORD, againNewPwd)) {
                        if (!TextUtils.equals(newPwd, againNewPwd)) {
                            ToastHelper.show(R.string.tip_two_different_passwords);
                        } else {
                            UserApi.changePassword(this, userName, newPwd, response -> {
                                if (response != null) {
                                    // After success the local session is cleared and every tracked
                                    // activity is closed before sign-in opens, so Back cannot
                                    // return to a logged-in screen.
                                    StoreManager.logout();
                                    ActivityManager.exit();
                                    Intent intent = new Intent(this, SignInActivity.class);
                                    this.startActivity(intent);
                                    this.overridePendingTransition(0, 0);
                                }
                            });
                        }
                    } else {
                        ToastHelper.show(R.string.hide_input_password_error);
                    }
                } else if (from == 2) {
                    // Validates against the same joined number as sendMsg. The number submitted
                    // afterwards is separated by "#", e.g. "+1#5550100".
                    UserApi.validateCode(this, country + newPwd, againNewPwd, UserApi.TYPE_CODE_NEW_PHONE, response -> {
                        if (response != null) {
                            sendNewPhoneNumber(country + "#" + newPwd);
                        }
                    });
                } else if (from == 3) {
                    if (StringUtil.isMatchRegex(REGEX_PASSWORD, newPwd) && StringUtil.isMatchRegex(REGEX_PASSWORD, againNewPwd)) {
                        if (!TextUtils.equals(newPwd, againNewPwd)) {
                            ToastHelper.show(R.string.tip_two_different_passwords);
                        } else {
                            UserApi.modifyPwdAfterLogin(this, newPwd, response -> {
                                if (response != null) {
                                    StoreManager.logout();
                                    ActivityManager.exit();
                                    Intent intent = new Intent(this, SignInActivity.class);
                                    this.startActivity(intent);
                                    this.overridePendingTransition(0, 0);
                                }
                            });
                        }
                    } else {
                        ToastHelper.show(R.string.hide_input_password_error);
                    }
                }

                break;
        }
    }

    /**
     * On a non-null response, closes any open ForgetPasswordActivity and then this screen.
     */
    private void sendNewPhoneNumber(String phoneNum) {
        UserApi.modifyPhoneAfterLogin(this, phoneNum, response -> {
            if (response != null) {
                ActivityManager.exit(ForgetPasswordActivity.class);
                finish();
            }
        });
    }

    private void selectCountry() {
        // The keyboard is hidden first so it does not cover the picker.
        Utils.hideKeyBoard(this);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            // options1 indexes stringList, which is loaded only in flow 2; the label becomes "+"
            // followed by the entry.
            tvCountry.setText(new StringBuffer("+").append(stringList.get(options1)));

        }).setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setOutSideCancelable(true)
                .setCyclic(false, false, false)
                .isAlphaGradient(true)
                .setTitleSize(15)
                .setContentTextSize(15)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.country))
                .setContentTextSize(15)
                .build();
        // Entries come from the countryCode array resource; the chosen one is shown with a "+"
        // prefix by the callback above.
        pvOptions.setPicker(stringList);
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching this activity after it is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Without a user name, for flows that do not need one, such as 2 and 3.
     */
    public static void launchActivity(Activity activity,int from) {
        Intent intent = new Intent(activity, ConfirmChangePasswordActivity.class);
        intent.putExtra(KEY_FROM, from);
        activity.startActivity(intent);
    }

    /**
     * Flow 1 reads the user name passed here for changePassword.
     */
    public static void launchActivity(Activity activity, String userName, int from) {
        Intent intent = new Intent(activity, ConfirmChangePasswordActivity.class);
        intent.putExtra(KEY_USER_NAME, userName);
        intent.putExtra(KEY_FROM, from);
        activity.startActivity(intent);
    }
}
