// Stand-in for Tencent TBS's QbSdk: there is no X5 core to load, so initX5Environment reports at once
// (on the main looper) that the core is ready and that the system WebView is used (false).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        /** true would mean the X5 core is in use; the stand-in always answers false. */
        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    /** Clears the (system) WebView's cache, and with isClearCookie its cookies too. Main thread only. */
    public static void clearAllWebViewCache(Context context, boolean isClearCookie) {
        new WebView(context).clearCache(true);
        if (isClearCookie) {
            CookieManager.getInstance().removeAllCookies(null);
        }
    }
}
