// Plain stand-in for the Huawei cloud-meeting SDK: details of an ended meeting (named as a type only).
package com.huawei.hwmsdk.model.result;

public class ConfEndInfo {
}
