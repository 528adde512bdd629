// Stand-in for Baidu Location's BDAbstractLocationListener: what a LocationClient reports to, on the main looper.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    /** A fix, or a failed attempt (see {@link BDLocation#getLocType()}). */
    public abstract void onReceiveLocation(BDLocation location);

    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }

    /**
     * Why an attempt failed or could do better: locType as in BDLocation, diagnosticType 4 = no
     * location source at all, 8 = location switched off or the permission not granted.
     */
    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
