/*
 * Application class that installs MultiDex, publishes itself through static fields, and starts
 * logging, Baidu location, JPush and the preview image loader. It then applies the app language
 * from the "language" preference. An empty value means the device default, and zh, vi and th are
 * used as they are. Any other value falls back to English. The resulting locale is written into
 * the resource configuration, and the preference is written back so later launches find a value.
 */
package com.torvavio.wisdomnf.mem;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.torvavio.wisdomnf.mem.util.BaiduLocation.BaiduLocationUtil;
import com.torvavio.wisdomnf.mem.util.LogUtil;
import com.torvavio.wisdomnf.mem.util.PreferenceUtil;
import com.torvavio.wisdomnf.mem.util.TestImageLoader;
import com.previewlibrary.ZoomMediaLoader;

import java.util.Locale;

public class MyApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null before that has run.
     */
    private static MyApplication mInstance;
    /**
     * Static context for code that has no Context of its own; it is assigned in onCreate.
     */
    public static Context applicationContext;

    @Override
    public void onCreate() {
        // Runs before super.onCreate and the library setup so that classes in secondary dex files
        // can load.
        MultiDex.install(this);
        super.onCreate();
        applicationContext = this;
        mInstance = this;
        LogUtil.init();
        BaiduLocationUtil.init(this);
        JPushInterface.setDebugMode(false);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);
        ZoomMediaLoader.getInstance().init(new TestImageLoader());//初始化图片加载器


        // An empty default means no language has been saved yet.
        String language = PreferenceUtil.getString("language","");
        //App语言
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale;

        if(TextUtils.isEmpty(language)){
            locale = Locale.getDefault();
        }else{
            // 仅支持 zh / vi / th，其余按 en 处理
            if(!language.equals("zh") && !language.equals("vi") && !language.equals("th") ){
                // Example: a stored "fr" displays English.
                locale = new Locale("en");
            }else{
                locale = new Locale(language);
            }
        }
        configuration.setLocale(locale);
        // From API 24 the locale list is set as well, so resource lookup uses this single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            configuration.setLocales(localeList);
            createConfigurationContext(configuration);
        }
        //updateLocale还是有必要的，确保老方法生效
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // When nothing was stored, the resolved language is saved, for example "zh" from a Chinese
        // device default. Otherwise the raw value is kept, so "fr" stays "fr" even though English
        // is shown.
        PreferenceUtil.put("language", TextUtils.isEmpty(language)?locale.getLanguage():language);
    }

    public static MyApplication getInstance() {
        return mInstance;
    }


    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex is installed again here, once the base context is attached.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
