package com.torvavio.wisdomnf.mem.util.BaiduLocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One shared Baidu LocationClient for the screens that need the device's position and address. init runs
 * once from MyApplication; each screen starts it, sets its listener and stops it, and destroy() releases it,
 * after which getInstance() makes a new one. The listener is called on the main thread.
 */
public class BaiduLocationUtil {

    private static Context appContext;
    private static BaiduLocationUtil instance;

    private final LocationClient locationClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile LocationListener locationListener;

    private final BDAbstractLocationListener bdLocationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null) {
                return;
            }
            MLocation location = new MLocation();
            location.latitude = bdLocation.getLatitude();
            location.longitude = bdLocation.getLongitude();
            location.address = bdLocation.getAddrStr();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                deliver(location);
            } else {
                mainHandler.post(() -> deliver(location));
            }
        }
    };

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized BaiduLocationUtil getInstance() {
        if (instance == null) {
            instance = new BaiduLocationUtil(appContext);
        }
        return instance;
    }

    private BaiduLocationUtil(Context context) {
        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        // Same coordinate system as the map in StoreInfoActivity.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // The screens show and submit the address, so fixes must carry it.
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(bdLocationListener);
    }

    private void deliver(MLocation location) {
        LocationListener listener = locationListener;
        if (listener != null) {
            listener.getLocation(location);
        }
    }

    /** Starts locating; the fix reaches the listener later, so the listener may be set just after. */
    public void start() {
        locationClient.start();
    }

    public void stop() {
        locationClient.stop();
    }

    /** Stops and releases the client; the next getInstance() makes a new one. */
    public void destroy() {
        locationClient.stop();
        locationClient.unRegisterLocationListener(bdLocationListener);
        locationListener = null;
        synchronized (BaiduLocationUtil.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    public void setLocationListener(LocationListener listener) {
        this.locationListener = listener;
    }

    public interface LocationListener {
        void getLocation(MLocation location);
    }

    public static class MLocation {
        public double longitude;
        public double latitude;
        public String address;
    }
}
