/*
 * Shows a day's tasks. initView sets the date label and fills two lists from the fragment
 * arguments, and a click on the time row lets the date picker rewrite that label in the same
 * yyyy-MM-dd pattern.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseFragment;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.torvavio.wisdomnf.mem.widget.MyListView;
import com.torvavio.wisdomnf.mem.widget.dialog.DateTimePickerDialog;

import java.util.ArrayList;
import java.util.Date;

/**
 * The tasks of a day in two lists. Arguments "time" ("yyyy-MM-dd", today when absent), "list1"
 * and "list2" (string rows). The time row opens the date picker and shows the picked day.
 */
public class MainTaskFrag extends BaseFragment {
    MyListView listView1;
    MyListView listView2;
    TextView timeTv;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_task;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String time = args.getString("time");
        // An empty or missing "time" argument falls back to the current date, formatted with the
        // same pattern the picker writes.
        timeTv.setText(TextUtils.isEmpty(time) ? Utils.getDate(new Date(), "yyyy-MM-dd") : time);
        listView1.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows(args, "list1")));
        listView2.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows(args, "list2")));
    }

    /**
     * A missing key gives a new empty list, so neither adapter receives null.
     */
    private static ArrayList<String> rows(Bundle args, String key) {
        ArrayList<String> rows = args.getStringArrayList(key);
        return rows == null ? new ArrayList<>() : rows;
    }

    void onTimeViewClick() {
        DateTimePickerDialog.showDatePicker(getActivity(), timeTv, "yyyy-MM-dd");
    }
}
