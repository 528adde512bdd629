// Plain stand-in for the Huawei cloud-meeting SDK: the stored sign-in settings.
package com.huawei.hwmbiz.login.model;

public class LoginSetting {
}
