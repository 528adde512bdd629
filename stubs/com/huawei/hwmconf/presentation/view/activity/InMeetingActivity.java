// Plain stand-in for the Huawei cloud-meeting SDK: its in-meeting screen. The stand-in carries no
// meeting media, so the screen is empty.
package com.huawei.hwmconf.presentation.view.activity;

public class InMeetingActivity extends ConfBaseActivity {
}
