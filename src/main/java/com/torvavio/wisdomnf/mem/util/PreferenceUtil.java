/*
 * Reads and writes the private preferences file mem_preferences through MyApplication's
 * application context, which must be set before any call. Every write uses apply, so it returns
 * before the data reaches disk.
 */
package com.torvavio.wisdomnf.mem.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvavio.wisdomnf.mem.MyApplication;

/**
 * The app's settings in one SharedPreferences file. Safe to call from the network threads.
 */
public class PreferenceUtil {
    private static final String NAME = "mem_preferences";

    private static SharedPreferences preferences() {
        // The file is looked up again on every call rather than held in a field.
        return MyApplication.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    /**
     * Integers are stored as int, anything else as its text.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        // Anything not an Integer, including Long, Boolean or null, is written as text. For
        // example, put(k, 5L) stores "5", which must then be read back with getString.
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }
}
