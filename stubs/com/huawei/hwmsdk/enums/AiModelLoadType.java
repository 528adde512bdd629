// Plain stand-in for the Huawei cloud-meeting SDK: how an AI model is loaded (named as a type only).
package com.huawei.hwmsdk.enums;

public enum AiModelLoadType {
}
