/*
 * Shows one task item handed over in the launching intent and lets the user finish it with a
 * remark, a located address and photos. On start it fills the executor name from the user profile,
 * unless isDis is set, in which case it uses the task's own person. It also runs a one-shot
 * location fix whose address goes into tvAddress and the picture adapter. Photos come through
 * TakePhoto into selectList, which the adapter shares. On submit, clickCommitTask validates the
 * input, uploadPic uploads the bitmaps and joins the returned ids, and commitTask sends the report
 * with a one-second click throttle. The text in tvAddress doubles as state: while it holds either
 * placeholder string, the task cannot be submitted.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.api.UserApi;
import com.torvavio.wisdomnf.mem.model.PicInfo;
import com.torvavio.wisdomnf.mem.model.TaskContentInfo;
import com.torvavio.wisdomnf.mem.model.UserInfo;
import com.torvavio.wisdomnf.mem.model.UserViewInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.AddPictureAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ActivityManager;
import com.torvavio.wisdomnf.mem.util.BaiduLocation.BaiduLocationUtil;
import com.torvavio.wisdomnf.mem.util.ImageUtil;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.util.Utils;
import com.torvavio.wisdomnf.mem.util.takephoto.app.TakePhoto;
import com.torvavio.wisdomnf.mem.util.takephoto.app.TakePhotoImpl;
import com.torvavio.wisdomnf.mem.util.takephoto.model.InvokeParam;
import com.torvavio.wisdomnf.mem.util.takephoto.model.TContextWrap;
import com.torvavio.wisdomnf.mem.util.takephoto.model.TImage;
import com.torvavio.wisdomnf.mem.util.takephoto.model.TResult;
import com.torvavio.wisdomnf.mem.util.takephoto.permission.InvokeListener;
import com.torvavio.wisdomnf.mem.util.takephoto.permission.PermissionManager;
import com.torvavio.wisdomnf.mem.util.takephoto.permission.TakePhotoInvocationHandler;
import com.torvavio.wisdomnf.mem.widget.dialog.SelectPictureDialog;
import com.previewlibrary.GPreviewBuilder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情
 */
