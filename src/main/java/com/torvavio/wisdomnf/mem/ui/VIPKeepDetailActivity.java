package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;

/**
 * A kept member: name, amount and this month's and week's figures (extras "name", "amount",
 * "month", "week"). The phone icon dials extra "phone"; transfer picks a staff member
 * (SearchListActivity) to hand the member to, and hands "workNo" and "name" back to the caller as
 * the result.
 */
public class VIPKeepDetailActivity extends BaseActivity {
    private static final int REQUEST_TRANSFER = 1;

    TextView tvName;
    TextView tvAmount;
    TextView tvMonth;
    TextView tvWeek;
    LinearLayout llInform;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_keep_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_vip_keep_detail);
        Intent intent = getIntent();
        tvName.setText(intent.getStringExtra("name"));
        tvAmount.setText(intent.getStringExtra("amount"));
        tvMonth.setText(intent.getStringExtra("month"));
        tvWeek.setText(intent.getStringExtra("week"));
    }

    void onClick(View view) {
        if (view.getId() == R.id.iv_phone) {
            String phone = getIntent().getStringExtra("phone");
            if (!TextUtils.isEmpty(phone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        } else if (view.getId() == R.id.tv_transfer) {
            startActivityForResult(new Intent(this, SearchListActivity.class), REQUEST_TRANSFER);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TRANSFER && resultCode == Activity.RESULT_OK && data != null) {
            Intent result = new Intent();
            result.putExtra("workNo", data.getStringExtra("workNo"));
            result.putExtra("name", data.getStringExtra("name"));
            setResult(Activity.RESULT_OK, result);
            finish();
        }
    }
}
