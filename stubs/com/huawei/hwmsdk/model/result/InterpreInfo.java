// Plain stand-in for the Huawei cloud-meeting SDK: own interpretation settings (named as a type only).
package com.huawei.hwmsdk.model.result;

public class InterpreInfo {
}
