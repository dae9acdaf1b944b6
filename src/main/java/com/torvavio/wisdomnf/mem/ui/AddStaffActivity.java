/*
 * Collects a new staff member's details and sends them to the server. onClick routes four views:
 * the zone row opens a country-code picker, the role row fetches roles and opens a role picker,
 * the state row toggles an enabled flag, and the ok button validates and submits. The pickers
 * write into shared state (tvZone's text and roleId) that addStaff reads later. A role must be
 * picked before submission can succeed.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.model.StaffInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.StringUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddStaffActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_nick)
    EditText etNick;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_mail)
    EditText etMail;
    @BindView(R.id.tv_role)
    TextView tvRole;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.staff_info_1);
    }

    @OnClick({R.id.ll_zone, R.id.ll_role, R.id.ll_state, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_zone:
                showCountryCode();
                break;
            case R.id.ll_role:
                showRoleDialog();
                break;
            case R.id.ll_state:
                // Each tap flips the flag and swaps the icon; the flag is sent as 1 or 0 on
                // submit.
                isOpen = !isOpen;
                ivState.setImageResource(isOpen ? R.drawable.ic_item_selected : R.drawable.ic_item_unselected);
                break;
            case R.id.btn_ok:
                addStaff();
                break;
        }
    }

    /**
     * Defaults to true, so a staff member is submitted with state 1 unless the row was tapped an
     * odd number of times.
     */
    private boolean isOpen = true;
    @BindView(R.id.iv_state)
    ImageView ivState;

    /**
     * Set only by the role picker; while null, addStaff stops at the role check.
     */
    private String roleId;
    /**
     * Six to twelve ASCII letters or digits only: "abc123" passes, while "abc12" (five characters)
     * and "abc_123" (underscore) fail.
     */
    private static final String REGEX_PASSWORD = "^[A-Za-z0-9]{6,12}$";

    private void addStaff() {


        String name = etName.getText().toString();
        String nick = etNick.getText().toString();
        String idCard = etIdCard.getText().toString();
        String phone = etPhone.getText().toString();
        String pwd = etPassword.getText().toString();
        String mail = TextUtils.isEmpty(etMail.getText().toString()) ? "" : etMail.getText().toString();
        // The country code is whatever tvZone shows: "+" plus the picked entry, or the layout's
        // initial text if nothing was picked.
        String code = tvZone.getText().toString();

        // Checks run in field order and return at the first failure, so each tap shows at most one
        // toast.
        if (TextUtils.isEmpty(name)) {

            ToastHelper.show(R.string.staff_info_3);
            return;
        }

        if (TextUtils.isEmpty(nick)) {

            ToastHelper.show(R.string.staff_info_5);
            return;
        }

        if (TextUtils.isEmpty(idCard)) {

            ToastHelper.show(R.string.staff_info_7);
            return;
        }

        if (TextUtils.isEmpty(phone)) {

            ToastHelper.show(R.string.staff_info_9);
            return;
        }

        if (TextUtils.isEmpty(pwd)) {

            ToastHelper.show(R.string.staff_info_11);
            return;
        }
        if (!StringUtil.isMatchRegex(REGEX_PASSWORD, pwd)) {
            ToastHelper.show(R.string.hide_input_password_error);
            return;
        }

        // Role is checked last, after both password checks have passed.
        if (TextUtils.isEmpty(roleId)) {

            ToastHelper.show(R.string.staff_info_13);
            return;
        }

        int state = isOpen ? 1 : 0;

        // Only a non-null response shows the success toast and closes the screen; otherwise the
        // form stays open with its input.
        TaskApi.add(this, name, nick, idCard, roleId, code, phone, pwd, state, mail, data -> {

            if (data != null) {

                ToastHelper.show(R.string.staff_info_17);
                finish();
            }
        });
    }

    @BindView(R.id.tv_zone)
    TextView tvZone;

    private void showRoleDialog() {

        Utils.hideKeyBoard(this);

        // Roles are fetched on every tap; if the response or its data is null, no picker is shown.
        TaskApi.findRoleAll(this, data -> {

            if (data != null && data.getData() != null) {

                // The payload is turned back into text and parsed as a JSON array of StaffInfo;
                // roles is built in the same order, so index i in both lists refers to the same
                // role.
                List<StaffInfo> staffInfoList = JSONArray.parseArray(data.getData().toString(), StaffInfo.class);

                List<String> roles = new ArrayList<>();

                for (StaffInfo s :
                        staffInfoList) {

                    roles.add(s.getName());
                }

                OptionsPickerView build = new OptionsPickerBuilder(this, (options1, option2, option3, view) ->
                {
                    // options1 is the chosen row: its name is shown and the matching id is kept
                    // for addStaff.
                    tvRole.setText(roles.get(options1));
                    roleId = staffInfoList.get(options1).getId();
                })
                        .setCancelText(getString(R.string.cancel))
                        .setSubmitText(getString(R.string.confirm))
                        .setOutSideCancelable(true)
                        .setCyclic(false, false, false)
                        .isAlphaGradient(true)
                        .setTitleSize(15)
                        .setContentTextSize(15)
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTitleText(getString(R.string.staff_info_18))
                        .setContentTextSize(15)
                        .build();
                build.setPicker(roles);
                build.show();
            }
        });
    }

    private void showCountryCode() {

        Utils.hideKeyBoard(this);

        // The entries come from the countryCode array resource without a plus sign; the callback
        // prepends it, so entry "1" displays as "+1".
        List<String> countryCode = Arrays.asList(getResources().getStringArray(R.array.countryCode));
        OptionsPickerView build = new OptionsPickerBuilder(this, (options1, option2, option3, view) ->
                tvZone.setText("+".concat(countryCode.get(options1)))
        )
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.confirm))
                .setOutSideCancelable(true)
                .setCyclic(false, false, false)
                .isAlphaGradient(true)
                .setTitleSize(15)
                .setContentTextSize(15)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setTitleText(getString(R.string.staff_info_19))
                .build();
        build.setPicker(countryCode);
        build.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_staff;
    }
}
