/*
 * Version and message requests against the MASTER_JACK base address, built the same way as the
 * store calls. Each puts a JSONObject body, the context, the URL and the callback in a Param,
 * sends it with post and answers through a Function<BaseResponse>. Only findVersionInfo lets the
 * caller choose the software value and whether a loading indicator shows. The three message calls
 * fix software to 1 and never show the indicator.
 */
package com.torvavio.wisdomnf.mem.manager;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.model.BaseResponse;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.util.Function;

public class SystemApi extends BaseManagerPro{

    /**
     * 获取更新信息
     * @param context
     * @param software
     * @param versionNo
     * @param httpResult
     */
    public static void findVersionInfo(Context context,  int software, String versionNo, boolean showLoading,final Function<BaseResponse> httpResult) {
        JSONObject obj = new JSONObject();
        obj.put("software", software);
        // versionNo is sent as a string exactly as given; no formatting or comparison happens
        // here.
        obj.put("versionNo", versionNo);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "version/findVersionInfo")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .setShowLoading(showLoading)
                .build();
        getInstance().post(param);
    }

    /**
     * @param context
     * @param pageNo
     * @param pageSize
     * @param httpResult
     */
    public static void queryMessageList(Context context, int pageNo, int pageSize,final Function<BaseResponse> httpResult) {
        JSONObject obj = new JSONObject();
        obj.put("pageNo", pageNo);
        obj.put("pageSize", pageSize);
        // software is fixed to 1 here and in the two read-marking calls, unlike findVersionInfo,
        // which takes it from the caller.
        obj.put("software", 1);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "message/queryList")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .build();
        getInstance().post(param);
    }


    public static void allHasRead(Context context,  final Function<BaseResponse> httpResult) {
        // No message id is sent; the body carries software alone.
        JSONObject obj = new JSONObject();
        obj.put("software", 1);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "message/allHasRead")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .build();
        getInstance().post(param);
    }

    public static void hasRead(Context context, int messageId,  final Function<BaseResponse> httpResult) {
        JSONObject obj = new JSONObject();
        // The key is lower-case messageid, in the same style as the storeid key of the store
        // calls.
        obj.put("messageid", messageId);
        obj.put("software", 1);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "message/hasRead")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .build();
        getInstance().post(param);
    }
}
