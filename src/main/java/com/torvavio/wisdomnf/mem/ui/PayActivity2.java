package com.torvavio.wisdomnf.mem.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.widget.MyListView;
import com.torvavio.wisdomnf.mem.widget.dialog.PayVerifyDialog;

import java.util.ArrayList;

/**
 * Continues paying an order: its goods (extra "goods", string rows), price ("price"), time
 * ("time") and the amount to pay ("payPrice"). OK asks for the verify text in a PayVerifyDialog,
 * whose OK is handled by PayActivity2$3 (GoodsManager.continuePay for extra "orderId").
 * This class declares no anonymous class, so that name stays free for that top-level class.
 */
public class PayActivity2 extends BaseActivity {
    MyListView listView;
    TextView priceTv1;
    TextView timeTv;
    TextView priceTv2;
    private Integer orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay2;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_pay2);
        Intent intent = getIntent();
        orderId = intent.getIntExtra("orderId", 0);
        priceTv1.setText(intent.getStringExtra("price"));
        timeTv.setText(intent.getStringExtra("time"));
        priceTv2.setText(intent.getStringExtra("payPrice"));
        ArrayList<String> goods = intent.getStringArrayListExtra("goods");
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                goods == null ? new ArrayList<String>() : goods));
    }

    void onOkViewClick() {
        PayVerifyDialog dialog = new PayVerifyDialog(this);
        dialog.setOnOkClickListener(new PayActivity2$3(this, orderId, dialog));
        dialog.show();
    }
}
