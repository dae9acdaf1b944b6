/*
 * Collects a member keep record and returns it to the calling screen. initViews stamps today's
 * date and sets up an empty picture grid. Each picture the picker returns is appended to that
 * grid's adapter. OK reads the text, the shown date and the adapter's picture list, and hands them
 * back as the result.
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

import java.util.Date;

/**
 * Writes a member keep record: text, today's date and pictures added with iv_add. OK hands
 * "content", "date" and "pictures" (uris) back to the caller as the result.
 */
public class AddVIPKeepInfoActivity extends BaseActivity {
    /**
     * Marks the picker reply in onActivityResult, so only that request adds a picture.
     */
    private static final int REQUEST_PICTURE = 1;

    GridView gvList;
    EditText etInput;
    TextView tvDate;
    private PicGridAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_vip_keep_info;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_add_vip_keep_info);
        // The date is fixed when the screen opens and is not changed later, so the result carries
        // the day the record was started.
        tvDate.setText(Utils.getDate(new Date(), "yyyy-MM-dd"));
        adapter = new PicGridAdapter(this, false);
        gvList.setAdapter(adapter);
    }

    void onAddClick() {
        // The chosen image comes back through onActivityResult under REQUEST_PICTURE.
        PicGridAdapter.pickPicture(this, REQUEST_PICTURE);
    }

    void OnClick(View view) {
        String content = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.show(this, R.string.empty_content);
            return;
        }
        Intent data = new Intent();
        data.putExtra("content", content);
        // The date is read back from the label, so it is the "yyyy-MM-dd" text set in initViews.
        data.putExtra("date", tvDate.getText().toString());
        // Carries each picture uri string the adapter holds, in the order it was added.
        data.putStringArrayListExtra("pictures", adapter.getPictures());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a reply without a uri, adds nothing. The uri is kept as its string
        // form.
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            adapter.add(data.getData().toString());
        }
    }
}
