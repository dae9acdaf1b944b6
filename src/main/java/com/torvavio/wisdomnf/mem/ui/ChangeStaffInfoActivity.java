/*
 * Edits one field of a staff record and then saves the whole record to the server. initViews reads
 * a field code and a StaffInfo from the launching intent, shows the matching editor (plain text,
 * phone with country code, role list or on/off toggle) and fills it from the record. onClick
 * writes the edited value back into that same StaffInfo and sends every field through
 * TaskApi.update. On a non-null response the code and the changed record go back to the caller
 * with RESULT_OK. For the text fields, the right-title button is enabled only while the text box
 * holds text.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.listener.TextChangeListener;
import com.torvavio.wisdomnf.mem.model.StaffInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.ChangeStaffAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.StringUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;

import java.util.Arrays;
import java.util.List;

public class ChangeStaffInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * A password must be 6 to 12 ASCII letters or digits: "abc123" passes, while "abc12" (too
     * short) and "abc-123" (contains a hyphen) fail. The 12-character input filter for case 5
     * matches the upper bound.
     */
    private static final String REGEX_PASSWORD = "^[A-Za-z0-9]{6,12}$";
    @BindView(R.id.et_edit)
    EditText etEdit;
    @BindView(R.id.tv_right_title2)
    TextView tvRightTitle;
    @BindView(R.id.rl_state)
    RelativeLayout rlState;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_zone)
    LinearLayout llZone;
    @BindView(R.id.tv_zone)
    TextView tvZone;

    /**
     * Selects the field being edited: 1 staff name, 2 nickname, 3 card id, 4 phone with zone, 5
     * password, 6 role, 7 email, 8 state. It is 1 when the intent has no "changeItem".
     */
    private int item;
    /**
     * Toggle value for item 8, true when the record's state is 1. It is written back as 1 or 0
     * only in onClick.
     */
    private boolean isOpen;
    /**
     * Record from the intent; onClick changes it in place, and it is returned in the result
     * intent.
     */
    private StaffInfo info;
    /**
     * Role tapped in the list for item 6. It stays null until a row is tapped, and then the record
     * keeps its current role.
     */
    private StaffInfo selectItem;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setTitle(R.string.staff_info_26);

        item = getIntent().getIntExtra("changeItem", 1);
        // Every case except default reads from info here and in onClick, so the caller must supply
        // "staffInfo".
        info = (StaffInfo) getIntent().getSerializableExtra("staffInfo");
        tvRightTitle.setVisibility(View.VISIBLE);
        tvRightTitle.setOnClickListener(this);
        switch (item) {
            case 1:
                // The button starts enabled only if the stored value is non-empty; from then on
                // the text watcher keeps it in step with the text.
                tvRightTitle.setEnabled(!TextUtils.isEmpty(info.getStaffName()));
                etEdit.setText(info.getStaffName());
                etEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                break;
            case 2:
                tvRightTitle.setEnabled(!TextUtils.isEmpty(info.getNickname()));
                etEdit.setText(info.getNickname());
                etEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                break;
            case 3:
                tvRightTitle.setEnabled(!TextUtils.isEmpty(info.getCardIdAll()));
                etEdit.setText(info.getCardIdAll());
                etEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                break;
            case 4:
                // The phone row replaces the single text box. The zone label shows the stored
                // country code, and tapping the zone row opens the code picker.
                etEdit.setVisibility(View.GONE);
                llPhone.setVisibility(View.VISIBLE);
                tvRightTitle.setEnabled(!TextUtils.isEmpty(info.getPhoneAll_str()));
                etPhone.setText(info.getPhoneAll_str());
                tvZone.setText(info.getCountryNum());

                etPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                llZone.setOnClickListener(v -> showCountryCode());
                break;
            case 5:
                tvRightTitle.setEnabled(!TextUtils.isEmpty(info.getPwd()));
                etEdit.setText(info.getPwd());
                // Masks the input; the 12-character limit matches REGEX_PASSWORD.
                etEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                etEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case 6:
                etEdit.setVisibility(View.GONE);
                rvList.setVisibility(View.VISIBLE);
                // Roles load asynchronously into the list; this case never changes the button's
                // enabled state.
                loadRoleInfo(info);
                break;
            case 7:
                // The text watcher skips item 7, so the button's enabled state is not tied to the
                // email text.
                etEdit.setText(info.getEmail());
                etEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
                break;
            case 8:
                etEdit.setVisibility(View.GONE);
                rlState.setVisibility(View.VISIBLE);
                // Tapping the row only flips isOpen and the icon; nothing is sent until onClick.
                isOpen = info.getState() == 1;
                ivState.setImageResource(info.getState() == 1 ? R.drawable.ic_item_selected : R.drawable.ic_item_unselected);
                rlState.setOnClickListener(v -> {
                    isOpen = !isOpen;
                    ivState.setImageResource(isOpen ? R.drawable.ic_item_selected : R.drawable.ic_item_unselected);
                });
                break;
            default:
                break;
        }
        // The watcher is added after setText above, so filling in the stored value does not
        // trigger it.
        etEdit.requestFocus();
        etEdit.addTextChangedListener(textChangeListener);
    }

    /***
     *   获取国家区号
     */
    private void showCountryCode() {
        // 隐藏软键盘
        Utils.hideKeyBoard(this);
        // Codes come from a string array resource. The chosen entry is shown with a "+" prefix, so
        // "44" is displayed as "+44".
        List<String> countryCodeList = Arrays.asList(getResources().getStringArray(R.array.countryCode));

        // Only options1 is used because the picker has a single column.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> tvZone.setText("+" + countryCodeList.get(options1)))
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setOutSideCancelable(true)//点击外部dismiss
                .setCyclic(false, false, false)//循环与否
                .isAlphaGradient(true)
                .setTitleSize(15)
                .setContentTextSize(15)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .setTitleText(getString(R.string.staff_info_19))//标题
                .build();
        // Passing one list to setPicker gives a single-level picker.
        pvOptions.setPicker(countryCodeList);
        pvOptions.show();
    }

    /**
     * Fetches all roles and shows them in the list. A null response or null data returns early and
     * leaves the list without an adapter.
     */
    private void loadRoleInfo(final StaffInfo info){
        //加载角色所有信息
        TaskApi.findRoleAll(this, res -> {
            if(res==null||res.getData()==null){
                return;
            }

            // The data is parsed as a JSON array of StaffInfo; each role is read through getName
            // and getId.
            List<StaffInfo> list = JSONArray.parseArray(res.getData().toString(), StaffInfo.class);

            rvList.setLayoutManager(new LinearLayoutManager(ChangeStaffInfoActivity.this));
            final ChangeStaffAdapter adapter = new ChangeStaffAdapter(list);
            rvList.setAdapter(adapter);

            // Passes the index of the first role whose name equals the record's role to
            // adapter.setPosition. If no name matches, setPosition is not called.
            for(int i=0;i<list.size();i++){
                if(list.get(i).getName().equals(info.getRole())){
                    adapter.setPosition(i);
                    break;
                }
            }

            // The tap only stores the role; it is applied to the record in onClick.
            adapter.setOnItemClickListener((view, position) -> selectItem = list.get(position));

        });
    }

    /**
     * Reads all three inputs whatever the item, copies only the edited field into info, then
     * submits every field of the record.
     */
    @Override
    public void onClick(View v) {

        String zone = tvZone.getText().toString();
        String content = etEdit.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        switch (item) {
            case 1:
                info.setStaffName(content);
                break;
            case 2:
                info.setNickname(content);
                break;
            case 3:
                info.setCardIdAll(content);
                break;
            case 4:
                info.setCountryNum(zone);
                info.setPhoneAll_str(phone);
                break;
            case 5:
                // An invalid password shows a toast and returns before any request, leaving info
                // unchanged.
                boolean psdRegex = StringUtil.isMatchRegex(REGEX_PASSWORD, content);
                if (!psdRegex) {
                    ToastHelper.show(R.string.hide_input_password_error);
                    return;
                }else {
                    info.setPwd(content);
                }

                break;
            case 6:
                //判断更改角色
                info.setRoleId(selectItem==null?info.getRoleId():selectItem.getId());
                info.setRole(selectItem==null?info.getRole():selectItem.getName());

                break;
            case 7:
                info.setEmail(content);
                break;
            case 8:
                info.setState(isOpen ? 1 : 0);
                break;
            default:
                break;
        }

        //区号
        String countryNum = item==4?zone:info.getCountryNum();
        //手机号
        String phoneAll = item==4?phone:info.getPhoneAll_str();

        // The request sends the full record. For item 4 the zone and phone come straight from the
        // inputs, and they were also stored in info above.
        TaskApi.update(this,info.getId(),info.getStaffName(),info.getNickname(),info.getCardIdAll(),info.getRoleId()
        ,countryNum,phoneAll,info.getPwd(),info.getState(),info.getEmail(),res -> {
                    // Only a non-null response shows the toast, sets the result and closes the
                    // screen; a null response leaves the screen open.
                    if (res != null) {
                        ToastHelper.show(R.string.staff_info_27);

                        Intent intent = new Intent();
                        // The caller gets back both the edited code and the changed record.
                        intent.putExtra("changeItem",item);
                        intent.putExtra("staffInfo",info);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });

    }

    private TextChangeListener textChangeListener = new TextChangeListener() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Role, email and state editors do not take part in enabling the button.
            if (item == 6||item==7||item==8) return;
            if (etEdit.getText().toString().length() > 0) {
                tvRightTitle.setEnabled(true);
            } else {
                tvRightTitle.setEnabled(false);
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_staff_info;
    }
}
