/*
 * Lets the logged-in user view, upload or replace a signature image. On start it shows the cached
 * signature path, then asks the server for the current one through getSign. Tapping the button
 * requests storage permission and opens a handwriting dialog, which either returns a drawn Bitmap
 * or asks for a gallery photo. Either image is posted as multipart form data to the file-upload
 * endpoint, and the returned path is written into the user object and then sent back through
 * updateSign. Both server replies reach onDataSuccess, told apart by request code, which refreshes
 * the image, the button label and the stored user.
 */
package cn.valsatix.konggangproject.activity.login;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.Dialog.Table_HandWrite_Dialog;
import cn.valsatix.konggangproject.bean.ImageUploadBean;
import cn.valsatix.konggangproject.bean.SignUserBean;
import cn.valsatix.konggangproject.util.FileUploadUtil;
import cn.valsatix.konggangproject.util.FileUtil;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.PhotoUtil;
import cn.valsatix.konggangproject.util.RoleUtil;

import com.android.lib.util.ToastUtil;
import com.android.lib.widget.NavigationBar;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 签名模板页
 */
public class MyNameSign_Activity extends BaseActivity implements View.OnClickListener, NetworkOkHttpResponse {


    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.signimg)
    ImageView signimg;
    @BindView(R.id.update)
    TextView update;
    @BindView(R.id.tishitxt)
    TextView tishitxt;


    /**
     * Created on the first tap and reused afterwards, so its listener is attached only once.
     */
    Table_HandWrite_Dialog handWrite_dialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mynamesign;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the four @BindView fields by searching the window's decor view, so the content
        // view must already be set when this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The hint asks for a 2:1 width-to-height image; Html.fromHtml turns the font and big tags
        // into green, enlarged text inside the TextView.
        tishitxt.setText(Html.fromHtml("签名图片请上传长宽比为<font color=\"#03A000\"><big>2(长):1(宽)</big></font>的图片，您可以用手机自带图库打开图片进行编辑裁剪，不符合该比例的签名图将会出现不同程度的变形"));

        navigationBar.setTitle("签名模板");

        // A null or empty nameSign means no signature yet, so only the label is set; otherwise the
        // image URL is the stored relative path appended to HttpConfig.BASE_URL_file.
        if (TextUtils.isEmpty(appl.loginbean.getUser().getNameSign())) {
            update.setText("上传签名");
        } else {
            Glide.with(signimg).load(HttpConfig.BASE_URL_file + appl.loginbean.getUser().getNameSign()).into(signimg);
            update.setText("更改签名");
        }
        update.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Refreshes from the server because the cached user may be out of date; the reply arrives
        // in onDataSuccess under getSignModelCode.
        getSign();
    }

    @Override
    public void onClick(View v) {
        if (v == update) {
            // Storage permission is requested before the dialog opens; a denial only shows a toast
            // and nothing else happens.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                if (handWrite_dialog == null) {
                                    // The role is 1-based here: role 1 selects
                                    // RoleUtil.roleList[0], role 2 selects index 1.
                                    handWrite_dialog = new Table_HandWrite_Dialog(MyNameSign_Activity.this, R.style.full_screen_dialog, RoleUtil.roleList[appl.loginbean.getUser().getRole() - 1], new Table_HandWrite_Dialog.OnLevelClickListener() {
                                        @Override
                                        public void onRight(Object o) {
                                            // A Boolean from the dialog means the user chose a
                                            // picture instead of drawing; the picked photo comes
                                            // back through onActivityResult and PhotoUtil.
                                            if (o instanceof Boolean) {
                                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                        .subscribe(new Observer<Boolean>() {
                                                            @Override
                                                            public void onSubscribe(Disposable d) {

                                                            }

                                                            @Override
                                                            public void onNext(Boolean aBoolean) {
                                                                if (aBoolean) {
                                                                    PhotoUtil.choosePhoto1(MyNameSign_Activity.this, null);
                                                                } else {
                                                                    ToastUtils.show("您已禁止存储读写权限，请在 设置-应用管理-空港市政-权限 中允许");
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(Throwable e) {

                                                            }

                                                            @Override
                                                            public void onComplete() {
                                                            }
                                                        });
                                            } else {
                                                // Any non-Boolean is cast to Bitmap as the drawn
                                                // signature; after the upload starts, the dialog's
                                                // rootly view is clicked programmatically.
                                                upSignatureImg((Bitmap) o);
                                                handWrite_dialog.rootly.performClick();
                                            }


                                        }
                                    });
                                }

                                // Set before every show, including when the existing dialog is
                                // reused.
                                handWrite_dialog.setIfshowSignModel(false);
                                handWrite_dialog.show();
                            } else {
                                ToastUtils.show("您禁止了读写本地存储权限，无法上传签名图片，请在设置中打开");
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
    }


    /**
     * Shared by updateSign and getSign; each clears it before filling, so a getSign request never
     * carries a leftover autoUrl.
     */
    HashMap<String, String> paramsPost = new HashMap<>();


    /**
     * Request code that onActivityResult checks first, to tell a file pick apart from the photo
     * results handled by PhotoUtil.
     */
    int FILE_SELECT_CODE = 34;

    private void chooseFile() {
        // Accepts any MIME type from openable sources; if no app can handle the chooser, a toast
        // is shown instead of crashing.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(
                    Intent.createChooser(intent, "选择文件"),
                    FILE_SELECT_CODE);
        } catch (ActivityNotFoundException ex) {
            ToastUtils.show("亲，木有文件管理器啊-_-!!");
        }
    }

    /**
     * Posts an uploaded file's path as autoUrl to UploadSignModel. Both upload callbacks store the
     * path in the user object before calling this, so the reply handler can redraw from it.
     */
    public void updateSign(String autoUrl) {
        // Without a logged-in user there is nothing to update, so no request is sent; getSign
        // applies the same rule.
        if (null == appl.loginbean || null == appl.loginbean.getUser()) return;
        paramsPost.clear();
        paramsPost.put("autoUrl", autoUrl);
        PostBuilder builder = (PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.UploadSignModel);
        builder.params(paramsPost)
                .tag(this).enqueue(HttpConfig.UploadSignModelCode, this);
    }

    public void getSign() {
        if (null == appl.loginbean || null == appl.loginbean.getUser()) return;
        paramsPost.clear();
        // Sends an empty parameter map; the reply is handled in onDataSuccess under
        // getSignModelCode.
        PostBuilder builder = (PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.getSignModel);
        builder.params(paramsPost)
                .tag(this).enqueue(HttpConfig.getSignModelCode, this);
    }


    @Override
    public void onDataSuccess(int code, Object o, String json) {
        // The loading dialog is dismissed for every request code, including ones not matched
        // below.
        dismissLoadingDialog();
        switch (code) {
            case HttpConfig.getSignModelCode:
                LogUtils.e("获取签名模板的结果：" + getLongJson(json));
                try {
                    Type type = new TypeToken<kule_BaseBean<SignUserBean>>() {
                    }.getType();
                    kule_BaseBean<SignUserBean> signerbean = new Gson().fromJson(json, type);
                    // A code of 0 marks success; the server's spare1 field carries the signature
                    // path, which replaces the cached nameSign before the image and label are
                    // refreshed and appl.setUser() is called.
                    if (null != signerbean && signerbean.getCode() == 0) {
                        appl.loginbean.getUser().setNameSign(signerbean.getData().getSpare1());
                        Glide.with(signimg).load(HttpConfig.BASE_URL_file + appl.loginbean.getUser().getNameSign()).into(signimg);
                        if (TextUtils.isEmpty(appl.loginbean.getUser().getNameSign())) {
                            update.setText("上传签名");
                        } else {
                            update.setText("更改签名");
                        }
                        appl.setUser();
                    } else {
                        // A non-zero code shows the server's msg; a null parse result shows
                        // nothing.
                        if (null != signerbean) showToastMessage(signerbean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is only printed, so the view keeps whatever initView showed.
                    e.printStackTrace();
                }
                break;

            case HttpConfig.UploadSignModelCode:
                LogUtils.e("上传签名模板的结果：" + getLongJson(json));
                try {
                    Type type = new TypeToken<kule_BaseBean<Object>>() {
                    }.getType();
                    kule_BaseBean<Object> bean = new Gson().fromJson(json, type);
                    // The new path was already stored by the upload callback before updateSign
                    // ran, so this branch only redraws from it and saves the user.
                    if (null != bean && bean.getCode() == 0) {
                        LogUtils.e("!**************************************" + appl.loginbean.getUser().getNameSign());
                        Glide.with(this).load(HttpConfig.BASE_URL_file + appl.loginbean.getUser().getNameSign()).into(signimg);
                        if (TextUtils.isEmpty(appl.loginbean.getUser().getNameSign())) {
                            update.setText("上传签名");
                        } else {
                            update.setText("更改签名");
                        }
                        appl.setUser();
                    } else {
                        if (null != bean) showToastMessage(bean.getMsg());
                        // On a rejected update the cached path is cleared, so the user object does
                        // not keep a signature the server did not accept.
                        appl.loginbean.getUser().setNameSign("");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // File picks are uploaded through FileUploadUtil and the reply is only logged; the early
        // return keeps PhotoUtil from also handling this request code.
        if (requestCode == FILE_SELECT_CODE && resultCode == RESULT_OK) {
            List<String> list = new ArrayList<>();
            Uri uri = data.getData();
            String filepath = FileUploadUtil.getPathFromUri(this, uri);
            LogUtils.e("!!!!!!!!!filepath=" + filepath);
            list.add(filepath);
            FileUploadUtil.upLoadFile(this, HttpConfig.FileUpload, list, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    ToastUtils.show("上传文件失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on OkHttp's callback thread, before switching to the UI
                    // thread for parsing and toasts.
                    String result = response.body().string();
                    LogUtils.e("上传文件成功" + result);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            dismissLoadingDialog();

                            try {
                                Type type = new TypeToken<kule_BaseBean<List<ImageUploadBean>>>() {
                                }.getType();
                                kule_BaseBean<List<ImageUploadBean>> bean = new Gson().fromJson(result, type);
                                // Upload replies are judged by getStatus, while the other two
                                // replies use getCode.
                                if (null != bean && bean.getStatus() == 0) {
                                    LogUtils.e("上传成功？强制更新最新版apk的下载地址=" + HttpConfig.BASE_URL_file + bean.getData().get(0).getPath());

                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(MyNameSign_Activity.this, "返回数据有误!请重试或联系客服");
                            }

                        }
                    });
                }
            });

            return;
        }

        // Any other result goes to PhotoUtil, which yields a local image path; a null or empty
        // path skips the upload.
        String path = PhotoUtil.onActivityResult(this, requestCode, resultCode, data);
        LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!path=" + path);
        if (!TextUtils.isEmpty(path)) {
            uploadImage(path);
        }
    }


    @Override
    public void onDataFailure(int code, int flag, String msg, boolean isProgressShowing) {
        // Shared by both request codes: the loading dialog is closed and the failure message is
        // shown as a toast.
        dismissLoadingDialog();
        showToastMessage(msg);
    }


    /**
     * Uploads a picked photo as a multipart part named files, keeping the file's own name, with
     * token and userid headers taken from the login bean. A missing file returns silently without
     * showing the loading dialog. On success the first returned path becomes the user's nameSign
     * and is passed to updateSign, which starts the second request.
     */
    private void uploadImage(String path) {
        LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!" + path);
        File file = new File(path);
        if (file.exists()) {
            showLoadingDialog("");

            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody parms = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("files", file.getName(), body)
                    .build();

            // A fresh client is built for each upload, apart from the NetWorkRequest manager used
            // by getSign and updateSign.
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();
            Request request = new Request.Builder().url(HttpConfig.FileUpload)
                    .header("token", appl.loginbean.getToken())
                    .header("userid", appl.loginbean.getUserid())
                    .post(parms).build();

            Call call = mOkHttpClient.newCall(request);

            // OkHttp runs these callbacks off the main thread, so every dialog, view and toast
            // call is posted with runOnUiThread.
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MyNameSign_Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            LogUtils.e("上传失败");
                            ToastUtil.showToast(MyNameSign_Activity.this, "上传失败!请稍后重试");
                        }
                    });
                    Log.i("onFailure", e.toString());
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    final String result = response.body().string();
                    LogUtils.e("上传成功_---" + result);
                    MyNameSign_Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            try {
                                Type type = new TypeToken<kule_BaseBean<List<ImageUploadBean>>>() {
                                }.getType();
                                kule_BaseBean<List<ImageUploadBean>> bean = new Gson().fromJson(result, type);
                                // Only the first entry of data is used as the signature path.
                                if (null != bean && bean.getStatus() == 0) {
                                    LogUtils.e("上传成功？" + result);
                                    LogUtils.e("签名图片上传成功,接着更新用户信息？" + result);
                                    LogUtils.e("**************************************" + bean.getData().get(0).getPath());
                                    appl.loginbean.getUser().setNameSign(bean.getData().get(0).getPath());
                                    updateSign(bean.getData().get(0).getPath());
                                } else {
                                    ToastUtil.showToast(MyNameSign_Activity.this, "上传失败!请稍后重试");
                                }

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(MyNameSign_Activity.this, "返回数据有误!请重试或联系客服");
                            }
                        }
                    });

                }
            });
        }
    }

    /**
     * Follows the same upload and update chain as uploadImage, but the file comes from the drawn
     * Bitmap through getFile and the part is always named signmodel.png; a failure toast adds the
     * server's msg when a reply was parsed.
     */
    private void upSignatureImg(Bitmap bitmap) {
        File file = getFile(bitmap);
        if (file.exists()) {
            showLoadingDialog("");

            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody parms = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("files", "signmodel.png", body)
                    .build();

            OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();
            Request request = new Request.Builder().url(HttpConfig.FileUpload)
                    .header("token", appl.loginbean.getToken())
                    .header("userid", appl.loginbean.getUserid())
                    .post(parms).build();

            Call call = mOkHttpClient.newCall(request);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    MyNameSign_Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            LogUtils.e("上传失败");
                            ToastUtil.showToast(MyNameSign_Activity.this, "上传失败!请稍后重试");
                        }
                    });
                    Log.i("onFailure", e.toString());
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    final String result = response.body().string();
                    LogUtils.e("上传成功_---" + result);
                    MyNameSign_Activity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            try {
                                Type type = new TypeToken<kule_BaseBean<List<ImageUploadBean>>>() {
                                }.getType();
                                kule_BaseBean<List<ImageUploadBean>> bean = new Gson().fromJson(result, type);
                                if (null != bean && bean.getStatus() == 0) {
                                    LogUtils.e("签名上传成功,接着更新用户信息？" + result);
                                    LogUtils.e("**************************************" + bean.getData().get(0).getPath());
                                    appl.loginbean.getUser().setNameSign(bean.getData().get(0).getPath());
                                    updateSign(bean.getData().get(0).getPath());
                                } else {
                                    // When parsing gave null, the reason after the colon is left
                                    // empty.
                                    ToastUtils.show("签名上传失败！\n原因：" + (null != bean ? bean.getMsg() : ""));
                                }

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                ToastUtils.show("返回数据有误!请重试或联系客服");
                            }
                        }
                    });

                }
            });
        }
    }


    /**
     * Writes the bitmap as PNG data into the signature file and returns that file.
     *
     * @param bitmap the signature bitmap
     */
    public File getFile(Bitmap bitmap) {
        // The whole PNG is held in memory first, then copied to disk.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // The directory is created only when FileUtil reports an SD card; otherwise FileUtil.dir
        // is used as it is.
        if (FileUtil.hasSdcard()) {
            FileUtil.makeDirs(FileUtil.dir);
        }

        // The same name is used on every call; if the file already exists, createNewFile returns
        // false and FileOutputStream truncates it, so the new signature replaces the old one.
        File file = new File(FileUtil.dir, "Signature.jpg");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            // Copies in chunks of 1024 × 100 = 102400 bytes until read returns -1.
            byte[] buffer = new byte[1024 * 100];
            int count = 0;
            while ((count = bais.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            fos.close();

        } catch (Exception e) {
            // Errors are only printed and the file is still returned; upSignatureImg decides
            // whether to upload by checking exists().
            e.printStackTrace();
        }

        return file;
    }


}
