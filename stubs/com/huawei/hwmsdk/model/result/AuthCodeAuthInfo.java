// Plain stand-in for the Huawei cloud-meeting SDK: authorization-code sign-in data (named as a type only).
package com.huawei.hwmsdk.model.result;

public class AuthCodeAuthInfo {
}
