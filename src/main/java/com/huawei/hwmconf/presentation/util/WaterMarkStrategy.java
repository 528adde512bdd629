/*
 * Puts the in-meeting watermark onto an ImageView when the conference supports watermarks. A
 * custom handle registered on ConfUI supplies a bitmap directly. Without one, a text watermark is
 * built asynchronously from the user's identity and drawn as the view's background on the main
 * thread. The text source depends on how the meeting was joined: anonymous joins use the stored
 * phone number, country code and nickname, and other joins use the cached personal info. Both
 * sources can fall back to the meeting ID followed by the in-meeting name, and formatPhoneNumber
 * splits a number into a country code and digit groups.
 */
package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmcommonui.utils.WaterMarkBg;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.NameInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WaterMarkStrategy {
    private static final String TAG = WaterMarkStrategy.class.getSimpleName();

    // 显示会中水印
    public static void setWaterMark(Activity activity, ImageView watermarkImg) {
        // When the conference does not support watermarks nothing on the view is changed, so its
        // existing visibility is kept.
        if (activity == null || watermarkImg == null) {
            HCLog.e(TAG, " activity or watermarkImg is null ");
            return;
        }
        // 设置会议水印
        if (NativeSDK.getConfStateApi().getConfSupportWatermark()) {
            if (ConfUI.getWatermarkHandle() == null) {
                setDefaultWaterMark(watermarkImg);
            } else {
                watermarkImg.setImageBitmap(ConfUI.getWatermarkHandle().getWatermarkBitMap(activity));
                watermarkImg.setScaleType(ImageView.ScaleType.CENTER);
            }
            // Made visible at once, even though the default text watermark only arrives later from
            // the subscription.
            watermarkImg.setVisibility(View.VISIBLE);
        }
    }

    private static void setDefaultWaterMark(View waterMarkView) {
        if (waterMarkView == null) {
            HCLog.e(TAG, "setDefaultWaterMark waterMarkView is null");
            return;
        }

        // Results are observed on the main thread because they change the view. An empty text
        // draws nothing and increments a usage counter instead, and errors are only logged.
        setDefaultWaterMark()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(watermark -> {
                HCLog.i(TAG, "show waterMark is empty : " + TextUtils.isEmpty(watermark));
                if (!TextUtils.isEmpty(watermark)) {
                    waterMarkView.setBackground(new WaterMarkBg(Utils.getApp()).setWaterMarkTxt(watermark));
                } else {
                    Foundation.getUTHandle().addUTActionCounter("ut_event_common_conf_watermark_failed", null);
                }
            }, throwable -> {
                HCLog.e(TAG, throwable.toString());
            });
    }

    private static Observable<String> setDefaultWaterMark() {
        String joinConfType = ConfRouter.getJoinConfType();

        // 匿名入会
        if (ConfRouter.ACTION_ANONYMOUS_JOIN_CONF.equals(joinConfType)) {
            return anonymityStrategy();
        }

        return commonStrategy();
    }

    private static Observable<String> anonymityStrategy() {
        // Allocated once per call and reused by every emission of the zip below; only the phone
        // branch clears it first.
        StringBuilder stringBuilder = new StringBuilder();
        return Observable.create(emitter -> {
            // Waits for one value from each of the three stored fields and combines them; an error
            // from any of them is forwarded to the outer emitter.
            Observable.zip(ConfSysDaoImpl.getInstance(Utils.getApp()).getPhoneNumber(),
                ConfSysDaoImpl.getInstance(Utils.getApp()).getCountryCode(),
                ConfSysDaoImpl.getInstance(Utils.getApp()).getNickName(), (phoneNumber, countryCode, nickName) -> {
                    // 优先使用手机号
                    if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(countryCode)) {
                        // The phone branch needs both the number and the country code, which are
                        // joined with no separator before formatting.
                        stringBuilder.setLength(0);
                        stringBuilder.append(countryCode);
                        stringBuilder.append(phoneNumber);
                        return formatPhoneNumber(stringBuilder.toString());
                    }
                    // 使用会议号和SDK接口获取到的会中昵称
                    MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
                    String meetingId = (meetingInfo != null) ? meetingInfo.getConfId() : "";
                    // Without a meeting ID nothing is appended here, so the result can be empty,
                    // and setDefaultWaterMark then counts a failure instead of drawing.
                    if (!TextUtils.isEmpty(meetingId)) {
                        stringBuilder.append(meetingId);
                        stringBuilder.append(" ");

                        NameInfo selfName = NativeSDK.getConfStateApi().getSelfName();
                        String name = (selfName != null) ? selfName.getName() : "";
                        // The in-meeting name from the SDK takes precedence over the stored
                        // nickname.
                        if (!TextUtils.isEmpty(name)) {
                            stringBuilder.append(name);
                        } else if (!TextUtils.isEmpty(nickName)) {
                            stringBuilder.append(nickName);
                        }
                    }

                    return stringBuilder.toString();
                })
                .subscribe(result -> {
                    emitter.onNext(result);
                }, throwable -> {
                    emitter.onError(throwable);
                });
        });
    }

    /**
     * 根据优先级:手机号，邮箱，用户名优先级，显示最高优先级 在SDK获取到自己会中的名称以后，拼接一下为[会议号 会中名称]
     */
    private static Observable<String> commonStrategy() {
        StringBuilder stringBuilder = new StringBuilder();
        return Observable.create(emitter -> {
            // Each emission from the cache rebuilds the text from scratch and emits it, so the
            // watermark is redrawn once per cached value; cache errors are forwarded.
            MyInfoCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock().subscribe(data -> {
                String mobile = data.getMobile();
                String email = data.getEmail();
                String name = data.getName();

                stringBuilder.setLength(0);
                // Only a mobile number is formatted; an email is shown as is.
                if (!TextUtils.isEmpty(mobile)) {
                    stringBuilder.append(formatPhoneNumber(mobile));
                } else if (!TextUtils.isEmpty(email)) {
                    stringBuilder.append(email);
                } else if (!TextUtils.isEmpty(name)) {
                    MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
                    String meetingId = (meetingInfo != null) ? meetingInfo.getConfId() : "";
                    if (!TextUtils.isEmpty(meetingId)) {
                        stringBuilder.append(meetingId);
                        stringBuilder.append(" ");

                        NameInfo selfName = NativeSDK.getConfStateApi().getSelfName();
                        String confName = (selfName != null) ? selfName.getName() : "";
                        if (!TextUtils.isEmpty(confName)) {
                            stringBuilder.append(confName);
                        } else {
                            stringBuilder.append(name);
                        }
                    }
                }

                emitter.onNext(stringBuilder.toString());
            }, throwable -> {
                emitter.onError(throwable);
            });
        });
    }

    /**
     * 国家码和手机号格式化显示
     *
     * @param rawNumber 带国家码的手机号
     * @return 格式化后的号码
     */
    private static String formatPhoneNumber(String rawNumber) {
        if (StringUtil.isEmpty(rawNumber)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        String countryCodeArray = "";
        String countryDate = "";
        int maxLenCode = 0;
        // Each entry is read as text, a '*', then the code; entries without a '*' are skipped.
        String[] countryCodeRes =
            Utils.getApp().getResources().getStringArray(R.array.hwmconf_country_code_list);
        for (String countryCode : countryCodeRes) {
            String[] param = countryCode.split("\\*");
            if (param.length < 2) {
                continue;
            }
            countryCode = param[1].trim();
            // 获取最大的国家码长度
            if (rawNumber.startsWith(countryCode) && maxLenCode < countryCode.length()) {
                maxLenCode = countryCode.length();
                countryCodeArray = countryCode;
            }
        }
        // 去掉国家码剩下的手机号
        rawNumber = rawNumber.substring(countryCodeArray.length());
        if (!TextUtils.isEmpty(countryCodeArray)) {
            stringBuilder.append(countryCodeArray);
        }
        // 格式化显示
        if (!TextUtils.isEmpty(rawNumber) && (rawNumber.length() >= 3)) {
            countryDate = rawNumber.substring(0, 3);
            stringBuilder.append(" ");
            stringBuilder.append(countryDate);
            rawNumber = rawNumber.substring(3).replaceAll("(.{4})", "$1 ");
        }
        // A remainder shorter than three digits is appended after a single space without grouping.
        stringBuilder.append(" ");
        stringBuilder.append(rawNumber);
        return stringBuilder.toString();
    }
}
