/*
 * Handles broadcasts from the JPush SDK. onReceive first logs every extra through printBundle,
 * then branches on the intent action. Registration IDs, custom messages, notification arrivals and
 * connection changes are only logged. An opened notification starts MainActivity carrying the
 * notification title and URL. printBundle reads the notification ID and connection flag with typed
 * getters and expands the JSON extra field into one line per inner key.
 */
package com.torvavio.wisdomnf.mem.JPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.Logger;

import com.torvavio.wisdomnf.mem.ui.MainActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    /**
     * Log tag shared by onReceive and printBundle.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // getExtras gives null when the intent has no extras; any exception from that, here or
            // inside printBundle, ends in the catch at the bottom.
            Bundle bundle = intent.getExtras();
            // Every extra is logged before dispatch, even for actions that are not handled below.
            Logger.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                // The ID is only logged; this receiver neither stores nor forwards it.
                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt yields 0 when the key is absent, so a missing ID logs as 0.
                int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // Title and URL are copied from the notification extras; either is null if the
                // push did not carry it.
                Intent i = new Intent(context, MainActivity.class);
                i.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
                i.putExtra(JPushInterface.EXTRA_NOTIFICATION_URL, bundle.getString(JPushInterface.EXTRA_NOTIFICATION_URL));
                //打开自定义的Activity
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK is needed because a receiver's context is not an Activity; CLEAR_TOP
                // brings an existing MainActivity forward and drops the activities above it.
                context.startActivity(i);
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                // Any other action is logged and otherwise ignored.
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, so onReceive never throws back to the broadcast
            // system.
            e.printStackTrace();
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        // Each key adds one line, except the JSON extra, which can add several lines or none.
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                // A missing or empty extra JSON string adds nothing and the loop moves to the next
                // key.
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Example: an extra of {"a":1,"b":"x"} adds two lines, "[a - 1]" and "[b -
                        // x]", each prefixed with the bundle key.
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged, the key contributes no lines, and the loop carries
                    // on.
                    Logger.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // Any other value is rendered through string concatenation of bundle.get.
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        // A bundle with no keys returns an empty string.
        return sb.toString();
    }
}
