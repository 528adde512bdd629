// Plain stand-in for the Huawei cloud-meeting SDK: a list of cloud meeting rooms (named as a type only).
package com.huawei.hwmsdk.model.result;

public class VmrInfoList {
}
