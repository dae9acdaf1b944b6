// Stand-in for ZoomPreviewPicture's ZoomMediaLoader: holds the app's IZoomMediaLoader for the preview screen.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    private volatile IZoomMediaLoader loader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    /** The loader given to init, or null before init. */
    public IZoomMediaLoader getLoader() {
        return loader;
    }
}
