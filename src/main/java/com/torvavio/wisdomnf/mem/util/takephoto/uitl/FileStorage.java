package com.torvavio.wisdomnf.mem.util.takephoto.uitl;

import android.content.Context;
import android.os.Environment;

import com.torvavio.wisdomnf.mem.MyApplication;

import java.io.File;

/**
 * Makes file names for photos in the app's own picture folder: the external files Pictures
 * folder, or files/Pictures when there is no external storage. Neither needs a storage
 * permission.
 */
public class FileStorage {

    private final File dir;

    public FileStorage() {
        Context context = MyApplication.getInstance();
        File external = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
        dir = external != null ? external : new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Output file for a crop.
     */
    public File createCropFile() {
        return new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * File for a camera shot or a copy of a picked image.
     */
    public File createPhotoFile() {
        return new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
    }
}
