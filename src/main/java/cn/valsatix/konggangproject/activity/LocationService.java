package cn.valsatix.konggangproject.activity;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * The app's one Baidu LocationClient. Screens register their listener, start a location and stop
 * it again when they have a result or go away. Created once by MyApplication.
 */
public class LocationService {
    private static LocationClient client = null;
    private static final Object lock = new Object();

    public LocationService(Context context) {
        synchronized (lock) {
            if (client == null) {
                client = new LocationClient(context.getApplicationContext());
                client.setLocOption(getDefaultLocationClientOption());
            }
        }
    }

    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * Replaces the client's options; a running location is stopped first. False for null options.
     */
    public static boolean setLocationOption(LocationClientOption option) {
        synchronized (lock) {
            if (option == null || client == null) {
                return false;
            }
            if (client.isStarted()) {
                client.stop();
            }
            client.setLocOption(option);
            return true;
        }
    }

    /**
     * One location with GPS allowed, in Baidu coordinates (bd09ll), with the street address.
     */
    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        return option;
    }

    public String getSDKVersion() {
        return client.getVersion();
    }

    public void start() {
        synchronized (lock) {
            if (client != null && !client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (client != null && client.isStarted()) {
                client.stop();
            }
        }
    }
}
