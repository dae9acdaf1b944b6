package com.torvavio.wisdomnf.mem.util;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its reply. The reply body is peeked, so the caller can still read it.
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.e("Http", request.method() + " " + request.url());
        Response response = chain.proceed(request);
        LogUtil.e("Http", response.code() + " " + response.peekBody(64 * 1024).string());
        return response;
    }
}
