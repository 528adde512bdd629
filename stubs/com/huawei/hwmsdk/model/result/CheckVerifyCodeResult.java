// Plain stand-in for the Huawei cloud-meeting SDK: result of a verification-code check (named as a type only).
package com.huawei.hwmsdk.model.result;

public class CheckVerifyCodeResult {
}
