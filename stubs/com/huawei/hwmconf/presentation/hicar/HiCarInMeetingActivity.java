// Plain stand-in for the Huawei cloud-meeting SDK: its in-meeting screen on a HiCar car display
// (named as a type only).
package com.huawei.hwmconf.presentation.hicar;

import android.app.Activity;

public class HiCarInMeetingActivity extends Activity {
}
