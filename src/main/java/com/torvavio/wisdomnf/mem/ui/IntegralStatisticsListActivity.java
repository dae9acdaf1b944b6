package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.torvavio.wisdomnf.mem.widget.MyListView;
import com.torvavio.wisdomnf.mem.widget.dialog.DateTimePickerDialog;

import java.util.ArrayList;
import java.util.Date;

/**
 * The points list of one day with its total. Extras "time" ("yyyy-MM-dd", today when absent),
 * "list" (string rows) and "total". The time row opens the date picker and shows the picked day.
 */
public class IntegralStatisticsListActivity extends BaseActivity {
    TextView timeTv;
    MyListView listView1;
    TextView textView1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_statistics_list;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_integral_statistics_list);
        String time = getIntent().getStringExtra("time");
        timeTv.setText(TextUtils.isEmpty(time) ? Utils.getDate(new Date(), "yyyy-MM-dd") : time);
        ArrayList<String> rows = getIntent().getStringArrayListExtra("list");
        listView1.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows == null ? new ArrayList<>() : rows));
        textView1.setText(getIntent().getStringExtra("total"));
    }

    void onTimeViewClick() {
        DateTimePickerDialog.showDatePicker(this, timeTv, "yyyy-MM-dd");
    }
}
