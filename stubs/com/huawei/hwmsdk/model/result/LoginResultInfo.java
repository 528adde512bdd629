// Plain stand-in for the Huawei cloud-meeting SDK: result of a sign-in (named as a type only).
package com.huawei.hwmsdk.model.result;

public class LoginResultInfo {
}
