// Plain stand-in for the Huawei cloud-meeting SDK: result of accepting a meeting invitation (named as a type only).
package com.huawei.hwmsdk.model.result;

public class AcceptConfResultInfo {
}
