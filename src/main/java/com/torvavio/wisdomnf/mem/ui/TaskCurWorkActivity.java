/*
 * Shows the work report for one TaskOption and, in editable mode, submits a new one. In editable
 * mode a location listener passes each fix to refresh, which asks TaskManager for an address; the
 * first successful lookup fills textView1 and sets enable, which commitClick requires. In
 * read-only mode the fields are filled from the model, disabled, and the OK button is hidden.
 * startActivity chooses between a plain launch and a launch for result, depending on whether a
 * request code is given.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.TaskManager;
import com.torvavio.wisdomnf.mem.model.TaskOption;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.AccountInfo;
import com.torvavio.wisdomnf.mem.util.BaiduLocation.BaiduLocationUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;

import java.util.Date;

public class TaskCurWorkActivity extends BaseActivity {

    public static final String PARAM_MODEL = "TaskCurWorkActivity:model";
    public static final String PARAM_EDITABLE = "TaskCurWorkActivity:editable";

    public static void startActivity(Activity context, TaskOption taskOption, Integer requestCode, boolean editable) {
        Intent intent = new Intent(context, TaskCurWorkActivity.class);
        intent.putExtra(PARAM_MODEL, taskOption);
        intent.putExtra(PARAM_EDITABLE, editable);

        // A null request code means the caller expects no result; otherwise RESULT_OK is returned
        // after a successful commit.
        if(requestCode == null) {
            context.startActivity(intent);
        }else{
            context.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_cur_work);

        ButterKnife.bind(this);
        model = (TaskOption) getIntent().getSerializableExtra(PARAM_MODEL);
        // A missing editable extra defaults to editable.
        isEditable = getIntent().getBooleanExtra(PARAM_EDITABLE, true);

        if(model != null){
            setTitle(model.getOptions());
        }

        Date date = new Date();
        textView2.setText(Utils.getDate(date));
        // The tag keeps today's date string, and commitClick sends that even though read-only mode
        // replaces the visible text.
        textView2.setTag(Utils.getDate(date));

        // Stays false until an address lookup succeeds; it both gates commitClick and stops
        // further location updates from calling refresh.
        enable = false;

        if(!isEditable){
            // Read-only mode dereferences model, so it must be supplied in the intent.
            textView1.setText(model.getAddr());

            textView2.setText(model.getTaskDateStr());

            editText1.setText(model.getCashierWork());
            editText2.setText(model.getWaiterWork());
            editText3.setText(model.getManagerWork());

            editText1.setEnabled(false);
            editText2.setEnabled(false);
            editText3.setEnabled(false);

            okBtn.setVisibility(View.GONE);
        }else{
            BaiduLocationUtil.getInstance().start();
            BaiduLocationUtil.getInstance().setLocationListener(new BaiduLocationUtil.LocationListener() {
                @Override
                public void getLocation(BaiduLocationUtil.MLocation location) {
                    // After the first successful lookup, later fixes are ignored, so the submitted
                    // address stays fixed.
                    if(!enable){
                        refresh(location);
                    }
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Location runs only while the screen is visible, starting in onStart and stopping in
        // onStop.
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

    private void refresh(BaiduLocationUtil.MLocation location){

        TaskManager.taskReport_getLocation(this, location.longitude, location.latitude, response -> {
            // Only a success code updates the address and enables submission; any other result
            // leaves the placeholder in place.
            if(response.errorCode == PublicDefine.ERRORCODE.EOPERATIONSUCCESS.getCode()){
                textView1.setText(response.extra.toString());
                enable = true;
            }
        });

        // The placeholder is shown once the lookup has been requested.
        textView1.setText(R.string.msg_task_commit_1);
    }

    /**
     * Task passed in through PARAM_MODEL; commitClick reads its completion time and id.
     */
    TaskOption model;
    boolean enable;
    boolean isEditable;
    @BindView(R.id.text_1)
    TextView textView1;
    @BindView(R.id.text_2)
    TextView textView2;
    @BindView(R.id.edit_1)
    EditText editText1;
    @BindView(R.id.edit_2)
    EditText editText2;
    @BindView(R.id.edit_3)
    EditText editText3;
    @BindView(R.id.btn_ok)
    Button okBtn;

    @OnClick(R.id.btn_ok)
    void commitClick(){
        TaskOption data = new TaskOption();

        // The checks run in order: an already completed task, then an unresolved address, then any
        // empty work field, each stopping the commit with a toast.
        if(model.getCompleteTime()!=null){
            ToastHelper.show(this, R.string.msg_task_commit);
            return;
        }

        if(!enable){
            ToastHelper.show(this, R.string.empty_task_commit);
            return;
        }
        if(TextUtils.isEmpty(editText1.getText())
                || TextUtils.isEmpty(editText2.getText())
                || TextUtils.isEmpty(editText3.getText())){
            ToastHelper.show(this, getString(R.string.empty_content));
            return;
        }

        data.setIsQueryOption(1);

        // Store and creator come from the current logged-in user.
        data.setStorId(AccountInfo.getInstance().getCurrentUser().getStoreId());
        data.setTaskDateStr(textView2.getTag().toString());
        data.setTaskId(String.valueOf(model.getId()));
        data.setCreatorId(AccountInfo.getInstance().getCurrentUser().getUserId());
        data.setAddr(textView1.getText().toString());
        data.setCashierWork(editText1.getText().toString());
        data.setWaiterWork(editText2.getText().toString());
        data.setManagerWork(editText3.getText().toString());

        TaskManager.taskReport_commit(this, data, response -> {
            if(response.errorCode == PublicDefine.ERRORCODE.EOPERATIONSUCCESS.getCode()){
                // On success the result is set before finishing; the server message is shown
                // whatever the outcome.
                setResult(RESULT_OK);
                finish();
            }
            ToastHelper.show(this, response.getMessage());
        }, getRemark() + "2131296315");
    }

    @OnClick(R.id.btn_1)
    void btn1Click(){
        // Opens the model's first URL in a web page titled by msg_task_commit_2.
        WebViewActivity.startActivity(this, getString(R.string.msg_task_commit_2), model.getUrl1());
    }

    @OnClick(R.id.btn_2)
    void btn2Click(){
        WebViewActivity.startActivity(this, getString(R.string.msg_task_commit_3), model.getUrl2());
    }

    @OnClick(R.id.btn_3)
    void btn3Click(){
    }
}
