/*
 * Builds a list dialog of a device's cameras and reports the tapped row. The caller sets the
 * device and the callback before showing it. onCreateDialog reads both when the dialog is built,
 * and the tapped row number goes back with the same device object.
 */
package cn.valsatix.konggangproject.activity.Ezviz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.List;

/**
 * 选择通道：lists the cameras of a device with more than one; the chosen position goes to
 * CameraItemClick.onCameraItemClick (the index EZUtils.getCameraInfoFromDevice takes).
 */
public class SelectCameraDialog extends DialogFragment {

    public interface CameraItemClick {
        void onCameraItemClick(EZDeviceInfo deviceInfo, int cameraNo);
    }

    private EZDeviceInfo mDeviceInfo;
    private CameraItemClick mCameraItemClick;

    public void setEZDeviceInfo(EZDeviceInfo deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    public void setCameraItemClick(CameraItemClick cameraItemClick) {
        mCameraItemClick = cameraItemClick;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No device or no camera list gives an empty list, so only the cancel button remains.
        List<EZCameraInfo> cameras = mDeviceInfo == null ? null : mDeviceInfo.getCameraInfoList();
        int count = cameras == null ? 0 : cameras.size();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            String name = cameras.get(i).getCameraName();
            // An unnamed camera shows as 通道 followed by its camera number; for example, number 2
            // gives 通道2.
            names[i] = TextUtils.isEmpty(name) ? "通道" + cameras.get(i).getCameraNo() : name;
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle("选择通道")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes first, and the callback is skipped when none was set.
                        dismiss();
                        if (mCameraItemClick != null) mCameraItemClick.onCameraItemClick(mDeviceInfo, which);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
