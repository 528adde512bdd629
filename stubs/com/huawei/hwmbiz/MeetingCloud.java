// Plain stand-in for the Huawei cloud-meeting SDK: the meeting cloud behind its APIs, kept in
// memory for the life of the process (HWMSdk.init starts it empty). Accounts are the thirdUserIds
// signed in by appId; each gets one virtual meeting room at its first sign-in. Every result goes to
// its callback on the main looper, and every change of the signed-in account's meeting list goes,
// also on the main looper, to the BizNotificationHandler set on the OpenSDKConfig.
package com.huawei.hwmbiz;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrInfoModel;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class MeetingCloud {
    public static final int ERR_NOT_LOGIN = 90000001;
    public static final int ERR_SIGNATURE_EMPTY = 90000002;
    public static final int ERR_SIGNATURE_EXPIRED = 90000003;
    public static final int ERR_CONF_NOT_EXIST = 90000004;
    public static final int ERR_CONF_PASSWORD = 90000005;
    public static final int ERR_NOT_SCHEDULER = 90000006;
    public static final int ERR_VMR_NOT_EXIST = 90000007;

    /** Length of a meeting started at once, in minutes. */
    private static final int INSTANT_CONF_MINUTES = 60;
    private static final Random RANDOM = new Random();

    private static final Map<String, Account> accounts = new HashMap<>();
    private static final List<Conf> confs = new ArrayList<>();
    private static Account current;

    private MeetingCloud() {
    }

    /** The text of an error code of this stand-in, or "" for any other code. */
    public static String messageOf(int code) {
        switch (code) {
            case ERR_NOT_LOGIN:
                return "未登录";
            case ERR_SIGNATURE_EMPTY:
                return "鉴权签名为空";
            case ERR_SIGNATURE_EXPIRED:
                return "鉴权签名已过期";
            case ERR_CONF_NOT_EXIST:
                return "会议不存在或已结束";
            case ERR_CONF_PASSWORD:
                return "会议密码错误";
            case ERR_NOT_SCHEDULER:
                return "只有会议预订者可以取消会议";
            case ERR_VMR_NOT_EXIST:
                return "云会议室不存在";
            default:
                return "";
        }
    }

    /** Forgets every account, room and meeting. */
    public static synchronized void reset() {
        accounts.clear();
        confs.clear();
        current = null;
    }

    /**
     * Refuses an empty signature and an expiry (UTC seconds, 0 = never) already past; otherwise
     * signs the account in.
     */
    public static void signIn(String thirdUserId, String userName, String signature, long expireTime,
                              HwmCallback<LoginResult> callback) {
        if (TextUtils.isEmpty(signature)) {
            fail(callback, ERR_SIGNATURE_EMPTY);
            return;
        }
        // A signature expiring at exactly the current second still passes because the test is
        // strictly less than; an expiry of 0 skips the check entirely.
        if (expireTime != 0 && expireTime < nowSeconds()) {
            fail(callback, ERR_SIGNATURE_EXPIRED);
            return;
        }
        synchronized (MeetingCloud.class) {
            String id = thirdUserId == null ? "" : thirdUserId;
            Account account = accounts.get(id);
            if (account == null) {
                account = new Account(id);
                accounts.put(id, account);
            }
            account.name = TextUtils.isEmpty(userName) ? id : userName;
            // A room is created only at an account's first sign-in, so signing in again under the
            // same thirdUserId keeps its room number and passwords, while the display name is
            // refreshed on every sign-in.
            if (account.rooms.isEmpty()) {
                account.rooms.add(new Room(UUID.randomUUID().toString().replace("-", ""), newRoomNumber(),
                        account.name + "的云会议室", randomDigits(6), randomDigits(6)));
            }
            current = account;
        }
        succeed(callback, new LoginResult());
        // The result callback and the list notification are both posted to the main looper, so the
        // callback always runs first.
        notifyConfList();
    }

    public static void signOut(HwmCallback<Void> callback) {
        synchronized (MeetingCloud.class) {
            current = null;
        }
        succeed(callback, null);
    }

    public static synchronized boolean isSignedIn() {
        return current != null;
    }

    /**
     * The signed-in account's meetings that have not ended, scheduled by it or inviting it, by start
     * time; empty when signed out.
     */
    public static synchronized List<ConfBaseInfo> confList() {
        List<ConfBaseInfo> list = new ArrayList<>();
        if (current == null) {
            return list;
        }
        long now = nowSeconds();
        List<Conf> mine = new ArrayList<>();
        for (Conf conf : confs) {
            if (conf.endTime > now && (conf.scheduler == current || conf.invitees.contains(current.id))) {
                mine.add(conf);
            }
        }
        Collections.sort(mine, new Comparator<Conf>() {
            @Override
            public int compare(Conf a, Conf b) {
                return Long.compare(a.startTime, b.startTime);
            }
        });
        for (Conf conf : mine) {
            list.add(new ConfBaseInfo(conf.confId, conf.room == null ? "" : conf.room.conferenceId, conf.subject,
                    conf.startTime, conf.endTime, conf.hostPwd, conf.guestPwd, conf.scheduler.name, conf.video));
        }
        return list;
    }

    /**
     * Schedules a meeting of the signed-in account, in its room vmrId when that is not empty. With
     * needPwd the meeting gets the room's guest password (or a new one outside a room); without, it
     * needs none.
     */
    public static void schedule(String subject, long startTime, int minutes, boolean video, String vmrId,
                                boolean needPwd, List<AttendeeModel> attendees, HwmCallback<ConfInfo> callback) {
        ConfInfo info;
        synchronized (MeetingCloud.class) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGIN);
                return;
            }
            Room room = null;
            if (!TextUtils.isEmpty(vmrId)) {
                room = current.room(vmrId);
                if (room == null) {
                    fail(callback, ERR_VMR_NOT_EXIST);
                    return;
                }
            }
            Conf conf = new Conf();
            conf.confId = newConfId();
            conf.room = room;
            conf.subject = TextUtils.isEmpty(subject) ? current.name + "的会议" : subject;
            conf.startTime = startTime;
            // The 60L widens the product to long; for example, a 60-minute meeting starting at
            // 1000 ends at 4600 and leaves lists and joins from that second on.
            conf.endTime = startTime + minutes * 60L;
            conf.video = video;
            conf.needPwd = needPwd;
            conf.hostPwd = room == null ? randomDigits(6) : room.chairmanPwd;
            // An empty guest password marks a meeting that needs none, and join checks for exactly
            // that case.
            conf.guestPwd = !needPwd ? "" : room == null ? randomDigits(6) : room.guestPwd;
            conf.scheduler = current;
            if (attendees != null) {
                for (AttendeeModel attendee : attendees) {
                    if (!TextUtils.isEmpty(attendee.getAccountId())) {
                        conf.invitees.add(attendee.getAccountId());
                    }
                }
            }
            confs.add(conf);
            info = new ConfInfo(conf.confId, conf.subject, conf.guestPwd);
        }
        succeed(callback, info);
        notifyConfList();
    }

    /** A meeting that starts now. */
    public static void scheduleNow(String subject, boolean video, String vmrId, boolean needPwd,
                                   List<AttendeeModel> attendees, HwmCallback<ConfInfo> callback) {
        schedule(subject, nowSeconds(), INSTANT_CONF_MINUTES, video, vmrId, needPwd, attendees, callback);
    }

    /**
     * Joins a meeting that has not ended; the password must be its guest or host password unless it
     * needs none.
     */
    public static void join(String confId, String password, HwmCallback<Void> callback) {
        int error = 0;
        synchronized (MeetingCloud.class) {
            Conf conf = activeConf(confId);
            if (conf == null) {
                error = ERR_CONF_NOT_EXIST;
            } else if (!conf.guestPwd.isEmpty() && !conf.guestPwd.equals(password) && !conf.hostPwd.equals(password)) {
                error = ERR_CONF_PASSWORD;
            }
        }
        if (error != 0) {
            fail(callback, error);
        } else {
            succeed(callback, null);
        }
    }

    /** Cancels a meeting the signed-in account scheduled. */
    public static void cancel(String confId, HwmCallback<Integer> callback) {
        synchronized (MeetingCloud.class) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGIN);
                return;
            }
            Conf conf = activeConf(confId);
            if (conf == null) {
                fail(callback, ERR_CONF_NOT_EXIST);
                return;
            }
            if (conf.scheduler != current) {
                fail(callback, ERR_NOT_SCHEDULER);
                return;
            }
            confs.remove(conf);
        }
        succeed(callback, 0);
        notifyConfList();
    }

    /** Copies of the signed-in account's rooms. */
    public static void vmrList(HwmCallback<List<VmrInfoModel>> callback) {
        List<VmrInfoModel> list = new ArrayList<>();
        synchronized (MeetingCloud.class) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGIN);
                return;
            }
            for (Room room : current.rooms) {
                list.add(new VmrInfoModel(room.vmrId, room.conferenceId, room.name, room.chairmanPwd, room.guestPwd,
                        VmrIdType.CLOUD_ROOM));
            }
        }
        succeed(callback, list);
    }

    /**
     * Sets a room's guest password, and its host password and name when given; the meetings held in
     * the room take the new passwords.
     */
    public static void changeVmr(ModifyVmrParam param, HwmCallback<Void> callback) {
        synchronized (MeetingCloud.class) {
            if (current == null) {
                fail(callback, ERR_NOT_LOGIN);
                return;
            }
            Room room = current.room(param.getVmrId());
            if (room == null) {
                fail(callback, ERR_VMR_NOT_EXIST);
                return;
            }
            // A null guest password becomes empty, so the room's meetings that asked for a
            // password need none until a new one is set.
            room.guestPwd = param.getGuestPwd() == null ? "" : param.getGuestPwd();
            if (!TextUtils.isEmpty(param.getHostPwd())) {
                room.chairmanPwd = param.getHostPwd();
            }
            if (!TextUtils.isEmpty(param.getSubject())) {
                room.name = param.getSubject();
            }
            for (Conf conf : confs) {
                if (conf.room == room) {
                    conf.hostPwd = room.chairmanPwd;
                    conf.guestPwd = conf.needPwd ? room.guestPwd : "";
                }
            }
        }
        succeed(callback, null);
        notifyConfList();
    }

    private static Conf activeConf(String confId) {
        long now = nowSeconds();
        for (Conf conf : confs) {
            if (conf.confId.equals(confId) && conf.endTime > now) {
                return conf;
            }
        }
        return null;
    }

    private static void notifyConfList() {
        final BizNotificationHandler handler = HWMSdk.getSdkConfig() == null ? null
                : HWMSdk.getSdkConfig().getBizNotificationHandler();
        if (handler == null || !isSignedIn()) {
            return;
        }
        // The list is built here, before posting, so the handler gets the meetings as they are at
        // this moment and does not read shared state on the main thread.
        final List<ConfBaseInfo> list = confList();
        post(new Runnable() {
            @Override
            public void run() {
                handler.onConfListChanged(list);
            }
        });
    }

    private static <T> void succeed(final HwmCallback<T> callback, final T result) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private static void fail(final HwmCallback<?> callback, final int code) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(code, messageOf(code));
            }
        });
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    private static long nowSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    private static String randomDigits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }

    /** Nine digits, not starting with 0, unused by any meeting. */
    private static String newConfId() {
        while (true) {
            // The value ranges from 100000000 to 999999999, so it always has nine digits; ended
            // meetings stay in confs, so their ids are not reused, but cancelled ones can be.
            String id = String.valueOf(100000000 + RANDOM.nextInt(900000000));
            boolean used = false;
            for (Conf conf : confs) {
                used |= conf.confId.equals(id);
            }
            if (!used) {
                return id;
            }
        }
    }

    /** Nine digits, not starting with 0, unused by any room. */
    private static String newRoomNumber() {
        while (true) {
            String id = String.valueOf(100000000 + RANDOM.nextInt(900000000));
            boolean used = false;
            for (Account account : accounts.values()) {
                for (Room room : account.rooms) {
                    used |= room.conferenceId.equals(id);
                }
            }
            if (!used) {
                return id;
            }
        }
    }

    private static class Account {
        final String id;
        String name;
        final List<Room> rooms = new ArrayList<>();

        Account(String id) {
            this.id = id;
        }

        Room room(String vmrId) {
            for (Room room : rooms) {
                if (room.vmrId.equals(vmrId)) {
                    return room;
                }
            }
            return null;
        }
    }

    private static class Room {
        final String vmrId;
        final String conferenceId;
        String name;
        String chairmanPwd;
        String guestPwd;

        Room(String vmrId, String conferenceId, String name, String chairmanPwd, String guestPwd) {
            this.vmrId = vmrId;
            this.conferenceId = conferenceId;
            this.name = name;
            this.chairmanPwd = chairmanPwd;
            this.guestPwd = guestPwd;
        }
    }

    private static class Conf {
        String confId;
        Room room;
        String subject;
        long startTime;
        long endTime;
        boolean video;
        boolean needPwd;
        String hostPwd;
        String guestPwd;
        Account scheduler;
        final Set<String> invitees = new HashSet<>();
    }
}
