/*
 * Turns the JSON payload of a finished SDK call into the result object handed back to the app,
 * choosing the parsing by the name of the API that completed. Success payloads go through a static
 * map from API name to parser lambda, filled once by the static initializer when the class loads;
 * getCallbackSuccessObject looks the name up and runs the matching lambda. Failure payloads go
 * through getCallbackFailedObject, which checks a short fixed list of API names in turn.
 * doCallbackSuccessWithTwoData covers APIs whose success carries two values and invokes the
 * supplied callback itself instead of returning one object. Each parser either returns null,
 * deserializes one nested object through GsonUtil, reads one scalar field, or converts a field to
 * an enum.
 */
package com.huawei.hwmsdk.callback;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmsdk.common.JsonParseAction;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.ClientRecordMode;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.SetLanguageChannelType;
import com.huawei.hwmsdk.model.result.AcceptCallResultInfo;
import com.huawei.hwmsdk.model.result.AcceptConfResultInfo;
import com.huawei.hwmsdk.model.result.AcceptTransferVideoResultInfo;
import com.huawei.hwmsdk.model.result.BindAccountInfo;
import com.huawei.hwmsdk.model.result.CheckSliderResult;
import com.huawei.hwmsdk.model.result.CheckVerifyCodeResult;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.GetSliderResultInfo;
import com.huawei.hwmsdk.model.result.GrantAttendRecordResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.LoginResultInfo;
import com.huawei.hwmsdk.model.result.PreVerifyResult;
import com.huawei.hwmsdk.model.result.ProxyInfo;
import com.huawei.hwmsdk.model.result.ReqVerifyCodeResultInfo;
import com.huawei.hwmsdk.model.result.RequestSliderInfoResult;
import com.huawei.hwmsdk.model.result.SetCohostResult;
import com.huawei.hwmsdk.model.result.SetShareResult;
import com.huawei.hwmsdk.model.result.StartCallResult;
import com.huawei.hwmsdk.model.result.SwitchCallTypeResultInfo;
import com.huawei.hwmsdk.model.result.SwitchRoleResult;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds only static members: a lookup table plus stateless helpers, so callers use the class
 * without instances.
 */
