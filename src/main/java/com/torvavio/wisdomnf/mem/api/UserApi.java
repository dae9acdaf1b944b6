/*
 * Sends account, SMS-code, login-log and permission requests to the one base address
 * `PublicDefine.IP.MASTER_JACK`, each through a static helper. Every helper fills a fastjson
 * `JSONObject` body where one is needed, then builds a `Param` with the context, URL, body and
 * callback. It passes that `Param` to `post` on the shared `getInstance()` object inherited from
 * `BaseManagerPro`. The outcome arrives in the caller's `Function<BaseResponse>`. The class keeps
 * no state of its own, so the helpers can be called in any order; any order between steps comes
 * from the server flow, such as `sendMsg` before `validateCode`.
 */
package com.torvavio.wisdomnf.mem.api;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.BaseManagerPro;
import com.torvavio.wisdomnf.mem.model.BaseResponse;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.util.Function;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.Utils;

/**
 * 用户相关接口
 */
public class UserApi extends BaseManagerPro {
    /** 登录成功后修改手机号 需要验证旧手机号 验证码 */
    public static final int TYPE_CODE_OLD_PHONE = 2;
    /** 登录成功后修改手机号 需要验证新手机号 验证码 */
    public static final int TYPE_CODE_NEW_PHONE = 3;
    /** 登录成功后修改密码 需要验证 验证码 */
    public static final int TYPE_CODE_CHANGE_PASSWORD = 4;

