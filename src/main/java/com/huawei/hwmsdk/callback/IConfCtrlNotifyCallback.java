/*
 * Turns JSON notification strings about conference control into typed values and passes them to a
 * list of IHwmConfCtrlNotifyCallback listeners. Each handler parses on the calling thread while
 * holding this object's lock and copies its results into effectively final locals. It then hands a
 * lambda to HwmContext's runOnMainThread, and that lambda loops over the shared callbacks list. A
 * JSONException is logged and nothing is delivered. The switch-role and record handlers also
 * deliver nothing when their nested object is absent, while the other handlers forward org.json
 * defaults for missing keys.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.BaseCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.jni.callback.IHwmConfCtrlNotifyCallback;
import com.huawei.hwmsdk.model.result.RecordNotifyWhenConfEndInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class IConfCtrlNotifyCallback extends BaseCallback {
    /**
     * Kept by reference, not copied, and read only when a posted lambda runs. The list's contents
     * at dispatch time, not at parse time, therefore decide who is notified.
     */
    List<IHwmConfCtrlNotifyCallback> callbacks;

    public IConfCtrlNotifyCallback(List<IHwmConfCtrlNotifyCallback> callbacks) {
        super("IHwmConfCtrlNotifyCallback");
        this.callbacks = callbacks;
    }
    /**
     * synchronized covers only the parsing and the posting; the lambda runs later on the main
     * thread without this lock.
     */
    public synchronized void onSwitchRoleNotify(String result) {
        boolean hasJsonException = false;
        SwitchRoleInfo switchRoleInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optJSONObject gives null when the key is missing or holds a non-object. That leaves
            // switchRoleInfo null, so the lambda logs and stops.
            if (jsonObject.optJSONObject("switchRoleInfo") != null) {
                switchRoleInfo = GsonUtil.fromJson(jsonObject.optJSONObject("switchRoleInfo").toString(), SwitchRoleInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }
        // A lambda may capture only effectively final locals, and switchRoleInfo and
        // hasJsonException are reassigned inside the try, hence these copies.
        SwitchRoleInfo tmpSwitchRoleInfo = switchRoleInfo;
        boolean tmpHasJsonException = hasJsonException;
        HwmContext.getInstance().runOnMainThread(() -> {

            if (tmpHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            if (tmpSwitchRoleInfo == null) {
                HCLog.e("SDK", "switchRoleInfo is null ");
                return;
            }

            for (IHwmConfCtrlNotifyCallback callback : callbacks) {
                callback.onSwitchRoleNotify(tmpSwitchRoleInfo);
            }
        });
    }
    public synchronized void onInviteShareNotify(String result) {
        boolean hasJsonException = false;
        boolean isShareTemp = false;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optBoolean returns false for a missing key and also converts text. For example,
            // isShare sent as the string true yields true, while an object without isShare yields
            // false and listeners are still notified.
            isShareTemp = jsonObject.optBoolean("isShare");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean tmpHasJsonException = hasJsonException;
        boolean isShare = isShareTemp;
        HwmContext.getInstance().runOnMainThread(() -> {

            if (tmpHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfCtrlNotifyCallback callback : callbacks) {
                callback.onInviteShareNotify(isShare);
            }
        });
    }
    public synchronized void onAnswerShareNotify(String result) {
        boolean hasJsonException = false;
        int userId = 0;
        SDKERR sdkerr = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt returns 0 for a missing key. An object lacking userId reports user 0, and one
            // lacking result passes 0 to enumOf.
            userId = jsonObject.optInt("userId");
            sdkerr = SDKERR.enumOf(jsonObject.optInt("result"));
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        boolean tmpHasJsonException = hasJsonException;
        int tmpUserId = userId;
        // Keeps the null from its initializer only when parsing threw, a path that returns before
        // the loop; otherwise it holds whatever enumOf returned.
        SDKERR tmpSdkerr = sdkerr;
        HwmContext.getInstance().runOnMainThread(() -> {

            if (tmpHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfCtrlNotifyCallback callback : callbacks) {
                callback.onAnswerShareNotify(tmpUserId, tmpSdkerr);
            }
        });
    }
    public synchronized void onRecordWhenEndConfNotify(String result) {
        boolean hasJsonException = false;
        RecordNotifyWhenConfEndInfo recordNotifyWhenConfEndInfo = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing or non-object recordInfo leaves the value null, which the lambda treats as
            // nothing to report.
            if (jsonObject.optJSONObject("recordInfo") != null) {
                recordNotifyWhenConfEndInfo = GsonUtil.fromJson(jsonObject.optJSONObject("recordInfo").toString(), RecordNotifyWhenConfEndInfo.class);
            }
        } catch (JSONException e) {
            hasJsonException = true;
            HCLog.e("SDK", " error: " + e.toString());
        }

        RecordNotifyWhenConfEndInfo tmpRecordInfo = recordNotifyWhenConfEndInfo;
        boolean tmpHasJsonException = hasJsonException;
        HwmContext.getInstance().runOnMainThread(() -> {

            if (tmpHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            if (tmpRecordInfo == null) {
                HCLog.e("SDK", "recordInfo is null ");
                return;
            }

            for (IHwmConfCtrlNotifyCallback callback : callbacks) {
                callback.onRecordWhenEndConfNotify(tmpRecordInfo);
            }
        });
    }
    public synchronized void onAsynAddAttendeeNotify(String result) {
        boolean hasJsonException = false;
        SDKERR sdkerr = null;
        String reasonDesc = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            sdkerr = SDKERR.enumOf(jsonObject.optInt("result"));
            // optString returns an empty string rather than null for a missing key, so listeners
            // receive an empty reason when the field is absent.
            reasonDesc = jsonObject.optString("reasonDesc");
        } catch (JSONException e) {
            HCLog.e("SDK", " error: " + e.toString());
            hasJsonException = true;
        }
        SDKERR tmpSdkerr = sdkerr;
        String tmpReasonDesc = reasonDesc;
        // reasonDesc stays null only on the exception path, and that path returns before any
        // listener is called.
        boolean tmpHasJsonException = hasJsonException;
        HwmContext.getInstance().runOnMainThread(() -> {

            if (tmpHasJsonException) {
                HCLog.e("SDK", "hasJsonException");
                return;
            }

            for (IHwmConfCtrlNotifyCallback callback : callbacks) {
                callback.onAsynAddAttendeeNotify(tmpSdkerr, tmpReasonDesc);
            }
        });
    }
}
