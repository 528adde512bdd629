// Plain stand-in for the Huawei cloud-meeting SDK: state of cloud recording (named as a type only).
package com.huawei.hwmsdk.model.result;

public class CloudRecordInfo {
}
