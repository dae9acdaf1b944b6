package com.torvavio.wisdomnf.mem.util.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.torvavio.wisdomnf.mem.util.takephoto.model.TResult;

/**
 * Takes a photo with the camera or picks one from the album for an activity, and reports the
 * result to a TakeResultListener. The activity forwards its onCreate, onSaveInstanceState and
 * onActivityResult calls here.
 */
public interface TakePhoto {

    /**
     * Starts the camera, which writes the photo to the given file Uri.
     */
    void onPickFromCapture(Uri outPutUri);

    /**
     * Opens the album to pick one image.
     */
    void onPickFromGallery();

    /**
     * Restores a capture that was pending when the activity was recreated.
     */
    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {

        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
