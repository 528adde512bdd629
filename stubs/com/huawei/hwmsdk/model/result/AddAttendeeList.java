// Plain stand-in for the Huawei cloud-meeting SDK: attendees to add to a meeting (named as a type only).
package com.huawei.hwmsdk.model.result;

public class AddAttendeeList {
}
