// Plain stand-in for the Huawei cloud-meeting SDK: language of meeting prompts (named as a type only).
package com.huawei.hwmsdk.enums;

public enum ConfPromptLanguageType {
}