    /**
     * 用户登录
     * @param context
     * @param username
     * @param password
     * @param httpResult
     */
    public static void signIn(Context context, String username,
                              String password, Function<BaseResponse> httpResult) {
        // The body uses the keys "username" and "password" exactly as the server reads them;
        // renaming a key changes the request the server receives.
        JSONObject param = new JSONObject();
        param.put("username", username);
        param.put("password", password);
        // This is the only helper that sets `showLoading` to true; every other request here leaves
        // that builder option unset.
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "account/login")
                .setJsonObject(param)
                .setShowLoading(true)
                .setHttpResult(httpResult).build());
    }

    /** 登录日志 */
    public static void addLoginLog(Context context, int code, String msg, String englishMsg, String username, Function<BaseResponse> httpResult) {
        // The version fields are read from the application singleton rather than the passed
        // context, so they do not depend on which screen makes the call.
        final MyApplication app = MyApplication.getInstance();
        JSONObject param = new JSONObject();
        // `productVersion` and `fileVersion` come from two different `Utils` calls, so the two
        // fields can hold different values.
        param.put("productVersion", Utils.getAppVersion(app));
        param.put("fileVersion", Utils.getAppVersionCode(app));
        param.put("productName", app.getString(R.string.app_name));
        param.put("androidVersion", Build.VERSION.RELEASE);
        // The language is the stored "language" preference, and an empty string is sent when none
        // has been saved.
        param.put("language", PreferenceUtil.getString("language", ""));
        param.put("code", code);
        param.put("msg", msg);
        param.put("englishMsg", englishMsg);
        param.put("username", username);
        // Unlike `signIn`, no loading flag is set here, so the log is posted with the builder's
        // default for that option.
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "account/addLoginLog")
                .setJsonObject(param)
                .setHttpResult(httpResult).build());
    }

    /**
     * 忘记密码
     * @param context
     * @param phone
     * @param httpResult
     */
    public static void sendMsgForForgetPwd(Context context, String phone, Function<BaseResponse> httpResult) {
        JSONObject param = new JSONObject();
        param.put("phone", phone);
        /** 国内号返回1 国外返回2 */
        int language = 1;
        // The region flag is 2 only when the number starts with "+" but not with "+86". For
        // example, "+8613800000000" gives 1, "+447700900000" gives 2, and "13800000000" with no
        // plus sign gives 1. A null `phone` throws a `NullPointerException` here before any
        // request is sent.
        if (!phone.startsWith("+86") && phone.startsWith("+")) {
            language = 2;
        }
        // The flag is sent under the key "language" although it is derived from the phone prefix,
        // not from the app's language setting.
        param.put("language", language);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "account/sendMsgForForgetPwd")
                .setJsonObject(param)
                .setHttpResult(httpResult).build());
    }

    /**
     * 发送短信验证码
     * @param context
     * @param phone
     * @param msgType 见 TYPE_CODE_OLD_PHONE、TYPE_CODE_NEW_PHONE、TYPE_CODE_CHANGE_PASSWORD
     * @param httpResult
     */
    public static void sendMsg(Context context, String phone,int msgType, Function<BaseResponse> httpResult) {
        JSONObject param = new JSONObject();
        param.put("phone", phone);
        // `msgType` is passed through unchecked; the values documented for it are
        // `TYPE_CODE_OLD_PHONE` (2), `TYPE_CODE_NEW_PHONE` (3) and `TYPE_CODE_CHANGE_PASSWORD`
        // (4).
        param.put("msgType", msgType);
        /** 国内号返回1 国外返回2 */
        int language = 1;
        // This is the same prefix rule as in `sendMsgForForgetPwd`, so a change to one should be
        // matched in the other to keep both requests consistent.
        if (!phone.startsWith("+86") && phone.startsWith("+")) {
            language = 2;
        }
        param.put("language", language);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "account/sendMsg")
                .setJsonObject(param)
                .setHttpResult(httpResult).build());
    }

    /**
     * 忘记密码时校验验证码
     * @param context
     * @param phone
     * @param code
     * @param httpResult
     */
    public static void validateCodeForgetPwd(Context context, String phone,String code, Function<BaseResponse> httpResult) {
        JSONObject param = new JSONObject();
        param.put("phone", phone);
        // Unlike `validateCode`, this body carries no `msgType`, and the endpoint alone marks the
        // check as the forgot-password case.
        param.put("code", code);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "account/validateCodeForgetPwd")
                .setJsonObject(param)
                .setHttpResult(httpResult).build());
    }

    /**
     * 校验验证码
     * @param context
     * @param phone
     * @param code
     * @param msgType 见 TYPE_CODE_OLD_PHONE、TYPE_CODE_NEW_PHONE、TYPE_CODE_CHANGE_PASSWORD
     * @param httpResult
     */
    public static void validateCode(Context context, String phone,String code, int msgType, Function<BaseResponse> httpResult) {
        JSONObject param = new JSONObject();
        param.put("phone", phone);
        param.put("code", code);
        // The `msgType` should match the value used in the earlier `sendMsg` call for the same
        // phone, since that is what pairs the code with its purpose.
        param.put("msgType", msgType);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "account/validateCode")
                .setJsonObject(param)
                .setHttpResult(httpResult).build());
    }

    /**
     * 忘记密码后修改密码
     * @param context
     * @param username
     * @param pwd
     * @param httpResult
     */
    public static void changePassword(Context context, String username ,String pwd, Function<BaseResponse> httpResult) {
        JSONObject param = new JSONObject();
        param.put("username", username);
        // This endpoint takes the key "password", whereas `modifyPwdAfterLogin` sends its new
        // password under "pwd".
        param.put("password", pwd);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "account/changePassword")
                .setJsonObject(param)
                .setHttpResult(httpResult).build());
    }

    /**
     * 登录后修改手机号
     * @param context
     * @param phone
     * @param httpResult
     */
    public static void modifyPhoneAfterLogin(Context context, String phone, Function<BaseResponse> httpResult) {
        JSONObject param = new JSONObject();
        // Only the new phone is sent; the username is not in the body, unlike the forgot-password
        // requests.
        param.put("phone", phone);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "account/modifyPhoneAfterLogin")
                .setJsonObject(param)
                .setHttpResult(httpResult).build());
    }

    /**
     * 登录后修改密码
     * @param context
     * @param pwd
     * @param httpResult
     */
    public static void modifyPwdAfterLogin(Context context, String pwd, Function<BaseResponse> httpResult) {
        JSONObject param = new JSONObject();
        param.put("pwd", pwd);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "account/modifyPwdAfterLogin")
                .setJsonObject(param)
                .setHttpResult(httpResult).build());
    }

    /**
     * 获取用户手机号码
     * @param context
     * @param userName
     * @param httpResult
     */
    public static void getUserPhone(Context context, String userName,Function<BaseResponse> httpResult) {
        JSONObject param = new JSONObject();
        // The parameter is named `userName`, but the body key is "username", matching the other
        // account requests.
        param.put("username", userName);
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "account/getUserPhone")
                .setJsonObject(param)
                .setHttpResult(httpResult).build());
    }

    /**
     * 获取用户信息
     * @param context
     * @param httpResult
     */
    public static void getUserInfo(Context context, Function<BaseResponse> httpResult) {
        // No `JSONObject` is set, so the request carries no body fields; the user is not named in
        // it.
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "account/getUserInfo")
                .setHttpResult(httpResult).build());
    }

    /**
     * 判断用户权限
     * @param context
     * @param httpResult
     */
    public static void listPermissions(Context context, Function<BaseResponse> httpResult) {
        JSONObject json = new JSONObject();
        // The permission ids are sent as one comma-separated string, not as a JSON array, and the
        // list is fixed in code.
        json.put("permissionIds", "m-business-analysis,m-monthly-analysis,m-member-analysis,m-member-ranking,m-jxc-report");
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "permission/listPermissions")
                .setJsonObject(json)
                .setHttpResult(httpResult).build());
    }

    /**
     * 判断用户权限 任务大厅 任务数据 多员工模块
     * @param context
     * @param httpResult
     */
    public static void listPermissions2(Context context, Function<BaseResponse> httpResult) {
        JSONObject json = new JSONObject();
        // This helper posts to the same endpoint as `listPermissions` and differs only in the
        // fixed id list, so a caller picks the helper that matches the group it needs.
        json.put("permissionIds", "m-task-center,m-task-data,m-masterJ-staff");
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "permission/listPermissions")
                .setJsonObject(json)
                .setHttpResult(httpResult).build());
    }

    /**
     * 退出登录
     * @param context
     * @param httpResult
     */
    public static void logout(Context context, Function<BaseResponse> httpResult) {
        // Like `getUserInfo`, this sends no body. Local login data is not cleared here, so the
        // caller has to handle that in `httpResult`.
        getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "account/logout")
                .setHttpResult(httpResult).build());
    }
}
