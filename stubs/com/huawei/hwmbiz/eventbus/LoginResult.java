// Plain stand-in for the Huawei cloud-meeting SDK: result of a successful sign-in.
package com.huawei.hwmbiz.eventbus;

public class LoginResult {
}
