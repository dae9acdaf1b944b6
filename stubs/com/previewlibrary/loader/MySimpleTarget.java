// Stand-in for ZoomPreviewPicture's MySimpleTarget: how an IZoomMediaLoader tells the preview screen that a
// picture is ready or failed.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
