// Plain stand-in for the Huawei cloud-meeting SDK: state of local recording (named as a type only).
package com.huawei.hwmsdk.model.result;

public class LocalRecordInfo {
}
