// Plain stand-in for the Huawei cloud-meeting SDK: result of requesting a slider (named as a type only).
package com.huawei.hwmsdk.model.result;

public class RequestSliderInfoResult {
}
