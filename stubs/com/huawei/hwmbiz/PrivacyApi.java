// Plain stand-in for the Huawei cloud-meeting SDK: addresses of the service agreement and privacy
// statement. The stand-in has no server-side versions, so each gives the default address it is handed.
package com.huawei.hwmbiz;

public class PrivacyApi {
    public String getServiceUrl(String defaultUrl) {
        return defaultUrl;
    }

    public String getPrivacyUrl(String defaultUrl) {
        return defaultUrl;
    }
}
