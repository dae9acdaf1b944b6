/*
 * Turns each Param into one OkHttp request and returns the parsed reply through the Param's
 * callback. get and post both go through execute, which checks connectivity, reserves the
 * viewRemark, may show the loading dialog, gathers the fields and enqueues the call. OkHttp's
 * callback then runs parse and finish, and finish frees the viewRemark, closes the dialog and
 * calls back on the main thread. The client, the click map and the dialog are shared by all
 * requests, and the dialog is static, so only one is on screen at a time.
 */
package com.torvavio.wisdomnf.mem.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.sys.Response;
import com.torvavio.wisdomnf.mem.util.AESOperator;
import com.torvavio.wisdomnf.mem.util.Function;
import com.torvavio.wisdomnf.mem.util.LogInterceptor;
import com.torvavio.wisdomnf.mem.util.LogUtil;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The older network layer, for the *.do endpoints on NFSERVERIP / NFSERVERIPZHWK. The Param's
 * JSON fields travel as plain form fields (post) or query parameters (get), null values dropped,
 * followed by "sign" (AESOperator.encrypt(username + "/" + millis)) and "jwtId". The reply is plain
 * JSON {"errorCode", "message", "info", "extra"}. The callback always runs on the main thread and
 * always gets a Response: a failed or unreadable call gives one with errorCode -1 and a message.
 */
public class BaseManager {
    /**
     * Seconds, applied alike to the client's connect, write and read timeouts.
     */
    private static final int TIMEOUT = 15;
    /**
     * Code of each Response built here rather than read from the server: no network, a failed
     * call, a bad URL or an unreadable reply.
     */
    private static final int ERROR_CODE_FAILED = -1;
    private static BaseManager manager;
    /**
     * Static and single: showing a new dialog cancels the old one first, and the finish of any
     * request closes whatever dialog is up, even one that another request opened.
     */
    private static ProgressDialog progressDialog;
    /**
     * OkHttp runs its callbacks on its own threads; posting through this main-looper handler lets
     * the callback touch views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;
    /**
     * viewRemark of each request still running; a request whose viewRemark is here is not sent
     * again, so a repeated click does not repeat it.
     */
    private final Map<String, Boolean> click_map = new HashMap<>();

