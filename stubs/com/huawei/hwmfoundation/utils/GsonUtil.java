// Plain stand-in for the Huawei cloud-meeting SDK: JSON helpers on Gson.
package com.huawei.hwmfoundation.utils;

import com.google.gson.Gson;

import java.io.Reader;
import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    public static <T> T fromJson(Reader json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }
}
