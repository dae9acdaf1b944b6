package com.torvavio.wisdomnf.mem.manager;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.sys.PublicDefine;
import com.torvavio.wisdomnf.mem.sys.Response;
import com.torvavio.wisdomnf.mem.util.Function;

/**
 * The order payment call of PayActivity2.
 */
public class GoodsManager extends BaseManager {

    /**
     * Continues paying the order with the text typed in the verify dialog. A wrong text comes back
     * as a failure whose extra is {"code": "40066"}.
     */
    public static void continuePay(Activity activity, Integer orderId, String verifyCode, final Function<Response> httpResult, String viewRemark) {
        JSONObject obj = new JSONObject();
        obj.put("orderId", orderId);
        obj.put("verify", verifyCode);
        Param param = new Param.ParamBuilder()
                .setContext(activity)
                .setUrl(PublicDefine.IP.NFSERVERIP.getValue() + "continuePay.do")
                .setJsonObject(obj)
                .setHttpResult(httpResult)
                .setViewRemark(viewRemark)
                .setShowLoading(true)
                .build();
        getInstance().post(param);
    }
}
