/*
 * Sends the app's backend requests through one shared OkHttp client and hands each reply to the
 * caller's Function callback. Callers build a Param with ParamBuilder and call get, post or
 * uploadFile on the instance from getInstance. execute drops null values, adds sign and the stored
 * jwtId except on a few exempt routes, and enqueues the call. Both outcomes reach success, which
 * clears the duplicate-click mark, decodes the encryptData field and passes a parsed BaseResponse,
 * or null, to response on the main thread. parseCommonJson turns non-success codes into toasts
 * and, for some codes, calls signOut, which acts on the activity saved by the latest execute.
 */
package com.torvavio.wisdomnf.mem.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.model.BaseResponse;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.ui.SignInActivity;
import com.torvavio.wisdomnf.mem.util.AESOperator;
import com.torvavio.wisdomnf.mem.util.ActivityManager;
import com.torvavio.wisdomnf.mem.util.ConstantUtil;
import com.torvavio.wisdomnf.mem.util.Function;
import com.torvavio.wisdomnf.mem.util.LogInterceptor;
import com.torvavio.wisdomnf.mem.util.LogUtil;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The fields that are not static belong to the instance, and every request sent through that
 * instance overwrites activity and isLogin.
 */
public class BaseManagerPro {
    /**
     * In seconds, and used for the connect, write and read timeouts set in getInstance.
     */
    private static final int TIMEOUT = 15;
    /**
     * The first getInstance call replaces this default client with one derived from it, so
     * requests sent through the singleton use that configured client.
     */
    private static OkHttpClient client = new OkHttpClient();
    /**
     * Key under which execute adds the sign value: a JSON field for POST, a query parameter for
     * GET.
     */
    private String REQUEST_NAME = "sign";//请求请求头名
    /**
     * Field of the reply JSON that success reads and passes to AESOperator.decrypt.
     */
    private String DATA_NAME = "encryptData";//数据请求头名
    /**
     * Created lazily by the first getInstance call and reused after that.
     */
    private static BaseManagerPro manager;
    /**
     * Static, so all requests share one dialog slot, and the first reply to finish releases
     * whatever dialog is current.
     */
    private static ProgressDialog progressDialog;
    /**
     * Captured when the instance is created; parseCommonJson uses it to look up error strings.
     */
    private MyApplication application = MyApplication.getInstance();
    /**
     * Overwritten by every execute call and read by signOut, so it holds the screen of the most
     * recent request rather than the one whose reply is being handled.
     */
    private Activity activity;
    /**
     * Keyed by Param.viewRemark. An entry is added when a request starts and removed in success();
     * a request whose viewRemark is still here is not sent.
     */
    private Map<String, Boolean> click_map = Collections.synchronizedMap(new HashMap<>());//重复点击记录map集合
    /**
     * When true, parseCommonJson also saves the error code and message to preferences.
     */
    private boolean isLogin;//是否为登录模块

