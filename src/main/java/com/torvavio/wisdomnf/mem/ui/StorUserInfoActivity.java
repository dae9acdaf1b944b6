/*
 * Profile screen for the signed-in user. Each onResume fetches user info, parses it into UserInfo
 * and fills the avatar and text fields from it. The work number comes from the saved login
 * account, not from the response.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.UserApi;
import com.torvavio.wisdomnf.mem.model.UserInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class StorUserInfoActivity extends BaseActivity {
    @BindView(R.id.civ_avatar)
    CircleImageView civAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_work_no)
    TextView tvWorkNo;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_mail)
    TextView tvMail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Only the title is set here; the fields are filled later, once the request in onResume
        // returns.
        super.initViews(savedInstanceState);
        setTitle(R.string.activity_user);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume shows profile changes made elsewhere once the user comes back.
        getData();
    }

    /**
     * 获取用户数据
     */
    private void getData(){
        UserApi.getUserInfo(this,response -> {
            // A null response leaves the fields as they were.
            if (response!=null){
                UserInfo userInfo = JSONObject.parseObject(response.getData().toString(),UserInfo.class);
                refreshUI(userInfo);
            }
        });
    }

    /**
     * 刷新ui
     */
    private void refreshUI(UserInfo userInfo){
        RequestOptions options = new RequestOptions()
                .error(R.drawable.ic_avatar_default)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this)
                .load(userInfo.getPicUrl())
                .apply(options)
                .into(civAvatar);
        tvName.setText(StringUtil.displayString(userInfo.getRealName()));
        tvIdCard.setText(StringUtil.displayString(userInfo.getCidDesensitization()));
        tvPhoneNumber.setText(StringUtil.displayString(userInfo.getPhoneDesensitization()));
        tvJob.setText(StringUtil.displayString(userInfo.getRoleName()));
        tvMail.setText(StringUtil.displayString(userInfo.getEmail()));
        // Shows an empty work number if no account has been saved.
        tvWorkNo.setText(PreferenceUtil.getString(SignInActivity.KEY_LOGIN_ACCOUNT,""));
    }

}
