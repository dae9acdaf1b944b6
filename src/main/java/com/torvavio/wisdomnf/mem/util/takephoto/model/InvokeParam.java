package com.torvavio.wisdomnf.mem.util.takephoto.model;

import java.lang.reflect.Method;

/**
 * A call on the TakePhoto proxy held back until the needed permissions are answered: the proxy,
 * the method and its arguments.
 */
public class InvokeParam {

    private final Object proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(Object proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public Object getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
