/*
 * Helpers for the video virtual background: pushing the stored background choice to the device
 * SDK, toggling front-camera mirroring, validating a candidate image file, turning a validation
 * result into a message, and deciding whether the feature can be offered. The stored choice lives
 * in ConfUIConfig and is read and written through getBackgroundStatus and setBackgroundStatus.
 * initVirtualBackground applies it only once until resetInitStatus clears the static isInit flag.
 * getDescriptionFromResult maps each ImageCheckResult returned by validateImage to text.
 */
package com.huawei.hwmconf.presentation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.hwmbiz.dynamicmodel.DynamicModelManager;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.ImageCheckResult;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundItem;
import com.huawei.hwmconf.presentation.model.VirtualBackgroundType;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CameraMirrorType;
import com.huawei.hwmsdk.enums.CameraPosition;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.VirtualBackgroundMode;
import com.huawei.hwmsdk.model.result.AICapability;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.VirtualBackgroundInfo;

import java.io.File;
import java.util.Locale;

public class VirtualBackgroundUtils {
    public static final String TAG = VirtualBackgroundUtils.class.getSimpleName();

    /**
     * Accepted image bounds in pixels, checked in validateImage: width 360 to 8192 and height 640
     * to 6144, both ends inclusive.
     */
    private static final int MIN_WIDTH = 360;

    private static final int MIN_HEIGHT = 640;

    private static final int MAX_WIDTH = 8192;

    private static final int MAX_HEIGHT = 6144;

    /**
     * SDK mode value sent for any stored type above the BACKGROUND_VIRTUAL type; that is the only
     * case in which an image path is passed.
     */
    private static final int VIRTUAL_MODE_BACKGROUND_INSTEAD = 2;

    /**
     * Plain static flag with no synchronization, set before the SDK call, so repeated calls are
     * skipped even when that call throws.
     */
    private static boolean isInit = false;

    /**
     * 初始化配置虚拟背景
     */
    public static void initVirtualBackground() {
        HCLog.i(TAG, " initVirtualBackground start. ");
        if (isInit) {
            HCLog.i(TAG, " initVirtualBackground has init, return.");
            return;
        }
        isInit = true;
        VirtualBackgroundItem backgroundStatus = getBackgroundStatus();
        // With nothing stored, the SDK still receives an explicit BACKGROUND_NULL mode and no path
        // instead of being left unconfigured.
        if (backgroundStatus == null) {
            backgroundStatus = new VirtualBackgroundItem();
            backgroundStatus.setType(VirtualBackgroundType.BACKGROUND_NULL.getType());
            backgroundStatus.setPath(null);
        }
        // Types up to the BACKGROUND_VIRTUAL type pass straight through as the SDK mode with a
        // null path. Any larger type is sent as mode 2 with the stored path, so both expressions
        // must keep the same comparison.
        int type = backgroundStatus.getType() <= VirtualBackgroundType.BACKGROUND_VIRTUAL.getType()
                ? backgroundStatus.getType() : VIRTUAL_MODE_BACKGROUND_INSTEAD;
        String path = backgroundStatus.getType() <= VirtualBackgroundType.BACKGROUND_VIRTUAL.getType()
                ? null : backgroundStatus.getPath();

        VirtualBackgroundInfo virtualBackgroundInfo = new VirtualBackgroundInfo();
        virtualBackgroundInfo.setImagePath(path);
        virtualBackgroundInfo.setMode(VirtualBackgroundMode.enumOf(type));
        PrivateNativeSDK.getPrivateDeviceMgrApi().setVirtualBackground(virtualBackgroundInfo);
    }

    /**
     * 获取虚拟背景状态
     */
    public static VirtualBackgroundItem getBackgroundStatus() {
        HCLog.i(TAG, " getBackgroundStatus start.");
        return ConfUIConfig.getInstance().getBackgroundStatus();
    }

    /**
     * 设置虚拟背景状态
     *
     * @param virtualBackgroundItem 虚拟背景状态
     */
    public static void setBackgroundStatus(VirtualBackgroundItem virtualBackgroundItem) {
        HCLog.i(TAG, " setBackgroundStatus to config start.");
        ConfUIConfig.getInstance().setBackgroundStatus(virtualBackgroundItem);
    }

    /**
     * 虚拟背景的镜子控制
     *
     * @param isImageOpening 判断是否图片已经打开 true为打开 false 为关闭
     */
    public static void controlCameraMirrorType(boolean isImageOpening) {
        HCLog.i(TAG, " controlImage start. isImageOpening = " + isImageOpening);
        // Front camera only: mirrored left-right when the image is open and not mirrored
        // otherwise; the render info call with 1 and crop mode is made in both cases.
        NativeSDK.getDeviceMgrApi().setCameraMirrorType(CameraPosition.CAMERA_POSITION_FRONT,
                isImageOpening ? CameraMirrorType.MIRROR_LEFT_RIGHT : CameraMirrorType.MIRROR_NONE);
        RenderManager.getIns().setVideoRenderInfo(
                1, VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP);
    }

