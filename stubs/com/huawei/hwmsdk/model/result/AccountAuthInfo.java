// Plain stand-in for the Huawei cloud-meeting SDK: account and password sign-in data (named as a type only).
package com.huawei.hwmsdk.model.result;

public class AccountAuthInfo {
}
