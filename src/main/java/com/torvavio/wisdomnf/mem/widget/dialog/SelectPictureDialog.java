package com.torvavio.wisdomnf.mem.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.util.takephoto.app.TakePhoto;
import com.torvavio.wisdomnf.mem.util.takephoto.uitl.FileStorage;

/**
 * Bottom chooser between the camera and the album. Each choice closes the dialog and starts the
 * matching TakePhoto call; the photo comes back through the TakePhoto's listener.
 */
public class SelectPictureDialog extends Dialog {

    private final TakePhoto takePhoto;
    private final View tvSelectPicture;
    private final View selectPictureDivider;

    public SelectPictureDialog(Activity activity, TakePhoto takePhoto) {
        super(activity);
        this.takePhoto = takePhoto;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Set here rather than in onCreate so hideSelectPicture works before show().
        setContentView(R.layout.dialog_select_picture);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        tvSelectPicture = findViewById(R.id.tv_select_picture);
        selectPictureDivider = findViewById(R.id.view_select_picture_divider);

        findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            dismiss();
            Uri uri = Uri.fromFile(new FileStorage().createPhotoFile());
            takePhoto.onPickFromCapture(uri);
        });
        tvSelectPicture.setOnClickListener(v -> {
            dismiss();
            takePhoto.onPickFromGallery();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Leaves only the camera choice, for photos that must be taken on the spot.
     */
    public void hideSelectPicture() {
        tvSelectPicture.setVisibility(View.GONE);
        selectPictureDivider.setVisibility(View.GONE);
    }
}
