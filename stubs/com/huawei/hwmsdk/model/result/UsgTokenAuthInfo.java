// Plain stand-in for the Huawei cloud-meeting SDK: token sign-in data (named as a type only).
package com.huawei.hwmsdk.model.result;

public class UsgTokenAuthInfo {
}
