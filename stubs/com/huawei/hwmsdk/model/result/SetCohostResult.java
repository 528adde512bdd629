// Plain stand-in for the Huawei cloud-meeting SDK: result of setting a co-host (named as a type only).
package com.huawei.hwmsdk.model.result;

public class SetCohostResult {
}
