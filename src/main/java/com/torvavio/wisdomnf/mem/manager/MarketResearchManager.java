package com.torvavio.wisdomnf.mem.manager;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.model.MarketResearchModel;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.sys.Response;
import com.torvavio.wisdomnf.mem.util.Function;

/**
 * The market research list of MarketResearchActivity and the entries MarketResearchAddInfoActivity
 * adds.
 */
public class MarketResearchManager extends BaseManager {

    /**
     * The records of one month ("yyyy-MM") under one tab; info is a List of MarketResearchModel.
     */
    public static void getList(Context context, String time, String date, String accountId, int type, final Function<Response> httpResult) {
        JSONObject obj = new JSONObject();
        obj.put("time", time);
        obj.put("date", date);
        obj.put("accountId", accountId);
        obj.put("type", type);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "marketResearch_list.do")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .setClazz(MarketResearchModel.class)
                .build();
        getInstance().get(param);
    }

    /**
     * Saves a store research entry of the user (the server files it with the user's store): the
     * users counted, the two checks, the remark and its time ("yyyy-MM-dd HH:mm").
     */
    public static void add(Context context, int userId, int inUsers, boolean check1, boolean check2, String remark, String time, final Function<Response> httpResult) {
        JSONObject obj = new JSONObject();
        obj.put("userId", userId);
        obj.put("inUsers", inUsers);
        obj.put("check1", check1);
        obj.put("check2", check2);
        obj.put("remark", remark);
        obj.put("time", time);
        Param param = new Param.ParamBuilder()
                .setContext(context)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "marketResearch_add.do")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .build();
        getInstance().post(param);
    }
}
