// Plain stand-in for the Huawei cloud-meeting SDK: turns the JSON payload of a callback into its
// result object.
package com.huawei.hwmsdk.common;

import org.json.JSONObject;

public interface JsonParseAction {
    Object parse(JSONObject jsonObject);
}
