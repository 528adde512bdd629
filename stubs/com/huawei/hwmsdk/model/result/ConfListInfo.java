// Plain stand-in for the Huawei cloud-meeting SDK: the meeting list (named as a type only).
package com.huawei.hwmsdk.model.result;

public class ConfListInfo {
}
