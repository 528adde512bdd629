/*
 * Receives business-level notifications from the Huawei meeting SDK and passes them on.
 * Conference-list changes fan out to every listener in a static, process-wide registry that other
 * code registers with and removes from. The remaining events only log, or show a toast with the
 * raw value. Because the list is static, it keeps a registered listener reachable until that
 * listener is removed.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import android.util.Log;

import cn.valsatix.konggangproject.util.HWCloudMeeting.DemoUtil;

import com.huawei.hwmbiz.BizNotificationHandler;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CustomBizNotficationHandle implements BizNotificationHandler {

    private static final String TAG = CustomBizNotficationHandle.class.getSimpleName();
    /**
     * This is a copy-on-write list, so dispatch iterates over a snapshot. Listeners may register
     * or remove themselves during a notification without a ConcurrentModificationException, and
     * the change applies from the next notification.
     */
    private static CopyOnWriteArrayList<IConfListUpdate> confListUpdates = new CopyOnWriteArrayList<>();

    /**
     * 注册会议状态刷新监听器
     * @param update 监听器
     */
    public static void registerConfListUpdateListener(IConfListUpdate update) {
        // Duplicates are not checked: a listener added twice is notified twice, and one remove
        // call drops only one copy.
        confListUpdates.add(update);
    }

    /**
     * 删除会议状态刷新监听器
     * @param update 监听器
     */
    public static void removeConfListUpdateListener(IConfListUpdate update) {
        confListUpdates.remove(update);
    }

    /**
     * 会议列表通知
     *
     * @param confInfoList 会议列表
     */
    @Override
    public void onConfListChanged(List<ConfBaseInfo> confInfoList) {
        // A null list is logged with a count of 0, but it is still passed to each listener as
        // null.
        HCLog.i(TAG, "onConfListChanged List<ConfBaseInfo> count is " + (confInfoList == null ? 0 :confInfoList.size()));
        for (IConfListUpdate update : confListUpdates) {
            // A RuntimeException from one listener is logged and swallowed, so the remaining
            // listeners still receive the update.
            try {
                update.onConfListUpdateNotify(confInfoList);
            } catch (RuntimeException e) {
                Log.e("onConfListChanged", e.toString());
            }
        }
    }

    /**
     * 是否主持人变更通知
     *
     * @param isChairMan true 主持人，false 非主持人
     */
    @Override
    public void onIsSelfChairManChanged(boolean isChairMan) {
        DemoUtil.showToast("BizNotificationHandler 事件：onIsSelfChairManChanged isChairman " + isChairMan);
    }

    /**
     * 与会者变更通知
     * @param attendees 与会者列表
     */
    @Override
    public void onAttendeeListChanged(List<AttendeeInfo> attendees) {
        // Only logs the size; attendee changes are not forwarded to any listener.
        HCLog.i(TAG, "onAttendeeListChanged attendeeInfoList count is " + (attendees == null ? 0 : attendees.size()));
    }

    /**
     * 录制权限变更事件
     *
     * @param openUnHost true:有录制权 false:无录制权限
     */
    @Override
    public void onRecordPermissionChanged(boolean openUnHost) {
        DemoUtil.showToast("BizNotificationHandler 事件：onRecordPermissionChanged hasPermission " + openUnHost);
    }

    /**
     * 预定会议短信权限变更事件
     *
     * @param isBookConfSms true: 有预定会议短信权限 false: 无预定会议短信权限
     */
    @Override
    public void onBookConfSmsPermissionChanged(boolean isBookConfSms) {
        DemoUtil.showToast("BizNotificationHandler 事件：onBookConfSmsPermissionChanged hasPermission " + isBookConfSms);
    }

    /**
     * AI录制会议状态变化
     *
     * @param state AIConfRecordStateEnum
     */
    @Override
    public void onAIConfRecordStateChanged(int state) {
        DemoUtil.showToast("BizNotificationHandler 事件：onAIConfRecordStateChanged state " + state);
    }

    /**
     * 录制模式切换事件
     * @param type 录制模式
     */
    @Override
    public void onRecordTypeChanged(int type) {
        DemoUtil.showToast("BizNotificationHandler 事件：onRecordTypeChanged type " + type);
    }
}
