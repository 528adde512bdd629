/*
 * Holds the access token string read from the Ezviz cloud token answer, unchanged.
 */
package cn.valsatix.konggangproject.bean;

/**
 * Ezviz cloud token answer (data.accessToken).
 */
public class EzvizTokenBean {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
