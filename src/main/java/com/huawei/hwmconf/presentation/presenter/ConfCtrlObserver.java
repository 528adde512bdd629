/*
 * Reacts to conference-control notifications from the native SDK: role switches, invitations for
 * this side to share its screen, and a remote side's answer to a share invitation. A single
 * instance, built lazily by the nested holder class, registers itself with the conf-control API in
 * its constructor, so callbacks arrive only once getInstance has been called. Role switches reopen
 * InMeetingActivity if needed and record the switch status in ConfUIConfig. Share invitations are
 * either rejected at once through doRejectInviteShare, shown as a dialog on a ConfBaseActivity, or
 * passed on as a sticky InviteShareState event. Rejection failures and remote refusals surface as
 * toasts.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.app.Activity;
import android.content.Intent;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.InviteShareState;
import com.huawei.hwmconf.presentation.hicar.HiCarInMeetingActivity;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.ConfBaseActivity;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfShareMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.SwitchRoleStatusType;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.SetShareResult;
import com.huawei.hwmsdk.model.result.SwitchRoleInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 会中观察者
 */

public class ConfCtrlObserver extends ConfCtrlNotifyCallback {
    private static final String TAG = ConfCtrlObserver.class.getSimpleName();

    /**
     * Private so that only the holder creates the instance, which keeps the callback registration
     * in init to one per instance.
     */
    private ConfCtrlObserver() {
        init();
    }

    /**
     * The holder class is initialized on the first call, so the observer and its SDK registration
     * are created then and reused afterwards.
     */
    public static ConfCtrlObserver getInstance() {
        return ConfCtrlObserverHolder.INSTANCE;
    }

    private void init() {
        NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(this);
    }

    @Override
    public void onSwitchRoleNotify(SwitchRoleInfo switchRoleInfo) {
        // A null notification is ignored before any screen change or state update.
        if (switchRoleInfo == null) {
            return;
        }

        // 如果不在会中，启动会中界面
        Activity activity = HCActivityManager.getInstance().getCurActivity();
        // The launch uses the application context, and Android requires FLAG_ACTIVITY_NEW_TASK
        // when starting an activity from outside an activity context.
        if (!(activity instanceof InMeetingActivity)) {
            Intent intent = new Intent(Utils.getApp(), InMeetingActivity.class);
            intent.setAction(ConfRouter.ACTION_RETURN_TO_CONF);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Utils.getApp().startActivity(intent);
        }

        // The status for the destination role is stored, and the other direction is reset to
        // SWITCH_ROLE_BUTT, so at most one switch direction is tracked. Any other destination role
        // leaves both statuses unchanged.
        if (switchRoleInfo.getDestRole() == ConfRole.ROLE_ATTENDEE) {
            ConfUIConfig.getInstance().setSwitchAttendeeStatus(switchRoleInfo.getStatus());
            ConfUIConfig.getInstance().setSwitchAudienceStatus(SwitchRoleStatusType.SWITCH_ROLE_BUTT);
        } else if (switchRoleInfo.getDestRole() == ConfRole.ROLE_AUDIENCE) {
            // Sharing is stopped only when a switch to audience starts and the share API reports
            // an active share. Later statuses for the same switch do not stop it.
            if (SwitchRoleStatusType.SWITCH_ROLE_START == switchRoleInfo.getStatus()
                    && NativeSDK.getConfShareApi().getSharingInfo().getIsSharing()) {
                // 切换为观众开始时，若正在共享，主动停止共享
                NativeSDK.getConfShareApi().stopShare();
            }
            ConfUIConfig.getInstance().setSwitchAudienceStatus(switchRoleInfo.getStatus());
            ConfUIConfig.getInstance().setSwitchAttendeeStatus(SwitchRoleStatusType.SWITCH_ROLE_BUTT);
        }
    }

