// Plain stand-in for the Huawei cloud-meeting SDK: details of a failed join (named as a type only).
package com.huawei.hwmsdk.model.result;

public class JoinConfFailedInfo {
}
