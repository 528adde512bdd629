// Stand-in for Baidu Location's LocationClient: each start() reports one location, the one that
// Android's LocationManager gives (the last known fix at once, else the first update from the
// allowed providers), with the address from android.location.Geocoder when the option asks for one,
// to the registered listeners on the main looper. Without the location permission, or with every
// allowed provider off, it reports TypeServerError and the diagnostic 8.
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocationClient {

    private static final ExecutorService GEOCODER_THREAD = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "location-stand-in");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    /** Bumped by stop(), so results still on their way from before are dropped. */
    private int generation;
    private LocationListener updates;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public String getVersion() {
        // Baidu's client returns its SDK version here; this is a fixed text.
        return "stand-in (Android LocationManager)";
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        // Each start reports at most one location, whatever scan interval the option holds, unlike
        // Baidu's client, which keeps reporting when an interval of 1000 ms or more is set; as
        // started stays true after that report, a further start() does nothing until stop().
        locate();
    }

    public void stop() {
        started = false;
        generation++;
        removeUpdates();
    }

    private void locate() {
        boolean fine = granted(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean coarse = granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!fine && !coarse) {
            fail("定位失败，没有定位权限");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (fine && option.openGps && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        if (providers.isEmpty()) {
            fail("定位失败，定位开关未打开");
            return;
        }
        try {
            Location last = null;
            for (String provider : providers) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                report(last);
            } else {
                removeUpdates();
                updates = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        removeUpdates();
                        report(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                for (String provider : providers) {
                    manager.requestLocationUpdates(provider, 0, 0, updates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            fail("定位失败，没有定位权限");
        }
    }

    private void removeUpdates() {
        if (updates != null) {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(updates);
            updates = null;
        }
    }

    private boolean granted(String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void report(Location location) {
        final int gen = generation;
        // Coordinates pass on as Android gives them, not converted to the coordinate type the
        // option asks for as Baidu's client does.
        final BDLocation result = new BDLocation(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation, location);
        if (!option.isNeedAddress) {
            deliver(gen, result);
            return;
        }
        GEOCODER_THREAD.execute(() -> {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    result.setAddress(addresses.get(0));
                }
            } catch (IOException | RuntimeException e) {
                // Without an address the result still carries the coordinates.
            }
            deliver(gen, result);
        });
    }

    private void deliver(final int gen, final BDLocation result) {
        main.post(() -> {
            if (gen != generation || !started) {
                return;
            }
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(result);
            }
        });
    }

    private void fail(final String message) {
        final int gen = generation;
        main.post(() -> {
            if (gen != generation || !started) {
                return;
            }
            BDLocation result = new BDLocation(BDLocation.TypeServerError);
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(result);
            }
            for (BDAbstractLocationListener listener : listeners) {
                listener.onLocDiagnosticMessage(BDLocation.TypeServerError, 8, message);
            }
        });
    }
}
