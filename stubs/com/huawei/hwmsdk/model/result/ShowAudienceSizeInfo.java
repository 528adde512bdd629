// Plain stand-in for the Huawei cloud-meeting SDK: shown audience count (named as a type only).
package com.huawei.hwmsdk.model.result;

public class ShowAudienceSizeInfo {
}
