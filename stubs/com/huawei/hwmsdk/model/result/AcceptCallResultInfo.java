// Plain stand-in for the Huawei cloud-meeting SDK: result of accepting a call (named as a type only).
package com.huawei.hwmsdk.model.result;

public class AcceptCallResultInfo {
}
