/*
 * Holds the latest readings of a dust sensor. Temperature, humidity and wind speed are strings,
 * each with its own unit string. PM2.5 and PM10 are doubles that share one unit, and wind
 * direction is an int index. Nothing here converts or checks any value.
 */
package cn.valsatix.konggangproject.bean;

/**
 * Latest readings of a dust sensor (dustapi/queryDustInfo).
 */
public class DustInfoBean {
    /**
     * Each reading is paired with a unit string, so the two are shown side by side rather than
     * combined here.
     */
    private String temp;
    private String tempUnit;
    private String humidity;
    private String humidityUnit;
    private String windSpeed;
    private String windSpeedUnit;
    /**
     * Unlike the other readings, the PM values are numbers and default to 0.0 when unset, so a
     * missing reading cannot be told apart from zero.
     */
    private double pm25;
    private double pm10;
    private String pm25OrPm10Unit;
    // wind direction, index into the direction names
    private int sfengXiang;

    public String getTemp() {
        return temp;
    }

    public void setTemp(String temp) {
        this.temp = temp;
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public String getHumidityUnit() {
        return humidityUnit;
    }

    public void setHumidityUnit(String humidityUnit) {
        this.humidityUnit = humidityUnit;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }

    public String getWindSpeedUnit() {
        return windSpeedUnit;
    }

    public void setWindSpeedUnit(String windSpeedUnit) {
        this.windSpeedUnit = windSpeedUnit;
    }

    public double getPm25() {
        return pm25;
    }

    public void setPm25(double pm25) {
        this.pm25 = pm25;
    }

    public double getPm10() {
        return pm10;
    }

    public void setPm10(double pm10) {
        this.pm10 = pm10;
    }

    public String getPm25OrPm10Unit() {
        return pm25OrPm10Unit;
    }

    public void setPm25OrPm10Unit(String pm25OrPm10Unit) {
        this.pm25OrPm10Unit = pm25OrPm10Unit;
    }

    /**
     * The index is returned unchecked, so any caller that indexes a list of direction names must
     * check the range first.
     */
    public int getSfengXiang() {
        return sfengXiang;
    }

    public void setSfengXiang(int sfengXiang) {
        this.sfengXiang = sfengXiang;
    }
}
