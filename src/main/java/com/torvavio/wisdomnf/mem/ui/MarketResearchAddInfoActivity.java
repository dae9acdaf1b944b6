package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.MarketResearchManager;
import com.torvavio.wisdomnf.mem.model.Task;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.AccountInfo;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;

import java.util.Date;

/**
 * Adds a market research record (opened from MarketResearchActivity with the Task "model"):
 * the store surveyed ("storName", "num" and "gate" extras are shown), the users counted in it, two
 * check rows and a remark, stamped with today's date and the time. Commit checks the user count,
 * saves the entry for the signed-in member and closes the screen.
 */
public class MarketResearchAddInfoActivity extends BaseActivity {
    ImageView check1Iv;
    ImageView check2Iv;
    TextView storNameTv;
    TextView numTv;
    EditText inUsersEdit;
    TextView gateTv;
    TextView remarkTv;
    TextView timeTv1;
    TextView timeTv2;
    TextView commitBtn;
    View remarkView;
    View remarkDivider;
    private Task task;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_research_add_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_market_research_add_info);
        Intent intent = getIntent();
        task = (Task) intent.getSerializableExtra("model");
        storNameTv.setText(intent.getStringExtra("storName"));
        numTv.setText(intent.getStringExtra("num"));
        gateTv.setText(intent.getStringExtra("gate"));
        Date now = new Date();
        timeTv1.setText(Utils.getDate(now, "yyyy-MM-dd"));
        timeTv2.setText(Utils.getDate(now, "HH:mm"));
    }

    void check1Click() {
        toggle(check1Iv);
    }

    void check2Click() {
        toggle(check2Iv);
    }

    /**
     * The check state is the view's selected state; the image follows it.
     */
    private void toggle(ImageView imageView) {
        imageView.setSelected(!imageView.isSelected());
        imageView.setImageResource(imageView.isSelected() ? R.drawable.ic_item_selected : R.drawable.ic_item_unselected);
    }

    void commitBtnClick() {
        String inUsers = inUsersEdit.getText().toString().trim();
        if (TextUtils.isEmpty(inUsers)) {
            ToastHelper.show(this, R.string.empty_content);
            return;
        }
        int users;
        try {
            users = Integer.parseInt(inUsers);
        } catch (NumberFormatException e) {
            ToastHelper.show(this, R.string.market_research_users_error);
            return;
        }
        MarketResearchManager.add(this, AccountInfo.getInstance().getCurrentUser().getUserId(), users,
                check1Iv.isSelected(), check2Iv.isSelected(), remarkTv.getText().toString().trim(),
                timeTv1.getText() + " " + timeTv2.getText(), response -> {
                    if (response.errorCode == PublicDefine.ERRORCODE.EOPERATIONSUCCESS.getCode()) {
                        finish();
                    } else {
                        ToastHelper.show(response.getMessage());
                    }
                });
    }
}