    /**
     * Builds the instance and the configured client only on the first call; later calls return the
     * same instance and leave the client as it is.
     */
    protected static BaseManagerPro getInstance() {
        if (manager == null) {
            manager = new BaseManagerPro();
            // The derived client uses 15 s timeouts, a logging interceptor, the header interceptor
            // below, retries on connection failure, and a pool that keeps up to 50 idle
            // connections for 60 seconds.
            OkHttpClient.Builder builder = client.newBuilder().connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT, TimeUnit.SECONDS).readTimeout(TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new LogInterceptor())//拦截日志
                    .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request original = chain.request();
                    // The token is read from preferences on each request, so a token saved from
                    // one reply goes out with the next call; if none is stored, the header is
                    // still sent with an empty value.
                    Request request = original.newBuilder().header("Authorization", PreferenceUtil.getString("token", "")).build();
                    return chain.proceed(request);
                }
            }).retryOnConnectionFailure(true)//设置重连
                    .connectionPool(new ConnectionPool(50, 60, TimeUnit.SECONDS));//设置连接池的大小和超时时间
            client = builder.build();
        }
        return manager;
    }

    /**
     * 显示等待弹框
     */
    private static void getProgressDialog(Activity activity, boolean canceledOnTouchOutside) {
        // Posting to the main looper means the dialog is built and shown on the main thread,
        // whichever thread calls execute.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            // Only the latest dialog is kept, so an earlier one is cancelled before it is replaced.
            releaseProgressDialog();
            progressDialog = new ProgressDialog(activity, R.style.Theme_AppCompat_Light_Dialog_Alert);
            progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            progressDialog.setMessage(activity.getString(R.string.text_loading));
            // A finishing activity gets no dialog, but the new dialog stays referenced until
            // release.
            if (!activity.isFinishing() && progressDialog != null) {
                progressDialog.show();
            }
        });
    }

    /**
     * 释放等待弹框
     */
    private static void releaseProgressDialog() {
        // Only the most recent dialog is referenced; getProgressDialog cancels any earlier one.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    /**
     * GET请求
     */
    public void get(Param param) {
        // The filtered data is sent as query parameters; see execute.
        execute("get", param);
    }

    /**
     * POST请求
     */
    public void post(Param param) {
        // The filtered data, plus sign and jwtId, is sent as one form field named send; see
        // execute.
        execute("post", param);
    }

    /**
     * 执行请求
     */
    private void execute(String method, Param param) {
        // param.context must be an Activity or null; any other Context throws ClassCastException
        // here, before the network check.
        activity = (Activity) param.context;
        // With no network, only a toast is shown: no mark is set and the callback is never called.
        if (PublicDefine.isNetworkConnected()) {
            // Drops this request while an earlier one with the same viewRemark is still pending,
            // and the caller gets no callback for it.
            if (param.viewRemark != null && click_map.containsKey(param.viewRemark)) return;
            if (param.showLoading && param.context != null) {
                // The dialog appears only when showLoading is set and a context was given.
                getProgressDialog((Activity) param.context, param.canceledOnTouchOutside);
            }
            if (param.viewRemark != null) {
                // Marked before the call is built; success removes the mark on both a reply and a
                // failure.
                click_map.put(param.viewRemark, true);
            }
            Request request = null;

            /*
            遍历 判断 必须要有值 null 去除
             */

            JSONObject jsonObject = new JSONObject();

            // Copies only non-null values into a fresh object, so the sign fields added below
            // never touch the caller's JSONObject; for example {a:1, b:null} becomes {a:1}.
            if (param.jsonObject != null) {
                for (String key : param.jsonObject.keySet()
                ) {
                    if (param.jsonObject.containsKey(key)) {

                        if (param.jsonObject.get(key) != null)
                            jsonObject.put(key, param.jsonObject.get(key));

                    }
                }
            }
            LogUtil.e("Request:" , JSON.toJSONString(jsonObject));

            LogUtil.e("Url" , param.url);

            // A substring test, so any URL containing "login" counts, including addLoginLog.
            isLogin = param.url.contains("login");

            // URLs containing any of these substrings are sent without sign and jwtId.
            boolean signInOrCode = param.url.contains("login") || param.url.contains("sendMsgForForgetPwd") || param.url.contains("addLoginLog") || param.url.contains("validateCodeForgetPwd") || param.url.contains("getUserPhone") || param.url.contains("changePassword");

            String loginName = PreferenceUtil.getString("username", "");

            String token = PreferenceUtil.getString("jwtId", "");

            // The method string comes only from get or post, so one of the two branches always
            // builds the request.
            if ("post".equals(method.toLowerCase())) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();

                if (!signInOrCode) {
                    try {
                        // Sign input is the stored username, a slash and the current time in
                        // milliseconds; for user "amy" at 1000 ms the input is "amy/1000".
                        String sign = AESOperator.encrypt(loginName + "/" + System.currentTimeMillis());

                        jsonObject.put(REQUEST_NAME , sign);

                        jsonObject.put("jwtId", token);

                    } catch (Exception e) {
                        // If encryption throws, the request still goes out, but without sign and
                        // jwtId.
                        e.printStackTrace();
                    }
                }

                try {
                    // The whole JSON, including sign and jwtId, becomes the single form field
                    // send; if encrypt throws, the form body has no fields.
                    bodyBuilder.add("send", AESOperator.encrypt(JSONObject.toJSONString(jsonObject)));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // FORCE_NETWORK skips any cached response, so every call reaches the server.
                request = new Request.Builder().url(param.url).cacheControl(CacheControl.FORCE_NETWORK).post(bodyBuilder.build()).build();
            } else if ("get".equals(method.toLowerCase())) {
                // Throws NullPointerException when the URL cannot be parsed, before any call is
                // enqueued.
                HttpUrl.Builder urlBuilder = Objects.requireNonNull(HttpUrl.parse(param.url)).newBuilder();
                // Each value is turned into text with String.valueOf, and setQueryParameter
                // replaces any parameter of that name already in the URL.
                for (String key : jsonObject.keySet())
                    urlBuilder.setQueryParameter(key, String.valueOf(jsonObject.get(key)));

                if (!signInOrCode) {
                    try {
                        String sign = AESOperator.encrypt(loginName + "/" + System.currentTimeMillis());
                        // Unlike POST, sign and jwtId go into the query string, and the sign is
                        // also saved to preferences under BaseManagerProSign.
                        urlBuilder.addQueryParameter(REQUEST_NAME, sign);
                        urlBuilder.addQueryParameter("jwtId", token);
                        PreferenceUtil.put("BaseManagerProSign", sign);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                request = new Request.Builder().url(urlBuilder.build()).cacheControl(CacheControl.FORCE_NETWORK).build();
            }

            // The call runs asynchronously; both callbacks run on an OkHttp thread, so success and
            // parseCommonJson run off the main thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // The exception message is handed to success as if it were a body; parsing
                    // such text normally throws, so the callback receives null.
                    success(e.getMessage(), param);
                }

                // The HTTP status is not checked: a body from any status goes to success.
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // string() reads the whole body into memory and closes it.
                    String responseBody = response.body().string();
                    // A non-empty token or jwtId header replaces the stored value, and later
                    // requests pick it up; an absent header leaves the stored value alone.
                    String newToken = response.header("token", "");
                    String jwtId = response.header("jwtId", "");
                    if (!TextUtils.isEmpty(newToken)) {
                        PreferenceUtil.put("token", newToken);
                    }
                    if (!TextUtils.isEmpty(jwtId)) {
                        PreferenceUtil.put("jwtId", jwtId);
                    }

                    success(responseBody, param);
                }
            });
        } else {
            ToastHelper.show(R.string.network_connection_failed);
        }
    }

    /**
     * 上传图片
     */
    public void uploadFile(Param param) {
        // Unlike execute, this does no duplicate-click check, shows no dialog, and does not set
        // activity or isLogin.
        if (PublicDefine.isNetworkConnected()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);//多部份体现
            List<File> files = new ArrayList<>();
            // param.files must be non-null; paths that do not exist are skipped, so a request can
            // go out with no file parts.
            for (String path : param.files) {
                files.add(new File(path));
            }
            for (File pic : files) {
                if (pic.exists()) {
                    RequestBody pic_body = RequestBody.create(MediaType.parse("image/*"), pic);
                    builder.addFormDataPart("files", pic.getName(), pic_body);
                }
            }

            String token = PreferenceUtil.getString("jwtId", "");

            JSONObject jsonObject = new JSONObject();

            try {

                // Only jwtId is sent in the send field; uploads carry no sign.
                jsonObject.put("jwtId", token);

                builder.addFormDataPart("send", AESOperator.encrypt(JSONObject.toJSONString(jsonObject)));
            } catch (Exception e) {
                e.printStackTrace();
            }

            MultipartBody multipartBody = builder.build();
            // Always posts to RESOURCE_IP and ignores param.url; the interceptor sets the same
            // Authorization value again.
            Request request = new Request.Builder().url(PublicDefine.IP.RESOURCE_IP.getValue()).header("Authorization", PreferenceUtil.getString("token", "")).post(multipartBody).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Goes through the same path as an execute failure, so the callback normally
                    // receives null.
                    success(e.getMessage(), param);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String responseBody = response.body().string();

                    // Stored credentials are updated the same way as in execute.
                    String newToken = response.header("token", "");
                    String jwtId = response.header("jwtId", "");

                    if (!TextUtils.isEmpty(newToken)) {
                        PreferenceUtil.put("token", newToken);
                    }
                    if (!TextUtils.isEmpty(jwtId)) {
                        PreferenceUtil.put("jwtId", jwtId);
                    }

                    success(responseBody, param);
                }
            });
        } else
            ToastHelper.show(R.string.network_connection_failed);
    }

    /**
     * 数据处理
     */
    private void success(String jsonString, Param param) {
        try {
            // Removed first, so a parse failure below still frees the viewRemark for the next
            // request.
            click_map.remove(param.viewRemark);
            JSONObject jsonObject = JSONObject.parseObject(jsonString);
            String encryptData = jsonObject.getString(DATA_NAME);
            // The reply must be a JSON object whose encryptData field decodes to the JSON that
            // parseCommonJson reads.
            String decrypt = AESOperator.decrypt(encryptData);

            // parseCommonJson returns null for any code other than REQUEST_SUCCESS, so the
            // callback then gets null.
            response((Activity) param.context, param.result, parseCommonJson(decrypt));

            LogUtil.e("Response:", decrypt);
        } catch (Exception e) {
            // This also covers a null context cast, or any failure inside response itself.
            e.printStackTrace();
            // A failed request or an unreadable reply still reaches the callback, as null.
            response((Activity) param.context, param.result, null);
        }
    }

    /**
     * 结果输出
     */
    private <T> void response(Activity context, Function<T> function, T output) {
        // With a null context, the callback and the dialog release run directly on the calling
        // OkHttp thread.
        if (context != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                // A screen destroyed meanwhile has unbound its views, so it gets no callback.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !context.isDestroyed()) {
                    // Guards with isDestroyed only where the platform provides it; older levels
                    // always call back.
                    function.apply(output);
                }
                // Runs even when the callback is skipped, so the dialog never outlives the
                // request.
                releaseProgressDialog();
            });
        } else {
            function.apply(output);
            releaseProgressDialog();
        }
    }

    /**
     * 解析成BaseResponse
     */
    private BaseResponse parseCommonJson(String decrypt) {
        // Stays null for every non-success code and for text that is not JSON.
        BaseResponse response = null;
        try {
            JSONObject jsonObject = JSONObject.parseObject(decrypt);
            // getIntValue gives 0 when code is missing, which falls to the default message unless
            // 0 matches a listed constant.
            int code = jsonObject.getIntValue("code");
            if (code == ConstantUtil.REQUEST_SUCCESS) {
                // The whole decoded JSON is mapped to BaseResponse only on success.
                response = JSONObject.parseObject(decrypt, BaseResponse.class);
            } else {//响应状态码不是SUCCESS_CODE的情况
                // Default text for any code not listed below.
                String errorMsg = application.getString(R.string.http_failed);
                switch (code) {
                    case ConstantUtil.REQUEST_NET_EXCEPTION:
                        errorMsg = application.getString(R.string.http_net_exception);
                        break;
                    case ConstantUtil.REQUEST_NO_INFO:
                        errorMsg = application.getString(R.string.http_no_info);//没有用户或查询不到
                        // This code, like the other cases that call signOut, ends the session and
                        // returns to SignInActivity.
                        signOut();
                        break;
                    case ConstantUtil.REQUEST_NO_RIGHT:
                        errorMsg = application.getString(R.string.http_no_right);//没有权限
                        signOut();
                        break;
                    case ConstantUtil.REQUEST_EXCEPTION:
                        errorMsg = application.getString(R.string.http_exception);
                        break;
                    // Numeric literals such as 504, 10204, 12013 and 12016 are matched directly
                    // instead of through ConstantUtil.
                    case 504:
                        errorMsg = application.getString(R.string.http_504);//登录失效
                        signOut();
                        break;
                    case ConstantUtil.REQUEST_FREQUENT_REQUESTS:
                        errorMsg = application.getString(R.string.http_frequent_requests);//操作频繁
                        break;
                    case ConstantUtil.REQUEST_CODE_ERROR:
                        errorMsg = application.getString(R.string.http_code_error);//验证码错误
                        break;
                    //BUSINESS---------------------------------------------------------------
                    case ConstantUtil.REQUEST_80501:
                        errorMsg = application.getString(R.string.http_80501);//操作频繁，请稍后再试！
                        break;
                    case ConstantUtil.REQUEST_80010:
                        errorMsg = application.getString(R.string.http_80010);//验证码已失效
                        break;
                    case ConstantUtil.REQUEST_80011://调用DB方法失败,code=80011
                        errorMsg = application.getString(R.string.http_80011);
                        break;
                    case ConstantUtil.REQUEST_SERVICE_UNKNOWN_ERROR:
                        errorMsg = application.getString(R.string.http_service_unknown_error);//服务内部未统计异常
                        break;
                    //SERVICE----------------------------------------------------------------
                    case ConstantUtil.REQUEST_903:
                        errorMsg = application.getString(R.string.http_903);
                        break;
                    case ConstantUtil.REQUEST_904:
                        errorMsg = application.getString(R.string.http_904);
                        break;
                    //PERMISSION----------------------------------------------------------------
                    case ConstantUtil.REQUEST_PASSWORD_ERROR://密码错误
                        errorMsg = application.getString(R.string.http_password_error);
                        break;
                    case ConstantUtil.REQUEST_CLOSE://帐号已停用
                        errorMsg = application.getString(R.string.http_closed);
                        break;
                    case ConstantUtil.REQUEST_NO_NET_BAR://此账号不是网吧帐号，无法登陆网管系统
                        errorMsg = application.getString(R.string.http_no_net_bar);
                        break;
                    case ConstantUtil.REQUEST_NO_SIGN_IN:
                        errorMsg = application.getString(R.string.http_no_sign_in);//未登录或请求失效
                        signOut();
                        break;
                    case ConstantUtil.REQUEST_SIGN_IN_AGAIN:
                        errorMsg = application.getString(R.string.http_sign_in_again);//重新登录
                        signOut();
                        break;
                    case ConstantUtil.REQUEST_ID_NOT_EXIST://统一身份认证通过的id在本地系统中不存在，请在本地系统中添加该账号信息
                        errorMsg = application.getString(R.string.http_id_not_exist);
                        break;
                    case 10204:
                        errorMsg = application.getString(R.string.http_10204);//您未登陆或登陆超时，请退出重新登陆
                        signOut();
                        break;
                    case ConstantUtil.REQUEST_NO_SIGN_IN_RIGHT:
                        errorMsg = application.getString(R.string.http_no_sign_in_right);//当前登录账号没有相关权限
                        break;
                    case ConstantUtil.REQUEST_FAILED:
                        errorMsg = application.getString(R.string.http_failed);//操作失败
                        break;
                    case ConstantUtil.REQUEST_PARAM_ERROR:
                        errorMsg = application.getString(R.string.http_param_error);//参数错误
                        break;
                    case ConstantUtil.REQUEST_1503:
                        errorMsg = application.getString(R.string.http_1503);//该手机已绑定手机
                        break;
                    case ConstantUtil.REQUEST_LIMIT_CODE://每天只能领取一张会员卡
                        errorMsg = application.getString(R.string.http_limit_code);
                        break;
                    case 12013:
                        errorMsg = application.getString(R.string.http_12013);
                        break;
                    case 12016:
                        errorMsg = application.getString(R.string.http_12016);
                        break;
                }
                // Every non-success code shows a toast, including unlisted codes with the default
                // text.
                ToastHelper.show(errorMsg);

                if (isLogin) {
                    // Saved only for URLs containing "login", so the code and message stay
                    // available after the callback receives null.
                    PreferenceUtil.put("code", code);
                    PreferenceUtil.put("msg", errorMsg);
                }
            }
        } catch (Exception e) {
            // Text that is not JSON leaves response null and shows no toast.
            e.printStackTrace();
        }
        return response;
    }

    /**
     * 退出登录
     */
    private void signOut() {
        // Does nothing if no execute call has set activity yet, or if the saved screen is already
        // SignInActivity.
        if (activity != null) {
            if (!(activity instanceof SignInActivity)) {
                // Clears the stored login, closes the tracked screens, then opens SignInActivity
                // with transition animations turned off.
                StoreManager.logout();
                ActivityManager.exit();
                activity.startActivity(new Intent(activity, SignInActivity.class));
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /**
     * The constructor is private, so instances come only from ParamBuilder; T types the result
     * callback.
     */
    public static class Param<T> {

        public static class ParamBuilder {
            /**
             * One Param per builder; each setter mutates it and returns the builder for chaining.
             */
            Param param;

            public ParamBuilder() {
                param = new Param();
            }

            public ParamBuilder setFiles(String[] files) {
                param.files = files;
                return this;
            }

            public ParamBuilder setContext(Context context) {
                param.context = context;
                return this;
            }

            public ParamBuilder setIsVipKeepPic(boolean isVipKeepPic) {
                param.isVipKeepPic = isVipKeepPic;
                return this;
            }

            /**
             * Replaces the Param under construction, so values set earlier are lost and later
             * setters modify the object passed in.
             */
            public ParamBuilder setParam(Param param) {
                this.param = param;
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

            /**
             * The method's own T is separate from Param's; success always passes it a BaseResponse
             * or null.
             */
            public <T> ParamBuilder setHttpResult(Function<T> httpResultInterface) {
                param.result = httpResultInterface;
                return this;
            }

            /**
             * Requests sharing this key are not sent again until the earlier one finishes; null
             * disables the check.
             */
            public ParamBuilder setViewRemark(String viewRemark) {
                param.viewRemark = viewRemark;
                return this;
            }

            public ParamBuilder setShowLoading(boolean showLoading) {
                param.showLoading = showLoading;
                return this;
            }

            public ParamBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
                param.canceledOnTouchOutside = canceledOnTouchOutside;
                return this;
            }

            /**
             * Returns the same object each time, so calling build twice yields one shared Param.
             */
            public Param build() {
                return param;
            }
        }

        Context context;
        boolean isVipKeepPic;
        String url;
        String viewRemark;
        Function<T> result;
        JSONObject jsonObject;
        /**
         * By default no loading dialog is shown.
         */
        boolean showLoading = false;
        /**
         * By default a touch outside the dialog dismisses it.
         */
        boolean canceledOnTouchOutside = true;
        /**
         * Read only by uploadFile, as local file paths.
         */
        String[] files;


        private Param() {
        }
    }
}
