package com.torvavio.wisdomnf.mem.model;

import android.graphics.Bitmap;

/**
 * A picked photo: its local path and the watermarked bitmap AddPictureAdapter draws from it.
 */
public class PicInfo {

    private String url;
    private Bitmap bitmap;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
