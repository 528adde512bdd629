// Plain stand-in for the Huawei cloud-meeting SDK: commercial state of the account (named as a type only).
package com.huawei.hwmsdk.enums;

public enum CommercialStatusType {
}
