/*
 * Shows short toasts by posting them to a main-looper handler, so callers on any thread can use
 * it; the forms without a context use MyApplication's context.
 */
package com.torvavio.wisdomnf.mem.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torvavio.wisdomnf.mem.MyApplication;

/**
 * Short toasts, always shown on the main thread whatever thread asks.
 */
public class ToastHelper {

    public static void show(int resId) {
        show(MyApplication.applicationContext, resId);
    }

    public static void show(String text) {
        show(MyApplication.applicationContext, text);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        // Even a call from the main thread is posted, so the toast appears on a later pass of the
        // loop.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show());
    }
}
