// Stand-in for the JPush client's JPushInterface: no push service is rebuilt. It keeps what the app sets
// (debug mode, init, the alias and tags with the sequence number of the last call) so tests can read it back
// with getAlias(), getTags(), getLastSequence(), isInited(), isDebugMode(). The ACTION_/EXTRA_ constants
// are the broadcast names the app's MyReceiver reads.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_NOTIFICATION_URL = "cn.jpush.android.NOTIFICATION_URL";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean debugMode;
    private static boolean inited;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();
    private static int lastSequence;

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        inited = true;
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        lastSequence = sequence;
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        lastSequence = sequence;
        alias = null;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        lastSequence = sequence;
        tags = newTags == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        lastSequence = sequence;
        tags = Collections.emptySet();
    }

    /** The alias last set, or null when none is set or it was deleted. */
    public static synchronized String getAlias() {
        return alias;
    }

    /** The tags last set (empty after cleanTags). */
    public static synchronized Set<String> getTags() {
        return tags;
    }

    public static synchronized int getLastSequence() {
        return lastSequence;
    }

    public static synchronized boolean isInited() {
        return inited;
    }

    public static synchronized boolean isDebugMode() {
        return debugMode;
    }
}
