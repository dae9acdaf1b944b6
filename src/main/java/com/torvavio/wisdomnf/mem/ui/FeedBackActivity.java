/*
 * Collects feedback text and pictures and returns them to the calling screen. A text watcher keeps
 * the character count label current as the user types. The two image buttons start the camera or
 * the picker under distinct request codes. onActivityResult routes each reply by that code into
 * the picture grid. OK reads the trimmed text and the grid's picture list and hands them back.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.adapter.PicGridAdapter;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ImageUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;
import com.torvavio.wisdomnf.mem.widget.MyGridView;

import java.io.File;

/**
 * Feedback: a text (its length shown in textView), with pictures taken by the camera (ibtn_1) or
 * picked from the album (ibtn_2). OK hands "content" and "pictures" back to the caller as the
 * result.
 */
public class FeedBackActivity extends BaseActivity {
    /**
     * The two request codes tell camera replies from album replies in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    EditText editText;
    TextView textView;
    MyGridView gridView;
    private PicGridAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(R.string.activity_feed_back);
        adapter = new PicGridAdapter(this, false);
        gridView.setAdapter(adapter);
        // The counter starts at 0 because the watcher only fires on the first change.
        textView.setText(getString(R.string.feed_back_count, 0));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the raw, untrimmed text: "  hi  " shows 6 while OK sends "hi".
                textView.setText(getString(R.string.feed_back_count, s.length()));
            }
        });
    }

    /**
     * Text of only spaces trims to empty and is refused with a toast.
     */
    void onOKBtnClick() {
        String content = editText.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.show(this, R.string.empty_content);
            return;
        }
        Intent data = new Intent();
        data.putExtra("content", content);
        data.putStringArrayListExtra("pictures", adapter.getPictures());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    void onIbtn1Click() {
        // No output file is given, so the picture arrives only as the bitmap extra handled in
        // onActivityResult.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    void onIbtn2Click() {
        PicGridAdapter.pickPicture(this, REQUEST_ALBUM);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty replies from either source are ignored.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Album replies carry a content uri, which is stored as a string like the camera's file
        // uri below.
        if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            adapter.add(data.getData().toString());
        } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            // Without an output file the camera returns a small bitmap in "data"; it is saved to
            // a file so the grid and the result can refer to it.
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            // The current time in the file name keeps each capture in its own file.
            String path = ImageUtil.saveBitMapToFile(this, "feedback_" + System.currentTimeMillis() + ".jpg", bitmap, true);
            // A failed save adds nothing to the grid.
            if (path != null) {
                adapter.add(Uri.fromFile(new File(path)).toString());
            }
        }
    }
}
