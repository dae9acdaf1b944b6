// Stand-in for ZoomPreviewPicture's IThumbViewInfo (the library's package name is spelled "enitity"): one
// picture to preview, passed to the preview screen as a Parcelable.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    /** The picture's address. */
    String getUrl();

    /** Where the thumbnail sits on screen (may be null). */
    Rect getBounds();

    /** A video's address, or null for a picture. */
    String getVideoUrl();
}
