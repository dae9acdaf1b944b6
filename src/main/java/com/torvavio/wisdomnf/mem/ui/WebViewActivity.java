/*
 * Opens a web page in an in-app WebView, using the title and address extras set by startActivity.
 * initViews sets the title and installs a client that keeps link navigation in this view and asks
 * the user about certificate errors. It then enables script and storage settings and loads the
 * address. onDestroy detaches and destroys the view before the base class clears the binding.
 * WebViewVideoActivity reuses these keys and this initViews.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;

/**
 * Shows one of the app's H5 pages under the given title.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Extra keys shared with WebViewVideoActivity, which fills the same extras for its own launch.
     */
    static final String KEY_TITLE = "title";
    static final String KEY_URL = "url";

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Callers should pass an activity context, since no new-task flag is added to the intent.
     */
    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setTitle(getIntent().getStringExtra(KEY_TITLE));

        mWebView.setWebViewClient(new WebViewClient() {
            // Each link is loaded in this view and true is returned, so navigation stays in the
            // app instead of being handed to a browser.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            // The load waits for the user's answer: confirm calls proceed and cancel calls cancel.
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WebViewActivity.this);
                builder.setMessage(R.string.error_ssl_cert_invalid);
                builder.setPositiveButton(R.string.confirm, (dialog, which) -> handler.proceed());
                builder.setNegativeButton(R.string.cancel, (dialog, which) -> handler.cancel());
                // Back also cancels the load. Otherwise the dialog would close with the handler
                // never answered. Only ACTION_UP is handled, so one key press cancels once.
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });
                builder.create().show();
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        //设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Every load goes to the network and skips the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // setMixedContentMode exists only from Lollipop, so older versions keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    /**
     * The WebView is removed from its parent before destroy, which is the order WebView requires.
     * It is then set to null so it is not used again.
     */
    @Override
    protected void onDestroy() {
        // Before super.onDestroy, which unbinds and so clears mWebView.
        if (mWebView != null) {
            ViewGroup parent = (ViewGroup) mWebView.getParent();
            if (parent != null) {
                parent.removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