    /**
     * Built on first use; the client, with its timeouts and logging interceptor, is made once, so
     * every subclass call shares it.
     */
    protected static BaseManager getInstance() {
        if (manager == null) {
            manager = new BaseManager();
            manager.client = new OkHttpClient.Builder().connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.SECONDS).readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new LogInterceptor())
                    .build();
        }
        return manager;
    }

    public void get(Param param) {
        execute("get", param);
    }

    public void post(Param param) {
        execute("post", param);
    }

    /**
     * Steps run in this order: connectivity check, viewRemark reservation, dialog, fields, URL
     * check, request build, enqueue. Once the viewRemark is reserved or the dialog is shown, the
     * later exits go through finish so both are released.
     */
    private void execute(String method, Param param) {
        // With no network the callback gets a failure at once; nothing is reserved or shown yet,
        // so response is used instead of finish.
        if (!PublicDefine.isNetworkConnected()) {
            response(param, failure(R.string.network_connection_failed));
            return;
        }
        // A second call with the same viewRemark while the first is running returns here, and its
        // callback never runs; a null viewRemark is never blocked.
        if (param.viewRemark != null) {
            if (click_map.containsKey(param.viewRemark)) {
                return;
            }
            click_map.put(param.viewRemark, true);
        }
        // Only an Activity can host the dialog; a request made with another Context, or with
        // showLoading false, shows none.
        if (param.showLoading && param.context instanceof Activity) {
            showProgressDialog((Activity) param.context);
        }

        // LinkedHashMap keeps the JSON key order, with sign and jwtId added last. Each non-null
        // value is sent as String.valueOf, so true becomes "true" and 3 becomes "3", and a key
        // whose value is null is left out.
        Map<String, String> fields = new LinkedHashMap<>();
        if (param.jsonObject != null) {
            for (String key : param.jsonObject.keySet()) {
                Object value = param.jsonObject.get(key);
                if (value != null) {
                    fields.put(key, String.valueOf(value));
                }
            }
        }
        // The signed text is the stored username (empty if none), then "/", then the current epoch
        // milliseconds. If encrypt throws, the request still goes out, only without sign.
        try {
            fields.put("sign", AESOperator.encrypt(PreferenceUtil.getString("username", "") + "/" + System.currentTimeMillis()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Put after the Param's fields, so a Param key named sign or jwtId is overwritten here;
        // jwtId is empty when none is stored.
        fields.put("jwtId", PreferenceUtil.getString("jwtId", ""));
        LogUtil.e("Request:", param.url + " " + fields);

        // A URL that OkHttp cannot parse ends the request here through finish, which releases the
        // viewRemark and the dialog just taken.
        HttpUrl url = HttpUrl.parse(param.url);
        if (url == null) {
            finish(param, failure(R.string.http_failed));
            return;
        }
        Request request;
        // Any method other than "post" is sent as a get.
        if ("post".equals(method)) {
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                bodyBuilder.add(field.getKey(), field.getValue());
            }
            // FORCE_NETWORK keeps OkHttp from answering from its cache.
            request = new Request.Builder().url(url).cacheControl(CacheControl.FORCE_NETWORK).post(bodyBuilder.build()).build();
        } else {
            HttpUrl.Builder urlBuilder = url.newBuilder();
            for (Map.Entry<String, String> field : fields.entrySet()) {
                // setQueryParameter replaces a parameter of the same name already in the URL
                // instead of adding a second one.
                urlBuilder.setQueryParameter(field.getKey(), field.getValue());
            }
            request = new Request.Builder().url(urlBuilder.build()).cacheControl(CacheControl.FORCE_NETWORK).build();
        }

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Timeouts and connection errors arrive here as IOException and give the network
                // failure message.
                finish(param, failure(R.string.network_connection_failed));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The body is read whatever the HTTP status; a body that is not the expected JSON
                // becomes an http_failed Response in parse.
                String body = response.body().string();
                LogUtil.e("Response:", body);
                finish(param, parse(body, param.clazz));
            }
        });
    }

    /**
     * Only errorCode and message are set; info and extra stay null. The message comes from the
     * application context, so it needs no Activity.
     */
    private static Response failure(int messageRes) {
        Response response = new Response();
        response.errorCode = ERROR_CODE_FAILED;
        response.message = MyApplication.applicationContext.getString(messageRes);
        return response;
    }

    /**
     * info becomes a List of clazz when clazz is given: an array element by element, a single
     * object as a one-element list.
     */
    private static Response parse(String body, Class<?> clazz) {
        // A missing errorCode reads as 0 through getIntValue. For example,
        // {"errorCode":0,"info":{"id":3}} with MarketResearchModel as clazz yields info as a
        // one-element list holding a model with id 3. Without clazz, info stays the raw
        // JSONObject, JSONArray or plain value, and any exception gives the http_failed Response.
        try {
            JSONObject json = JSONObject.parseObject(body);
            Response response = new Response();
            response.errorCode = json.getIntValue("errorCode");
            response.message = json.getString("message");
            response.extra = json.get("extra");
            Object info = json.get("info");
            if (clazz != null && info instanceof JSONArray) {
                response.info = ((JSONArray) info).toJavaList(clazz);
            } else if (clazz != null && info instanceof JSONObject) {
                List<Object> list = new ArrayList<>();
                list.add(((JSONObject) info).toJavaObject(clazz));
                response.info = list;
            } else {
                response.info = info;
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
            return failure(R.string.http_failed);
        }
    }

    /**
     * Runs on the main thread in this order. The viewRemark is freed before the callback, so the
     * callback may start the same request again, and the shared dialog is closed whichever request
     * ends.
     */
    private void finish(Param param, Response output) {
        handler.post(() -> {
            if (param.viewRemark != null) {
                click_map.remove(param.viewRemark);
            }
            releaseProgressDialog();
            if (param.result != null) {
                param.result.apply(output);
            }
        });
    }

    /**
     * Callback only, for the path where no viewRemark was reserved and no dialog was shown.
     */
    private void response(Param param, Response output) {
        handler.post(() -> {
            if (param.result != null) {
                param.result.apply(output);
            }
        });
    }

    /**
     * Any dialog already up is cancelled first, and none is created for an Activity that is
     * finishing. Touching outside cancels the dialog but not the request.
     */
    private static void showProgressDialog(Activity activity) {
        releaseProgressDialog();
        if (!activity.isFinishing()) {
            progressDialog = new ProgressDialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.setMessage(activity.getString(R.string.text_loading));
            progressDialog.show();
        }
    }

    /**
     * Nulls the field after cancelling, so a second release does nothing.
     */
    private static void releaseProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * Built through ParamBuilder. setClazz names the model type the caller expects in
     * response.info.
     */
    public static class Param {

        /**
         * build returns the same Param the builder has been filling, so setters called after build
         * still change it.
         */
        public static class ParamBuilder {
            Param param;

            public ParamBuilder() {
                param = new Param();
            }

            public ParamBuilder setContext(Context context) {
                param.context = context;
                return this;
            }

            public ParamBuilder setUrl(String url) {
                param.url = url;
                return this;
            }

            public ParamBuilder setJsonObject(JSONObject jsonObject) {
                param.jsonObject = jsonObject;
                return this;
            }

            public ParamBuilder setHttpResult(Function<Response> httpResult) {
                param.result = httpResult;
                return this;
            }

            public ParamBuilder setClazz(Class<?> clazz) {
                param.clazz = clazz;
                return this;
            }

            public ParamBuilder setShowLoading(boolean showLoading) {
                param.showLoading = showLoading;
                return this;
            }

            public ParamBuilder setViewRemark(String viewRemark) {
                param.viewRemark = viewRemark;
                return this;
            }

            public Param build() {
                return param;
            }
        }

        /**
         * Only checked to decide whether a dialog can be shown; the request itself never uses it.
         */
        Context context;
        String url;
        JSONObject jsonObject;
        /**
         * May be null, in which case the reply is dropped.
         */
        Function<Response> result;
        /**
         * Null leaves info as the parsed JSON value.
         */
        Class<?> clazz;
        boolean showLoading = false;
        /**
         * Null turns off the repeat-click check for this request.
         */
        String viewRemark;

        /**
         * Private so that a Param only comes from ParamBuilder.
         */
        private Param() {
        }
    }
}
