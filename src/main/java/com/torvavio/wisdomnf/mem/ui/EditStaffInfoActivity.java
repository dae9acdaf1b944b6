/*
 * Shows a staff member's details from the "staffInfo" extra and opens ChangeStaffInfoActivity to
 * edit one field per tap. OnClick sends a changeItem code along with the current staffInfo. Every
 * field except password uses request code 24, so onActivityResult can replace staffInfo with the
 * returned copy and refresh only the row named by the code. Role and state edits are refused for
 * the chain_admin and netbar_admin role signs.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.StaffInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.StringUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;

public class EditStaffInfoActivity extends BaseActivity {
    TextView tvName;
    TextView tvNick;
    TextView tvIdCard;
    TextView tvPhone;
    TextView tvRole;
    TextView tvMail;
    TextView tvState;
    TextView tvNumber;
    TextView tvPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_staff_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.staff_info_20);
        // With no extra, staffInfo is null and the setText calls below throw NullPointerException.
        // The first display uses getCardId and getPhone_str, while refreshes after an edit use
        // getCardIdAll and getPhoneAll_str.
        staffInfo = (StaffInfo) getIntent().getSerializableExtra("staffInfo");
        tvName.setText(staffInfo.getStaffName());
        tvNick.setText(staffInfo.getNickname());
        tvIdCard.setText(staffInfo.getCardId());
        tvPhone.setText(staffInfo.getPhone_str());
        tvRole.setText(staffInfo.getRole());
        tvMail.setText(StringUtil.displayString(staffInfo.getEmail()));
        // State 1 shows staff_info_22; any other value shows staff_info_23.
        tvState.setText(staffInfo.getState() == 1 ? R.string.staff_info_22 : R.string.staff_info_23);
        tvNumber.setText(staffInfo.getWorkNo());
    }


    /**
     * Replaced after each successful edit, so later taps send the latest copy to the edit screen.
     */
    private StaffInfo staffInfo;

    /**
     * changeItem codes are: name 1, nick 2, ID card 3, phone 4, password 5, role 6, mail 7, state
     * 8. Password is started without a result, so nothing on this screen refreshes after it.
     */
    public void OnClick(View view) {
        if (staffInfo == null) {
            return;
        }
        Intent intent = new Intent(this, ChangeStaffInfoActivity.class);
        switch (view.getId()) {
            case R.id.ll_name:
                intent.putExtra("changeItem", 1);
                intent.putExtra("staffInfo", staffInfo);
                startActivityForResult(intent, 24);
                break;
            case R.id.ll_nick:
                intent.putExtra("changeItem", 2);
                intent.putExtra("staffInfo", staffInfo);
                startActivityForResult(intent, 24);
                break;
            case R.id.ll_id_card:
                intent.putExtra("changeItem", 3);
                intent.putExtra("staffInfo", staffInfo);
                startActivityForResult(intent, 24);
                break;
            case R.id.ll_phone:
                intent.putExtra("changeItem", 4);
                intent.putExtra("staffInfo", staffInfo);
                startActivityForResult(intent, 24);
                break;
            case R.id.ll_role:
                // Role and state share the isDisableEdit guard, each with its own toast, and no
                // edit screen is opened when it applies.
                if (isDisableEdit()) {
                    ToastHelper.show(R.string.staff_info_24);
                    return;
                }
                intent.putExtra("changeItem", 6);
                intent.putExtra("staffInfo", staffInfo);
                startActivityForResult(intent, 24);
                break;
            case R.id.ll_mail:
                intent.putExtra("changeItem", 7);
                intent.putExtra("staffInfo", staffInfo);
                startActivityForResult(intent, 24);
                break;
            case R.id.ll_state:
                if (isDisableEdit()) {
                    ToastHelper.show(R.string.staff_info_25);
                    return;
                }
                intent.putExtra("changeItem", 8);
                intent.putExtra("staffInfo", staffInfo);
                startActivityForResult(intent, 24);
                break;
            case R.id.ll_password:
                intent.putExtra("changeItem", 5);
                intent.putExtra("staffInfo", staffInfo);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement"})
    private boolean isDisableEdit() {
        String roleSign = staffInfo.getRoleSign();
        if ("chain_admin".equals(roleSign) || "netbar_admin".equals(roleSign)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (RESULT_OK == resultCode && requestCode == 24) {
            if (null != intent) {
                // A result without changeItem defaults to 1 and refreshes the name row; code 5 and
                // unknown codes fall through to default.
                int changeItem = intent.getIntExtra("changeItem", 1);
                // The returned copy replaces staffInfo; if it is missing, staffInfo becomes null,
                // the setText below throws, and later OnClick taps return early.
                staffInfo = (StaffInfo) intent.getSerializableExtra("staffInfo");
                switch (changeItem) {
                    case 1:
                        tvName.setText(staffInfo.getStaffName());
                        break;
                    case 2:
                        tvNick.setText(staffInfo.getNickname());
                        break;
                    case 3:
                        // The ID card and phone rows switch to the All getters here, unlike the
                        // first display in initViews.
                        tvIdCard.setText(staffInfo.getCardIdAll());
                        break;
                    case 4:
                        tvPhone.setText(staffInfo.getPhoneAll_str());
                        break;
                    case 6:
                        tvRole.setText(staffInfo.getRole());
                        break;
                    case 7:
                        tvMail.setText(StringUtil.displayString(staffInfo.getEmail()));
                        break;
                    case 8:
                        tvState.setText(staffInfo.getState() == 1 ? R.string.staff_info_22 : R.string.staff_info_23);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
