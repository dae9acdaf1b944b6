package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ToastHelper;

/**
 * Adds a VIP (member card) with an explanation. Extra "name": the member name shown. OK hands the
 * card ("vip") and explanation ("explain") back to the caller as the result.
 */
public class AddVIPActivity extends BaseActivity {
    EditText etVip;
    TextView tvVipName;
    EditText etExplain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_vip;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_add_vip);
        tvVipName.setText(getIntent().getStringExtra("name"));
    }

    void OnClick(View view) {
        String vip = etVip.getText().toString().trim();
        if (TextUtils.isEmpty(vip)) {
            ToastHelper.show(this, R.string.empty_content);
            return;
        }
        Intent data = new Intent();
        data.putExtra("vip", vip);
        data.putExtra("explain", etExplain.getText().toString().trim());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
