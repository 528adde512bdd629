// Plain stand-in for the Huawei cloud-meeting SDK: the current speakers (named as a type only).
package com.huawei.hwmsdk.model.result;

public class SpeakerList {
}
