// Plain stand-in for the Huawei cloud-meeting SDK: who is rolled call (named as a type only).
package com.huawei.hwmsdk.model.result;

public class RollCallInfo {
}
