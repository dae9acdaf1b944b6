/*
 * Exercises the system settings screen and what it opens: the cache size, cleared after a confirm
 * dialog, and the privacy and about pages. It covers sign-out, which clears stored session values
 * and the push alias and tags and finishes open screens, and a screen opened afterwards falling
 * back to sign-in. It also checks the version lookup, which carries data only when a newer version
 * exists.
 */
package com.torvavio.wisdomnf.mem.ui;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.torvavio.wisdomnf.mem.AppTestBase;
import com.alibaba.fastjson.JSONObject;
import com.torvavio.wisdomnf.mem.R;
import com.torvavio.wisdomnf.mem.manager.SystemApi;
import com.torvavio.wisdomnf.mem.model.BaseResponse;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static com.torvavio.wisdomnf.mem.ui.PasswordFlowsTest.click;
import static com.torvavio.wisdomnf.mem.ui.PasswordFlowsTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    /**
     * Fails unless the latest dialog is a showing AlertDialog, then presses its positive button.
     */
    private static void confirmDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void cacheIsMeasuredAndClearedAfterTheConfirm() throws Exception {
        signIn("admin", "admin123");
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin"))) {
            // 3 × 1024 = 3072 bytes in the cache directory is reported as 3KB.
            out.write(new byte[3 * 1024]);
        }
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        assertEquals("3KB", text(settings, R.id.tv_cache));
        click(settings, R.id.ll_cache);
        confirmDialog();
        waitForToast(settings.getString(R.string.tip_clear_cache_finish));
        assertEquals("0KB", text(settings, R.id.tv_cache));
        // Clearing removes the file itself, not just the figure shown.
        assertEquals(0, settings.getCacheDir().listFiles().length);
    }

    @Test
    public void privacyPolicyAndAboutOpen() {
        signIn("admin", "admin123");
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        click(settings, R.id.ll_privacy_policy);
        WebViewActivity web = next(settings, WebViewActivity.class);
        assertEquals("服务协议和隐私政策", web.getTitle().toString());
        assertEquals("http://www.vendor.example/cn/privacy.html",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());

        click(settings, R.id.ll_about);
        AboutActivity about = next(settings, AboutActivity.class);
        // The version line is the about format string filled with 1.0.
        assertEquals(about.getString(R.string.msg_about, "1.0"), text(about, R.id.tv_version));
        assertEquals(View.GONE, about.findViewById(R.id.tv_company).getVisibility());
    }

    @Test
    public void signOutEndsTheSessionAndClosesEveryScreen() {
        PreferenceUtil.put("netId", "1002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn("admin", "admin123")).setup().get();
        // The push alias is cn followed by netId 1002, and the single tag is cn followed by the
        // signed-in account.
        assertEquals("cn1002", JPushInterface.getAlias());
        assertEquals(java.util.Collections.singleton("cnadmin"), JPushInterface.getTags());
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        click(settings, R.id.tv_sign_out);
        confirmDialog();
        next(settings, SignInActivity.class);
        // Both the main screen and the settings screen are finishing, so sign-out closes every
        // open screen, not just settings.
        assertTrue(main.isFinishing() && settings.isFinishing());
        // Sign-out resets the stored login flag and netId and removes the push alias and tags.
        assertFalse(PreferenceUtil.getBoolean("login", true));
        assertEquals("", PreferenceUtil.getString("netId", ""));
        assertNull(JPushInterface.getAlias());
        assertTrue(JPushInterface.getTags().isEmpty());

        // The old session is refused with the code that signs out.
        StorUserInfoActivity stale = Robolectric.buildActivity(StorUserInfoActivity.class).setup().get();
        waitForToast(stale.getString(R.string.http_504));
        next(stale, SignInActivity.class);
        assertTrue(stale.isFinishing());
    }

    @Test
    public void versionInfoNamesTheNewerVersionOnly() {
        signIn("admin", "admin123");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        List<BaseResponse> answers = new ArrayList<>();
        // Each call is waited on before the next, so answers holds the replies in call order.
        SystemApi.findVersionInfo(about, 1, "1.0.0", false, answers::add);
        waitFor(() -> answers.size() == 1);
        SystemApi.findVersionInfo(about, 1, "1.1.0", false, answers::add);
        waitFor(() -> answers.size() == 2);
        // From 1.0.0 the server reports 1.1.0; from 1.1.0 itself the reply carries no data.
        assertEquals("1.1.0", JSONObject.parseObject(answers.get(0).getData().toString()).getString("versionNo"));
        assertNull(answers.get(1).getData());
    }
}
