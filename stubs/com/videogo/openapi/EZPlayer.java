// Stand-in for the Ezviz SDK's EZPlayer: a live-view player that decodes nothing; startRealPlay
// reports MSG_REALPLAY_PLAY_SUCCESS to its handler when the SDK has an access token and knows the
// camera, else MSG_REALPLAY_PLAY_FAIL with an ErrorInfo. The surface is accepted and left blank.
package com.videogo.openapi;

import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import com.videogo.errorlayer.ErrorInfo;

public class EZPlayer {

    private final EZOpenSDK sdk;
    private final String deviceSerial;
    private final int cameraNo;
    private Handler handler;
    private boolean released;

    EZPlayer(EZOpenSDK sdk, String deviceSerial, int cameraNo) {
        this.sdk = sdk;
        this.deviceSerial = deviceSerial;
        this.cameraNo = cameraNo;
    }

    public boolean setHandler(Handler handler) {
        this.handler = handler;
        return true;
    }

    public boolean setSurfaceHold(SurfaceHolder holder) {
        return !released;
    }

    /** Starts live view; the outcome arrives later as a handler message. */
    public boolean startRealPlay() {
        if (released) {
            return false;
        }
        ErrorInfo error = sdk.checkCamera(deviceSerial, cameraNo);
        if (handler != null) {
            Message.obtain(handler, error == null ? EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_SUCCESS
                    : EZConstants.EZRealPlayConstants.MSG_REALPLAY_PLAY_FAIL, error).sendToTarget();
        }
        return true;
    }

    public boolean stopRealPlay() {
        return !released;
    }

    public void release() {
        released = true;
        handler = null;
    }
}
