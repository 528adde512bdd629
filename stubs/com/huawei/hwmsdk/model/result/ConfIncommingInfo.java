// Plain stand-in for the Huawei cloud-meeting SDK: an incoming meeting invitation (named as a type only).
package com.huawei.hwmsdk.model.result;

public class ConfIncommingInfo {
}
