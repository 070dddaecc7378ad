/*
 * Stand-in for the Baidu location SDK (com.baidu.location): the device's location service. start()
 * reports one location to the registered listeners, on the main thread. The city, province and
 * country come from the system properties dayingjia.location.city / .province / .country
 * (default 杭州市 / 浙江省 / 中国).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                BDLocation location;
                if (option.isNeedAddress) {
                    location = new BDLocation(System.getProperty("dayingjia.location.country", "中国"),
                            System.getProperty("dayingjia.location.province", "浙江省"),
                            System.getProperty("dayingjia.location.city", "杭州市"));
                } else {
                    location = new BDLocation(null, null, null);
                }
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
