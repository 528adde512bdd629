// Plain stand-in for the Huawei cloud-meeting SDK: keeps sign-in settings (server address, port).
package com.huawei.hwmbiz.login.cache;

import android.content.Context;

import com.huawei.hwmbiz.login.model.LoginSetting;

import io.reactivex.Observable;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class LoginSettingCache {
    private static LoginSettingCache instance;
    private final Map<String, String> settings = new HashMap<>();

    private LoginSettingCache() {
    }

    public static synchronized LoginSettingCache getInstance(Context context) {
        if (instance == null) {
            instance = new LoginSettingCache();
        }
        return instance;
    }

    /**
     * Stores each {"key", "value"} entry of the array when subscribed to; emits the settings, or
     * the JSONException of a malformed entry as an error.
     */
    public Observable<LoginSetting> updateLoginSetting(final JSONArray entries) {
        return Observable.fromCallable(new Callable<LoginSetting>() {
            @Override
            public LoginSetting call() throws Exception {
                synchronized (settings) {
                    for (int i = 0; i < entries.length(); i++) {
                        JSONObject entry = entries.getJSONObject(i);
                        settings.put(entry.getString("key"), entry.getString("value"));
                    }
                }
                return new LoginSetting();
            }
        });
    }
}
