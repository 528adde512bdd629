// Plain stand-in for the Huawei cloud-meeting SDK: result of requesting a verification code (named as a type only).
package com.huawei.hwmsdk.model.result;

public class ReqVerifyCodeResultInfo {
}
