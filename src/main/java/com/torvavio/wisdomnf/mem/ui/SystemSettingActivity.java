/*
 * Settings screen that shows the cache size, clears the cache in the background, opens the
 * phone-number and password change screens, the about page and the privacy page, and signs the
 * user out. The view binding routes all six clickable views to OnClick and also fills tvCache, so
 * initViews depends on that binding having run. The cache is cleared in ClearCacheTask, which
 * confirms first and reports when done; onStop cancels a task that is still running.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.api.UserApi;
import com.torvavio.wisdomnf.mem.manager.StoreManager;
import com.torvavio.wisdomnf.mem.model.BaseResponse;
import com.torvavio.wisdomnf.mem.ui.base.BaseActivity;
import com.torvavio.wisdomnf.mem.util.ActivityManager;
import com.torvavio.wisdomnf.mem.util.DataCleanManager;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.ToastHelper;

import java.lang.ref.WeakReference;

public class SystemSettingActivity extends BaseActivity {


    TextView tvCache;

    /**
     * The running clear-cache task, kept so onStop can cancel it; null when none is running.
     */
    private ClearCacheTask task;
    private String userName;

    @Override
    protected void initViews(Bundle savedInstanceState) {

        // The user name is read once here and passed to both change flows.
        userName = PreferenceUtil.getString("username", "");

        setTitle(R.string.item_system_setting);
        // If the size lookup throws, the stack trace is printed and the text keeps its layout
        // value.
        try {
            tvCache.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cache:
                // The task is created and started only when the dialog is confirmed; cancel just
                // closes the dialog.
                new AlertDialog.Builder(this).setMessage(R.string.tip_clear_cache)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            dialog.cancel();
                            task = new ClearCacheTask(this);
                            task.execute();
                        })
                        .show();
                break;
            case R.id.ll_change_phone_number:
                // The same screen opens with 2 from the phone-number row and with 3 from the
                // password row.
                ForgetPasswordActivity.launchActivity(this, userName, 2);
                break;
            case R.id.ll_change_password:
                ForgetPasswordActivity.launchActivity(this, userName, 3);
                break;
            case R.id.ll_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_sign_out:
                new AlertDialog.Builder(this).setMessage(R.string.tip_sign_out)
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            dialog.cancel();
                            exit();
                        })
                        .show();
                break;

            case R.id.ll_privacy_policy:

                // Opens the web page with a fixed title and the privacy page address.
                WebViewActivity.startActivity(this,"服务协议和隐私政策","http://www.vendor.example/cn/privacy.html");
                break;
            default:
                break;
        }
    }

    private void exit() {
        // The callback does not check the response. Local sign-out, the jump to sign-in and
        // ActivityManager.exit() follow whatever the server returns.
        UserApi.logout(this, (BaseResponse response) -> {
            StoreManager.logout();
            startActivity(new Intent(this, SignInActivity.class));
            // Zero animations make the switch to sign-in happen without a transition.
            overridePendingTransition(0, 0);
            ActivityManager.exit();
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // cancel(true) may interrupt the background work; onPostExecute is then not called, and
        // clearing the field makes a later onStop do nothing.
        if (task != null) {
            task.cancel(true);
            task = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    private class ClearCacheTask extends AsyncTask<Void, Void, Void> {

        /**
         * Holds the activity weakly, so get() can return null once the activity has been
         * collected.
         */
        private WeakReference<Activity> weakReference;

        ClearCacheTask(Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... params) {
            DataCleanManager.clearAllCache(weakReference.get());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                Activity activity = weakReference.get();
                // Runs on the UI thread after a clear that was not cancelled: it reads the new
                // size and shows the finished toast, and any exception is printed.
                tvCache.setText(DataCleanManager.getTotalCacheSize(activity));
                ToastHelper.show(R.string.tip_clear_cache_finish);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
