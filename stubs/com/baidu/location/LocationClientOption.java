// Stand-in for Baidu Location's LocationClientOption: the settings the stand-in LocationClient honours.
package com.baidu.location;

public class LocationClientOption {

    String coorType = "gcj02";
    boolean isNeedAddress;
    boolean openGps;

    /**
     * Recorded only: the stand-in reports coordinates as Android gives them (WGS-84) whatever the
     * type asked for ("bd09ll", "gcj02", ...).
     */
    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    /** Whether results carry the address (looked up with android.location.Geocoder). */
    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    /** Whether the GPS provider may be used (with the fine-location permission); the network provider always may. */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }
}
