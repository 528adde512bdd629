/*
 * Holds one location result as an address, a city, a city code and a longitude/latitude pair, all
 * plain settable fields.
 */
package cn.valsatix.konggangproject.bean;

/**
 * The last location fix: address, city and coordinates.
 */
public class LocationBean {
    private String addrc;
    private String city;
    private String citycode;
    // longitude
    private double jingdu;
    // latitude
    private double weidu;

    public String getAddrc() {
        return addrc;
    }

    public void setAddrc(String addrc) {
        this.addrc = addrc;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    /**
     * The coordinates are primitive doubles, so a fix that was never set reads 0.0, 0.0 rather
     * than null and can't be told apart from a real point there.
     */
    public double getJingdu() {
        return jingdu;
    }

    public void setJingdu(double jingdu) {
        this.jingdu = jingdu;
    }

    public double getWeidu() {
        return weidu;
    }

    public void setWeidu(double weidu) {
        this.weidu = weidu;
    }
}
