// Plain stand-in for the Huawei cloud-meeting SDK: attendee counts (named as a type only).
package com.huawei.hwmsdk.model.result;

public class AttendeeSizeInfo {
}
