// Stand-in for RxPermissions (on the real RxJava 2): answers from the permissions the activity already has
// (Context.checkSelfPermission; under Robolectric, ShadowApplication.grantPermissions decides) and from
// Activity.shouldShowRequestPermissionRationale; no system dialog is shown.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        this.mActivity = activity;
    }

    public boolean isGranted(String permission) {
        return mActivity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits one Permission for all the given permissions: granted when every one is granted, else
     * shouldShowRequestPermissionRationale when any refused one should show a rationale.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.fromCallable(() -> {
            boolean granted = true;
            boolean rationale = false;
            for (String permission : permissions) {
                if (!isGranted(permission)) {
                    granted = false;
                    if (mActivity.shouldShowRequestPermissionRationale(permission)) {
                        rationale = true;
                    }
                }
            }
            return new Permission(TextUtils.join(", ", permissions), granted, !granted && rationale);
        });
    }
}