public class ApiCallbackType {
    // API name -> parser that turns the callback's success JSON into its result object
    static Map<String, JsonParseAction> callbackTypeMap = new HashMap<>();
    static {
        // Pattern used by the object-returning parsers: optJSONObject yields null when the key is
        // absent or not a JSON object, and in that case the parser returns null instead of calling
        // GsonUtil; otherwise the nested object is re-serialized to text and deserialized into the
        // result class.
        callbackTypeMap.put("loginPrivate", jsonObject->{
            return jsonObject.optJSONObject("loginResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("loginResultInfo").toString(), LoginPrivateResultInfo.class):null;
        });
        callbackTypeMap.put("sendReqVerifyCode", jsonObject->{
            return jsonObject.optJSONObject("verifyCodeResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("verifyCodeResultInfo").toString(), ReqVerifyCodeResultInfo.class):null;
        });
        callbackTypeMap.put("requestSlider", jsonObject->{
            return jsonObject.optJSONObject("sliderInfoResult")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("sliderInfoResult").toString(), RequestSliderInfoResult.class):null;
        });
        callbackTypeMap.put("checkSlider", jsonObject->{
            return jsonObject.optJSONObject("checkResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("checkResultInfo").toString(), CheckSliderResult.class):null;
        });
        // Registered so the name is known, but the success payload carries nothing the caller
        // needs; the lookup still succeeds and yields null.
        callbackTypeMap.put("resetPassword", jsonObject->{
            return null;
        });
        callbackTypeMap.put("bindAccountByWeChat", jsonObject->{
            return jsonObject.optJSONObject("bindInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("bindInfo").toString(), BindAccountInfo.class):null;
        });
        // optString returns an empty string, not null, when "corpId" is missing, so callers see ""
        // rather than null for an absent id.
        callbackTypeMap.put("registerCorp", jsonObject->{
            return jsonObject.optString("corpId");
        });
        callbackTypeMap.put("checkVerifyCode", jsonObject->{
            return jsonObject.optJSONObject("checkVerifyCodeResult")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("checkVerifyCodeResult").toString(), CheckVerifyCodeResult.class):null;
        });
        callbackTypeMap.put("userRegister", jsonObject->{
            // Same as registerCorp: an absent "token" comes back as an empty string.
            return jsonObject.optString("token");
        });
        callbackTypeMap.put("userRegisterPreVerify", jsonObject->{
            return jsonObject.optJSONObject("preVerifyResult")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("preVerifyResult").toString(), PreVerifyResult.class):null;
        });
        callbackTypeMap.put("registerRequestVerifyCode", jsonObject->{
            // optInt yields 0 when "expire" is missing or not numeric, and the result is boxed to
            // Integer; a 0 therefore cannot be told apart from a missing field.
            return jsonObject.optInt("expire");
        });
        callbackTypeMap.put("changeRegisterPwd", jsonObject->{
            return null;
        });
        callbackTypeMap.put("cancelCorp", jsonObject->{
            // Reads the same "expire" field as registerRequestVerifyCode, so the caller receives a
            // boxed Integer, 0 when absent.
            return jsonObject.optInt("expire");
        });
        callbackTypeMap.put("startShareScreen", jsonObject->{
            return null;
        });
        callbackTypeMap.put("bookCtdConf", jsonObject->{
            // Booking a CTD conference reuses CreateConfResult, the same class createConf and
            // bookConf produce, but reads it from its own key.
            return jsonObject.optJSONObject("bookCtdConfResult")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("bookCtdConfResult").toString(), CreateConfResult.class):null;
        });
        callbackTypeMap.put("requestVerifycode", jsonObject->{
            return null;
        });
        callbackTypeMap.put("refreshSlider", jsonObject->{
            // refreshSlider and checkNeedSliderAuth both read "sliderInfo" into
            // GetSliderResultInfo, so callers handle one type for both.
            return jsonObject.optJSONObject("sliderInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("sliderInfo").toString(), GetSliderResultInfo.class):null;
        });

        callbackTypeMap.put("joinConfByVerifyCode", jsonObject->{
            // The join variants here and joinConfById / joinConfAnonymouslyById all read
            // "joinConfResultInfo" into JoinConfResultInfo; their failures are parsed separately
            // in getCallbackFailedObject from "joinConfFailedInfo".
            return jsonObject.optJSONObject("joinConfResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class):null;
        });
        callbackTypeMap.put("joinConfDirect", jsonObject->{
            return jsonObject.optJSONObject("joinConfResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class):null;
        });
        callbackTypeMap.put("joinConfByLink", jsonObject->{
            return jsonObject.optJSONObject("joinConfResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("joinConfResultInfo").toString(), JoinConfResultInfo.class):null;
        });
        callbackTypeMap.put("checkNeedSliderAuth", jsonObject->{
                return jsonObject.optJSONObject("sliderInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("sliderInfo").toString(), GetSliderResultInfo.class):null;
        });
        callbackTypeMap.put("startQrCodePair", jsonObject->{
            return null;
        });
        callbackTypeMap.put("startQrCodePairForce", jsonObject->{
         return null;
        });
        callbackTypeMap.put("endQrCodePair", jsonObject->{
            return null;
        });
        callbackTypeMap.put("joinPairConf", jsonObject->{
            return null;
        });
        callbackTypeMap.put("queryHistoryConfRecordFile", jsonObject->{
            // Returns the record file address as a string, empty when "fileUrl" is absent.
            return jsonObject.optString("fileUrl");
        });
        callbackTypeMap.put("startCtdCall", jsonObject->{
            return null;
        });
        callbackTypeMap.put("acceptCall", jsonObject->{
            return jsonObject.optJSONObject("acceptCallResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("acceptCallResultInfo").toString(),AcceptCallResultInfo.class):null;
        });
        callbackTypeMap.put("endCall", jsonObject->{
            return null;
        });
        callbackTypeMap.put("startCall", jsonObject->{
            return jsonObject.optJSONObject("startCallResult")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("startCallResult").toString(),StartCallResult.class):null;
        });
        callbackTypeMap.put("callTransferToConf", jsonObject->{
           // A call moved into a conference yields the same CreateConfResult type as createConf,
           // read from the same "createConfResult" key.
           return jsonObject.optJSONObject("createConfResult")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("createConfResult").toString(),CreateConfResult.class):null;
        });
        callbackTypeMap.put("switchCallType", jsonObject->{
            return jsonObject.optJSONObject("switchCallTypeResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("switchCallTypeResultInfo").toString(),SwitchCallTypeResultInfo.class):null;
        });
        callbackTypeMap.put("acceptTransferVideo", jsonObject->{
            return jsonObject.optJSONObject("acceptTransferVideoResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("acceptTransferVideoResultInfo").toString(),AcceptTransferVideoResultInfo.class):null;
        });
        callbackTypeMap.put("inviteHardTerminal", jsonObject->{
        return null;
        });
        callbackTypeMap.put("aiConfRecord", jsonObject->{
            // The "isOpen" flag is read as an int, so this parser returns an Integer (0 when
            // missing), unlike openWaitingRoom and openSubtitle, which return Boolean from the
            // same key name.
            return jsonObject.optInt("isOpen");
        });
        callbackTypeMap.put("netDetect", jsonObject->{
            return null;
        });
        callbackTypeMap.put("getProxy", jsonObject->{
            return jsonObject.optJSONObject("proxyInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("proxyInfo").toString(),ProxyInfo.class):null;
        });
        callbackTypeMap.put("loginByAppId", jsonObject->{
            return jsonObject.optJSONObject("loginResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("loginResultInfo").toString(),LoginResultInfo.class):null;
        });
        callbackTypeMap.put("logout", jsonObject->{
            return null;
        });
        callbackTypeMap.put("queryConfInfo", jsonObject->{
            // Conference details come from "confDetailInfo" and are returned as ConfDetail, or
            // null when that object is absent.
            return jsonObject.optJSONObject("confDetailInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("confDetailInfo").toString(),ConfDetail.class):null;
        });
        callbackTypeMap.put("createConf", jsonObject->{
            return jsonObject.optJSONObject("createConfResult")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("createConfResult").toString(),CreateConfResult.class):null;
        });
        callbackTypeMap.put("bookConf", jsonObject->{
            // bookConf reads "bookConfResult" while createConf reads "createConfResult"; both
            // produce CreateConfResult.
            return jsonObject.optJSONObject("bookConfResult")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("bookConfResult").toString(),CreateConfResult.class):null;
        });
        callbackTypeMap.put("modifyConf", jsonObject->{
            return null;
        });
        callbackTypeMap.put("modifyVmrInfo", jsonObject->{
            return null;
        });
        callbackTypeMap.put("cancelConf", jsonObject->{
            return null;
        });
        callbackTypeMap.put("rejectConf", jsonObject->{
            return null;
        });
        callbackTypeMap.put("acceptConf", jsonObject->{
            return jsonObject.optJSONObject("acceptConfResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("acceptConfResultInfo").toString(),AcceptConfResultInfo.class):null;
        });
        callbackTypeMap.put("joinConfById", jsonObject->{
            return jsonObject.optJSONObject("joinConfResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("joinConfResultInfo").toString(),JoinConfResultInfo.class):null;
        });
        callbackTypeMap.put("joinConfAnonymouslyById", jsonObject->{
            return jsonObject.optJSONObject("joinConfResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("joinConfResultInfo").toString(),JoinConfResultInfo.class):null;
        });
        callbackTypeMap.put("setAudienceVideoLayout", jsonObject->{
            return null;
        });
        callbackTypeMap.put("hangupAttendee", jsonObject->{
            return null;
        });
        callbackTypeMap.put("removeAttendee", jsonObject->{
            return null;
        });
        callbackTypeMap.put("addAttendee", jsonObject->{
            return null;
        });

        callbackTypeMap.put("lockConf", jsonObject->{
            return null;
        });
        callbackTypeMap.put("lockShare", jsonObject->{
            // optBoolean yields false when "isLock" is missing, so an absent flag reads the same
            // as an explicit false.
            return jsonObject.optBoolean("isLock");
        });
        callbackTypeMap.put("interpreterConfirm", jsonObject->{
            return null;
        });
        callbackTypeMap.put("setLanguageChannel", jsonObject->{
            // Converts the "languageChannelType" field through parseEnumValue; null comes back
            // when the field is missing or JSON null.
            return parseEnumValue(jsonObject, "languageChannelType", SetLanguageChannelType.class);
        });
        callbackTypeMap.put("localRecordGrantAttendee", jsonObject->{
            return jsonObject.optJSONObject("grantAttendRecordResult")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("grantAttendRecordResult").toString(),GrantAttendRecordResult.class):null;
        });
        callbackTypeMap.put("localRecordSetMode", jsonObject->{
            // "type" holds the mode as a plain number or string; a missing field yields null
            // rather than a ClientRecordMode.
            return parseEnumValue(jsonObject, "type", ClientRecordMode.class);
        });
        callbackTypeMap.put("switchRoleByHost", jsonObject->{
            // Host role switch results are read from "switchRoleResult" into SwitchRoleResult.
            return jsonObject.optJSONObject("switchRoleResult")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("switchRoleResult").toString(),SwitchRoleResult.class):null;
        });
        callbackTypeMap.put("operateCloudRecord", jsonObject->{
            // The toggle-style parsers from here on return the boxed Boolean echoed back in the
            // payload, false whenever the field is absent.
            return jsonObject.optBoolean("isStartRecord");
        });
        callbackTypeMap.put("broadcastAttendee", jsonObject->{
            return jsonObject.optBoolean("isBroadcast");
        });
        callbackTypeMap.put("allowAudienceJoin", jsonObject->{
            return jsonObject.optBoolean("isAllow");
        });
        callbackTypeMap.put("allowAudienceSpeak", jsonObject->{
            return jsonObject.optBoolean("isAllow");
        });
        callbackTypeMap.put("muteChat", jsonObject->{
            return jsonObject.optBoolean("isMute");
        });
        callbackTypeMap.put("muteAllAttendee", jsonObject->{
            // Unlike muteAttendee, which returns a Boolean from "isMute", this reads the same key
            // as an int and returns an Integer; callers must cast to the matching type.
            return jsonObject.optInt("isMute");
        });
        callbackTypeMap.put("requestHostRole", jsonObject->{
            return null;
        });
        callbackTypeMap.put("releaseHostRole", jsonObject->{
            return null;
        });
        callbackTypeMap.put("grantHostRole", jsonObject->{
            return null;
        });
        callbackTypeMap.put("attendeeHandsup", jsonObject->{
            return jsonObject.optBoolean("isHandUp");
        });
        callbackTypeMap.put("muteAttendee", jsonObject->{
            return jsonObject.optBoolean("isMute");
        });
        callbackTypeMap.put("allowAttendeeUnMute", jsonObject->{
            return jsonObject.optBoolean("isAllow");
        });
        callbackTypeMap.put("setCohostRight", jsonObject->{
            // Co-host changes return SetCohostResult from "setCohostResultInfo", or null when
            // absent.
            return jsonObject.optJSONObject("setCohostResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("setCohostResultInfo").toString(),SetCohostResult.class):null;
        });
        callbackTypeMap.put("rename", jsonObject->{
            return null;
        });
        callbackTypeMap.put("pauseConf", jsonObject->{
            return jsonObject.optBoolean("isPause");
        });
        callbackTypeMap.put("inviteShare", jsonObject->{
            // inviteShare and answerInviteShare both read "setShareResultInfo" into
            // SetShareResult.
            return jsonObject.optJSONObject("setShareResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("setShareResultInfo").toString(),SetShareResult.class):null;
        });
        callbackTypeMap.put("answerInviteShare", jsonObject->{
            return jsonObject.optJSONObject("setShareResultInfo")!=null?GsonUtil.fromJson(jsonObject.optJSONObject("setShareResultInfo").toString(),SetShareResult.class):null;
        });
        callbackTypeMap.put("allowWaitingAttendeeEnter", jsonObject->{
            return null;
        });
        callbackTypeMap.put("allowAllWaitingAttendeeEnter", jsonObject->{
            return null;
        });
        callbackTypeMap.put("removeWaitingAttendee", jsonObject->{
            return null;
        });
        callbackTypeMap.put("removeAllWaitingAttendee", jsonObject->{
            return null;
        });
        callbackTypeMap.put("moveToWaitingRoom", jsonObject->{
            return null;
        });
        callbackTypeMap.put("openWaitingRoom", jsonObject->{
            // Boolean flag, false when "isOpen" is missing.
            return jsonObject.optBoolean("isOpen");
        });
        callbackTypeMap.put("updateAllowJoinUserType", jsonObject->{
           // As with localRecordSetMode, the enum value is read from the scalar "type" field;
           // a missing field gives null.
           return parseEnumValue(jsonObject, "type", ConfAllowJoinUserType.class);
        });
        // Ending or leaving a conference returns no data; the entry exists so the name resolves.
        callbackTypeMap.put("endConf", jsonObject->{
            return null;
        });
        callbackTypeMap.put("openSubtitle", jsonObject->{
            return jsonObject.optBoolean("isOpen");
        });
        callbackTypeMap.put("leaveConf", jsonObject->{
            return null;
        });
    }

    /**
     * Reads one scalar field and deserializes it as the given enum class through GsonUtil. The raw
     * value is turned back into JSON text first so that numbers and strings both reach the
     * deserializer in valid JSON form.
     */
    private static Object parseEnumValue(JSONObject jsonObject, String key, Class<?> enumClass) {
        Object value = jsonObject.opt(key);
        // Both a missing key (opt returns null) and an explicit JSON null (JSONObject.NULL) map to
        // a null result, so GsonUtil is never called for them.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        // Strings are wrapped as a JSON string literal, while numbers use their plain text; for
        // example "type": 2 becomes the text 2, and "type": "AUTO" becomes the text "AUTO" with
        // quotes, which is valid JSON for a string.
        String json = value instanceof String ? JSONObject.quote((String) value) : value.toString();
        return GsonUtil.fromJson(json, enumClass);
    }

    /**
     * Looks up the parser registered for the API name and applies it to the success payload;
     * returns null for a null name, an unregistered name, or when the parser itself yields null.
     * The payload must be non-null for any parser that reads fields.
     */
    public static Object getCallbackSuccessObject(String type, JSONObject resultDataObject){
        // A null name is rejected before the lookup.
        if(type==null){
            return null;
        }
        // Unknown API names fall through to null instead of throwing, so callers must treat null
        // as both "no data" and "not registered".
        if (callbackTypeMap.containsKey(type)) {
            JsonParseAction jsonParseAction=callbackTypeMap.get(type);
            if (jsonParseAction!=null){
                // The parser's return value is passed back unchanged: a model object, a boxed
                // Integer or Boolean, a String, an enum, or null.
                return jsonParseAction.parse(resultDataObject);
            }
        }
        return null;
    }

    /**
     * Extracts extra failure detail for the few APIs whose error payload carries structured data;
     * any other name returns null. Names are compared in sequence, and the first match returns.
     */
    public static Object getCallbackFailedObject(String type, JSONObject resultErrorObject){
        if(type==null){
            return null;
        }

        // A failed verify-code request still carries "verifyCodeResultInfo", parsed into the same
        // type as on success.
        if (type.equals("sendReqVerifyCode")) {
            return resultErrorObject.optJSONObject("verifyCodeResultInfo")!=null?GsonUtil.fromJson(resultErrorObject.optJSONObject("verifyCodeResultInfo").toString(), ReqVerifyCodeResultInfo.class):null;

        }
        if (type.equals("registerRequestVerifyCode")) {
            // Failure also reports "expire"; optInt gives 0 when it is missing.
            return resultErrorObject.optInt("expire");
        }
        if (type.equals("joinConfByVerifyCode")) {
            // The join variants checked here all read "joinConfFailedInfo" into
            // JoinConfFailedInfo, or return null when that object is absent.
            return resultErrorObject.optJSONObject("joinConfFailedInfo")!=null?GsonUtil.fromJson(resultErrorObject.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class):null;
        }
        if (type.equals("joinConfDirect")) {
            return resultErrorObject.optJSONObject("joinConfFailedInfo")!=null?GsonUtil.fromJson(resultErrorObject.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class):null;
        }
        if (type.equals("joinConfByLink")) {
            return resultErrorObject.optJSONObject("joinConfFailedInfo")!=null?GsonUtil.fromJson(resultErrorObject.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class):null;
        }
        if (type.equals("joinConfById")) {
            return resultErrorObject.optJSONObject("joinConfFailedInfo")!=null?GsonUtil.fromJson(resultErrorObject.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class):null;
        }
        if (type.equals("joinConfAnonymouslyById")) {
            return resultErrorObject.optJSONObject("joinConfFailedInfo")!=null?GsonUtil.fromJson(resultErrorObject.optJSONObject("joinConfFailedInfo").toString(), JoinConfFailedInfo.class):null;
        }
        // Names not listed above return null, including those that have success parsers.
        return null;
    }

    /**
     * Handles APIs whose success delivers two values by calling the callback's two-argument
     * onSuccess directly. The type must be non-null, since equals is called on it. If the name
     * matches neither case, the callback is not invoked at all.
     */
    public static void doCallbackSuccessWithTwoData(SdkCallbackWithTwoSuccessData callback,String type,JSONObject resultDataObject){
        if (type.equals("queryNonce")){
            // queryNonce passes the "nonce" and "url" strings; either is empty when its field is
            // missing.
            callback.onSuccess(resultDataObject.optString("nonce"),resultDataObject.optString("url"));
        }
        if (type.equals("queryVmrInfo")){
            // queryVmrInfo passes the personal VMR as VmrInfo and the cloud list as VmrInfoList;
            // each argument is null independently when its object is absent.
            callback.onSuccess(resultDataObject.optJSONObject("personalVmrInfo")!=null?GsonUtil.fromJson(resultDataObject.optJSONObject("personalVmrInfo").toString(), VmrInfo.class):null,
                    resultDataObject.optJSONObject("cloudVmrList")!=null?GsonUtil.fromJson(resultDataObject.optJSONObject("cloudVmrList").toString(), VmrInfoList.class):null);
        }
    }


}
