package cn.valsatix.konggangproject.activity.Ezviz;

import android.app.Application;
import android.text.TextUtils;

import com.videogo.openapi.EZOpenSDK;

/**
 * Starts the Ezviz SDK with the app key and, when there is one, hands it the access token.
 */
public class SdkInitTool {

    public static void initSdk(Application application, SdkInitParams params) {
        EZOpenSDK.initLib(application, params.appKey);
        if (!TextUtils.isEmpty(params.accessToken)) {
            EZOpenSDK.getInstance().setAccessToken(params.accessToken);
        }
    }
}
