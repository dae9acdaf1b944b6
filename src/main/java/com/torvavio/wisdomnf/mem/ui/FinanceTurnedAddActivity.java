/*
 * Records money turned in and returns the entries to the calling screen. The three amount fields
 * each have a picture grid built by setUpGrid. Tapping a grid's add cell opens the picker with
 * that grid's request code, and onActivityResult uses the code to choose which adapter gets the
 * image. The person is picked in SearchListActivity and its work number kept in workNo. Commit
 * validates and parses the amounts, then returns everything as the result.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.adapter.PicGridAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.torvavio.wisdomnf.mem.widget.dialog.DateTimePickerDialog;

import java.util.Date;

/**
 * Records money turned in: the bank, Alipay and other amounts, each with its receipt pictures (the
 * add cell of each grid), the day and the person who hands it over (picked in SearchListActivity).
 * Extras "storName", "name" and "money" are shown. Commit checks that an amount is given and hands
 * the entries back to the caller as the result.
 */
public class FinanceTurnedAddActivity extends BaseActivity {
    /**
     * Each request code is distinct, so one onActivityResult can route the name reply and each
     * grid's pictures apart.
     */
    private static final int REQUEST_NAME = 1;
    private static final int REQUEST_BANK_PICTURE = 2;
    private static final int REQUEST_ALIPAY_PICTURE = 3;
    private static final int REQUEST_OTHER_PICTURE = 4;

    TextView storNameTv;
    TextView nameTv;
    TextView moneyTv;
    EditText bankMoneyTv;
    EditText alipayMoneyTv;
    EditText otherMoneyTv;
    TextView timeTv;
    View timeView;
    GridView bankGridView;
    GridView alipayGridView;
    GridView otherGridView;
    TextView bankTv;
    TextView alipayTv;
    TextView otherTv;
    private PicGridAdapter bankAdapter;
    private PicGridAdapter alipayAdapter;
    private PicGridAdapter otherAdapter;
    /**
     * Set only by the SearchListActivity reply. It stays null until a person is picked, and is
     * then returned as is.
     */
    private String workNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_turned_add;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_finance_turned_add);
        Intent intent = getIntent();
        storNameTv.setText(intent.getStringExtra("storName"));
        nameTv.setText(intent.getStringExtra("name"));
        moneyTv.setText(intent.getStringExtra("money"));
        timeTv.setText(Utils.getDate(new Date(), "yyyy-MM-dd"));
        // Each grid is built with its own request code, which ties its picks back to its own
        // adapter.
        bankAdapter = setUpGrid(bankGridView, REQUEST_BANK_PICTURE);
        alipayAdapter = setUpGrid(alipayGridView, REQUEST_ALIPAY_PICTURE);
        otherAdapter = setUpGrid(otherGridView, REQUEST_OTHER_PICTURE);
    }

    /**
     * Builds a grid whose add cell opens the picker with requestCode. Returns the adapter so
     * results can be added to it.
     */
    private PicGridAdapter setUpGrid(GridView gridView, int requestCode) {
        PicGridAdapter adapter = new PicGridAdapter(this, true);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Only the add cell reacts to a tap. Picture cells do nothing here.
            if (adapter.isAddCell(position)) {
                PicGridAdapter.pickPicture(this, requestCode);
            }
        });
        return adapter;
    }

    void timeClick() {
        DateTimePickerDialog.showDatePicker(this, timeTv, "yyyy-MM-dd");
    }

    void nameViewClick() {
        // The reply carries "workNo" and "name", read in onActivityResult.
        startActivityForResult(new Intent(this, SearchListActivity.class), REQUEST_NAME);
    }

    void commitBtnClick() {
        String bank = bankMoneyTv.getText().toString().trim();
        String alipay = alipayMoneyTv.getText().toString().trim();
        String other = otherMoneyTv.getText().toString().trim();
        // At least one of the three amounts must be filled in.
        if (TextUtils.isEmpty(bank) && TextUtils.isEmpty(alipay) && TextUtils.isEmpty(other)) {
            ToastHelper.show(this, R.string.empty_content);
            return;
        }
        double bankMoney;
        double alipayMoney;
        double otherMoney;
        try {
            // An empty field counts as 0, so "12.5", "" and "" give 12.5, 0 and 0. Any field that
            // does not parse, such as "abc", shows the money error and returns nothing.
            bankMoney = TextUtils.isEmpty(bank) ? 0 : Double.parseDouble(bank);
            alipayMoney = TextUtils.isEmpty(alipay) ? 0 : Double.parseDouble(alipay);
            otherMoney = TextUtils.isEmpty(other) ? 0 : Double.parseDouble(other);
        } catch (NumberFormatException e) {
            ToastHelper.show(this, R.string.finance_turned_money_error);
            return;
        }
        Intent data = new Intent();
        // Time and name are read from the labels, so they hold whatever the picker or the name
        // reply last set.
        data.putExtra("time", timeTv.getText().toString());
        data.putExtra("name", nameTv.getText().toString());
        data.putExtra("workNo", workNo);
        data.putExtra("bankMoney", bankMoney);
        data.putExtra("alipayMoney", alipayMoney);
        data.putExtra("otherMoney", otherMoney);
        data.putStringArrayListExtra("bankPictures", bankAdapter.getPictures());
        data.putStringArrayListExtra("alipayPictures", alipayAdapter.getPictures());
        data.putStringArrayListExtra("otherPictures", otherAdapter.getPictures());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A name reply updates both the stored work number and the shown name.
        if (requestCode == REQUEST_NAME) {
            workNo = data.getStringExtra("workNo");
            nameTv.setText(data.getStringExtra("name"));
        } else if (data.getData() != null) {
            String picture = data.getData().toString();
            if (requestCode == REQUEST_BANK_PICTURE) {
                bankAdapter.add(picture);
            } else if (requestCode == REQUEST_ALIPAY_PICTURE) {
                alipayAdapter.add(picture);
            } else if (requestCode == REQUEST_OTHER_PICTURE) {
                otherAdapter.add(picture);
            }
        }
    }
}
