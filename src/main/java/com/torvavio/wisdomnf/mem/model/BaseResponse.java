package com.torvavio.wisdomnf.mem.model;

/**
 * The decrypted reply of BaseManagerPro: code, msg and data (a fastjson JSONObject or JSONArray).
 */
public class BaseResponse {
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
