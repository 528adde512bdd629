/*
 * Holds the string keys that name SDK operations, one public static final String for each
 * operation. They cover conference control (mute, lock, share, waiting room, recording) as well as
 * account tasks (login, register, verify codes). Each field is a compile-time constant, so Java
 * copies its value into every class that reads it. Code compiled against an old value keeps that
 * value until it is recompiled. The class has no methods and no mutable state.
 */
package com.huawei.hwmsdk.callback;

/**
 * Only static members are declared, so the implicit constructor produces instances that carry no
 * state of their own.
 */
public class ApiConstants {
    /**
     * Each value equals the constant's name after METHOD_KEY_ when case is ignored, written in
     * lower camel case. String equality in Java is case-sensitive, so an equality check sees the
     * value's exact casing, not the constant name.
     */
    public static final String METHOD_KEY_INVITEHARDTERMINAL = "inviteHardTerminal";

    public static final String METHOD_KEY_QUERYVMRINFO = "queryVmrInfo";

    public static final String METHOD_KEY_GRANTHOSTROLE = "grantHostRole";

    public static final String METHOD_KEY_RELEASEHOSTROLE = "releaseHostRole";

    public static final String METHOD_KEY_REQUESTHOSTROLE = "requestHostRole";

    /**
     * Differs from allowWaitingAttendeeEnter only by the word All, so the bulk and single-attendee
     * keys can be told apart only by comparing whole strings.
     */
    public static final String METHOD_KEY_ALLOWALLWAITINGATTENDEEENTER = "allowAllWaitingAttendeeEnter";

    public static final String METHOD_KEY_BROADCASTATTENDEE = "broadcastAttendee";

    public static final String METHOD_KEY_CHECKNEEDSLIDERAUTH = "checkNeedSliderAuth";

    public static final String METHOD_KEY_NETDETECT = "netDetect";

    public static final String METHOD_KEY_SETAUDIENCEVIDEOLAYOUT = "setAudienceVideoLayout";

    public static final String METHOD_KEY_UPDATEALLOWJOINUSERTYPE = "updateAllowJoinUserType";

    public static final String METHOD_KEY_INVITESHARE = "inviteShare";

    public static final String METHOD_KEY_LOCKSHARE = "lockShare";

    public static final String METHOD_KEY_ALLOWATTENDEEUNMUTE = "allowAttendeeUnMute";

    public static final String METHOD_KEY_ANSWERINVITESHARE = "answerInviteShare";

    public static final String METHOD_KEY_ENDQRCODEPAIR = "endQrCodePair";

    public static final String METHOD_KEY_GETPROXY = "getProxy";

    public static final String METHOD_KEY_JOINCONFDIRECT = "joinConfDirect";

    public static final String METHOD_KEY_JOINPAIRCONF = "joinPairConf";

    public static final String METHOD_KEY_LOGOUT = "logout";

    public static final String METHOD_KEY_MODIFYVMRINFO = "modifyVmrInfo";

    public static final String METHOD_KEY_MUTEATTENDEE = "muteAttendee";

    public static final String METHOD_KEY_REQUESTSLIDER = "requestSlider";

    public static final String METHOD_KEY_RESETPASSWORD = "resetPassword";

    public static final String METHOD_KEY_SETCOHOSTRIGHT = "setCohostRight";

    public static final String METHOD_KEY_STARTQRCODEPAIR = "startQrCodePair";

    /**
     * The value begins with the whole startQrCodePair value. A prefix or startsWith test for
     * startQrCodePair would also match this key, so only full-string equality separates the two.
     */
    public static final String METHOD_KEY_STARTQRCODEPAIRFORCE = "startQrCodePairForce";

    public static final String METHOD_KEY_STARTWHITEBOARD = "startWhiteBoard";

    public static final String METHOD_KEY_BINDACCOUNTBYWECHAT = "bindAccountByWeChat";

    /**
     * Spelled requestVerifycode with a lower-case c, unlike checkVerifyCode and sendReqVerifyCode.
     * Because equality is case-sensitive, the string requestVerifyCode would not equal this value.
     */
    public static final String METHOD_KEY_REQUESTVERIFYCODE = "requestVerifycode";

    /**
     * muteAllAttendee and muteAttendee are distinct values that differ only by All, and the same
     * holds for removeAllWaitingAttendee and removeWaitingAttendee.
     */
    public static final String METHOD_KEY_MUTEALLATTENDEE = "muteAllAttendee";

    public static final String METHOD_KEY_CHECKVERIFYCODE = "checkVerifyCode";

    public static final String METHOD_KEY_CHANGEREGISTERPWD = "changeRegisterPwd";

    public static final String METHOD_KEY_ALLOWWAITINGATTENDEEENTER = "allowWaitingAttendeeEnter";

    public static final String METHOD_KEY_STARTSHARESCREEN = "startShareScreen";

    public static final String METHOD_KEY_PAUSECONF = "pauseConf";

    public static final String METHOD_KEY_SETLANGUAGECHANNEL = "setLanguageChannel";

    public static final String METHOD_KEY_SWITCHROLEBYHOST = "switchRoleByHost";

    public static final String METHOD_KEY_MOVETOWAITINGROOM = "moveToWaitingRoom";

