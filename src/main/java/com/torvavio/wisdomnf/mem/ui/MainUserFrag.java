package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.User;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment;
import com.torvavio.wisdomnf.mem.util.AccountInfo;
import com.torvavio.wisdomnf.mem.widget.MyListView;

import java.util.ArrayList;

/**
 * The member account: user id, store id and account id of the member login (AccountInfo), and a
 * list (argument "list", string rows). The head image opens LoginActivity1; the recharge icon
 * shows the recharge QR code (QRCodeActivity) for the arguments "cardId", "netId", "amount" and
 * "fee"; text_4 signs the member out.
 */
public class MainUserFrag extends BaseFragment {
    TextView userIdTv;
    TextView storeIdTv;
    TextView accountIdTv;
    MyListView listView;
    ImageView avatarIv;
    TextView okBtn;
    ImageView ivRecharge;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_user;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        ArrayList<String> rows = args.getStringArrayList("list");
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                rows == null ? new ArrayList<String>() : rows));
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    private void showUser() {
        User user = AccountInfo.getInstance().getCurrentUser();
        userIdTv.setText(user == null ? "" : String.valueOf(user.getUserId()));
        storeIdTv.setText(user == null || user.getStoreId() == null ? "" : String.valueOf(user.getStoreId()));
        accountIdTv.setText(user == null || user.getAccountId() == null ? "" : String.valueOf(user.getAccountId()));
    }

    void onAvatarIvClick() {
        startActivity(new Intent(getActivity(), LoginActivity1.class));
    }

    void onRechargeIvClick() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        QRCodeActivity.launchActivity(getActivity(), args.getString("cardId"), args.getInt("netId", -1),
                args.getInt("amount", -1), args.getInt("fee", -1));
    }

    void onSignOutClick() {
        AccountInfo.getInstance().setUser(null);
        showUser();
    }
}
