package cn.valsatix.konggangproject.activity.Carema;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.valsatix.konggangproject.util.LogUtils;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 相机预览：a SurfaceView showing the back camera (android.hardware.Camera) that takes a picture
 * and saves it as an upright JPEG.
 * The host opens the camera with startCamera() once it may use it, and closes it with
 * releaseCamera() when it goes to the background.
 */
public class ClipCamera extends SurfaceView implements SurfaceHolder.Callback {

    public interface TakePictureListener {
        void onTaken(String path);

        void onFail(String msg);
    }

    private Camera mCamera;
    private int cameraId = 0;
    private boolean surfaceReady = false;
    private boolean taking = false;

    public ClipCamera(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public ClipCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * Opens the back camera if it is not open yet, and starts the preview once the surface exists.
     */
    public void startCamera() {
        try {
            if (mCamera == null) {
                cameraId = findBackCamera();
                mCamera = Camera.open(cameraId);
                mCamera.setDisplayOrientation(getCameraOrientation());
            }
            if (surfaceReady) {
                mCamera.setPreviewDisplay(getHolder());
                mCamera.startPreview();
            }
        } catch (IOException | RuntimeException e) {
            // No camera, no permission, or it is in use by another app.
            LogUtils.e("打开相机失败：" + e);
            releaseCamera();
        }
    }

    /**
     * Back to the live picture after a shot.
     */
    public void restartPreview() {
        if (mCamera != null && surfaceReady) {
            try {
                mCamera.startPreview();
            } catch (RuntimeException e) {
                LogUtils.e("预览失败：" + e);
            }
        }
    }

    public void releaseCamera() {
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
            }
            mCamera.release();
            mCamera = null;
        }
        taking = false;
    }

    public boolean isOpened() {
        return mCamera != null;
    }

    /**
     * Takes a picture and writes it to path. The listener is called on the camera's callback
     * thread (the main thread when the camera was opened there).
     */
    public void takePicture(final String path, final TakePictureListener listener) {
        if (mCamera == null) {
            listener.onFail("相机不可用");
            return;
        }
        if (taking) return;
        taking = true;
        try {
            mCamera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    taking = false;
                    if (savePicture(data, path)) {
                        listener.onTaken(path);
                    } else {
                        listener.onFail("保存照片失败");
                    }
                }
            });
        } catch (RuntimeException e) {
            taking = false;
            listener.onFail("拍照失败");
        }
    }

    /**
     * Turns the JPEG upright (the sensor is mounted sideways); data that cannot be decoded is
     * written as it came.
     */
    private boolean savePicture(byte[] data, String path) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            Bitmap bitmap = data == null || data.length == 0 ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
            int rotation = getCameraOrientation();
            if (bitmap != null && rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                rotated.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } else if (data != null) {
                fos.write(data);
            }
            return true;
        } catch (IOException e) {
            LogUtils.e("保存照片失败：" + e);
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private int findBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) return i;
        }
        return 0;
    }

    /**
     * The screen is held in portrait, so the picture turns by the sensor's mounting angle.
     */
    private int getCameraOrientation() {
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            return info.orientation;
        } catch (RuntimeException e) {
            return 90;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (mCamera != null) startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
            } catch (RuntimeException ignored) {
            }
        }
    }
}
