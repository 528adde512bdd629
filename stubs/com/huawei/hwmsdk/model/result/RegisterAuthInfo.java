// Plain stand-in for the Huawei cloud-meeting SDK: sign-in data after registering (named as a type only).
package com.huawei.hwmsdk.model.result;

public class RegisterAuthInfo {
}