public class TaskContentDetailActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener,
        AddPictureAdapter.OnItemClickListener {

    ImageView tvLeftTitleClose;
    TextView tvExecutor;
    TextView tvAddress;
    TextView tvContent;

    TextView tvPicNum;
    RecyclerView rvList;
    EditText etRemark;

    TextView tvWatch;

    LinearLayout llAddress;

    TextView tvRedStar;

    private TakePhoto takePhoto;
    private InvokeParam invokeParam;

    private AddPictureAdapter adapter;
    private List<PicInfo> selectList = new ArrayList<>();

    /**
     * Task item read from the intent in initViews; nearly every method dereferences it, so it must
     * be present in the launching intent.
     */
    private TaskContentInfo.ListBean detail;

    /**
     * Defaults to 0 when the launching intent has no "taskReportNetId" extra.
     */
    private int taskReportNetId;

    //两次点击按钮之间的点击间隔不能少于1000毫秒
    public static final long TIME_INTERVAL = 1000L;
    /**
     * Starts at 0, so the first commit always passes the interval check, since now minus 0 is far
     * above 1000.
     */
    private long mLastClickTime = 0;

    /**
     * When true, the executor shown is the task's own doPeople instead of the logged-in user's
     * real name.
     */
    private boolean isDis;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_content_detail;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Creates TakePhoto lazily and lets it restore its own state from the saved bundle.
        getTakePhoto().onCreate(savedInstanceState);
        setTitle(R.string.task_content_detail_1);
        tvLeftTitleClose.setVisibility(View.VISIBLE);
        // Closing also asks ActivityManager to exit TaskContentActivity before finishing this
        // screen.
        tvLeftTitleClose.setOnClickListener(v -> {
            ActivityManager.exit(TaskContentActivity.class);
            finish();
        });

        Intent intent = getIntent();
        taskReportNetId = intent.getIntExtra("taskReportNetId", 0);
        detail = (TaskContentInfo.ListBean) intent.getSerializableExtra("taskContentDetail");
        isDis = intent.getBooleanExtra("isDis", false);

        tvContent.setText(TextUtils.isEmpty(detail.getContent()) ? "" : detail.getContent());
        tvWatch.setVisibility(detail.isHasDescAndMov() ? View.VISIBLE : View.GONE);
        // The red star marks photos as mandatory when isticket is 0, which is the same condition
        // clickCommitTask uses to reject a submit without pictures.
        tvRedStar.setVisibility(detail.getIsticket() == 0 ? View.VISIBLE : View.GONE);

        getData();

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvList.setLayoutManager(manager);
        adapter = new AddPictureAdapter(tvPicNum, onAddPicClickListener);
        // The adapter gets the same list instance, so images appended in takeSuccess appear after
        // notifyDataSetChanged.
        adapter.setList(selectList);
        // The adapter is given a limit of 8 pictures; the grid shows 4 per row.
        adapter.setSelectMax(8);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        requestPermissions();

        llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Resets the address to the placeholder that clickCommitTask treats as "not
                // located yet", so an old address cannot be submitted while a new fix is pending.
                tvAddress.setText(R.string.task_content_detail_4);
                requestPermissions();
            }
        });
    }

    private void getData() {

        UserApi.getUserInfo(this, response -> {
                    // On a null response or null data, the executor text and the adapter name stay
                    // unchanged.
                    if (response != null && response.getData() != null) {
                        UserInfo info = JSONObject.parseObject(response.getData().toString(), UserInfo.class);
                        // The adapter name is taken from the displayed text, so it matches
                        // whichever of the two names was chosen.
                        tvExecutor.setText(isDis ? detail.getDoPeople() : info.getRealName());
                        adapter.setName(tvExecutor.getText().toString());
                    }
                }
        );
    }

    private void requestPermissions() {
        RxPermissions permissions = new RxPermissions(this);
        // requestEachCombined reports a single result for both location permissions, which is
        // granted only if both are granted.
        permissions.requestEachCombined(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (permission.granted) {
                        // With the location service off, no fix is attempted and the address shows
                        // the service-off placeholder, which also blocks submission.
                        if (Utils.isLocationEnabled(this)) {
                            BaiduLocationUtil util = BaiduLocationUtil.getInstance();
                            util.start();
                            util.setLocationListener(new BaiduLocationUtil.LocationListener() {
                                @Override
                                public void getLocation(BaiduLocationUtil.MLocation location) {
                                    // Stops after the first fix, so the address is set once per
                                    // request; tapping llAddress starts a new request.
                                    util.stop();
                                    tvAddress.setText(location.address);
                                    adapter.setAddress(location.address);
                                }
                            });
                        }else{
                            tvAddress.setText(R.string.task_content_detail_11);
                        }
                    } else {
                        // When the permissions are denied, the dialog offers to open this app's
                        // system settings page.
                        new AlertDialog
                                .Builder(this)
                                .setTitle(R.string.tip_tips)
                                .setMessage(R.string.tip_go_settings)
                                .setNegativeButton(R.string.cancel, (dialog, which) -> {
                                    dialog.cancel();
                                })
                                .setPositiveButton(
                                        R.string.confirm, (dialog, which) -> {
                                            dialog.cancel();
                                            Utils.goAppDetail(this);
                                        }
                                ).show();
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location is stopped whenever the screen leaves view, and the shared instance is
        // destroyed with the activity below.
        BaiduLocationUtil.getInstance().stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaiduLocationUtil.getInstance().destroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its state before super so it ends up in the same bundle that onCreate
        // hands back in initViews.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built once and wrapped by TakePhotoInvocationHandler bound to this activity, whose
            // invoke method below reports the permission state for each TakePhoto call.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to TakePhoto so camera and gallery results reach the
        // TakeResultListener callbacks.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes, or drops, the TakePhoto call saved in invokeParam according to the user's
        // answer.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // The call is kept only while permission is pending (WAIT), so that
            // onRequestPermissionsResult can carry it out afterwards.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        List<TImage> images = result.getImages();
        // An empty result adds nothing; otherwise only the first image's compressed path is kept,
        // as one PicInfo.
        if (images.size() <= 0) {
            return;
        }
        String path = images.get(0).getCompressPath();

        PicInfo info = new PicInfo();
        info.setUrl(path);
        selectList.add(info);
        adapter.setList(selectList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastHelper.show(msg);
    }

    @Override
    public void takeCancel() {

    }

    public void clickCommitTask(View view) {

        String remark = etRemark.getText().toString().trim();

        String address = tvAddress.getText().toString();

        // Checks run in a fixed order: location service on, then a real address, then the picture
        // rule for this task type.
        if(!Utils.isLocationEnabled(this)){
            ToastHelper.show(R.string.task_content_detail_12);
            return;
        }

        // Both placeholder texts (task_content_detail_4 while locating, task_content_detail_11
        // when the service is off) mean no real address has been obtained.
        if(TextUtils.equals(getString(R.string.task_content_detail_4),address)
                || TextUtils.equals(getString(R.string.task_content_detail_11), address)){
            ToastHelper.show(R.string.task_content_detail_13);
            return;
        }

        if(detail.getIsticket() == 0){

            if(selectList.size() == 0){
                ToastHelper.show(R.string.task_content_detail_14);
                return;
            }

            uploadPic(remark,address);
        }else{
            if(selectList.size() > 0){
                uploadPic(remark,address);
            }else{
                // For tasks where pictures are optional, committing with none sends an empty
                // picture id string.
                commitTask(remark, "", address);
            }
        }
    }

    private void uploadPic(String remark,String address){
        List<String> files = new ArrayList<>();

        List<PicInfo> list = adapter.getList();

        for (PicInfo info : list) {

            // Each bitmap is written to a file named by the current milliseconds; a null path is
            // skipped, so fewer files than pictures may be uploaded.
            String file = ImageUtil.saveBitMapToFile(this, String.valueOf(System.currentTimeMillis()), info.getBitmap(), true);
            if (file != null) files.add(file);
        }

        TaskApi.uploadFiles(files, response -> {

            if (response != null && response.getData() != null) {

                // The server returns an array of ids joined with commas, e.g. ["a","b","c"] gives
                // "a,b,c"; an empty array still commits, with "".
                JSONArray array = JSONArray.parseArray(response.getData().toString());
                StringBuilder builder = new StringBuilder();
                if (array != null && array.size() > 0) {
                    int size = array.size();
                    for (int i = 0; i < size; i++) {
                        builder.append(array.getString(i));
                        builder.append(i == size - 1 ? "" : ",");
                    }
                }

                commitTask(remark, builder.toString(), address);
            } else {
                // When the upload gives no response or no data, nothing is committed.
                ToastHelper.show(R.string.task_content_detail_15);
            }
        });
    }

    private void commitTask(String remark, String picIds, String address) {

        long now = System.currentTimeMillis();
        // Uses a strict greater-than, so with a first send at 5000 ms a second tap at 5800 (800
        // apart) or at 6000 (exactly 1000) is refused with a toast.
        if (now - mLastClickTime > TIME_INTERVAL) {
            TaskApi.finishTask(
                    this,
                    taskReportNetId,
                    detail.getTaskReportEmyid(),
                    remark,
                    picIds,
                    address,
                    response -> {
                        // Any non-null response counts as success here; the screen then closes.
                        if (response != null) {
                            ToastHelper.show(R.string.task_content_detail_16);
                            finish();
                        }
                    });

            // The time is recorded when the request is sent, not when it completes.
            mLastClickTime = now;
        } else {
            ToastHelper.show(R.string.task_content_detail_17);
        }
    }

    public void clickWatchDisplay(View view) {

        String token = PreferenceUtil.getString("token", "");
        String jwtId = PreferenceUtil.getString("jwtId", "");

        String lang = PreferenceUtil.getString("language", "");

        String serverUrl = PublicDefine.serverUrl();

        // The placeholders are filled in this order: lang, jwtId, token, contentid, which must
        // match the argument order of String.format below.
        String url = serverUrl + "masterj_web/demoContent.html?lang=%s&jwtId=%s&token=%s&contentid=%s";

        // Stored language codes map to web locales: "zh" gives "zh-CN", "en_IN" gives "en-IN",
        // "vi" and "th" stay as they are, and anything else, including an empty value, gives
        // "en-US".
        if(lang.equals("zh")){
            lang = "zh-CN";
        }else if(lang.equals("en_IN")){
            lang = "en-IN";
        }else if(lang.equals("vi")){
            lang = "vi";
        }else if(lang.equals("th")){
            lang = "th";
        }else{
            lang = "en-US";
        }

        url = String.format(url, lang, jwtId, token, detail.getId());

        WebViewVideoActivity.startActivity(this, getString(R.string.task_content_detail_18), url);
    }

    /**
     * Initialized with the field declarations, before initViews runs, so it already exists when
     * the adapter is constructed.
     */
    private AddPictureAdapter.onAddPicClickListener onAddPicClickListener = new AddPictureAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Passes the takePhoto field directly, which relies on getTakePhoto having created it
            // in initViews.
            SelectPictureDialog dialog = new SelectPictureDialog(TaskContentDetailActivity.this, takePhoto);

            dialog.hideSelectPicture();
            dialog.show();
        }
    };

    @Override
    public void onItemClick(View v, int position) {

        List<PicInfo> list = adapter.getList();

        List<String> files = new ArrayList<>();
        // Every tap writes all bitmaps to new files so the previewer can load them by path.
        for (PicInfo info : list) {

            String file = ImageUtil.saveBitMapToFile(this, String.valueOf(System.currentTimeMillis()), info.getBitmap(), true);
            files.add(file);
        }

        List<UserViewInfo> userViewList = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            userViewList.add(new UserViewInfo(files.get(i)));
        }

        // Opens the previewer at the tapped index, with a numeric page indicator.
        GPreviewBuilder.from(this)
                .setData(userViewList)
                .setCurrentIndex(position)
                .setSingleFling(true)
                .setDrag(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start();
    }
}
