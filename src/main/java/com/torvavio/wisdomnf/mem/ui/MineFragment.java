/*
 * Profile tab that shows the user's avatar and real name. getData requests the user info on every
 * resume and whenever the fragment is shown again, and stores the parsed result in userInfo.
 * OnClick, wired by MineFragment_ViewBinding, opens the store info, personal info or settings
 * screen, but only once userInfo has loaded.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.UserApi;
import com.torvavio.wisdomnf.mem.model.UserInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment extends BaseFragment {

    CircleImageView civLogo;
    TextView tvName;
    /**
     * Stays null until the first successful getUserInfo response, and OnClick checks it before
     * opening any screen.
     */
    private UserInfo userInfo;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // Hides the base fragment's toolbar.
        showToolBar(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded on each resume so the name and avatar reflect changes made on the screens this
        // tab opens.
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The host can hide and show this fragment without resuming it, so it is refreshed here
        // too.
        if (!hidden)
            getData();
    }

    private void getData() {
        UserApi.getUserInfo(getActivity(), response -> {
            if (response != null) {
                userInfo = JSONObject.parseObject(response.getData().toString(), UserInfo.class);

                // The default avatar is shown when loading fails. The disk cache is turned off so
                // the picture is fetched again each time instead of being read from disk.
                RequestOptions options = new RequestOptions()
                        .error(R.drawable.ic_avatar_default)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // Glide is bound to the application instance, so the request is not tied to this
                // fragment's lifecycle.
                Glide.with(MyApplication.getInstance()).load(userInfo.getPicUrl()).apply(options).into(civLogo);
                tvName.setText(userInfo.getRealName());
            }
        });
    }

    /**
     * Taps before the user info has loaded are ignored. Each of the three bound ids opens its own
     * activity.
     */
    public void OnClick(View view) {
        if (userInfo == null)
            return;

        switch (view.getId()) {
            case R.id.tv_store_info:
                startActivity(new Intent(getActivity(), StoreInfoActivity.class));
                break;
            case R.id.tv_person_info:
                startActivity(new Intent(getActivity(), StorUserInfoActivity.class));
                break;
            case R.id.mov_setting:
                startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                break;
        }

    }
}
