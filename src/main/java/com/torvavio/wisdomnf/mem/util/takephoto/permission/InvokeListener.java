package com.torvavio.wisdomnf.mem.util.takephoto.permission;

import com.torvavio.wisdomnf.mem.util.takephoto.model.InvokeParam;

/**
 * Asked by TakePhotoInvocationHandler before each TakePhoto call; the call goes through only when
 * the answer is neither WAIT nor DENIED.
 */
public interface InvokeListener {

    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
