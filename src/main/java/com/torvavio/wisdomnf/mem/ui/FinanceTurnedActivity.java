package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.torvavio.wisdomnf.mem.widget.dialog.DateTimePickerDialog;

import java.util.Date;

/**
 * The money turned in on a day. Extras "time" ("yyyy-MM-dd", today when absent) and "money". The
 * time row opens the date picker and shows the picked day.
 */
public class FinanceTurnedActivity extends BaseActivity {
    TextView timeTv;
    TextView moneyTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_turned;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_finance_turned);
        String time = getIntent().getStringExtra("time");
        timeTv.setText(TextUtils.isEmpty(time) ? Utils.getDate(new Date(), "yyyy-MM-dd") : time);
        moneyTv.setText(getIntent().getStringExtra("money"));
    }

    void timeViewClick() {
        DateTimePickerDialog.showDatePicker(this, timeTv, "yyyy-MM-dd");
    }
}
