// Stand-in for the Baidu location SDK's LocationClient: no positioning is done. start() reports one fix to
// the registered listeners, posted to the main thread once the time to a fix has passed (the system property
// "stub.location.delay", in ms, default 300); stop() (before it arrives) cancels it and stops any further
// report; start() again reports another fix.
//
// The fix comes from the system property "stub.location" = "latitude,longitude,address" (the address may
// contain commas), default "22.5431,114.0579,Futian District, Shenzhen, Guangdong, China". Tests set it
// with System.setProperty("stub.location", "..."). The coordinates are reported as given, in whatever
// coordinate type the option asks for; the address is included only when the option asks for it
// (setIsNeedAddress(true)).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    public static final String LOCATION_PROPERTY = "stub.location";
    public static final String DELAY_PROPERTY = "stub.location.delay";
    public static final String DEFAULT_LOCATION = "22.5431,114.0579,Futian District, Shenzhen, Guangdong, China";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    // Each start() gets its own number, so a report posted before stop() is dropped after it.
    private int generation;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public synchronized boolean isStarted() {
        return started;
    }

    /** Starts the client; one fix follows on the main thread. Does nothing while already started. */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        final int current = ++generation;
        final long delay = Long.getLong(DELAY_PROPERTY, 300);
        new Thread(() -> {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException e) {
                return;
            }
            mainHandler.post(() -> {
                synchronized (LocationClient.this) {
                    if (!started || current != generation) {
                        return;
                    }
                }
                BDLocation location = readLocation();
                for (BDAbstractLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            });
        }).start();
    }

    public synchronized void stop() {
        started = false;
        generation++;
    }

    private BDLocation readLocation() {
        String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",", 3);
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(parts[0].trim()));
        location.setLongitude(Double.parseDouble(parts[1].trim()));
        location.setCoorType(option.getCoorType());
        if (option.isNeedAddress() && parts.length > 2) {
            location.setAddrStr(parts[2].trim());
        }
        return location;
    }
}
