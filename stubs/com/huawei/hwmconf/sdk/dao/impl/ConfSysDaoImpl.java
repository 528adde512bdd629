// Plain stand-in for the Huawei cloud-meeting SDK: what an anonymous attendee entered on joining.
// Anonymous joining is not offered by the stand-in, so every value is empty.
package com.huawei.hwmconf.sdk.dao.impl;

import android.content.Context;

import io.reactivex.Observable;

public class ConfSysDaoImpl {
    private static final ConfSysDaoImpl INSTANCE = new ConfSysDaoImpl();

    public static ConfSysDaoImpl getInstance(Context context) {
        return INSTANCE;
    }

    public Observable<String> getPhoneNumber() {
        return Observable.just("");
    }

    public Observable<String> getCountryCode() {
        return Observable.just("");
    }

    public Observable<String> getNickName() {
        return Observable.just("");
    }
}
