package com.torvavio.wisdomnf.mem.util.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.util.takephoto.app.TakePhoto;
import com.torvavio.wisdomnf.mem.util.takephoto.model.InvokeParam;
import com.torvavio.wisdomnf.mem.util.takephoto.model.TContextWrap;
import com.torvavio.wisdomnf.mem.util.takephoto.model.TResult;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for TakePhoto calls. Only the camera call needs one (CAMERA); the album and
 * the lifecycle calls need none. Files live in the app's own folders, so no storage permission is
 * asked.
 */
public class PermissionManager {

    /**
     * Request code of the permission request made by checkPermission.
     */
    private static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        /** Everything needed is granted. */
        GRANTED,
        /** A needed permission was refused. */
        DENIED,
        /** A request is showing; the call is held until its answer. */
        WAIT,
        /** The call needs no permission (or the answer is not ours). */
        NOT_NEED
    }

    private PermissionManager() {
    }

    /**
     * Returns GRANTED or NOT_NEED when the method may run now. Otherwise asks for the missing
     * permissions and returns WAIT; the answer arrives in the activity's onRequestPermissionsResult.
     */
    public static TPermissionType checkPermission(TContextWrap contextWrap, java.lang.reflect.Method method) {
        String[] needed = permissionsFor(method.getName());
        if (needed.length == 0) {
            return TPermissionType.NOT_NEED;
        }
        Activity activity = contextWrap.getActivity();
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    private static String[] permissionsFor(String methodName) {
        if ("onPickFromCapture".equals(methodName)) {
            return new String[]{Manifest.permission.CAMERA};
        }
        return new String[0];
    }

    /**
     * Turns the answer to checkPermission's request into GRANTED or DENIED; answers to other
     * requests give NOT_NEED.
     */
    public static TPermissionType onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        if (grantResults == null || grantResults.length == 0) {
            return TPermissionType.DENIED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    /**
     * GRANTED runs the held call again through the proxy; DENIED reports takeFail with the
     * permission-declined tip.
     */
    public static void handlePermissionsResult(Activity activity, TPermissionType type, InvokeParam invokeParam,
                                               TakePhoto.TakeResultListener listener) {
        if (TPermissionType.GRANTED.equals(type)) {
            if (invokeParam == null) {
                return;
            }
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (TPermissionType.DENIED.equals(type)) {
            listener.takeFail(TResult.of(null), activity.getString(R.string.tip_permission_decline));
        }
    }
}
