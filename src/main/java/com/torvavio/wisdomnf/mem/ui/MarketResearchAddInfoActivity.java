package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.Task;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;

import java.util.Date;

/**
 * Adds a market research record (opened from MarketResearchActivity with the Task "model"):
 * the store surveyed ("storName", "num" and "gate" extras are shown), the users counted in it, two
 * check rows and a remark, stamped with today's date and the time. Commit checks the user count
 * and hands the record back to the caller as the result, with the Task.
 */
public class MarketResearchAddInfoActivity extends BaseActivity {
    ImageView imageView1;
    ImageView imageView2;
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
        toggle(imageView1);
    }

    void check2Click() {
        toggle(imageView2);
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
        Intent data = new Intent();
        data.putExtra("model", task);
        data.putExtra("storName", storNameTv.getText().toString());
        data.putExtra("inUsers", users);
        data.putExtra("check1", imageView1.isSelected());
        data.putExtra("check2", imageView2.isSelected());
        data.putExtra("remark", remarkTv.getText().toString().trim());
        data.putExtra("time", timeTv1.getText() + " " + timeTv2.getText());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
