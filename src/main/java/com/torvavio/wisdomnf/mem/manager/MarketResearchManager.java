package com.torvavio.wisdomnf.mem.manager;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.model.MarketResearchModel;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.sys.Response;
import com.torvavio.wisdomnf.mem.util.Function;

/**
 * The market research list of MarketResearchActivity.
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
}
