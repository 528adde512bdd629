// Plain stand-in for the Huawei cloud-meeting SDK: who is broadcast (named as a type only).
package com.huawei.hwmsdk.model.result;

public class BroadcastInfo {
}
