/*
 * Builds a task report and returns it to the caller. Location fixes from BaiduLocationUtil are
 * turned into an address by TaskManager.taskReport_getLocation, and picked pictures collect in the
 * grid adapter. commitClick puts the model, address, date, text and pictures into the result
 * intent. enable records that an address has arrived; after that, later fixes are ignored and
 * commit is allowed. The listener is registered in initViews, before the location service is
 * started in onStart, stopped in onStop and destroyed in onDestroy.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.TaskManager;
import com.torvavio.wisdomnf.mem.model.TaskOption;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.ui.adapter.PicGridAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.BaiduLocation.BaiduLocationUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.torvavio.wisdomnf.mem.widget.MyGridView;

import java.util.Date;

/**
 * Reports a task (extra "model", a TaskOption) like TaskCurWorkActivity: the address found for the
 * current location (TaskManager.taskReport_getLocation), today's date, a text and pictures (btn_3;
 * the guide shows while there are none). btn_1 and btn_2 open the option's two pages. Commit checks
 * that the address is found and the text filled, and hands the report back to the caller as the
 * result.
 */
public class TaskCommitActivity extends BaseActivity {
    /**
     * Request code for the picture pick, matched in onActivityResult.
     */
    private static final int REQUEST_PICTURE = 1;

    TextView textView1;
    TextView textView2;
    EditText editText1;
    MyGridView gridView;
    View guideView;
    Button okBtn;
    private TaskOption model;
    /**
     * Stays false until the first successful address reply arrives, and it gates both new lookups
     * and commit.
     */
    private boolean enable;
    private PicGridAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_commit;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        model = (TaskOption) getIntent().getSerializableExtra("model");
        if (model != null) {
            setTitle(model.getOptions());
        }
        textView2.setText(Utils.getDate(new Date(), "yyyy-MM-dd"));
        adapter = new PicGridAdapter(this, false);
        gridView.setAdapter(adapter);
        guideView.setVisibility(View.VISIBLE);
        // Every fix that comes before an address starts a new lookup, so several requests can be
        // waiting at once. Each successful reply writes its address, and a later one overwrites an
        // earlier one.
        BaiduLocationUtil.getInstance().setLocationListener(location -> {
            if (!enable) {
                refresh(location);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        BaiduLocationUtil.getInstance().start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        BaiduLocationUtil.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaiduLocationUtil.getInstance().destroy();
    }

    private void refresh(BaiduLocationUtil.MLocation location) {
        // Shows the searching message while the address lookup runs.
        textView1.setText(R.string.msg_task_commit_1);
        TaskManager.taskReport_getLocation(this, location.longitude, location.latitude, response -> {
            // The null check covers a reply that arrives after the views have been cleared.
            if (response.errorCode == PublicDefine.ERRORCODE.EOPERATIONSUCCESS.getCode() && textView1 != null) {
                textView1.setText(response.extra.toString());
                enable = true;
            }
        });
    }

    void commitClick() {
        // Commit is blocked until an address has been found, even when the text is filled.
        if (!enable) {
            ToastHelper.show(this, R.string.empty_task_commit);
            return;
        }
        if (TextUtils.isEmpty(editText1.getText())) {
            ToastHelper.show(this, getString(R.string.empty_content));
            return;
        }
        Intent data = new Intent();
        data.putExtra("model", model);
        data.putExtra("addr", textView1.getText().toString());
        data.putExtra("taskDateStr", textView2.getText().toString());
        data.putExtra("content", editText1.getText().toString());
        // The pictures are the URI strings added in onActivityResult, in the order they were
        // picked.
        data.putStringArrayListExtra("pictures", adapter.getPictures());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    void btn1Click() {
        // The page title is a fixed string, and the URL comes from the option passed in.
        WebViewActivity.startActivity(this, getString(R.string.msg_task_commit_2), model.getUrl1());
    }

    void btn2Click() {
        WebViewActivity.startActivity(this, getString(R.string.msg_task_commit_3), model.getUrl2());
    }

    void btn3Click() {
        PicGridAdapter.pickPicture(this, REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK reply to the picture request that carries a URI adds a picture. The guide is
        // hidden after the first one and nothing here shows it again.
        if (requestCode == REQUEST_PICTURE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            adapter.add(data.getData().toString());
            guideView.setVisibility(View.GONE);
        }
    }
}
