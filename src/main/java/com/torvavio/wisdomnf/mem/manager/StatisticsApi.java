/*
 * Each static method sends one statistics request to the MASTER_JACK address. It packs its
 * arguments into a JSONObject and posts it through the shared BaseManagerPro instance with the
 * caller's context and callback. None sets viewRemark or showLoading, so repeated calls are all
 * sent and no loading dialog appears. The callback gets a BaseResponse on success, or null on any
 * failure or non-success code. No URL here contains a substring that BaseManagerPro exempts from
 * signing, so every post carries sign and jwtId.
 */
package com.torvavio.wisdomnf.mem.manager;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.model.BaseResponse;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.util.Function;

/**
 * 统计分析相关API接口
 */
public class StatisticsApi extends BaseManagerPro {
    /**
     * 统计分析，排行榜统计
     * @param storeId 门店ID
     * @param rankingType 统计类型
     * @param pageNo 当前页
     * @param pageSize 页内条目数
     */
    public static void getRankTopList(Context context, String storeId, int rankingType, String time, int pageNo, int pageSize, Function<BaseResponse> response) {
        // The store key is lowercase storeid, as in every method here; a null storeId or time is
        // dropped by execute and not sent.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeid", storeId);
        jsonObject.put("rankingType", rankingType);
        jsonObject.put("time", time);
        jsonObject.put("pageNo", pageNo);
        jsonObject.put("pageSize", pageSize);
        // context must be an Activity or null, because execute casts it; with null, the callback
        // runs on an OkHttp thread.
        BaseManagerPro.getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "statistics/memberRanking")
                .setJsonObject(jsonObject)
                .setHttpResult(response)
                .build());
    }

    public static void findIncomeAnalysis(Context context, String storeId, long startTime, long endTime, Function<BaseResponse> response) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeid", storeId);
        // Both bounds are sent as given, with no range check, so a start later than the end
        // reaches the server unchanged.
        jsonObject.put("startTime", startTime);
        jsonObject.put("endTime", endTime);
        BaseManagerPro.getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "statistics/findIncomeAnalysis")
                .setJsonObject(jsonObject)
                .setHttpResult(response)
                .build());
    }

    /**
     * Same storeid, startTime and endTime payload as findIncomeAnalysis, sent to findAnalysis.
     */
    public static void findAnalysis(Context context, String storeId, long startTime, long endTime, Function<BaseResponse> response) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeid", storeId);
        jsonObject.put("startTime", startTime);
        jsonObject.put("endTime", endTime);
        BaseManagerPro.getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "statistics/findAnalysis")
                .setJsonObject(jsonObject)
                .setHttpResult(response)
                .build());
    }

    /**
     * Same three-field payload, sent to findConsumptionRate.
     */
    public static void findConsumptionRate(Context context, String storeId, long startTime, long endTime, Function<BaseResponse> response) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeid", storeId);
        jsonObject.put("startTime", startTime);
        jsonObject.put("endTime", endTime);
        BaseManagerPro.getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "statistics/findConsumptionRate")
                .setJsonObject(jsonObject)
                .setHttpResult(response)
                .build());
    }

    /**
     * Same three-field payload, sent to findUserNumber.
     */
    public static void findUserNumber(Context context, String storeId, long startTime, long endTime, Function<BaseResponse> response) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeid", storeId);
        jsonObject.put("startTime", startTime);
        jsonObject.put("endTime", endTime);
        BaseManagerPro.getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "statistics/findUserNumber")
                .setJsonObject(jsonObject)
                .setHttpResult(response)
                .build());
    }

    /**
     * Same three-field payload, sent to the inventory path.
     */
    public static void inventory(Context context, String storeId, long startTime, long endTime, Function<BaseResponse> response) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeid", storeId);
        jsonObject.put("startTime", startTime);
        jsonObject.put("endTime", endTime);
        BaseManagerPro.getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "statistics/inventory")
                .setJsonObject(jsonObject)
                .setHttpResult(response)
                .build());
    }

    public static void findMemberLoss(Context context, String storeId, long startTime, long endTime, Function<BaseResponse> response) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeid", storeId);
        jsonObject.put("startTime", startTime);
        jsonObject.put("endTime", endTime);
        // Only this request adds a platform field, fixed at 2 for every call.
        jsonObject.put("platform", 2);
        BaseManagerPro.getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "statistics/findMemberLoss")
                .setJsonObject(jsonObject)
                .setHttpResult(response)
                .build());
    }

    /**
     * Sends just the store id; an empty store id is still sent, while null leaves an empty JSON
     * apart from sign and jwtId.
     */
    public static void findOnline(Context context, String storeId, Function<BaseResponse> response) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeid", storeId);
        BaseManagerPro.getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "statistics/findOnline")
                .setJsonObject(jsonObject)
                .setHttpResult(response)
                .build());
    }

    /**
     * Same store-only payload as findOnline, sent to findMemberKeep.
     */
    public static void findMemberKeep(Context context, String storeId, Function<BaseResponse> response) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeid", storeId);
        BaseManagerPro.getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "statistics/findMemberKeep")
                .setJsonObject(jsonObject)
                .setHttpResult(response)
                .build());
    }

    public static void getIncomeTop(Context context, String storeId, String startTime, Function<BaseResponse> response) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeid", storeId);
        // The argument named startTime is sent under the key date.
        jsonObject.put("date", startTime);
        BaseManagerPro.getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "statistics/incomeTop")
                .setJsonObject(jsonObject)
                .setHttpResult(response)
                .build());
    }

    public static void findCustomVO(Context context, String storeId, String monthOrDate, int showType, Function<BaseResponse> response) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeid", storeId);
        // showType is always sent as a number; monthOrDate is dropped when null.
        jsonObject.put("showType", showType);
        jsonObject.put("monthOrDate", monthOrDate);
        BaseManagerPro.getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "statistics/findCustomVO")
                .setJsonObject(jsonObject)
                .setHttpResult(response)
                .build());
    }

    public static void findDuty(Context context, String storeId, String dutyId, int showType, Function<BaseResponse> response) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("storeid", storeId);
        // A null dutyId is dropped before sending, so the server receives only storeid and
        // showType.
        jsonObject.put("dutyId", dutyId);
        jsonObject.put("showType", showType);
        BaseManagerPro.getInstance().post(new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.MASTER_JACK.getValue() + "statistics/findDuty")
                .setJsonObject(jsonObject)
                .setHttpResult(response)
                .build());
    }
}
