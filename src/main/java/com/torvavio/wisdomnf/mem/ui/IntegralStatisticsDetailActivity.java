/*
 * Shows one day's points in two lists taken from the intent. The date label can be changed through
 * the date picker. Missing lists are shown empty.
 */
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
 * The points of one day in two lists. Extras "time" ("yyyy-MM-dd", today when absent), "list1"
 * and "list2" (string rows). The time row opens the date picker and shows the picked day.
 */
public class IntegralStatisticsDetailActivity extends BaseActivity {
    TextView timeTv;
    MyListView listView1;
    MyListView listView2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_statistics_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_integral_statistics_detail);
        String time = getIntent().getStringExtra("time");
        timeTv.setText(TextUtils.isEmpty(time) ? Utils.getDate(new Date(), "yyyy-MM-dd") : time);
        // Both lists use the platform's single-line row layout, one string per row.
        listView1.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows("list1")));
        listView2.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows("list2")));
    }

    /**
     * Reads a string list extra. A missing key gives an empty list, so the adapter never gets
     * null.
     */
    private ArrayList<String> rows(String key) {
        ArrayList<String> rows = getIntent().getStringArrayListExtra(key);
        return rows == null ? new ArrayList<>() : rows;
    }

    /**
     * The picker only rewrites the label. The lists stay as received.
     */
    void onTimeViewClick() {
        DateTimePickerDialog.showDatePicker(this, timeTv, "yyyy-MM-dd");
    }
}
