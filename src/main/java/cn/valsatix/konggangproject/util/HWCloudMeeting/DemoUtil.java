package cn.valsatix.konggangproject.util.HWCloudMeeting;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.valsatix.konggangproject.MyApplication;
import cn.valsatix.konggangproject.activity.Meetting.ConfItemModel;

import com.hjq.toast.ToastUtils;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Helpers for the Huawei cloud-meeting screens: the meeting list in the app's row model, toasts
 * from SDK callbacks, and error texts.
 */
public class DemoUtil {
    private static DemoUtil instance;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DemoUtil getInstance() {
        if (instance == null) {
            instance = new DemoUtil();
        }
        return instance;
    }

    /**
     * The SDK's meetings as list rows, earliest start first (the list's date headers rely on that
     * order). Times are shown in the device's time zone: startTime "yyyy-MM-dd HH:mm", and the
     * start and end times of day "HH:mm". A null list gives an empty one. Safe off the main thread.
     */
    public List<ConfItemModel> transform(List<ConfBaseInfo> confs) {
        List<ConfItemModel> items = new ArrayList<>();
        if (confs == null) {
            return items;
        }
        List<ConfBaseInfo> sorted = new ArrayList<>(confs);
        Collections.sort(sorted, new Comparator<ConfBaseInfo>() {
            @Override
            public int compare(ConfBaseInfo a, ConfBaseInfo b) {
                if (a == null || b == null) {
                    return a == null ? (b == null ? 0 : 1) : -1;
                }
                return Long.compare(a.getStartTime(), b.getStartTime());
            }
        });
        SimpleDateFormat dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        SimpleDateFormat hourMinute = new SimpleDateFormat("HH:mm", Locale.CHINA);
        for (ConfBaseInfo conf : sorted) {
            if (conf == null) {
                continue;
            }
            // the SDK gives seconds
            Date start = new Date(conf.getStartTime() * 1000L);
            Date end = new Date(conf.getEndTime() * 1000L);
            ConfItemModel item = new ConfItemModel();
            item.setConfId(conf.getConfId());
            item.setConfSubject(conf.getConfSubject());
            item.setStartTime(dateTime.format(start));
            item.setHMStartTime(hourMinute.format(start));
            item.setHMEndTime(hourMinute.format(end));
            item.setChairmanPwd(conf.getHostPwd());
            item.setGeneralPwd(conf.getGuestPwd());
            item.setVmrConferenceId(conf.getVmrConfId());
            item.setScheduserName(conf.getScheduserName());
            item.setVideo(conf.isVideo());
            items.add(item);
        }
        return items;
    }

    /**
     * Shows the text as a toast on the main thread, from any thread.
     */
    public static void showToast(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils.show(msg);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.show(msg);
                }
            });
        }
    }

    /**
     * The application context, for resource strings.
     */
    public static Context getResContext() {
        return MyApplication.getContext();
    }

    /**
     * The SDK's text for an error code, or the code itself when the SDK has none.
     */
    public static String getErrMsg(Context context, int errorCode) {
        String msg = ErrorMessageFactory.create(errorCode);
        return TextUtils.isEmpty(msg) ? "错误码 " + errorCode : msg;
    }
}
