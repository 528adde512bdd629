// Plain stand-in for the Huawei cloud-meeting SDK: time zone of a meeting (named as a type only).
package com.huawei.hwmsdk.enums;

public enum Timezone {
}
