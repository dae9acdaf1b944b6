/*
 * Decodes image files at reduced resolution, recompresses them as JPEG until they fit under a size
 * cap, launches square cropping through the Crop library and writes bitmaps to a file. The two
 * compressImage2 methods share one path: a bounds-only decode, a sample size from getScale, a
 * sampled decode, then the quality loop in compressImageByQuality2Data. startCrop and
 * getCropUriPath form a pair, the second reading the cropped file's path from the result intent of
 * the crop the first one starts.
 */
package com.torvavio.wisdomnf.mem.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.torvavio.wisdomnf.mem.util.takephoto.uitl.FileStorage;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {

    /**
     * Measured in whole kilobytes by integer division of the byte count by 1024, so output passes
     * once it is under 820,224 bytes.
     */
    public static final int MAX_SIZE = 800;//图片的压缩最大KB

    /**
     * 根据指定的图像路径和大小读取按比例采样的图像，再进行质量压缩。
     * 第一次读取只获取宽度和高度，第二次读取的bitmap是根据比例采样过的图像。
     *
     * @param imagePath 图像的路径
     * @param width     指定输出图像的宽度
     * @param height    指定输出图像的高度
     * @return 压缩后的图像数据
     */
    public static byte[] compressImage2data(String imagePath, float width, float height) {
        Bitmap bitmap;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight, which
        // getScale needs before the real decode.
        opts.inJustDecodeBounds = true;
        // 获取这个图片的宽和高，注意此处的bitmap为null
        bitmap = BitmapFactory.decodeFile(imagePath, opts);
        opts.inJustDecodeBounds = false; // 设为 false
        // 计算缩放比
        opts.inSampleSize = getScale(opts.outWidth, opts.outHeight, width, height);
        // The decoder reads about one pixel in inSampleSize along each side and rounds the value
        // down to a power of two, so a scale of 3 decodes at half width and height.
        bitmap = BitmapFactory.decodeFile(imagePath, opts); // 重新读入图片，读取缩放后的bitmap，注意这次要把options.inJustDecodeBounds 设为false
        return compressImageByQuality2Data(bitmap);
    }

    /**
     * 根据指定的图像路径和大小读取按比例采样的图像，再进行质量压缩。
     * 第一次读取只获取宽度和高度，第二次读取的bitmap是根据比例采样过的图像。
     *
     * @param imagePath 图像的路径
     * @param width     指定输出图像的宽度
     * @param height    指定输出图像的高度
     * @return 压缩后的图像
     */
    public static Bitmap compressImage2Bitmap(String imagePath, float width, float height) {
        Bitmap bitmap;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // 获取这个图片的宽和高，注意此处的bitmap为null
        bitmap = BitmapFactory.decodeFile(imagePath, opts);
        opts.inJustDecodeBounds = false; // 设为 false
        // 计算缩放比
        opts.inSampleSize = getScale(opts.outWidth, opts.outHeight, width, height);
        bitmap = BitmapFactory.decodeFile(imagePath, opts); // 重新读入图片，读取缩放后的bitmap，注意这次要把options.inJustDecodeBounds 设为false
        return compressImageByQuality2Bitmap(bitmap);
    }


    /**
     * 质量压缩后重新解码为bitmap
     *
     * @param image 源bitmap
     * @return 源bitmap经过质量压缩后返回的bitmap
     */
    public static Bitmap compressImageByQuality2Bitmap(Bitmap image) {
        byte[] data = compressImageByQuality2Data(image);
        // The bitmap is decoded from the JPEG bytes, so any transparency in the source is lost.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(data), null, null);
    }

    public static byte[] compressImageByQuality2Data(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Quality starts at 100 and drops by 10 per pass; after a pass at 0 the loop ends, and
        // that output is returned even if it is still over MAX_SIZE.
        int quality = 100;
        // compress the image and store the result to the ByteArrayOutputStream
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);

        // loop until the size is small enough or the quality has reached 0
        while ((baos.toByteArray().length / 1024) > MAX_SIZE && quality >= 0) {
            // Clearing the buffer first keeps each pass from appending to the previous output.
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }
        return baos.toByteArray();
    }


    /**
     * minWidth and minHeight are compared only with the longer side: a 4000 by 3000 image with a
     * width of 800 gives 5, while 1000 against 800 truncates to 1. Square images and a zero width
     * or height keep a scale of 1.
     */
    private static int getScale(int imageWidth, int imageHeight, float minWidth, float minHeight) {
        if (minWidth == 0 || minHeight == 0) {
            return 1;
        }
        int scale = 1;
        if (imageWidth > imageHeight) {
            if (imageWidth > minWidth) {
                //宽度压缩
                scale = (int) (imageWidth / minWidth);
            }
        } else if (imageWidth < imageHeight) {
            if (imageHeight > minHeight) {
                //高度压缩
                scale = (int) (imageHeight / minHeight);
            }
        }
        return scale;
    }

    public static void startCrop(Activity activity, String filePath) {
        File uriFile;
        try {
            // new File only throws on a null path, in which case no crop starts.
            uriFile = new File(filePath);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Uri inputUri = Uri.fromFile(uriFile);
        FileStorage fileStorage = new FileStorage();
        Uri outputUri = Uri.fromFile(fileStorage.createCropFile());
        // The cropped square is written to the file from FileStorage.createCropFile, and the
        // result comes back to the activity's onActivityResult.
        Crop.of(inputUri, outputUri).asSquare().start(activity);
    }


    public static String getCropUriPath(Intent data) {
        // data must be the result intent of the crop started by startCrop, which carries the
        // output Uri.
        Uri output = Crop.getOutput(data);
        return output.getPath();
    }

    /**
     * Returns the target path, or null when the context, bitmap or name is missing or any step
     * throws. External storage is used when mounted, otherwise a MyFile folder under the app's
     * files directory. An existing file is kept and its path returned unless renew is true.
     */
    public static String saveBitMapToFile(Context context, String fileName, Bitmap theBitmap, boolean renew) {
        String fullPathFile = null;
        if (context == null) {
            return null;
        }
        if (theBitmap == null) {
            return null;
        }
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        FileOutputStream fileOutputStream = null;
        File theFile = null;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                fullPathFile = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MyFile" + File.separator + fileName;
                File theFilePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "MyFile" + File.separator);
                if (!theFilePath.exists()) {
                    theFilePath.mkdirs();
                }
            } else {
                fullPathFile = context.getFilesDir().getAbsolutePath() + File.separator + "MyFile" + File.separator + fileName;
                File theFilePath = new File(context.getFilesDir().getAbsolutePath() + File.separator + "MyFile" + File.separator);
                if (!theFilePath.exists()) {
                    theFilePath.mkdir();
                }
            }

            theFile = new File(fullPathFile);
            // 文件已存在且不要求覆盖时直接返回已有路径
            if (!theFile.exists() || renew) {
                theFile.delete();
                fileOutputStream = new FileOutputStream(theFile);
                // Only names ending in .jpg are saved as JPEG; any other name, including .jpeg or
                // .png, gets PNG, where the quality of 100 has no effect.
                if (fileName.endsWith(".jpg")) {
                    theBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } else {
                    theBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                }
                fileOutputStream.flush();
            }
        } catch (Exception exception) {
            Log.e("FileSave", "saveDrawableToFile: " + fileName + " , error", exception);
            fullPathFile = null;
        } finally {
            // The stream is closed even after a failure; a close error is logged without changing
            // the returned path.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception exception) {
                    Log.e("FileSave", "saveDrawableToFile, close error", exception);
                }
            }
        }
        return fullPathFile;
    }

}
