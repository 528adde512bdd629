/*
 * Opens the privacy policy in the About_Activity web view under a fixed title, whatever title or
 * url extras the intent carries.
 */
package cn.valsatix.konggangproject.activity.login;

import common.android.https.config.HttpConfig;

/**
 * 隐私政策 (HttpConfig.privacy_app). Binds through About_Activity_ViewBinding.
 */
public class PrivacyPolicy_Activity extends About_Activity {

    @Override
    protected String getPageTitle() {
        return "隐私政策";
    }

    @Override
    protected String getPageUrl() {
        return HttpConfig.privacy_app;
    }
}
