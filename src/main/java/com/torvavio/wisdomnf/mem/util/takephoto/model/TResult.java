package com.torvavio.wisdomnf.mem.util.takephoto.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What TakePhoto hands to its listener: the images taken (none on a failure before any file).
 */
public class TResult {

    private final List<TImage> images;

    private TResult(List<TImage> images) {
        this.images = images;
    }

    public static TResult of(TImage image) {
        List<TImage> images = new ArrayList<>();
        if (image != null) {
            images.add(image);
        }
        return new TResult(images);
    }

    public List<TImage> getImages() {
        return images;
    }
}
