/*
 * Opens the user agreement in the About_Activity web view under a fixed title, whatever title or
 * url extras the intent carries.
 */
package cn.valsatix.konggangproject.activity.login;

import common.android.https.config.HttpConfig;

/**
 * 用户协议 (HttpConfig.register_agreement_app). Binds through About_Activity_ViewBinding.
 */
public class UserXieYi_Activity extends About_Activity {

    @Override
    protected String getPageTitle() {
        return "用户协议";
    }

    @Override
    protected String getPageUrl() {
        return HttpConfig.register_agreement_app;
    }
}
