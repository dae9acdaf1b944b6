package com.torvavio.wisdomnf.mem.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.torvavio.wisdomnf.mem.util.PreferenceUtil;

/**
 * First-use guide shown over the whole screen. A tap anywhere closes it, and however it is
 * closed the "isGuide" preference is set to false so it is not shown again.
 */
public class GuideDialog extends Dialog {

    private final int layoutRes;

    public GuideDialog(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getLayoutInflater().inflate(layoutRes, null);
        setContentView(view);
        view.setOnClickListener(v -> dismiss());

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setOnDismissListener(dialog -> PreferenceUtil.putBoolean("isGuide", false));
    }
}
