/*
 * Account, staff, version and ranking requests against the NFSERVERIPZHWK and NFSERVERIP base
 * addresses, plus local clean-up on exit and logout. Most methods build a JSONObject and wrap it
 * in a Param with the context, URL, callback and often a model class for setClazz. They send it
 * through the shared instance's get; modifyPassword alone uses post. Login is the one call that
 * acts on its own result: on success it caches the user, stores it in AccountInfo and switches to
 * MainActivity. The bonus and ranking calls read the current user from AccountInfo, so they depend
 * on a user already being held there.
 */
package com.torvavio.wisdomnf.mem.manager;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.manager.dbmanager.DBTools;
import com.torvavio.wisdomnf.mem.model.AppVersionModel;
import com.torvavio.wisdomnf.mem.model.RankInfo;
import com.torvavio.wisdomnf.mem.model.RankTopInfo;
import com.torvavio.wisdomnf.mem.model.StorSkillModel;
import com.torvavio.wisdomnf.mem.model.Store;
import com.torvavio.wisdomnf.mem.model.User;
import com.torvavio.wisdomnf.mem.model.UserModel;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.sys.Response;
import com.torvavio.wisdomnf.mem.ui.LoginActivity1;
import com.torvavio.wisdomnf.mem.ui.MainActivity;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.AccountInfo;
import com.torvavio.wisdomnf.mem.util.Function;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreManager extends BaseManager {

    /**
     * Password login goes to member_login.do because the password is non-null. A null password
     * here would instead route to the token endpoint with a null token.
     */
    public static void login(Context context, final int userId, String password, final Function<Response> httpResult) {
        login(context, userId, password, null, httpResult);
    }

    /**
     * Token login puts the callback before the token so that this signature differs from the
     * password overload, since both take a String and a Function after userId. Passing null as the
     * password makes the private overload pick member_token_login.do.
     */
    public static void login(Context context, int userId, final Function<Response> httpResult, String token) {
        login(context, userId, null, token, httpResult);
    }

    private static void login(Context context, final int userId, String password, String token, final Function<Response> httpResult) {
        JSONObject obj = new JSONObject();
        obj.put("userId", userId);
        // Both credential keys are put on every call, with the unused one set to null.
        obj.put("password", password);
        obj.put("token",token);
        // The endpoint is chosen by password alone: null selects member_token_login.do and
        // anything else selects member_login.do, whatever token holds.
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.NFSERVERIPZHWK.getValue() + (password==null?"member_token_login.do":"member_login.do"))
                .setJsonObject(obj)
                .setHttpResult((Response response) -> {
                    // On success the caller's httpResult is never invoked; this callback does the
                    // navigation below instead. Callers therefore only hear about failures.
                    if (response.errorCode == PublicDefine.ERRORCODE.EOPERATIONSUCCESS.getCode()) {
                        // A successful response with null info does nothing at all: no caching, no
                        // navigation and no callback.
                        if (response.info != null) {
                            List<User> data = new ArrayList<>();
                            data.addAll((List<User>) response.info);
                            // Only the first user in info is cached and kept, so an empty list
                            // throws at get(0) before AccountInfo is updated. The cast to
                            // List<User> relies on info holding the User type given to setClazz.
                            DBTools.saveTemp("cache.login.userinfo", ((List) response.info).get(0));
                            AccountInfo.getInstance().setUser(data.get(0));
                            // MainActivity is started first and the calling screen is finished
                            // next. So context must be a BaseActivity; any other Context fails the
                            // cast after the new activity has already launched.
                            context.startActivity(new Intent(context, MainActivity.class));
                            ((BaseActivity) context).finish();
                            // Also closes the static LoginActivity1 instance when one is held, so
                            // that login screen does not stay behind MainActivity.
                            if (LoginActivity1.instance!=null){
                                LoginActivity1.instance.finish();
                            }
                        }
                    } else {
                        if (httpResult != null) {
                            httpResult.apply(response);
                        }
                    }
                })
                .setClazz(User.class)
                .build();
        getInstance().get(param);
    }

    /**
     * Clears only the netId and netName preferences. Unlike logout, it keeps incomeType, the login
     * flag and the JPush alias and tags.
     */
    public static void exit(){
        PreferenceUtil.remove("netId");
        PreferenceUtil.remove("netName");
    }

    public static void logout(){
        PreferenceUtil.remove("netId");
        PreferenceUtil.remove("netName");
        PreferenceUtil.remove("incomeType");
        // The login flag is written as false rather than removed, so later reads get an explicit
        // false.
        PreferenceUtil.putBoolean("login", false);
        // The second arguments are JPush sequence numbers, which come back in JPush's operation
        // results to tell the alias deletion apart from the tag clearing.
        JPushInterface.deleteAlias(MyApplication.getInstance(),2);
        JPushInterface.cleanTags(MyApplication.getInstance(),1);
    }

    public static void scanLogin(Context context,final int userId, Integer storeId ,String url,final Function<Response> httpResult) {
        JSONObject obj = new JSONObject();
        obj.put("userId", userId);
        // storeId is an Integer and may be null; it and url go to member_scan_login.do exactly as
        // given.
        obj.put("storeId", storeId);
        obj.put("url", url);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.NFSERVERIPZHWK.getValue() + "member_scan_login.do")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .build();
        getInstance().get(param);
    }

    public static void queryStoreInfo(Context context, long storeNo, final Function<Response> httpResult) {
        JSONObject obj = new JSONObject();
        obj.put("storeNo", storeNo);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.NFSERVERIPZHWK.getValue() + "query_store_info.do")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .setClazz(Store.class)
                .build();
        getInstance().get(param);
    }

    public static void queryStaffList(Context context, long storeNo, String name , final Function<Response> httpResult) {
        JSONObject obj = new JSONObject();
        obj.put("storeNo", storeNo);
        obj.put("name", name);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.NFSERVERIPZHWK.getValue() + "query_user_list.do")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .setClazz(User.class)
                .build();
        getInstance().get(param);
    }

    /**
     * Unlike the surrounding queries, this one uses the NFSERVERIP base, still with User as the
     * result class.
     */
    public static void findUserListById(Context context, Integer id , final Function<Response> httpResult) {
        JSONObject obj = new JSONObject();
        obj.put("id", id);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "findUserListById.do")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .setClazz(User.class)
                .build();
        getInstance().get(param);
    }

    public static void modifyPassword(Context context, Integer userId,String oldPassword,String password ,final Function<Response> httpResult) {
        //参数
        JSONObject obj = new JSONObject();
        obj.put("userId", userId);
        obj.put("oldPassword", oldPassword);
        obj.put("password", password);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.NFSERVERIPZHWK.getValue()+"modify_password.do")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .build();
        // This is the only call in this class sent with post; every other request here uses get.
        getInstance().post(param);
    }

    public static void findAppVer(Context context, final Function<Response> httpResult){
        JSONObject obj = new JSONObject();
        // type is fixed at 2 for every version check, and this call also shows the loading
        // indicator.
        obj.put("type", 2);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "getAppVersion.do")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .setClazz(AppVersionModel.class)
                .setShowLoading(true)
                .build();
        getInstance().get(param);
    }

    public static void selectEmpList(Context context, Integer operatorId, final Function<Response> httpResult) {
        JSONObject obj = new JSONObject();
        obj.put("operatorId", operatorId);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setJsonObject(obj)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "selectEmpList.do")
                .setHttpResult(httpResult)
                .setClazz(UserModel.class)
                .build();
        getInstance().get(param);
    }

    public static void getAllSkillTerm(Context context, Integer userId, final Function<Response> httpResult) {
        JSONObject obj = new JSONObject();
        obj.put("userId", userId);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setJsonObject(obj)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "getAllSkillTerm.do")
                .setHttpResult(httpResult)
                .setClazz(StorSkillModel.class)
                .build();
        getInstance().get(param);
    }

    public static void getButlerBonusList(Context context, String dateStr, Integer pageNo ,Integer pageSize, final Function<Response> httpResult) {
        JSONObject obj = new JSONObject();
        // userId is read from AccountInfo's current user rather than taken as a parameter, so a
        // current user must be held there before this runs.
        obj.put("userId", AccountInfo.getInstance().getCurrentUser().getUserId());
        obj.put("dateStr", dateStr);
        obj.put("pageNo", pageNo);
        obj.put("pageSize", pageSize);
        // This and the four ranking calls share crm_call.do. They differ only in this url field of
        // the body, their other fields and their model class.
        obj.put("url", "/v1/bonus/butler_bonus_list");
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setJsonObject(obj)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "crm_call.do")
                .setHttpResult(httpResult)
                .build();
        getInstance().get(param);
    }

    //佣金排名-百货公司排名
    public static void getRankInfo(Context context, String dateStr, final Function<Response> httpResult) {
        JSONObject obj = new JSONObject();
        // Sends only the store id as deptId plus the date, with no userId, unlike the three
        // ranking calls below.
        obj.put("deptId", AccountInfo.getInstance().getCurrentUser().getStoreId());
        obj.put("dateStr", dateStr);
        obj.put("url", "/v1/bonus/rank");
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setJsonObject(obj)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "crm_call.do")
                .setHttpResult(httpResult)
                .setClazz(RankInfo.class)
                .build();
        getInstance().get(param);
    }

    //佣金排名-管家排名
    public static void getRankOfButlerInfo(Context context, String dateStr, final Function<Response> httpResult) {
        JSONObject obj = new JSONObject();
        // Reads the current user once and takes both deptId and userId from it.
        User user = AccountInfo.getInstance().getCurrentUser();
        obj.put("deptId", user.getStoreId());
        obj.put("dateStr", dateStr);
        obj.put("userId", user.getUserId());
        obj.put("url", "/v1/bonus/rank_of_butler");
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setJsonObject(obj)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "crm_call.do")
                .setHttpResult(httpResult)
                .setClazz(RankInfo.class)
                .build();
        getInstance().get(param);
    }

    //储值排名
    public static void getRankRecharge(Context context, String date, final Function<Response> httpResult){
        JSONObject obj = new JSONObject();
        User user = AccountInfo.getInstance().getCurrentUser();
        obj.put("deptId", user.getStoreId());
        obj.put("userId", user.getUserId());
        // This call and getRankCon send the date under the key date, not dateStr as the bonus and
        // commission calls do, and both expect RankTopInfo.
        obj.put("date", date);
        obj.put("url", "/v1/rank/rank_recharge");
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "crm_call.do")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .setClazz(RankTopInfo.class)
                .build();
        getInstance().get(param);
    }

    //管家手工调整排名
    public static void getRankCon(Context context, String date, final Function<Response> httpResult){
        JSONObject obj = new JSONObject();
        User user = AccountInfo.getInstance().getCurrentUser();
        obj.put("deptId", user.getStoreId());
        obj.put("userId", user.getUserId());
        obj.put("date", date);
        // Identical to getRankRecharge except for this url path.
        obj.put("url", "/v1/rank/rank_con");
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "crm_call.do")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .setClazz(RankTopInfo.class)
                .build();
        getInstance().get(param);
    }
}