    /**
     * 图片校验
     *
     * @param path 入参为图片路径
     * @return 返回校验结果
     */
    public static ImageCheckResult validateImage(String path) {
        HCLog.i(TAG, " checkImage path == " + path);
        if (TextUtils.isEmpty(path)) {
            return ImageCheckResult.RESULT_PATH_IS_NULL;
        }
        // Decoding comes before the extension check. A missing file, or any file BitmapFactory
        // cannot decode, is therefore reported as deleted, and a decodable file with the wrong
        // extension still costs a full decode.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            HCLog.i(TAG, " checkImage image has been deleted! ");
            return ImageCheckResult.RESULT_IMAGE_DELETED;
        }

        // Takes everything after the last dot in the path and needs it to be "jpg" or "jpeg",
        // case-insensitive.
        String pathFormat = path.substring(path.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT);
        // A path with no dot yields the whole path here, since lastIndexOf returns -1 and
        // substring then starts at 0.
        if (!"jpg".equals(pathFormat) && !"jpeg".equals(pathFormat)) {
            HCLog.i(TAG, " checkImage format is invalid! ");
            return ImageCheckResult.RESULT_FORMAT_INVALID;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The maximum is checked before the minimum, and either dimension alone fails a bound.
        // Example: 4000x3000 passes both; a 640x360 landscape image fails the minimum because its
        // height 360 is below 640.
        if (width > MAX_WIDTH || height > MAX_HEIGHT) {
            HCLog.i(TAG, " checkImage size max invalid! ");
            return ImageCheckResult.RESULT_SIZE_MAX_INVALID;
        }
        if (width < MIN_WIDTH || height < MIN_HEIGHT) {
            HCLog.i(TAG, " checkImage size min invalid! ");
            return ImageCheckResult.RESULT_SIZE_MIN_INVALID;
        }
        return ImageCheckResult.RESULT_OK;
    }

    /**
     * 当图片校验失败返回对应描述
     *
     * @param result 入参为校验失败原因类型
     * @return 返回具体服务描述
     */
    public static String getDescriptionFromResult(ImageCheckResult result) {
        HCLog.i(TAG, " getDescriptionFromResult start. result = " + new Gson().toJson(result));
        // Null in gives null out; RESULT_OK and any other value not listed fall through to the
        // default text.
        if (result == null) {
            HCLog.i(TAG, " getDescriptionFromResult result == null! ");
            return null;
        }
        String description;
        Context context = Utils.getResContext();
        switch (result) {
            case RESULT_PATH_IS_NULL:
                // Only this case uses a fixed English string instead of a localized resource.
                description = "the import path is null";
                break;
            case RESULT_IMAGE_DELETED:
                description = context.getString(R.string.hwmconf_virtual_image_already_deleted);
                break;
            case RESULT_SIZE_MAX_INVALID:
                description = context.getString(R.string.hwmconf_virtual_add_image_max_failed);
                break;
            case RESULT_SIZE_MIN_INVALID:
                description = context.getString(R.string.hwmconf_virtual_add_image_min_failed);
                break;
            case RESULT_FORMAT_INVALID:
                description = context.getString(R.string.hwmconf_virtual_add_image_format_failed);
                break;
            default:
                description = "the process is success.";
        }
        HCLog.i(TAG, " getDescriptionFromResult description = " + description);
        return description;
    }

    /**
     * 判断当前是否支持虚拟背景
     *
     * @return 是否支持
     */
    public static boolean isSupportVirtualBackground() {
        HCLog.i(TAG, " isSupportVirtualBackground start. ");
        boolean isSupportEnhance = false;
        // A null capability leaves background processing support false.
        AICapability aiCapability = PrivateNativeSDK.getPrivateDeviceMgrApi().getAICapability();
        if (aiCapability != null) {
            isSupportEnhance = aiCapability.getSupportBackgroundProcess();
        }
        boolean isVirtualBackgroundModelExist = false;
        String path = DynamicModelManager.getVirtualBackgroundModelPath();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            // listFiles returns null when the path is not a readable directory, so both a missing
            // directory and an empty one count as no model.
            File[] childFiles = file.listFiles();
            if (childFiles != null && childFiles.length > 0) {
                isVirtualBackgroundModelExist = true;
            }
            HCLog.i(TAG, "<DynamicModel> isVirtualBackgroundModelExist:" + isVirtualBackgroundModelExist);
        }

        // Defaults to true when there is no meeting info, so outside a meeting this check does not
        // block support; with meeting info it holds only for the MCU server type.
        boolean isVcMeeting = true;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            isVcMeeting = meetingInfo.getConfServerType() == ConfServerType.MCU;
        }

        // All four conditions are required: camera state, AI background processing support, a
        // non-empty model directory and the server type check.
        boolean ret = NativeSDK.getDeviceMgrApi().getCameraState() && isSupportEnhance && isVirtualBackgroundModelExist
                && isVcMeeting;
        return ret;
    }

    /**
     * Lets the next initVirtualBackground call push the stored status to the SDK again.
     */
    public static void resetInitStatus() {
        isInit = false;
    }
}
