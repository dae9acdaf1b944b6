/*
 * Runs MyApplication.onCreate again after writing a saved "language" preference, then reads the
 * locale the resources were given. An empty saved value takes on the device language, set here by
 * the "fr" qualifier, and saves it. A saved "vi" is kept, while "de" is shown as English but left
 * saved as "de".
 */
package com.torvavio.wisdomnf.mem;

import com.torvavio.wisdomnf.mem.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * The preference has to be written before onCreate, which reads it. The first locale's
     * language code is returned.
     */
    private static String startWithLanguage(String saved) {
        PreferenceUtil.put("language", saved);
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        return app.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    @Config(qualifiers = "fr")
    public void startSavesTheDeviceLanguageWhenNoneIsSaved() {
        assertTrue(JPushInterface.isInited());
        assertEquals("fr", startWithLanguage(""));
        assertEquals("fr", PreferenceUtil.getString("language", ""));
    }

    @Test
    public void savedLanguageIsKeptOrMappedToEnglish() {
        assertEquals("vi", startWithLanguage("vi"));
        assertEquals("en", startWithLanguage("de"));
        // Mapping to English changes only the resources, not the saved value.
        assertEquals("de", PreferenceUtil.getString("language", ""));
    }
}