    @Override
    public void onInviteShareNotify(boolean isInviteShare) {
        // True means a remote side is inviting this side to share. False takes the last branch,
        // which shows the stopped-share toast and closes any open invite dialog.
        HCLog.i(TAG, " onInviteShareNotify isInviteShare: " + isInviteShare);

        // 对方邀请本端共享，但本端不需要支持屏幕共享或处于HiCar会中界面时，直接拒绝
        if (isInviteShare && (!TupConfig.isNeedScreenShare()
                || HCActivityManager.getInstance().getHiCarCurActivity() instanceof HiCarInMeetingActivity)) {
            HCLog.i(TAG, "not need screen share or is HiCar. isInviteShare: " + isInviteShare);
            // This code is sent back with the refusal. onAnswerShareNotify gives
            // APP_CANNOT_ACCEPT_INVITE_SHARE its own message from ErrorMessageFactory.
            doRejectInviteShare(SDKERR.APP_CANNOT_ACCEPT_INVITE_SHARE.getValue());
            return;
        }

        Activity curActivity = HCActivityManager.getInstance().getCurActivity();
        if (isInviteShare) {
            // Both the ConfUIConfig flag and a live app process are required. If either fails, the
            // user is routed back to the conference, and the invitation goes out as a sticky event
            // so a subscriber that registers later still receives it.
            boolean isForegroundOrHideFloatView = ConfUIConfig.getInstance().isForegroundHideFloatView()
                    && DeviceUtil.isAppAlive(Utils.getApp());
            if (!isForegroundOrHideFloatView) {
                ConfRouter.returnToConf();
                EventBus.getDefault().postSticky(new InviteShareState(isInviteShare, true));
                return;
            }

            // A dialog is shown only on a ConfBaseActivity. For any other current activity, this
            // branch shows nothing and sends no answer.
            if (curActivity instanceof ConfBaseActivity) {
                // When this side's share mode does not support sharing, a warning dialog is shown
                // and the invitation is refused with code 0, so the invite dialog never opens.
                if (NativeSDK.getConfStateApi().getSelfShareMode() == ConfShareMode.MODE_NOT_SUPPORT_SHARE) {
                    HCLog.i(TAG, "Reject inviting share cause share mode is MODE_NOT_SUPPORT_SHARE");
                    ConfUI.getiBaseDailogHandle().promptDialog(
                            Utils.getResContext().getString(R.string.hwmconf_swindle_warn),
                            Utils.getResContext().getString(R.string.hwmconf_shared_alarms),
                            Utils.getResContext().getString(R.string.hwmconf_conflict_i_know),
                            (ButtonParams.OnDialogButtonClick) (dialog, view, which) -> dialog.dismiss(), curActivity
                    );
                    doRejectInviteShare(0);
                    return;
                }
                ConfBaseActivity confBaseActivity = (ConfBaseActivity) curActivity;
                confBaseActivity.hideInviteShareDialog();
                confBaseActivity.showInviteShareDialog("",
                        Utils.getResContext().getString(R.string.hwmconf_invited_to_share),
                        Utils.getResContext().getString(com.huawei.cloudlink.permission.R
                                .string.hwmconf_invited_to_share_reject), (dialog, button, index) -> {
                    // The reject button records a UI click event, closes the dialog, and refuses
                    // with code 0, the same code used for the unsupported-mode case.
                    Foundation.getUTHandle().addUTUiUserClick(
                            "Participant", "item_answer_screen_share_cancel", null);
                    dialog.dismiss();
                    doRejectInviteShare(0);
                }, Utils.getResContext().getString(com.huawei.cloudlink.permission.R
                        .string.hwmconf_invited_to_share_accept), (dialog, button, index) -> {
                    // Accepting does not answer the SDK here. It returns to InMeetingActivity when
                    // not already there and posts a sticky InviteShareState whose second argument
                    // is false, unlike the true posted on the background path.
                    Foundation.getUTHandle().addUTUiUserClick(
                            "Participant", "item_answer_screen_share_confirm", null);
                    dialog.dismiss();
                    if (!(curActivity instanceof InMeetingActivity)) {
                        ConfRouter.returnToConf();
                    }
                    EventBus.getDefault().postSticky(new InviteShareState(isInviteShare, false));
                });
            }
        } else {
            // The toast stays for 5000 ms.
            ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                    .setmText(Utils.getResContext().getString(R.string.hwmconf_stopped_share_tips))
                    .setmDuration(5000)
                    .showToast();
            if (curActivity instanceof ConfBaseActivity) {
                ((ConfBaseActivity) curActivity).hideInviteShareDialog();
            }
        }
    }

    /**
     * Sends a refusal through answerInviteShare. The code is 0 when the user declines or share
     * mode is unsupported, and APP_CANNOT_ACCEPT_INVITE_SHARE's value when this app cannot share
     * at all. Success is only logged.
     */
    private  void doRejectInviteShare(int sdkerrType) {
        HCLog.i(TAG, "doRejectInviteShare");
        NativeSDK.getConfCtrlApi().answerInviteShare(false, sdkerrType, new SdkCallback<SetShareResult>() {
            @Override
            public void onSuccess(SetShareResult result) {
                HCLog.i(TAG, "answerInviteShare success isAccept: false");
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.i(TAG, "answerInviteShare failed isAccept: false");
                String errMsg = ErrorMessageFactory.create(error);
                // If ErrorMessageFactory returns an empty string, a generic reject-failed text is
                // used instead.
                if (StringUtil.isEmpty(errMsg)) {
                    errMsg = Utils.getResContext().getString(
                            com.huawei.cloudlink.permission.R.string.hwmconf_reject_invited_share_fail_tips);
                }

                // This check runs after the fallback, so a timeout always shows the timeout text,
                // even when the factory returned a message.
                if (error == SDKERR.SDK_CONFCTRL_TIMEOUT) {
                    errMsg = Utils.getResContext().getString(
                            com.huawei.cloudlink.permission.R.string.hwmconf_reject_invited_share_timeout_tips);
                }

                ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                        .setmText(errMsg)
                        .setmDuration(5000)
                        .showToast();
            }
        });
    }

    @Override
    public void onAnswerShareNotify(int result, SDKERR reason) {
        HCLog.i(TAG, " onAnswerShareNotify result: " + reason);
        // The result value is used as the user ID to look up the answering attendee. The lookup
        // runs even on success, when its result is not used.
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(result);
        // SDKERR_SUCCESS shows nothing. Any other reason produces a toast.
        if (reason != SDKERR.SDKERR_SUCCESS) {
            String alertContent;
            if (reason == SDKERR.APP_CANNOT_ACCEPT_INVITE_SHARE) {
                alertContent = ErrorMessageFactory.create(reason);
            } else {
                // The attendee's name fills the rejected-invitation string. If the lookup returned
                // null, a generic remote-participant label is used.
                alertContent = String.format(Utils.getResContext().getString(R.string.hwmconf_rejected_invition_share), (attendeeInfo != null) ? attendeeInfo.getName() : Utils.getResContext().getString(R.string.hwmconf_remote_participant));
            }
            ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                    .setmText(alertContent).setmDuration(1).showToast();
        }
    }

    /**
     * Holds the single instance, which is created when the class is first touched by getInstance.
     */
    private static class ConfCtrlObserverHolder {
        private static final ConfCtrlObserver INSTANCE = new ConfCtrlObserver();
    }
}
