/*
 * Builds requests for the store endpoints under the MASTER_JACK base address. Each static method
 * packs its arguments into a fastjson JSONObject. It wraps that body, the context, the full URL
 * and the callback in a Param made through ParamBuilder, then passes it to the shared instance's
 * post. Results come back through the caller's Function<BaseResponse>; nothing is returned or kept
 * here. Only storeOperation and findRevenue ask for the loading indicator.
 */
package com.torvavio.wisdomnf.mem.manager;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.model.BaseResponse;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.util.Function;

import java.util.List;

public class StoreApi extends BaseManagerPro{

    /**
     * Sends no JSON body, only the context, URL and callback, so this request carries no
     * parameters at all.
     */
    public static void getListStores(Context context, final Function<BaseResponse> httpResult) {
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "store/listStores")
                .setHttpResult(httpResult)
                .build();
        getInstance().post(param);
    }

    public static void getStoreInfo(Context context, String storeId, final Function<BaseResponse> httpResult) {
        JSONObject obj = new JSONObject();
        // The key written is lower-case storeid, the spelling every store call in this class uses,
        // not the storeId of the method argument.
        obj.put("storeid", storeId);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "store/storeInfo")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .build();
        getInstance().post(param);
    }

    //storeOperation
    public static void storeOperation(Context context, String storeId, int findType,final Function<BaseResponse> httpResult){
        JSONObject obj = new JSONObject();
        obj.put("storeid", storeId);
        // findType is passed through as given with no range check, so which values are valid is
        // decided outside this method.
        obj.put("findType", findType);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "store/storeOperation")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .setShowLoading(true)
                .build();
        getInstance().post(param);
    }


    public static void findRevenueDetail(Context context,
                                         int pageNo,
                                         int pageSize,
                                         String storeId,
                                         int timeType,
                                         String startTime,
                                         String endTime,
                                         String moneyStart,
                                         String moneyEnd,
                                         List<Integer> revenueType,
                                         final Function<BaseResponse> httpResult){
        JSONObject obj = new JSONObject();
        obj.put("pageNo", pageNo);
        obj.put("pageSize", pageSize);
        obj.put("storeid", storeId);
        obj.put("timeType", timeType);
        // startTime and endTime are only put when timeType is 6. For any other timeType the two
        // strings are dropped even if they are non-null, so a caller who needs them sent must pass
        // 6.
        if(timeType==6){
            obj.put("startTime", startTime);
            obj.put("endTime", endTime);
        }

        // Unlike the dates, the money bounds and the revenueType list are put on every call. A
        // null argument is stored in the object as it is, and how it is written out is left to
        // fastjson.
        obj.put("moneyStart", moneyStart);
        obj.put("moneyEnd", moneyEnd);
        obj.put("revenueType", revenueType);

        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "store/findRevenueDetail")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .build();
        getInstance().post(param);
    }

    public static void findRevenue(Context context,
                                   String storeId,
                                   int isAll,
                                   final Function<BaseResponse> httpResult){

        JSONObject obj = new JSONObject();
        obj.put("storeid", storeId);
        // isAll is sent as the given int without any range check, and this call also shows the
        // loading indicator while it waits.
        obj.put("isAll", isAll);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "store/findRevenue")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .setShowLoading(true)
                .build();
        getInstance().post(param);
    }
}
