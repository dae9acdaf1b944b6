package com.torvavio.wisdomnf.mem.sys;

/**
 * Reply of the legacy BaseManager calls: {"errorCode", "message", "info", "extra"}. errorCode
 * equals PublicDefine.ERRORCODE.EOPERATIONSUCCESS.getCode() on success. info is a List of the
 * class named by Param's setClazz when one was given, else the raw JSON value; extra is the raw
 * JSON value (a fastjson JSONObject for an object).
 */
public class Response {
    public int errorCode;
    public String message;
    public Object info;
    public Object extra;

    public String getMessage() {
        return message;
    }
}
