// Plain stand-in for the Huawei cloud-meeting SDK: opens an address with whatever app handles it.
package com.huawei.hwmfoundation.utils.route;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.huawei.hwmconf.sdk.util.Utils;

public class Router {
    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Utils.getApp().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("Router", "nothing opens " + url);
        }
    }
}
