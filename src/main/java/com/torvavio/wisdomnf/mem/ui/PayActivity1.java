package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.widget.MyListView;

import java.util.ArrayList;

/**
 * Confirms an order: its goods (extra "goods", string rows) and price (extra "price", shown twice),
 * with the buyer's name and a remark. OK checks the name and hands "name" and "remark" back to the
 * caller as the result.
 */
public class PayActivity1 extends BaseActivity {
    TextView priceTv1;
    TextView priceTv2;
    MyListView listView;
    EditText nameTv;
    EditText remarkTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay1;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_pay1);
        Intent intent = getIntent();
        priceTv1.setText(intent.getStringExtra("price"));
        priceTv2.setText(intent.getStringExtra("price"));
        ArrayList<String> goods = intent.getStringArrayListExtra("goods");
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                goods == null ? new ArrayList<String>() : goods));
    }

    void onOkViewClick() {
        String name = nameTv.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastHelper.show(this, R.string.empty_content);
            return;
        }
        Intent data = new Intent();
        data.putExtra("name", name);
        data.putExtra("remark", remarkTv.getText().toString().trim());
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
