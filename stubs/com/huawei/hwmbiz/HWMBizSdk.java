// Plain stand-in for the Huawei cloud-meeting SDK: entry point of its business APIs.
package com.huawei.hwmbiz;

public class HWMBizSdk {
    private static final BizOpenApi BIZ_OPEN_API = new BizOpenApi();
    private static final PrivacyApi PRIVACY_API = new PrivacyApi();

    public static BizOpenApi getBizOpenApi() {
        return BIZ_OPEN_API;
    }

    public static PrivacyApi getPrivacyApi() {
        return PRIVACY_API;
    }
}
