// Plain stand-in for the Huawei cloud-meeting SDK: result of switching a call between audio and video (named as a type only).
package com.huawei.hwmsdk.model.result;

public class SwitchCallTypeResultInfo {
}
