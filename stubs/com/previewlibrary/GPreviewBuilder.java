// Stand-in for ZoomPreviewPicture's GPreviewBuilder: collects the pictures, start index and options and
// start() opens GPreviewActivity with them as Intent extras (keys below), so a test can read the request
// from the started Intent.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public final class GPreviewBuilder {

    /** ArrayList of IThumbViewInfo (Parcelable). */
    public static final String KEY_IMAGE_PATHS = "imagePaths";
    /** int, the picture shown first. */
    public static final String KEY_POSITION = "position";
    /** String, the IndicatorType name. */
    public static final String KEY_TYPE = "type";
    /** boolean, drag down to close. */
    public static final String KEY_DRAG = "isDrag";
    /** boolean, a single tap closes. */
    public static final String KEY_SINGLE_FLING = "isSingleFling";

    public enum IndicatorType {
        Dot, Number
    }

    private final Activity mContext;
    private final Intent intent = new Intent();

    private GPreviewBuilder(Activity activity) {
        this.mContext = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        intent.putParcelableArrayListExtra(KEY_IMAGE_PATHS, new ArrayList<IThumbViewInfo>(imgUrls));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        intent.putExtra(KEY_POSITION, currentIndex);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        intent.putExtra(KEY_SINGLE_FLING, isSingleFling);
        return this;
    }

    public GPreviewBuilder setDrag(boolean isDrag) {
        intent.putExtra(KEY_DRAG, isDrag);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(KEY_TYPE, type.name());
        return this;
    }

    /** Opens the preview screen. */
    public void start() {
        intent.setClass(mContext, GPreviewActivity.class);
        mContext.startActivity(intent);
    }
}
