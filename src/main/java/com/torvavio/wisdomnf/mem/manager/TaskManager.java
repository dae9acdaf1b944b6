/*
 * Builds the Params for two report endpoints on NFSERVERIP and sends them through the shared
 * BaseManager. The location lookup is a plain get; the commit is a guarded post with a loading
 * dialog.
 */
package com.torvavio.wisdomnf.mem.manager;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.model.TaskOption;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.sys.Response;
import com.torvavio.wisdomnf.mem.util.Function;

/**
 * The daily work report calls of TaskCurWorkActivity.
 */
public class TaskManager extends BaseManager {

    /**
     * Turns a location into an address; on success extra holds the address text.
     */
    public static void taskReport_getLocation(Context context, double longitude, double latitude, final Function<Response> httpResult) {
        // Sent as the "lng" and "lat" query parameters, each the String.valueOf of its double.
        JSONObject obj = new JSONObject();
        obj.put("lng", longitude);
        obj.put("lat", latitude);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "taskReport_getLocation.do")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .build();
        // No viewRemark and no dialog, so repeated lookups are neither blocked nor shown.
        getInstance().get(param);
    }

    /**
     * Posts the report's fields; a null field is not sent.
     */
    public static void taskReport_commit(Activity activity, TaskOption data, final Function<Response> httpResult, String viewRemark) {
        // JSON.toJSON turns the TaskOption into a JSONObject by its properties. A null data gives
        // a null object, and then only sign and jwtId are sent.
        JSONObject obj = (JSONObject) JSON.toJSON(data);
        Param param = new Param.ParamBuilder()
                .setContext(activity)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "taskReport_commit.do")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .setViewRemark(viewRemark)
                .setShowLoading(true)
                .build();
        // The viewRemark keeps a double tap from committing twice while the first commit is still
        // running.
        getInstance().post(param);
    }
}
