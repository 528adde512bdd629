// Plain stand-in for the Huawei cloud-meeting SDK: cached contact card of the signed-in account.
// The stand-in keeps no contact cards, so every field is empty.
package com.huawei.hwmbiz.contact.cache;

import android.content.Context;

import io.reactivex.Observable;

public class MyInfoCache {
    private static final MyInfoCache INSTANCE = new MyInfoCache();

    public static MyInfoCache getInstance(Context context) {
        return INSTANCE;
    }

    public Observable<MyInfo> getCacheDataAsyncBlock() {
        return Observable.just(new MyInfo());
    }

    public static class MyInfo {
        private String mobile = "";
        private String email = "";
        private String name = "";

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }
    }
}
