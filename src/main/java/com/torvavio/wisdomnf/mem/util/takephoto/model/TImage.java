package com.torvavio.wisdomnf.mem.util.takephoto.model;

/**
 * One taken or picked image: the file as received and its downscaled JPEG copy (the same path
 * when no copy could be made).
 */
public class TImage {

    private final String originalPath;
    private String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
        this.compressPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
