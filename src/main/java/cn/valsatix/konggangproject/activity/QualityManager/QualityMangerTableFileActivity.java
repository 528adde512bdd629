/*
 * Shows a quality-inspection form for one project, fills it from a ProjectBean passed in the
 * intent, and lets the user pick the checked part, the check date and up to six signatures. The
 * part choices come from a network request whose answer builds a bottom dialog that is then
 * reused. Each signature comes from a hand-writing dialog, either as a drawn bitmap that is saved
 * to a file and uploaded, or as a template image URL. A signature slot is the position of its view
 * in textlist, and that index is shared with the bean's signature and signature-date arrays. When
 * the activity is destroyed, the edited fields are copied back into the bean and the bean is
 * posted on EventBus.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.activity.Dialog.Quality_checkPosition_BottomDialog;
import cn.valsatix.konggangproject.activity.Dialog.Table_HandWrite_Dialog;
import cn.valsatix.konggangproject.activity.Dialog.Table_StringWrite_Dialog;
import cn.valsatix.konggangproject.bean.ImageUploadBean;
import cn.valsatix.konggangproject.bean.ProjectBean;
import cn.valsatix.konggangproject.bean.QualityCheckPostionBean;
import cn.valsatix.konggangproject.util.FileUtil;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.util.ToastUtil;
import com.android.lib.widget.NavigationBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*质量检测记录管理 -填写文件表单*/
public class QualityMangerTableFileActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ed8)
    TextView ed8;
    @BindView(R.id.ed9)
    EditText ed9;
    @BindView(R.id.ed10)
    EditText ed10;
    @BindView(R.id.ed11)
    TextView ed11;
    @BindView(R.id.ed1)
    EditText ed1;
    @BindView(R.id.ed2)
    EditText ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.ed4)
    EditText ed4;
    @BindView(R.id.ed5)
    EditText ed5;
    @BindView(R.id.ed6)
    EditText ed6;
    @BindView(R.id.ed7)
    EditText ed7;
    @BindView(R.id.tt1)
    TextView tt1;
    @BindView(R.id.tt2)
    TextView tt2;
    @BindView(R.id.tt3)
    TextView tt3;
    @BindView(R.id.tt4)
    TextView tt4;
    @BindView(R.id.tt5)
    TextView tt5;
    @BindView(R.id.tt6)
    TextView tt6;
    @BindView(R.id.tt7)
    TextView tt7;
    @BindView(R.id.tt8)
    TextView tt8;
    @BindView(R.id.tt9)
    TextView tt9;
    @BindView(R.id.tt10)
    TextView tt10;
    @BindView(R.id.tt11)
    TextView tt11;
    @BindView(R.id.tt12)
    TextView tt12;
    @BindView(R.id.tt13)
    TextView tt13;
    @BindView(R.id.tt14)
    TextView tt14;
    @BindView(R.id.tt15)
    TextView tt15;
    @BindView(R.id.tt16)
    TextView tt16;
    @BindView(R.id.tt17)
    TextView tt17;
    @BindView(R.id.ed12)
    TextView ed12;
    @BindView(R.id.ed13)
    TextView ed13;
    @BindView(R.id.ed14)
    TextView ed14;
    @BindView(R.id.ed15)
    TextView ed15;
    @BindView(R.id.ed16)
    TextView ed16;
    @BindView(R.id.ed17)
    TextView ed17;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    /**
     * Comes from the intent in initView and is used without a null check, so the caller must
     * always supply it; the activity changes the bean's signature slots and other fields in place.
     */
    public ProjectBean projectBean;
    @BindView(R.id.tab_tt5)
    TextView tabTt5;
    @BindView(R.id.tab_tt4)
    TextView tabTt4;
    @BindView(R.id.kule_tab_ly2)
    RelativeLayout tabLy2;
    @BindView(R.id.rootly)
    RelativeLayout rootly;

    /**
     * Built on the first successful part-list response and kept, so later taps on ed8 reopen it
     * without a new request.
     */
    Quality_checkPosition_BottomDialog dialog;
    /**
     * Created on the first signature tap and reused; its listener reads handSignTxtView when it
     * fires, so one dialog serves all six slots.
     */
    Table_HandWrite_Dialog handWrite_dialog;
    Table_StringWrite_Dialog stringWrite_dialog;
    /**
     * When false, initData disables every input so the form can only be viewed.
     */
    boolean ifCanHandle;
    /**
     * Holds ed12 to ed17 in that order; a view's index here is its slot in getSignatureList and
     * getSignatureDateList.
     */
    List<TextView> textlist = new ArrayList<>();
    String TAG = "kule";
    /**
     * The signature view last tapped; the template load and the upload callback both write into
     * whichever view this holds when they finish.
     */
    TextView handSignTxtView;
    /**
     * Taken when the activity is created and never updated by the picker, so the date dialog
     * always opens on that day.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    @Override
    protected void initView() {
        // Registering needs at least one @Subscribe method on this class, which
        // receiveEventBusBean provides.
        EventBus.getDefault().register(this);
        //日期这个
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
        // Today's date in the yyyy.MM.dd pattern; it is replaced a few lines below by the bean's
        // applicant date.
        java.util.Date date = new Date(System.currentTimeMillis());
        String str = formatter.format(date);
        ed2.setText(str);

        ed2.setEnabled(false);
        // The order of these adds fixes the slot numbers: ed12 is slot 0 and ed17 is slot 5.
        textlist.add(ed12);
        textlist.add(ed13);
        textlist.add(ed14);
        textlist.add(ed15);
        textlist.add(ed16);
        textlist.add(ed17);

        navigationBar.mTitleTextView.setOnClickListener(this);
        navigationBar.setTitle("填写文件");
        navigationBar.mTitleTextView.performClick();
        ed8.setOnClickListener(this);
        ed11.setOnClickListener(this);
        ed12.setOnClickListener(this);
        ed13.setOnClickListener(this);
        ed13.setOnClickListener(this);
        ed14.setOnClickListener(this);
        ed15.setOnClickListener(this);
        ed16.setOnClickListener(this);
        ed17.setOnClickListener(this);
        // Both extras are read here, before initData uses ifCanHandle and before the fields below
        // are filled from the bean.
        ifCanHandle = getIntent().getBooleanExtra("ifCanHandle", false);
        projectBean = (ProjectBean) getIntent().getSerializableExtra("projectBean");

        /*初始化 已经填写过的数据*/
        ed1.setText(projectBean.getConstruction().replace("施工单位", ""));
        ed2.setText(projectBean.getApplicantDate());
        ed3.setText(projectBean.getProjectManager().replace("项目经理", ""));
        ed4.setText(projectBean.getProjectManager().replace("项目经理", ""));
        ed5.setText(projectBean.getName().replace("项目名称", ""));
        ed6.setText(projectBean.getConstruction().replace("施工单位", ""));
        ed7.setText(projectBean.getSupervisor().replace("监理单位", ""));
        ed8.setText(projectBean.getPartname());//检查部位
        ed9.setText(projectBean.getXiangmu());
        ed10.setText(projectBean.getZhuanghao());
        ed11.setText(projectBean.getCheckDate());//检查日期
        // The loop only starts image loads; Glide delivers each image later, and only slots with a
        // non-empty path get one.
        for (int i = 0; i < projectBean.getSignatureList().length; i++) {
            String signUrl = projectBean.getSignatureList()[i];
            if (!TextUtils.isEmpty(signUrl)) {
                // A final copy of the index is needed because the anonymous target reads it after
                // the loop has moved on.
                final int num = i;
                LogUtils.e("$$$$$$$$$$$$$$$$$$$$$$$$sign=" + projectBean.getSignatureList()[i]);
                Glide.with(this)
                        .asDrawable()
                        .load(HttpConfig.BASE_URL_file + signUrl)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // Draws the loaded signature 300 by 150 above the slot's text and
                                // then shows that slot's stored signature date as the text.
                                setTextviewDraw("top", 300, 150, textlist.get(num),
                                        resource);
                                textlist.get(num).setText(projectBean.getSignatureDateList()[num]);
                            }
                        });
            }
        }
    }

    /**
     * Opens the URL and reads it on the calling thread, returning null if an IOException occurs
     * while opening or decoding.
     */
    public Drawable getDrawbleFormUrl(String url) {
        Drawable drawable = null;
        try {
            drawable = Drawable.createFromStream(new URL(url).openStream(), "signature.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    @Override
    protected void initData() {
        // Reads the flag set in initView, so it has to run after initView; ed2 is already disabled
        // there and is not listed.
        if (!ifCanHandle) {
            ed1.setEnabled(false);
            ed3.setEnabled(false);
            ed4.setEnabled(false);
            ed5.setEnabled(false);
            ed6.setEnabled(false);
            ed7.setEnabled(false);
            ed8.setEnabled(false);
            ed9.setEnabled(false);
            ed10.setEnabled(false);
            ed11.setEnabled(false);
            ed12.setEnabled(false);
            ed13.setEnabled(false);
            ed14.setEnabled(false);
            ed15.setEnabled(false);
            ed16.setEnabled(false);
            ed17.setEnabled(false);
        }
    }

    /*获取部位列表*/
    public void getPart() {
        // Request code 10009 is how onDataSuccess tells this answer apart; the dialog is shown
        // from that callback, not here.
        NetWorkRequest.getRequestManager().post().url(HttpConfig.getCheckPart)
                .tag(this).enqueue(10009, this);
    }

    @Override
    public void onDataSuccess(int requestCode, Object call, String returnVal) {//检测部位列表
        // Only the part-list request is handled; any other code is ignored.
        if (requestCode == 10009) {
            LogUtils.e("获取当前项目检测部位列表结果=" + returnVal);
            try {
                // The TypeToken keeps the generic list type so Gson builds QualityCheckPostionBean
                // objects and not plain maps.
                Type type = new TypeToken<kule_BaseBean<List<QualityCheckPostionBean>>>() {
                }.getType();
                kule_BaseBean<List<QualityCheckPostionBean>> base_bean = new Gson().fromJson(returnVal, type);
                // A code of 0 means success; with null data nothing is shown, and a non-zero code
                // shows the server's message instead.
                if (base_bean != null && base_bean.getCode() == 0) {
                    if (base_bean.getData() != null) {
                        if (dialog == null) {
                            // The current selection is the id held in ed8's tag, which is null
                            // until a part has been picked on this screen.
                            dialog = new Quality_checkPosition_BottomDialog(this, R.style.full_screen_dialog, "选择检测部位", (String) ed8.getTag(), base_bean.getData(), new Quality_checkPosition_BottomDialog.OnLevelClickListener() {
                                @Override
                                public void onLeft() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onRight(QualityCheckPostionBean bean) {
                                    // The visible text is the part name and the tag keeps its id,
                                    // which onDestroy copies into the bean as padrid.
                                    ed8.setText(bean.getCheckPosition());
                                    ed8.setTag(bean.getId());
                                }
                            });
                        } else {
                            // Reached only if the dialog already exists, so the selection is
                            // synced to ed8's current tag before showing it again.
                            dialog.setSelected((String) ed8.getTag());
                        }
                        dialog.show();
                    }

                } else if (base_bean != null) {
                    showToastMessage(base_bean.getMsg());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // Malformed JSON is caught here, so a bad reply shows a toast instead of ending
                // the activity.
                ToastUtil.showToast(QualityMangerTableFileActivity.this, "返回数据有误!请重试或联系客服");
            }

        }
    }

    @Override
    public void onDataFailure(int requestCode, int error, String errorMsg, boolean fromCache) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_table2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; the view fields are null until this has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // All six signature views share this branch; which slot is meant is recorded in
        // handSignTxtView before the dialog opens.
        if (v == ed12 || v == ed13 || v == ed14 || v == ed15 ||
                v == ed16 || v == ed17) {//手写签名
            handSignTxtView = (TextView) v;
            if (handWrite_dialog == null) {
                handWrite_dialog = new Table_HandWrite_Dialog(this, R.style.full_screen_dialog, new Table_HandWrite_Dialog.OnLevelClickListener() {
                    @Override
                    public void onRight(Object object) {
                        // A Bitmap means the user drew a signature, which must be uploaded to get
                        // a server file name; anything else is treated as a template image URL.
                        if (object instanceof Bitmap) {//手写签名
                            upSignatureImg((Bitmap) object);
                            // Clicking the dialog's root view is how it is closed after handing
                            // the bitmap over.
                            handWrite_dialog.rootly.performClick();
                        } else {//签名模板
                            Glide.with(QualityMangerTableFileActivity.this).asBitmap().load((String) object).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    setTextviewDraw("top", 300, 150, handSignTxtView, resource);
                                    handSignTxtView.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                                    // For a template no upload happens; the slot stores the user's
                                    // name-sign value, at the index found through textlist.
                                    projectBean.getSignatureList()[textlist.indexOf(handSignTxtView)] = appl.loginbean.getUser().getNameSign();
                                }
                            });
                        }
                    }
                });
            }
            handWrite_dialog.show();
        } else if (v == ed11) {//检查日期
            // Theme 4 and the shared calendar fix the look and the day the picker opens on; the
            // chosen date goes into ed11.
            showDatePickerDialog(this, 4, ed11, calendar);

        } else if (v == ed8) {
            if (dialog == null) {
                // The first tap only sends the request; the dialog appears when the answer arrives
                // in onDataSuccess.
                getPart();
            } else {
                dialog.setSelected((String) ed8.getTag());
                dialog.show();
            }
        }
    }

    /*
     *
     *时间选择器
     * */
    public void showDatePickerDialog(Activity activity, int themeResId, final TextView tv, Calendar calendar) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            // 绑定监听器(How the parent is notified that the date is set.)
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so month 0 with day 5 gives MM 01 and dd 05 after
                // padding.
                tv.setText(year + "-" + timeformat(month + 1) + "-" + timeformat(dayOfMonth));
            }
        }
                // 设置初始日期
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH)).show();

    }

    // 一位数补全为两位数的方法
    public String timeformat(int s) {
        // Pads a single digit with a leading zero, so 7 gives 07 and 12 stays 12.
        String timegroup = "";
        if (s < 10) {
            timegroup = "0" + s;
        } else {
            timegroup = "" + s;

        }
        return timegroup;
    }

    @Override
    protected void onDestroy() {
        //回传projectBean
        projectBean.setPartname(ed8.getText().toString());
        projectBean.setPadrid((String) ed8.getTag());
        projectBean.setXiangmu(ed9.getText().toString());
        projectBean.setZhuanghao(ed10.getText().toString());
        projectBean.setCheckDate(ed11.getText().toString());
        // The bean goes out wrapped in an EventBusBean keyed projectBean.
        EventBus.getDefault().post(new EventBusBean("projectBean", projectBean));
        super.onDestroy();
    }

    private void upSignatureImg(Bitmap bitmap1) {
        showLoadingDialog("");
        // getFile returns a File even if writing failed, so exists() is the only check that
        // something was written.
        File file = getFile(bitmap1);
        if (file.exists()) {
            // The multipart field is named files and carries the file under its own name.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            RequestBody body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("files", file.getName(), fileBody)
                    .build();
            OkHttpClient client = new OkHttpClient.Builder()
                    .build();
            // The token and userid headers come from the logged-in user kept on appl.
            Request request = new Request.Builder()
                    .url(HttpConfig.FileUpload)
                    .header("token", appl.loginbean.getToken())
                    .header("userid", appl.loginbean.getUserid())
                    .post(body)
                    .build();
            Call call = client.newCall(request);
            // OkHttp runs these callbacks on a background thread, so every view change below is
            // posted with runOnUiThread.
            call.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    QualityMangerTableFileActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            LogUtils.e("上传失败");
                            ToastUtil.showToast(QualityMangerTableFileActivity.this, "上传失败!请稍后重试");
                        }
                    });
                    Log.i("onFailure", e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read here on the background thread; only the resulting string is
                    // handed to the UI thread.
                    final String result = response.body().string();
                    LogUtils.e("上传成功_---" + result);
                    QualityMangerTableFileActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            try {
                                Type type = new TypeToken<kule_BaseBean<List<ImageUploadBean>>>() {
                                }.getType();
                                kule_BaseBean<List<ImageUploadBean>> base_bean = new Gson().fromJson(result, type);
                                // This reply counts as a success when getStatus is 0, not getCode
                                // as in onDataSuccess.
                                if (base_bean != null && base_bean.getStatus() == 0) {
                                    LogUtils.e("签名上传成功？" + result);
                                    LogUtils.e("**************************************" + HttpConfig.BASE_URL_file + base_bean.getData().get(0)
                                            .getPath());
                                    // The local bitmap is drawn instead of downloading it again,
                                    // and the slot text becomes today's date as yyyy-MM-dd.
                                    setTextviewDraw("top", 300, 150, handSignTxtView, bitmap1);
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                    java.util.Date date = new Date(System.currentTimeMillis());
                                    String str = formatter.format(date);
                                    handSignTxtView.setText(str);
                                    // Maps the tapped view to its slot (ed12 to 0 through ed17 to
                                    // 5) and stores the server's saved file name there.
                                    if (handSignTxtView == ed12) {
                                        projectBean.getSignatureList()[0] = base_bean.getData().get(0).getSaveFileName();
                                    } else if (handSignTxtView == ed13) {
                                        projectBean.getSignatureList()[1] = base_bean.getData().get(0).getSaveFileName();
                                    } else if (handSignTxtView == ed14) {
                                        projectBean.getSignatureList()[2] = base_bean.getData().get(0).getSaveFileName();
                                    } else if (handSignTxtView == ed15) {
                                        projectBean.getSignatureList()[3] = base_bean.getData().get(0).getSaveFileName();
                                    } else if (handSignTxtView == ed16) {
                                        projectBean.getSignatureList()[4] = base_bean.getData().get(0).getSaveFileName();
                                    } else if (handSignTxtView == ed17) {
                                        projectBean.getSignatureList()[5] = base_bean.getData().get(0).getSaveFileName();
                                    }
                                } else {
                                    showToastMessage("签名上传失败！\n原因：" + (base_bean != null ? base_bean.getMsg() : ""));
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(QualityMangerTableFileActivity.this, "返回数据有误!请重试或联系客服");
                            }
                        }
                    });
                }
            });
        } else {
            // If no file exists, only the loading dialog is closed and nothing is sent.
            dismissLoadingDialog();
        }

    }

    /**
     * 将签名bitmap保存为本地文件，供上传使用
     */
    public File getFile(Bitmap bitmap1) {
        // The bitmap is encoded as PNG into memory first; PNG is lossless, so the quality value
        // 100 does not change the output.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap1.compress(Bitmap.CompressFormat.PNG, 100, baos);
        //判断文件目录是否存在
        if (FileUtil.hasSdcard()) {
            // The folder is created only when FileUtil reports an SD card.
            FileUtil.makeDirs(FileUtil.dir);
        }

        // Every upload writes the same file name in the same folder, so each signature replaces
        // the one before.
        File file = new File(FileUtil.dir, "Signature.jpg");
        try {
            //创建文件
            file.createNewFile();
            //根据file对象和fileOutputStream将bitmap写进去
            FileOutputStream fos = new FileOutputStream(file);
            //创建一个输入流，然后用一个字节数据读取数据写到输出流
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            // Copies the encoded bytes in blocks of up to 102400 bytes until read returns -1.
            byte[] buffer = new byte[102400];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Sticky and main-thread delivery; the empty body gives EventBus the subscriber method it
     * requires for register in initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean eventBusBean) {
    }
}
