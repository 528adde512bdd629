// Plain stand-in for the Huawei cloud-meeting SDK: slider to solve (named as a type only).
package com.huawei.hwmsdk.model.result;

public class GetSliderResultInfo {
}
