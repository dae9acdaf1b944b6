/*
 * Shows the given string rows as a multiple-choice list and pre-ticks the rows whose text is also
 * in the second list. On OK it returns the ticked rows, in list order, as the activity result, and
 * it refuses to finish when none is ticked. initViews fills items before onOKBtnClick reads it,
 * and both index the list view by the same positions as items.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.widget.MyListView;

import java.util.ArrayList;

/**
 * Edits the items of a task: the items (extra "items", string rows, with "checked" marking those
 * already chosen) can be ticked; OK checks that one is ticked and hands them back to the caller as
 * the result ("checked").
 */
public class TaskEditActivity extends BaseActivity {
    MyListView listView;
    private ArrayList<String> items;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_edit;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_task_edit);
        items = getIntent().getStringArrayListExtra("items");
        // A missing extra becomes an empty list, so the adapter and the OK loop never see null.
        // With no rows, OK always shows the empty message.
        if (items == null) {
            items = new ArrayList<>();
        }
        // Multiple choice mode must be set before the setItemChecked calls below, which do nothing
        // in the default no-choice mode. It also lets several rows stay ticked at once.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, items));
        ArrayList<String> checked = getIntent().getStringArrayListExtra("checked");
        if (checked != null) {
            // Rows are matched by their text. If several rows share a text that is in checked, all
            // of them are ticked. Entries of checked that are not in items are ignored.
            for (int i = 0; i < items.size(); i++) {
                listView.setItemChecked(i, checked.contains(items.get(i)));
            }
        }
    }

    void onOKBtnClick() {
        ArrayList<String> checked = new ArrayList<>();
        // The array is keyed by position and can hold false entries for unticked rows, so each
        // position of items is tested with get. This keeps the result in the order of items.
        SparseBooleanArray positions = listView.getCheckedItemPositions();
        for (int i = 0; i < items.size(); i++) {
            if (positions != null && positions.get(i)) {
                checked.add(items.get(i));
            }
        }
        // Example: items [a, b, c] with b and c ticked gives checked [b, c]. With nothing ticked,
        // the screen stays open with a toast and no result is set.
        if (checked.isEmpty()) {
            ToastHelper.show(this, R.string.task_edit_empty);
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra("checked", checked);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
