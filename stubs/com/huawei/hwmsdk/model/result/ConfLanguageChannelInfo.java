// Plain stand-in for the Huawei cloud-meeting SDK: an interpretation language channel (named as a type only).
package com.huawei.hwmsdk.model.result;

public class ConfLanguageChannelInfo {
}
