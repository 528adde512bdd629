// Plain stand-in for the Huawei cloud-meeting SDK: a personal virtual meeting room (named as a type only).
package com.huawei.hwmsdk.model.result;

public class VmrInfo {
}
