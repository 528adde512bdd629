/*
 * photoPath switches the screen between live preview (null) and looking at a shot. cameraGranted
 * and photoPath decide whether initData and onResume open the camera, and onPause always releases
 * it. A shot goes to the app's pictures folder through ClipCamera. The callback stamps the
 * watermark onto that same file, shows it, and leaves usePhoto to hand the path on.
 */
package cn.valsatix.konggangproject.activity.Carema;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.FileBean;
import cn.valsatix.konggangproject.bean.ImageUploadBean;
import cn.valsatix.konggangproject.photoview.PhotoView;
import cn.valsatix.konggangproject.util.FileUploadUtil;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.util.ScreenManager;
import com.android.lib.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.config.HttpConfig;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 拍照：preview, shoot, look at the picture, then retake or use it. The picture carries the time
 * and the located address as a watermark (shuiyin). What happens with it depends on the extra
 * "upload":
 * false - EventBus "AfterPhotoTook" with the file path;
 * true  - uploaded to HttpConfig.FileUpload, then EventBus "DakaPhoto" with a FileBean;
 * absent (the check page's 项目申报 entry) - BaoYanCreateActivity with "photo_path".
 */
public class CameraActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.surface_view)
    ClipCamera camera;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.shoot)
    TextView shoot;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.bottomly)
    RelativeLayout bottomly;
    @BindView(R.id.bgimg)
    ImageView bgimg;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.shuiyin)
    RelativeLayout shuiyin;
    @BindView(R.id.imageView)
    PhotoView imageView;
    @BindView(R.id.preview_cancal)
    TextView previewCancal;
    @BindView(R.id.preview_save)
    TextView previewSave;
    @BindView(R.id.preview)
    RelativeLayout preview;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Set only once the permission is granted, so an onResume that runs before the asynchronous
     * answer does not open the camera.
     */
    boolean cameraGranted = false;
    /**
     * The picture being looked at, null while the live preview shows.
     */
    String photoPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initView() {
        cancle.setOnClickListener(this);
        shoot.setOnClickListener(this);
        back.setOnClickListener(this);
        previewCancal.setOnClickListener(this);
        previewSave.setOnClickListener(this);
        preview.setVisibility(View.GONE);

        // The time is read once, when the screen opens. Every shot on this screen carries that
        // time, not the moment of shooting.
        t1.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        // Address order: located address, else the logged-in user's project name, else empty.
        String addr = appl.location != null ? appl.location.getAddrc() : null;
        if (TextUtils.isEmpty(addr) && appl.loginbean != null && appl.loginbean.getProjectBean() != null) {
            addr = appl.loginbean.getProjectBean().getName();
        }
        t2.setText(addr == null ? "" : addr);
        // addWatermark reads this visibility to decide whether an address line is drawn.
        t2.setVisibility(TextUtils.isEmpty(addr) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The answer can arrive after onResume has run, so the camera is started here as well as
        // in onResume.
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Boolean granted) {
                if (granted) {
                    cameraGranted = true;
                    // Not started while a shot is being looked at, so the preview is not replaced.
                    if (photoPath == null) camera.startCamera();
                } else {
                    ToastUtil.showToast(CameraActivity.this, "您已禁止相机权限，请在 设置-应用管理-权限 中允许");
                    // Without the camera nothing on this screen works, so the screen closes after
                    // the toast.
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reopens the camera that onPause released, but only in live mode.
        if (cameraGranted && photoPath == null) camera.startCamera();
    }

    @Override
    protected void onPause() {
        // Released on every pause so the camera is free while the screen is hidden.
        camera.releaseCamera();
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        if (v == cancle || v == back) {
            finish();
        } else if (v == shoot) {
            takePhoto();
        } else if (v == previewCancal) {
            // 重拍
            if (photoPath != null) new File(photoPath).delete();
            // Back to live mode. The discarded file was deleted just before, and onResume may
            // again open the camera.
            photoPath = null;
            preview.setVisibility(View.GONE);
            bottomly.setVisibility(View.VISIBLE);
            camera.restartPreview();
        } else if (v == previewSave) {
            if (photoPath != null) usePhoto(photoPath);
        }
    }

    private void takePhoto() {
        // Covers the case where permission is still pending or the camera failed to open.
        if (!camera.isOpened()) {
            ToastUtil.showToast(this, "相机不可用");
            return;
        }
        // The name has one-second resolution. Two shots in the same second get the same name, and
        // the second file replaces the first.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
        final File file = new File(getPhotoDir(), name);
        camera.takePicture(file.getAbsolutePath(), new ClipCamera.TakePictureListener() {
            @Override
            public void onTaken(String path) {
                // The path reported back by ClipCamera is what is kept, not the one requested.
                photoPath = path;
                // The stamp goes onto the file before it is decoded for display, so the preview
                // shows what will be used.
                addWatermark(path);
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap != null) imageView.setImageBitmap(bitmap);
                bottomly.setVisibility(View.GONE);
                preview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast(CameraActivity.this, msg);
            }
        });
    }

    private File getPhotoDir() {
        // getExternalFilesDir returns null when external storage is unavailable. The folder then
        // falls back to "photos" under internal storage.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(getFilesDir(), "photos");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /**
     * 水印：time and address in the bottom-left corner. A picture that cannot be decoded stays as
     * it is.
     */
    private void addWatermark(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) return;
        // BitmapFactory returns an immutable bitmap and Canvas needs a mutable one, hence the
        // ARGB_8888 copy.
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        // Sizes follow the picture. For a 1920-pixel-wide shot the text is 80 px and starts 64 px
        // from the left, with the lowest baseline 80 px above the bottom.
        paint.setTextSize(bitmap.getWidth() / 24f);
        float x = bitmap.getWidth() / 30f;
        float y = bitmap.getHeight() - paint.getTextSize();
        // The address takes the bottom line and the time moves up by 1.4 lines (112 px in that
        // example). Without an address, the time sits on the bottom line.
        if (t2.getVisibility() == View.VISIBLE) {
            canvas.drawText(t2.getText().toString(), x, y, paint);
            y -= paint.getTextSize() * 1.4f;
        }
        canvas.drawText(t1.getText().toString(), x, y, paint);
        FileOutputStream fos = null;
        try {
            // The stamped picture overwrites the original at the same path as JPEG quality 90. A
            // write error is only logged.
            fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            LogUtils.e("水印保存失败：" + e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void usePhoto(String path) {
        Intent intent = getIntent();
        // "upload" is checked for presence first, since getBooleanExtra alone cannot tell a
        // missing extra from false.
        if (!intent.hasExtra("upload")) {
            Intent i = new Intent(this, BaoYanCreateActivity.class);
            i.putExtra("photo_path", path);
            ScreenManager.getScreenManager().startPage(this, i, true);
            finish();
        } else if (intent.getBooleanExtra("upload", false)) {
            uploadImage(path);
        } else {
            EventBus.getDefault().post(new EventBusBean("AfterPhotoTook", path));
            finish();
        }
    }

    /*文件上传*/
    private void uploadImage(String path) {
        // The dialog stays up for the whole upload and is closed on both the failure and the
        // response path.
        showLoadingDialog("");
        List<String> paths = new ArrayList<>();
        paths.add(path);
        FileUploadUtil.upLoadFile(this, HttpConfig.FileUpload, paths, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Views and toasts are touched only on the main thread, so every callback result
                // is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        ToastUtil.showToast(CameraActivity.this, "上传失败!请稍后重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, before switching threads, because string() reads the
                // network stream and can be read only once.
                final String result = response.body().string();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        LogUtils.e("考勤照片上传：" + result);
                        try {
                            Type type = new TypeToken<kule_BaseBean<List<ImageUploadBean>>>() {
                            }.getType();
                            kule_BaseBean<List<ImageUploadBean>> bean = new Gson().fromJson(result, type);
                            // Success means status 0 and at least one entry; only the first entry
                            // is used, and code is not checked.
                            if (bean != null && bean.getStatus() == 0 && bean.getData() != null && bean.getData().size() > 0) {
                                ImageUploadBean b = bean.getData().get(0);
                                FileBean fileBean = new FileBean();
                                fileBean.setFileName(b.getSaveFileName());
                                fileBean.setFileSize(b.getFormatFileSize());
                                // DakaFragment sends originalFileName as the punch's imageUrl,
                                // so it carries the stored path.
                                fileBean.setOriginalFileName(b.getPath());
                                EventBus.getDefault().post(new EventBusBean("DakaPhoto", fileBean));
                                finish();
                            } else {
                                // The server's msg is shown when present, else a generic
                                // upload-failed text. The screen stays open so the user can try
                                // again.
                                ToastUtil.showToast(CameraActivity.this, bean != null && !TextUtils.isEmpty(bean.getMsg()) ? bean.getMsg() : "上传失败!请稍后重试");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            // Reached when the answer is not JSON of the expected shape.
                            ToastUtil.showToast(CameraActivity.this, "返回数据有误!请重试或联系客服");
                        }
                    }
                });
            }
        });
    }
}