    public static final String METHOD_KEY_USERREGISTERPREVERIFY = "userRegisterPreVerify";

    public static final String METHOD_KEY_RENAME = "rename";

    public static final String METHOD_KEY_USERREGISTER = "userRegister";

    public static final String METHOD_KEY_REMOVEWAITINGATTENDEE = "removeWaitingAttendee";

    public static final String METHOD_KEY_ADDATTENDEE = "addAttendee";

    public static final String METHOD_KEY_REMOVEATTENDEE = "removeAttendee";

    public static final String METHOD_KEY_REGISTERCORP = "registerCorp";

    public static final String METHOD_KEY_STARTCALL = "startCall";

    public static final String METHOD_KEY_ENDCALL = "endCall";

    public static final String METHOD_KEY_REFRESHSLIDER = "refreshSlider";

    public static final String METHOD_KEY_ALLOWAUDIENCEJOIN = "allowAudienceJoin";

    public static final String METHOD_KEY_SENDREQVERIFYCODE = "sendReqVerifyCode";

    public static final String METHOD_KEY_LOCALRECORDSETMODE = "localRecordSetMode";

    public static final String METHOD_KEY_LOCALRECORDGRANTATTENDEE = "localRecordGrantAttendee";

    public static final String METHOD_KEY_STARTDATASHARE = "startDataShare";

    public static final String METHOD_KEY_LOCKCONF = "lockConf";

    public static final String METHOD_KEY_STARTCTDCALL = "startCtdCall";

    public static final String METHOD_KEY_OPENSUBTITLE = "openSubtitle";

    /**
     * joinConf is a prefix of joinConfById, joinConfByLink, joinConfByVerifyCode and
     * joinConfDirect. Those longer keys therefore cannot be distinguished from it by a prefix
     * test.
     */
    public static final String METHOD_KEY_JOINCONF = "joinConf";

    public static final String METHOD_KEY_CREATECONF = "createConf";

    public static final String METHOD_KEY_MODIFYCONF = "modifyConf";

    public static final String METHOD_KEY_MUTECHAT = "muteChat";

    public static final String METHOD_KEY_HANGUPATTENDEE = "hangupAttendee";

    public static final String METHOD_KEY_LOGINPRIVATE = "loginPrivate";

    public static final String METHOD_KEY_QUERYHISTORYCONFRECORDFILE = "queryHistoryConfRecordFile";

    public static final String METHOD_KEY_SWITCHCALLTYPE = "switchCallType";

    public static final String METHOD_KEY_LEAVECONF = "leaveConf";

    public static final String METHOD_KEY_REJECTCONF = "rejectConf";

    public static final String METHOD_KEY_ENDCONF = "endConf";

    public static final String METHOD_KEY_CALLTRANSFERTOCONF = "callTransferToConf";

    public static final String METHOD_KEY_OPERATECLOUDRECORD = "operateCloudRecord";

    public static final String METHOD_KEY_CANCELCONF = "cancelConf";

    public static final String METHOD_KEY_JOINCONFBYID = "joinConfById";

    public static final String METHOD_KEY_AICONFRECORD = "aiConfRecord";

    public static final String METHOD_KEY_ACCEPTTRANSFERVIDEO = "acceptTransferVideo";

    public static final String METHOD_KEY_INTERPRETERCONFIRM = "interpreterConfirm";

    public static final String METHOD_KEY_REMOVEALLWAITINGATTENDEE = "removeAllWaitingAttendee";

    public static final String METHOD_KEY_JOINCONFBYLINK = "joinConfByLink";

    public static final String METHOD_KEY_ALLOWAUDIENCESPEAK = "allowAudienceSpeak";

    public static final String METHOD_KEY_CANCELCORP = "cancelCorp";

    public static final String METHOD_KEY_ATTENDEEHANDSUP = "attendeeHandsup";

    public static final String METHOD_KEY_ACCEPTCALL = "acceptCall";

    public static final String METHOD_KEY_ACCEPTCONF = "acceptConf";

    public static final String METHOD_KEY_BOOKCONF = "bookConf";

    public static final String METHOD_KEY_BOOKCTDCONF = "bookCtdConf";

    public static final String METHOD_KEY_CHECKSLIDER = "checkSlider";

    /**
     * Shares the joinConf prefix and the ById suffix with joinConfById, yet the two strings are
     * unequal.
     */
    public static final String METHOD_KEY_JOINCONFANONYMOUSLYBYID = "joinConfAnonymouslyById";

    public static final String METHOD_KEY_JOINCONFBYVERIFYCODE = "joinConfByVerifyCode";

    public static final String METHOD_KEY_LOGINBYAPPID = "loginByAppId";

    public static final String METHOD_KEY_OPENWAITINGROOM = "openWaitingRoom";

    public static final String METHOD_KEY_QUERYCONFINFO = "queryConfInfo";

    public static final String METHOD_KEY_QUERYNONCE = "queryNonce";

    /**
     * Of the three keys mentioning verify codes, this one, sendReqVerifyCode and requestVerifycode
     * are all distinct strings; each must be used exactly as written.
     */
    public static final String METHOD_KEY_REGISTERREQUESTVERIFYCODE = "registerRequestVerifyCode";
}
