/*
 * Shows the report of a finished task. It reads a task item and a display flag from the starting
 * intent, requests the finished-task record through TaskApi, and in the callback fills the text
 * views and a four-column picture grid. The picture list parsed in that callback is shared with
 * onItemClick, which opens a full-screen preview at the tapped image. clickWatchDisplay builds a
 * web page address from stored credentials and the language setting and opens it in
 * WebViewActivity. The view fields are assigned by
 * WatchFinishedTaskContentDetailActivity_ViewBinding.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.api.TaskApi;
import com.torvavio.wisdomnf.mem.model.FinishedTaskInfo;
import com.torvavio.wisdomnf.mem.model.TaskContentInfo;
import com.torvavio.wisdomnf.mem.model.UserViewInfo;
import com.torvavio.wisdomnf.mem.ui.adapter.PictureAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WatchFinishedTaskContentDetailActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Assigned by the matching _ViewBinding constructor and nulled by its unbind.
     */
    TextView tvExecutor;
    TextView tvAddress;
    TextView tvContent;
    LinearLayout llPicNum;
    TextView tvPicNum;
    RecyclerView rvList;
    TextView tvRemark;
    TextView tvWatch;
    TextView tvRedStar;

    private PictureAdapter adapter;

    /**
     * Image addresses split from the report. It stays null until a report with pictures arrives,
     * and onItemClick does nothing while it is null.
     */
    private List<String> strings;

    /**
     * From the isDis extra, false if absent. When true, the executor label shows the item's
     * doPeople instead of the report's employee name.
     */
    private boolean isDis;

    /**
     * The task item from the intent. Both loadData's callback and clickWatchDisplay read it, so
     * the intent must carry it.
     */
    private TaskContentInfo.ListBean detail;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.task_content_detail_1);

        detail = (TaskContentInfo.ListBean) getIntent().getSerializableExtra("taskContentDetail");
        isDis = getIntent().getBooleanExtra("isDis", false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvList.setLayoutManager(gridLayoutManager);

        adapter = new PictureAdapter(R.layout.item_picture);
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        // The report is fetched by the item's taskReportEmyid.
        loadData(detail.getTaskReportEmyid());
    }

    private void loadData(int taskReportEmyid) {

        TaskApi.queryFinishTask(this, taskReportEmyid, response -> {

            // A missing response or missing data leaves every view as the layout set it.
            if (response == null || response.getData() == null) return;

            // The data is turned into a string and parsed again with fastjson into
            // FinishedTaskInfo.
            FinishedTaskInfo taskInfo = JSONObject.parseObject(response.getData().toString(), FinishedTaskInfo.class);

            tvExecutor.setText(isDis ? detail.getDoPeople() : taskInfo.getEmyName());
            tvAddress.setText(taskInfo.getAddress());
            tvContent.setText(taskInfo.getTaskContent());
            tvRemark.setText(taskInfo.getFremarks());
            tvWatch.setVisibility(detail.isHasDescAndMov() ? View.VISIBLE : View.GONE);
            // The red star shows only when getIsticket() is 0; any other value hides it.
            tvRedStar.setVisibility(detail.getIsticket() == 0 ? View.VISIBLE : View.GONE);

            String fpics = taskInfo.getFpics();
            if (!TextUtils.isEmpty(fpics)) {
                llPicNum.setVisibility(View.VISIBLE);
                // "a.jpg,b.jpg" splits into two entries, so the counter reads "(2/8)". Wrapping
                // the result in ArrayList makes it resizable, unlike the fixed-size list from
                // Arrays.asList.
                strings = new ArrayList<>(Arrays.asList(fpics.split(",")));
                tvPicNum.setText("(" + strings.size() + "/" + 8 + ")");
                adapter.setNewData(strings);
            } else {
                // With no pictures the grid is emptied, while llPicNum keeps its current
                // visibility and strings keeps any earlier list.
                adapter.setNewData(null);
            }
        });
    }

    /**
     * 查看解说演示
     */
    public void clickWatchDisplay(View view) {
        String token = PreferenceUtil.getString("token", "");
        String jwtId = PreferenceUtil.getString("jwtId", "");
        String lang = PreferenceUtil.getString("language", "");
        String serverUrl = PublicDefine.serverUrl();

        // Maps the stored code to the page's tag: zh becomes zh-CN, en becomes en-US, en_IN
        // becomes en-IN, vi and th stay the same, and anything else, including the empty default,
        // becomes en-US.
        if (lang.equals("zh")) {
            lang = "zh-CN";
        } else if (lang.equals("en")) {
            lang = "en-US";
        } else if (lang.equals("en_IN")) {
            lang = "en-IN";
        } else if (lang.equals("vi")) {
            lang = "vi";
        } else if (lang.equals("th")) {
            lang = "th";
        } else {
            lang = "en-US";
        }

        // The placeholders are filled in the order lang, jwtId, token, then the item's id, and the
        // path is appended directly to serverUrl.
        String urlStyle = serverUrl + "masterj_web/demoContent.html?lang=%s&jwtId=%s&token=%s&contentid=%s";
        String url = String.format(urlStyle, lang, jwtId, token, detail.getId() + "");

        WebViewActivity.startActivity(this, getString(R.string.task_content_detail_18), url);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.watch_finished_task_content_detail;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The preview list is rebuilt from strings on every tap, so the adapter position indexes
        // the same order.
        if (strings != null) {
            List<UserViewInfo> userViewList = new ArrayList<>();
            for (int i = 0; i < strings.size(); i++) {
                userViewList.add(new UserViewInfo(strings.get(i)));
            }
            // Opens the previewer at the tapped image, with a numeric indicator, drag enabled and
            // single-fling mode on.
            GPreviewBuilder.from(this)
                    .setData(userViewList)
                    .setCurrentIndex(position)
                    .setSingleFling(true)
                    .setDrag(true)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start();//启动
        }
    }
}
