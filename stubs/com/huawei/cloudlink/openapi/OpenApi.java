// Plain stand-in for the Huawei cloud-meeting SDK: sign-in, instant meetings and joining.
// Results arrive on the main looper.
package com.huawei.cloudlink.openapi;

import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.openapi.api.param.RandomJoinConfParam;
import com.huawei.hwmbiz.MeetingCloud;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;

public class OpenApi {
    /**
     * Signs in the param's thirdUserId. The signature made by the app's server is taken as given;
     * an empty one, or an expiry time (UTC seconds, 0 = never) already past, is refused.
     */
    public void loginByAppId(AppIdAuthParam param, HwmCallback<LoginResult> callback) {
        MeetingCloud.signIn(param.getThirdUserId(), param.getUserName(), param.getSignature(), param.getExpireTime(),
                callback);
    }

    public void logout(HwmCallback<Void> callback) {
        MeetingCloud.signOut(callback);
    }

    /**
     * Starts a meeting now for the signed-in account; the ConfInfo carries its guest password.
     */
    public void createConf(CreateConfParam param, HwmCancelableCallBack<ConfInfo> callback) {
        MeetingCloud.scheduleNow(param.getSubject(), param.getConfType() != ConfType.CONF_AUDIO, param.getVmrId(),
                param.isNeedPassword(), param.getAttendeeMembers(), callback);
    }

    /**
     * Joins a meeting that has not ended. A password param must carry the guest or host password;
     * the random code of a link stands for the guest password here.
     */
    public void joinConf(JoinConfParam param, HwmCancelableCallBack<Void> callback) {
        String password = null;
        if (param instanceof PasswordJoinConfParam) {
            password = ((PasswordJoinConfParam) param).getPassword();
        } else if (param instanceof RandomJoinConfParam) {
            password = ((RandomJoinConfParam) param).getRandom();
        }
        MeetingCloud.join(param.getConfId(), password, callback);
    }
}
