/*
 * Adds full-screen video to the web page screen by installing a chrome client on the WebView
 * prepared by the parent's initViews. showCustomView and hideCustomView keep three fields in step:
 * the video view, its callback and the black container, which are set together and cleared
 * together. The back key first leaves full screen and only then falls through to normal back
 * handling.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

/**
 * The page of WebViewActivity with video support: a video asking for full screen is shown in a
 * black container over the whole window until the page or the back key leaves full screen.
 */
public class WebViewVideoActivity extends WebViewActivity {

    /**
     * These three fields are either all null or all set, and customView is the one the other
     * methods test.
     */
    private FrameLayout fullScreenContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Takes an Activity rather than a Context, so the launch needs no new-task flag.
     */
    public static void startActivity(Activity activity, String title, String url) {
        Intent intent = new Intent(activity, WebViewVideoActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Must run first, because it creates the settings, the client and the page load that this
        // chrome client is added on top of.
        super.initViews(savedInstanceState);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one full-screen view at a time: a second one is refused at once.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        fullScreenContainer = new FrameLayout(this);
        fullScreenContainer.setBackgroundColor(Color.BLACK);
        // The container is added to the decor view, cast to FrameLayout, so it covers the title
        // bar as well as the content area.
        fullScreenContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((FrameLayout) getWindow().getDecorView()).addView(fullScreenContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Hides the status bar while the video fills the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void hideCustomView() {
        // A hide with nothing shown is ignored, for example a page call after back has already
        // left full screen.
        if (customView == null) {
            return;
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((FrameLayout) getWindow().getDecorView()).removeView(fullScreenContainer);
        fullScreenContainer = null;
        customView = null;
        // The page is told the view is gone only after the container has been removed. The
        // callback field is cleared last because it is still needed here.
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;
    }

    @Override
    public void onBackPressed() {
        // Back in full screen only leaves full screen and keeps the page open.
        if (customView != null) {
            hideCustomView();
            return;
        }
        super.onBackPressed();
    }
}
