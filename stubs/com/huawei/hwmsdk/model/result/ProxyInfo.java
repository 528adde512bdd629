// Plain stand-in for the Huawei cloud-meeting SDK: proxy settings (named as a type only).
package com.huawei.hwmsdk.model.result;

public class ProxyInfo {
}
