// Plain stand-in for the Huawei cloud-meeting SDK: entry point of its business APIs.
package com.huawei.hwmbiz;

public class HWMBizSdk {
    private static final BizOpenApi BIZ_OPEN_API = new BizOpenApi();

    public static BizOpenApi getBizOpenApi() {
        return BIZ_OPEN_API;
    }
}
