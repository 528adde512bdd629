// Stand-in for Baidu Location's BDLocation: one result of the stand-in LocationClient, filled from an
// android.location.Location (coordinates as Android gives them, WGS-84) and, when the client asks for
// an address, from android.location.Geocoder's Address. Values Android has no source for stay empty.
package com.baidu.location;

import android.location.Address;
import android.location.Location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDLocation {

    /** A fix from the GPS provider. */
    public static final int TypeGpsLocation = 61;
    /** No location source could be used (the stand-in never reports this one). */
    public static final int TypeCriteriaException = 62;
    /** Network trouble (the stand-in never reports this one). */
    public static final int TypeNetWorkException = 63;
    /** An offline fix (the stand-in never reports this one). */
    public static final int TypeOffLineLocation = 66;
    /** A fix from the network (or another non-GPS) provider. */
    public static final int TypeNetWorkLocation = 161;
    /** Locating is off or not permitted. */
    public static final int TypeServerError = 167;

    private int locType;
    private String time;
    private double latitude;
    private double longitude;
    private float radius;
    private float speed;
    private float direction;
    private double altitude;
    private boolean hasAltitude;
    private String countryCode;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String streetNumber;
    private String addrStr;
    private String locationDescribe;

    BDLocation(int locType) {
        this.locType = locType;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    BDLocation(int locType, Location location) {
        this.locType = locType;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(location.getTime()));
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.radius = location.getAccuracy();
        this.speed = location.getSpeed() * 3.6f;
        this.direction = location.hasBearing() ? location.getBearing() : -1;
        this.hasAltitude = location.hasAltitude();
        this.altitude = location.getAltitude();
    }

    void setAddress(Address address) {
        countryCode = address.getCountryCode();
        country = address.getCountryName();
        province = address.getAdminArea();
        city = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
        district = address.getSubLocality();
        street = address.getThoroughfare();
        streetNumber = address.getSubThoroughfare();
        locationDescribe = address.getFeatureName();
        if (address.getMaxAddressLineIndex() >= 0) {
            addrStr = address.getAddressLine(0);
        } else {
            StringBuilder sb = new StringBuilder();
            for (String part : new String[]{country, province, city, district, street, streetNumber}) {
                if (part != null) {
                    sb.append(part);
                }
            }
            addrStr = sb.length() > 0 ? sb.toString() : null;
        }
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        switch (locType) {
            case TypeGpsLocation:
                return "GPS定位成功";
            case TypeNetWorkLocation:
                return "网络定位成功";
            case TypeOffLineLocation:
                return "离线定位成功";
            case TypeServerError:
                return "定位服务未开启或没有定位权限";
            default:
                return "无法获取有效定位依据";
        }
    }

    public String getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Speed in km/h. */
    public float getSpeed() {
        return speed;
    }

    /** Bearing in degrees, -1 when unknown. */
    public float getDirection() {
        return direction;
    }

    public boolean hasAltitude() {
        return hasAltitude;
    }

    public double getAltitude() {
        return altitude;
    }

    /** Not known from Android's location; 0. */
    public int getSatelliteNumber() {
        return 0;
    }

    /** Not known from Android's location; 0. */
    public int getGpsAccuracyStatus() {
        return 0;
    }

    /** Not known from Android's location; 0. */
    public int getOperators() {
        return 0;
    }

    /** Not known from Android's location; 0. */
    public int getUserIndoorState() {
        return 0;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    /** Baidu's own city code; Android's geocoder has none, so null. */
    public String getCityCode() {
        return null;
    }

    public String getDistrict() {
        return district;
    }

    /** Not given by Android's geocoder; null. */
    public String getTown() {
        return null;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    /** No POIs come from Android's location: an empty list. */
    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }

    /** No POIs come from Android's location: null. */
    public PoiRegion getPoiRegion() {
        return null;
    }
}
