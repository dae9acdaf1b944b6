package com.torvavio.wisdomnf.mem.util.takephoto.model;

import android.app.Activity;

/**
 * The activity that permission checks and requests run against.
 */
public class TContextWrap {

    private final Activity activity;

    private TContextWrap(Activity activity) {
        this.activity = activity;
    }

    public static TContextWrap of(Activity activity) {
        return new TContextWrap(activity);
    }

    public Activity getActivity() {
        return activity;
    }
}
