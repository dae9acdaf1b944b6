/*
 * Builds server addresses from the saved base URL and checks whether a network is connected. Each
 * IP constant appends its fixed path to the base at call time, so a base saved in settings applies
 * to the next address built. ERRORCODE holds the success code that replies are compared against.
 */
package com.torvavio.wisdomnf.mem.sys;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torvavio.wisdomnf.mem.MyApplication;
import com.torvavio.wisdomnf.mem.util.ConstantUtil;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;

public class PublicDefine {
    /**
     * The server base when no serverUrl is saved: the stand-in server on this machine.
     */
    public static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8070/";

    /**
     * Every address is built on the saved serverUrl, read again on each use.
     */
    public static String serverUrl() {
        return PreferenceUtil.getString(ConstantUtil.KEY_SERVER_URL, DEFAULT_SERVER_URL);
    }

    public enum IP {
        MASTER_JACK("masterj/"),
        NFSERVERIP("nf/"),
        NFSERVERIPZHWK("nfzhwk/"),
        RESOURCE_IP("resource/upload");

        private final String path;

        IP(String path) {
            this.path = path;
        }

        public String getValue() {
            // Example: a base ending in "/" followed by "nf/" gives base + "nf/". If the saved
            // base lacks its trailing slash, the two parts run together.
            return serverUrl() + path;
        }
    }

    public enum ERRORCODE {
        EOPERATIONSUCCESS(0);

        private final int code;

        ERRORCODE(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Guards against getSystemService returning null. getActiveNetworkInfo returns null when
        // no network is active, and both cases end in false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
