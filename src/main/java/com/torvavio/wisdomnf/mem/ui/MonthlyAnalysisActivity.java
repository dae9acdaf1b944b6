/*
 * Monthly analysis screen for the current store. The chosen month is kept as a Date in tvDate's
 * tag. loadData turns that month into start and end timestamps, requests daily income and
 * consumption-rate series and draws them in the two line charts, and loads a web report for the
 * same range. clickSelectData opens a year-month picker whose choice updates the tag and calls
 * loadData again, and onDestroy detaches and destroys the WebView.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.LineChart;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.manager.StatisticsApi;
import com.torvavio.wisdomnf.mem.model.ConsumeModel;
import com.torvavio.wisdomnf.mem.model.DailyIncomeInfo;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.LineChartUtil3;
import com.torvavio.wisdomnf.mem.util.LineChartUtil5;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MonthlyAnalysisActivity extends BaseActivity {

    TextView tvDate;
    LineChart lineChart;
    LineChart lineChart2;
    WebView mWebView;


    /**
     * Chart series kept between loads; each is cleared when its response arrives, so old months'
     * points are not mixed in.
     */
    private List<ConsumeModel> incomeList = new ArrayList<>();
    private List<ConsumeModel> rateList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_monthly_analysis;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.item_month_analysis);
        Date curDate = new Date(System.currentTimeMillis());
        tvDate.setText(Utils.getDate(curDate, "yyyy-MM"));
        // loadData reads the month from this tag, so the tag must be set before the first loadData
        // call.
        tvDate.setTag(curDate);

        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Sends both statistics requests and the web page load for the month held in tvDate's tag; the
     * callbacks can finish in either order because each fills its own list and chart.
     */
    private void loadData() {
        String netId = PreferenceUtil.getString("netId", "");
        final Date date = (Date) tvDate.getTag();
        // The month bounds from Utils are sent as millisecond timestamps to both APIs and in the
        // web page URL.
        long startTime = Utils.getFirstDayOfMonth(date).getTime();
        long endTime = Utils.getLastDayOfMonth(date).getTime();
        StatisticsApi.findIncomeAnalysis(this, netId, startTime, endTime, response -> {
            if (response != null) {
                if (response.getData() != null) {
                    incomeList.clear();
                    List<DailyIncomeInfo> list = JSONArray.parseArray(response.getData().toString(), DailyIncomeInfo.class);
                    if (list != null && !list.isEmpty()) {
                        for (DailyIncomeInfo info : list) {
                            ConsumeModel model = new ConsumeModel();
                            // Only the first eight characters of startTime are kept as the point
                            // label; a shorter string would throw StringIndexOutOfBoundsException.
                            model.setDate(info.getStartTime().substring(0, 8));
                            // total is divided by 100 as a double, for example 12345 becomes
                            // 123.45.
                            model.setValue(info.getTotal() / 100d);
                            incomeList.add(model);
                        }
                    }
                    // The chart is redrawn even when the list came back empty, so a month with no
                    // data replaces the previous month's line.
                    LineChartUtil3.showLineChart(this, lineChart, incomeList);
                }
            }
        });

        StatisticsApi.findConsumptionRate(this, netId, startTime, endTime, response -> {
            if (response != null) {
                if (response.getData() != null) {
                    rateList.clear();
                    List<DailyIncomeInfo> list = JSONArray.parseArray(response.getData().toString(), DailyIncomeInfo.class);
                    if (list != null && !list.isEmpty()) {
                        for (DailyIncomeInfo info : list) {
                            ConsumeModel model = new ConsumeModel();
                            model.setDate(info.getStartTime().substring(0, 8));
                            // The rate is plotted as received, with no scaling.
                            model.setValue(info.getConsumptionRate());
                            rateList.add(model);
                        }
                    }
                    LineChartUtil5.showLineChart(this, lineChart2, rateList);
                }
            }
        });

        String sign = PreferenceUtil.getString("username", "");
        String jwtId = PreferenceUtil.getString("jwtId", "");
        String language = PreferenceUtil.getString("language", "");
        String serverUrl = PublicDefine.serverUrl();
        String token = PreferenceUtil.getString("token", "");
        // The language setting maps to a page language tag, for example "zh" to "zh-CN"; an empty
        // or unlisted value falls back to "en-US".
        String lang = "en-US";
        if (language.equals("zh")) {
            lang = "zh-CN";
        } else if (language.equals("en_IN")) {
            lang = "en-IN";
        } else if (language.equals("vi")) {
            lang = "vi";
        } else if (language.equals("th")) {
            lang = "th";
        } else {
            lang = "en-US";
        }

        // startTime and endTime are formatted as plain long numbers, the same range used by the
        // chart requests.
        String url = String.format(serverUrl + "masterj_web/page/member_analysis.html?lang=%s&storeid=%s&sign=%s&jwtId=%s&startTime=%s&endTime=%s&token=%s",
                lang, netId, sign, jwtId, startTime, endTime, token);
        // A new client is set on each load. Links are loaded in this same WebView instead of being
        // handed to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // An SSL error asks the user: confirm calls proceed, while cancel or a released back
            // key calls cancel, and the back key also dismisses the dialog.
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MonthlyAnalysisActivity.this);
                builder.setMessage(R.string.error_ssl_cert_invalid);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                final AlertDialog dialog = builder.create();
                dialog.show();
            }

        });

        // Page loads skip the cache, so choosing another month always fetches the report again.
        WebSettings webSettings = mWebView.getSettings();
        //设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode only exists from API 21, so it is applied only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.loadUrl(url);
    }

    /**
     * The picker allows months from January 2010 (Calendar months start at 0) up to now and always
     * opens on the current month. Only the year and month wheels are shown; choosing a month
     * stores it in the tag and reloads everything.
     */
    public void clickSelectData(View view) {
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();

        startDate.set(2010, 0, 1);

        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            String strDate = Utils.getDate(date, "yyyy-MM");
            tvDate.setText(strDate);
            tvDate.setTag(date);
            loadData();
        })
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isAlphaGradient(true)
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setTitleSize(15)
                .setContentTextSize(15)
                .build();

        pvTime.show();
    }
}
