/*
 * Runs a daily inspection form for restricted-space projects. The user picks an approved project
 * from a server list, which also fills the description, then picks copy recipients on a contacts
 * screen, a verdict, and one photo for each of eight fixed checklist items. Photos come back
 * either as sticky EventBus events or through onActivityResult, and are stored at picSelePosition
 * in attachments. Submitting runs addCheck in two passes: the first uploads the eight photo paths,
 * and the upload callback fills attachments_file and calls addCheck again, which then posts the
 * form. A successful post resets the form, and a one-second timer keeps tc3 showing the current
 * time while the view exists.
 */
package cn.valsatix.konggangproject.activity.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseFragment;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.HackViewPager;
import cn.valsatix.konggangproject.View.ObservableScrollView;
import cn.valsatix.konggangproject.activity.Carema.CameraActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectListActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.Connect_Detail_Activity;
import cn.valsatix.konggangproject.activity.Dialog.Common_Object_BottomDialog;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.SafeManager.ZoomImageView;
import cn.valsatix.konggangproject.activity.adapter.Check_Dialog_Adapter1;
import cn.valsatix.konggangproject.activity.adapter.Check_Dialog_Adapter2;
import cn.valsatix.konggangproject.activity.adapter.Check_Pic_Adapter;
import cn.valsatix.konggangproject.activity.adapter.MansSeleted_Adapter;
import cn.valsatix.konggangproject.bean.AttachmentsBean;
import cn.valsatix.konggangproject.bean.ConnectManBean;
import cn.valsatix.konggangproject.bean.DemoBean;
import cn.valsatix.konggangproject.bean.FileBean;
import cn.valsatix.konggangproject.bean.ImageUploadBean;
import cn.valsatix.konggangproject.bean.ListSeleMansBean;
import cn.valsatix.konggangproject.bean.QualityReport_Bean;
import cn.valsatix.konggangproject.photoview.PhotoView;
import cn.valsatix.konggangproject.util.FileUploadUtil;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.PhotoUtil;
import cn.valsatix.konggangproject.util.TimeUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.ScreenManager;
import com.android.lib.util.ToastUtil;
import com.android.lib.widget.NavigationBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 受限空间每日检查
 */
public class CheckFragment extends BaseFragment implements View.OnClickListener, NetworkOkHttpResponse {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.img_recy)
    RecyclerView imgRecy;
    @BindView(R.id.t1_ly)
    RelativeLayout t1Ly;
    /**
     * Shows the chosen project name; its tag holds that project's id, which addCheck sends as
     * securityID.
     */
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.edt1)
    EditText edt1;
    /**
     * Shows the selected recipients' names, one per line; its tag holds their ids joined by
     * commas, and addCheck refuses to submit while that tag is empty.
     */
    @BindView(R.id.t2)
    TextView t2;
    /**
     * Holds the verdict text picked from dialog2; addCheck derives the result flag from this text.
     */
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.men_recy)
    RecyclerView menRecy;
    @BindView(R.id.addmen)
    ImageView addmen;
    @BindView(R.id.linely)
    RelativeLayout linely;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.nobut)
    TextView nobut;
    @BindView(R.id.nextbut)
    TextView nextbut;
    @BindView(R.id.tc1)
    TextView tc1;
    /**
     * Shows the logged-in username, set in initView and again in onVisible.
     */
    @BindView(R.id.tc2)
    TextView tc2;
    /**
     * Clock label that the Timer task rewrites every second.
     */
    @BindView(R.id.tc3)
    TextView tc3;
    @BindView(R.id.tc4)
    TextView tc4;
    @BindView(R.id.tc5)
    TextView tc5;
    @BindView(R.id.tc6)
    TextView tc6;
    @BindView(R.id.photoviewpager)
    HackViewPager photoviewpager;
    @BindView(R.id.showimgcount)
    TextView showimgcount;
    @BindView(R.id.photoviewly)
    RelativeLayout photoviewly;
    /**
     * Bottom sheet offering camera or album for the tapped photo cell; getphotoLay1 below is the
     * container whose visibility showFilterView and dismissFilterView toggle.
     */
    @BindView(R.id.getphoto_lay)
    RelativeLayout getphotoLay;
    @BindView(R.id.getphoto_lay1)
    RelativeLayout getphotoLay1;
    @BindView(R.id.cancle_photo)
    TextView canclePhoto;
    @BindView(R.id.go_camera)
    TextView goCamera;
    @BindView(R.id.go_album)
    TextView goAlbum;
    @BindView(R.id.tt2)
    TextView tt2;
    @BindView(R.id.tt3)
    TextView tt3;
    @BindView(R.id.tt4)
    TextView tt4;

    /**
     * Assigned in onAttach and used for every context, dialog, toast and navigation call, so the
     * fragment only works hosted by MainActivity.
     */
    MainActivity mActivity;
    protected boolean isVisible;
    Check_Pic_Adapter adapter;
    MansSeleted_Adapter madapter;
    /**
     * Eight entries in fixed order: S2 is the checklist label and S1 the local photo path, with an
     * empty string meaning no photo yet. The list index equals the grid position and
     * picSelePosition.
     */
    List<DemoBean> attachments = new ArrayList<>();
    /**
     * Stays -1 until a grid cell is tapped; after that it names the slot that the next photo
     * result fills.
     */
    int picSelePosition = -1;
    /**
     * Rebuilt from attachments on each addCheck call and passed to uploadImage as the list of
     * files to send.
     */
    List<String> photoPaths = new ArrayList<>();
    /**
     * Null until the first successful upload; afterwards it holds the server-side file
     * descriptors. A size of at least 8 is what switches addCheck from uploading to submitting.
     */
    List<FileBean> attachments_file;
    /**
     * Current recipient selection; it is sent to ConnectListActivity as the preset and replaced by
     * AfterMansSeletced events.
     */
    ListSeleMansBean selebean = new ListSeleMansBean();
    RxPermissions rxPermissions;


    public static CheckFragment newInstance() {
        CheckFragment fragment = new CheckFragment();
        return fragment;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not MainActivity.
        mActivity = (MainActivity) context;
    }


    @Override
    protected void initView(View view) {
        // Registering for sticky events means the latest AfterMansSeletced or AfterPhotoTook event
        // already posted is delivered right away; onDestroy unregisters.
        EventBus.getDefault().register(this);
        navigationBar.hideBackButton();
        navigationBar.setTitle("安全检测");
        // 项目申报: the camera without "upload" goes on to BaoYanCreateActivity with the picture.
        TextView declare = new TextView(mActivity);
        declare.setText("项目申报");
        declare.setOnClickListener(v -> ScreenManager.getScreenManager().startPage(mActivity, new Intent(mActivity, CameraActivity.class), true));
        navigationBar.getmRightLinearLayout().addView(declare);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads nothing; it only hides the spinner after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 设置为不刷新状态，将下拉进度收起来
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);

            }
        });
        // Four columns, so the eight checklist photos fill two rows.
        imgRecy.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mActivity.makescrollerbetter(imgRecy);
        t1Ly.setOnClickListener(this);
        t2.setOnClickListener(this);
        t3.setOnClickListener(this);
        goCamera.setOnClickListener(this);
        goAlbum.setOnClickListener(this);
        getphotoLay.setOnClickListener(this);
        canclePhoto.setOnClickListener(this);
        nobut.setOnClickListener(this);
        nextbut.setOnClickListener(this);
        // Each link of the login chain is checked before the username is shown, so a missing user
        // leaves tc2 as laid out.
        if (mActivity.appl.loginbean != null && mActivity.appl.loginbean.getUser() != null && !TextUtils.isEmpty(mActivity.appl.loginbean.getUser().getUsername())) {
            tc2.setText(mActivity.appl.loginbean.getUser().getUsername());
        }
        mActivity.setTextviewDraw("left", 30, tc1, R.mipmap.bimgis_man_sele);
        mActivity.setTextviewDraw("left", 30, tc5, R.mipmap.bimgis_man_sele);
        mActivity.setTextviewDraw("right", 30, t1, R.mipmap.hwmconf_commonui_icon_arrow_right);
        mActivity.setTextviewDraw("right", 30, t3, R.mipmap.hwmconf_commonui_icon_arrow_right);
        mActivity.setTextviewDraw("right", 40, t2, R.mipmap.kg_ic_add);
        addmen.setOnClickListener(this);

        // Horizontal strip of selected recipients, hidden whenever the list is empty.
        menRecy.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false));
        mActivity.makescrollerbetter(menRecy);
    }

    @Override
    protected void initData() {
        rxPermissions = new RxPermissions(mActivity);
        // Eight labels, matching the loop bound and the count of 8 that addCheck and the upload
        // callback expect.
        String[] ss = new String[]{"呼吸机", "强制通风设备", "安全绳", "对讲机", "空气监测", "临时交通导改", "现场审批表", "现场管理员"};
        for (int i = 0; i < 8; i++) {
            DemoBean bean = new DemoBean();
            bean.setS1("");
            bean.setS2(ss[i]);
            attachments.add(bean);
        }
        // The adapter is created only after the first layout because Check_Pic_Adapter needs the
        // RecyclerView's measured width. The listener removes itself so this runs once, and
        // adapter stays null until then, which the AfterPhotoTook handler checks.
        imgRecy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imgRecy.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adapter = new Check_Pic_Adapter(mActivity, attachments, imgRecy.getWidth(), new BaseRecyclerViewAdapter.OnViewClickListener() {
                    @Override
                    public void onViewClick(int position, int action) {
                        // Remembers which cell was tapped before opening the camera/album sheet,
                        // so the returned path lands in that slot.
                        picSelePosition = position;
                        getphotoLay1.setVisibility(View.VISIBLE);
                        showFilterView(getphotoLay);
                    }
                });
                imgRecy.setAdapter(adapter);
            }
        });
        // Starts the clock refresh once the form data exists.
        Timer();
    }

    /*定时器*/
    public TimerTask mTask;
    public Timer mTimer;

    /**
     * Starts a java.util.Timer only when neither timer nor task exists, so repeated calls never
     * schedule a second clock. Ticks run on the timer thread and post the label update to the UI
     * thread. Once tc3 reads null, meaning the bound views are gone, the timer cancels itself and
     * both fields are cleared, so a later call could start a new one.
     */
    public void Timer() {

        if (mTimer == null && mTask == null) {
            mTimer = new Timer();
            mTask = new TimerTask() {

                @Override
                public void run() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (tc3 == null) {
                                // A tick queued before the first one stopped the timer finds it gone.
                                if (mTimer != null) {
                                    mTimer.cancel();
                                    mTask.cancel();
                                }
                                mTimer = null;
                                mTask = null;
                            } else {
                                // The format has minute precision, so the text changes only once
                                // per minute even though it is rewritten every second.
                                tc3.setText(TimeUtils.getnowdate(new SimpleDateFormat("yyyy/MM/dd HH:mm")));
                            }
                        }
                    });

                }
            };
            // First tick immediately (delay 0), then every 1000 ms.
            mTimer.schedule(mTask, 0, 1000);
        }

    }

    /**
     * Handles two event types on the main thread. For AfterMansSeletced, the content is cast to
     * List<ConnectManBean>, names are joined with newlines for display and ids with commas for the
     * tag. For example, ids 3 and 7 named A and B give the tag "3,7" and the text "A\nB".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean bean) {
        if (bean.getType().equals("AfterMansSeletced")) {
            selebean.setList(((List<ConnectManBean>) bean.getContent()));
            // Called before madapter is read below, because it creates madapter on the first
            // selection.
            setSendToMen();
            String s = "";
            String s1 = "";
            for (ConnectManBean manBean : selebean.getList()) {
                s1 = s1 + (TextUtils.isEmpty(s1) ? "" : "\n") + manBean.getUser_name();
                s = s + (TextUtils.isEmpty(s) ? "" : ",") + manBean.getId();
            }
            t2.setTag(s);
            t2.setText(s1);
            menRecy.setVisibility(madapter.mData.size() == 0 ? View.GONE : View.VISIBLE);
        } else if (bean.getType().equals("AfterPhotoTook")) {
            LogUtils.e("picSelePosition=" + picSelePosition + "||path=" + (String) bean.getContent());
            // A photo result is dropped when no cell was tapped yet (-1) or the grid adapter has
            // not been built after layout.
            if (picSelePosition < 0 || adapter == null) {
                return;
            }
            // Stores the path in the tapped slot and redraws the whole grid from the same list.
            attachments.get(picSelePosition).setS1((String) bean.getContent());
            adapter.mData = attachments;
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Creates the recipient adapter on the first selection and afterwards only swaps in the new
     * list. Action 1 opens the recipient's detail page and any other action removes that recipient
     * from the strip.
     */
    public void setSendToMen() {
        if (madapter == null) {
            madapter = new MansSeleted_Adapter(mActivity, selebean.getList(), true, new BaseRecyclerViewAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(int position, int action) {
                    if (action == 1) {
                        Intent intent11 = new Intent(mActivity, Connect_Detail_Activity.class);
                        intent11.putExtra("ConnectMan", madapter.mData.get(position));
                        ScreenManager.getScreenManager().startPage(mActivity, intent11, true);
                    } else {
                        madapter.mData.remove(position);
                        madapter.notifyItemRemoved(position);
                        // Rebinds the items after the removed one so their click positions stay
                        // current. For example, removing index 1 of 4 leaves 3 items and rebinds
                        // positions 1 and 2.
                        madapter.notifyItemRangeChanged(position, madapter.mData.size() - position);
                        menRecy.setVisibility(madapter.mData.size() == 0 ? View.GONE : View.VISIBLE);
                        // Clearing the tag once no recipients remain makes addCheck block
                        // submission until someone is picked again.
                        if (madapter.mData.size() == 0) {
                            t2.setTag("");
                            t2.setText("");
                        }
                    }
                }
            });
            menRecy.setAdapter(madapter);
        } else {
            madapter.mData = selebean.getList();
            madapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View view) {
        if (view == t1Ly) {
            getPart();
        } else if (view == t2 || view == addmen) {
            // Opens the contact list in multi-select mode, preset with the current selection; the
            // result comes back as the AfterMansSeletced event.
            Intent intent = new Intent(mActivity, ConnectListActivity.class);
            intent.putExtra("ifSeleMans", true);
            intent.putExtra("ifSeleMan", false);
            intent.putExtra("SqSeleMansBean", selebean);
            ScreenManager.getScreenManager().startPage(mActivity, intent, true);
        } else if (view == t3) {
            // The verdict dialog and its two fixed options are built only once, so later clicks
            // reuse it and keep the highlighted choice.
            if (dialog2 == null) {
                DemoBean bean = new DemoBean();
                bean.setS1("检查结果与申报备案情况一致，检查合格");
                dialog_list2.add(bean);
                DemoBean bean1 = new DemoBean();
                bean1.setS1("检查结果与申报备案情况不一致，检查不合格");
                dialog_list2.add(bean1);
                dialog_adapter2 = new Check_Dialog_Adapter2(mActivity, dialog_list2, new BaseRecyclerViewAdapter.OnViewClickListener() {
                    @Override
                    public void onViewClick(int position, int action) {
                        dialog_adapter2.setSelepos(position);
                        t3.setText(dialog_list2.get(position).getS1());
                        dialog_adapter2.notifyDataSetChanged();
                        dialog2.dismiss();
                    }
                });
                dialog2 = new Common_Object_BottomDialog<>(mActivity, R.style.full_screen_dialog, "选择检查意见", dialog_adapter2);
            }
            dialog2.show();

        } else if (view == nobut) {
            // nobut and nextbut differ only in this flag, which addCheck sends as finshIs 0 or 1.
            ifFinishProject = false;
            addCheck();
        } else if (view == nextbut) {
            ifFinishProject = true;
            addCheck();
        } else if (view == goCamera) {
            // RxPermissions emits a single combined boolean for both permissions. On denial, the
            // storage message takes precedence over the camera message.
            rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean granted) {
                    if (granted) {
                        Intent intent111 = new Intent(mActivity, CameraActivity.class);
                        intent111.putExtra("upload", false);
                        ScreenManager.getScreenManager().startPage(mActivity, intent111, true);
                    } else {
                        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ToastUtils.show("您已禁止存储读写权限，无法上传照片，请在 设置-应用管理-空港市政-权限 中允许");
                        } else if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                            ToastUtils.show("您已禁止相机权限，请在 设置-应用管理-空港市政-权限 中允许");
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
            // The sheet closes right after the request is made, without waiting for the permission
            // answer.
            dismissFilterView(getphotoLay);
        } else if (view == goAlbum) {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean granted) {
                    if (granted) {
                        // The album picker is started with this fragment, so its result comes back
                        // through onActivityResult below.
                        PhotoUtil.choosePhoto1(mActivity, CheckFragment.this);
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
            dismissFilterView(getphotoLay);
        } else if (view == getphotoLay || view == canclePhoto) {
            dismissFilterView(getphotoLay);
        }
    }

    Common_Object_BottomDialog<DemoBean> dialog2;
    List<DemoBean> dialog_list2 = new ArrayList<>();
    Check_Dialog_Adapter2 dialog_adapter2;
    /**
     * Set just before each addCheck call and read only in the submit pass, which may run later
     * from the upload callback.
     */
    boolean ifFinishProject = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check;
    }

    /**
     * Clears the form after a successful submit: photo paths, uploaded files, project, recipients
     * and verdict. Labels in S2 stay in place. Clearing attachments_file makes the next addCheck
     * upload again. It relies on both dialog adapters and madapter existing, which holds after a
     * submit because that required a chosen project, verdict and recipients.
     */
    public void reset() {
        for (DemoBean bean : attachments) {
            bean.setS1("");
        }
        photoPaths.clear();
        attachments_file.clear();
        t1.setText("");
        t2.setText("");
        t2.setTag("");
        t3.setText("");
        dialog_adapter1.setSelepos(-1);
        dialog_adapter2.setSelepos(-1);
        adapter.notifyDataSetChanged();
        dialog_adapter1.notifyDataSetChanged();
        dialog_adapter2.notifyDataSetChanged();
        selebean.getList().clear();
        madapter.notifyDataSetChanged();
        menRecy.setVisibility(madapter.mData.size() == 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * Asks for the approved projects of the logged-in user's project; the reply is handled under
     * queryApprovedSecurity_Code in onDataSuccess, which opens the picker dialog.
     */
    public void getPart() {
        NetWorkRequest.getRequestManager().post().url(HttpConfig.queryApprovedSecurity).addParam("projectID", mActivity.appl.loginbean.getProject()).tag(this).enqueue(HttpConfig.queryApprovedSecurity_Code, CheckFragment.this);
    }

    /**
     * Reused for each submit and cleared before it is filled.
     */
    Map<String, String> paramsPost = new HashMap<>();

    /**
     * Validates in order: project, description, recipients, verdict, then all eight photos, and
     * the first failure shows a toast and returns. If all pass and fewer than 8 uploaded files
     * exist, it uploads the photos, and the upload callback calls addCheck again. If 8 files
     * exist, it posts the form.
     */
    public void addCheck() {
        if (TextUtils.isEmpty(t1.getText().toString())) {
            ToastUtils.show("您还未选择已审批受限空间项目！");
            return;
        }
        if (TextUtils.isEmpty(edt1.getText().toString())) {
            ToastUtils.show("您还未填写受限空间描述！");
            return;
        }
        if (TextUtils.isEmpty((String) t2.getTag())) {
            ToastUtils.show("您还未选择甲方资料员抄送人！");
            return;
        }
        if (TextUtils.isEmpty(t3.getText().toString())) {
            ToastUtils.show("您还未选择检查意见！");
            return;
        }
        // The paths are collected in slot order; an empty slot clears the partial list and aborts.
        photoPaths.clear();
        for (DemoBean bean : attachments) {
            photoPaths.add(bean.getS1());
            if (TextUtils.isEmpty(bean.getS1())) {
                ToastUtils.show("每张检查照片都要有内容！");
                photoPaths.clear();
                return;
            }
        }
        // 8 张照片全部上传后才提交检查结果
        if (attachments_file == null || attachments_file.size() < 8) {
            // The loading dialog is closed in both upload callbacks, on success and on failure.
            mActivity.showLoadingDialog("");
            uploadImage(photoPaths);
        } else {
            paramsPost.clear();
            // The result flag comes from the verdict text. The "不一致，检查不合格" option contains 不合格 and
            // gives "0"; the other option gives "1".
            paramsPost.put("result", (t3.getText().toString().contains("不合格") ? "0" : "1"));
            paramsPost.put("checkUnit", mActivity.appl.loginbean.getUserid());
            paramsPost.put("finshIs", (ifFinishProject ? "1" : "0"));
            // The project id stored in t1's tag when a project was chosen in dialog1.
            paramsPost.put("securityID", (String) t1.getTag());
            String s = "";
            // Recipient ids are rebuilt from selebean in the same comma-joined form as t2's tag.
            for (ConnectManBean bean : selebean.getList()) {
                s = s + (TextUtils.isEmpty(s) ? "" : ",") + bean.getId();
            }
            paramsPost.put("sendUser", s);
            // The uploaded file descriptors are sent as one JSON array string.
            paramsPost.put("attachments", new Gson().toJson(attachments_file));
            ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.addSecurityCheckOnWorkAttendance)).
                    params(paramsPost).tag(this).enqueue(HttpConfig.addSecurityCheckOnWorkAttendance_Code, CheckFragment.this);
        }


    }

    Check_Dialog_Adapter1 dialog_adapter1;
    Common_Object_BottomDialog<QualityReport_Bean> dialog1;
    List<QualityReport_Bean> dialog_list1 = new ArrayList<>();
    /**
     * Every success response first clears the refresh spinner and the loading dialog, then
     * branches on the request code.
     */
    @Override
    public void onDataSuccess(int requestCode, Object response, String msg) {
        swipeRefreshLayout.setRefreshing(false);
        mActivity.dismissLoadingDialog();
        switch (requestCode) {
            case HttpConfig.queryApprovedSecurity_Code:
                mActivity.dismissLoadingDialog();
                LogUtils.e("获取受限空间每日考勤中的已审批受限空间项目列表结果=" + msg);
                try {
                    // The response is parsed into the common envelope; code 0 means success, and
                    // otherwise the server message is shown.
                    Type type = new TypeToken<kule_BaseBean<List<QualityReport_Bean>>>() {
                    }.getType();
                    kule_BaseBean<List<QualityReport_Bean>> Bean = new Gson().fromJson(msg, type);
                    if (Bean != null && Bean.getCode() == 0) {
                        if (Bean.getData() != null) {
                            // The field is replaced rather than mutated. The click listener reads
                            // the field each time, and on later responses the adapter is pointed
                            // at the new list, so both use the latest data.
                            dialog_list1 = Bean.getData();
                            if (dialog1==null){
                                dialog_adapter1 = new Check_Dialog_Adapter1(mActivity, dialog_list1, new BaseRecyclerViewAdapter.OnViewClickListener() {
                                    @Override
                                    public void onViewClick(int position, int action) {
                                        dialog_adapter1.setSelepos(position);
                                        // Picking a project sets its name as text and its id as
                                        // tag, and overwrites the description with the project's
                                        // remark.
                                        t1.setText(dialog_list1.get(position).getName());
                                        t1.setTag(dialog_list1.get(position).getId());
                                        edt1.setText(dialog_list1.get(position).getRemark());
                                        dialog_adapter1.notifyDataSetChanged();
                                        dialog1.dismiss();
                                    }
                                });
                                dialog1 = new Common_Object_BottomDialog<>(mActivity, R.style.full_screen_dialog, "选择检查项目", dialog_adapter1);
                            }else {
                                dialog_adapter1.mData = dialog_list1;
                                dialog_adapter1.notifyDataSetChanged();
                            }

                            // The picker opens on every successful fetch that returns data,
                            // whether or not the dialog is new.
                            dialog1.show();


                        }
                    } else if (Bean != null) {
                        mActivity.showToastMessage(Bean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is only logged; the user sees no message.
                    e.printStackTrace();
                    return;
                }
                break;
            case HttpConfig.addSecurityCheckOnWorkAttendance_Code:
                mActivity.dismissLoadingDialog();
                LogUtils.e("新增受限空间每日检查结果=" + msg);
                try {
                    // The add response is parsed with the same list type; only the code and
                    // message are used.
                    Type type = new TypeToken<kule_BaseBean<List<QualityReport_Bean>>>() {
                    }.getType();
                    kule_BaseBean<List<QualityReport_Bean>> Bean = new Gson().fromJson(msg, type);
                    if (Bean != null && Bean.getCode() == 0) {
                        ToastUtils.show("今日已成功检查！");
                        // A success clears the form so the next inspection starts empty.
                        reset();
                    } else if (Bean != null) {
                        mActivity.showToastMessage(Bean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    return;
                }
                break;
        }

    }

    @Override
    public void onDataFailure(int requestCode, int code, String msg, boolean hasGotToken) {
        swipeRefreshLayout.setRefreshing(false);
        mActivity.dismissLoadingDialog();
        mActivity.commonFail(msg, hasGotToken);
    }

    /**
     * Slides the view up from the bottom and makes it visible. A cell tap also makes the container
     * getphotoLay1 visible first.
     */
    private void showFilterView(View FilterView) {
        LogUtils.e("正在执行show操作的说");
        FilterView.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.abc_slide_in_bottom));
        FilterView.setVisibility(View.VISIBLE);
    }

    /**
     * The passed view only gets the slide-out animation; the visibility change is applied to the
     * container getphotoLay1.
     */
    private void dismissFilterView(View FilterView) {
        LogUtils.e("正在执行Gone操作的说");
        FilterView.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.abc_slide_out_bottom));
        getphotoLay1.setVisibility(View.GONE);
    }

    /**
     * Each time the fragment becomes the visible page, the username label is refreshed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    public void onVisible() {
        tc2.setText(mActivity.appl.loginbean.getUser().getUsername());
    }


    /**
     * Pager of zoomable PhotoView pages loaded by Glide from each entry, with a gray placeholder
     * on error.
     */
    class SamplePagerAdapter1 extends PagerAdapter {
        List<Object> imgurl;

        public SamplePagerAdapter1(List<Object> imgurl) {
            this.imgurl = imgurl;
        }

        public List<Object> getImgurl() {
            return imgurl;
        }

        public void setImgurl(List<Object> imgurl) {
            this.imgurl = imgurl;
        }

        @Override
        public int getCount() {
            return imgurl.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            Glide.with(mActivity).load(imgurl.get(position))
                    .error(R.color.gray_11111).fitCenter().into(photoView);
            LogUtils.e("********************************************pos=" + position + "||imgurl=" + imgurl.get(position));
            container.addView(photoView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
         * stale ones.
         */
        @Override
        public int getItemPosition(Object object) {
            return -2;// POSITION_NONE
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

    }

    /**
     * Pager that accepts AttachmentsBean entries, loading their file name, or plain String paths.
     * The page is added to the container only when the bitmap arrives, but it is returned at once
     * so isViewFromObject can match it.
     */
    class SamplePagerAdapter extends PagerAdapter {
        List<Object> imgurl;

        public SamplePagerAdapter(List<Object> imgurl) {
            this.imgurl = imgurl;
        }

        public List<Object> getImgurl() {
            return imgurl;
        }

        public void setImgurl(List<Object> imgurl) {
            this.imgurl = imgurl;
        }

        @Override
        public int getCount() {
            return imgurl.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            final ZoomImageView photoView = new ZoomImageView(mActivity.getApplicationContext());
            Glide.with(mActivity).asBitmap().load(imgurl.get(position) instanceof AttachmentsBean ? ((AttachmentsBean) imgurl.get(position)).getFileName() : (String) imgurl.get(position)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    photoView.setImageBitmap(resource);
                    container.addView(photoView);
                }
            });

            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return -2;// POSITION_NONE
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

    }

    /**
     * PhotoUtil turns the album result into a local path, which is stored in the tapped slot; only
     * that grid cell is redrawn.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = PhotoUtil.onActivityResult(mActivity, requestCode, resultCode, data);
        LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!path=" + path);
        attachments.get(picSelePosition).setS1(path);
        adapter.notifyItemChanged(picSelePosition);
    }

    /*文件上传*/
    private void uploadImage(List<String> paths) {
        FileUploadUtil.upLoadFile(mActivity, HttpConfig.FileUpload, paths, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.dismissLoadingDialog();
                        LogUtils.e("上传失败");
                        ToastUtil.showToast(mActivity, "上传失败!请稍后重试");
                    }
                });
                Log.i("onFailure", e.toString());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String result = response.body().string();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.dismissLoadingDialog();
                        try {
                            Type type = new TypeToken<kule_BaseBean<List<ImageUploadBean>>>() {
                            }.getType();
                            kule_BaseBean<List<ImageUploadBean>> Bean = new Gson().fromJson(result, type);
                            // This reply counts as success when its status field is 0, then each
                            // returned file is mapped to a FileBean with its saved name, size and
                            // original name.
                            if (Bean != null && Bean.getStatus() == 0) {
                                LogUtils.e("上传成功？" + result);
                                // The file list is rebuilt from scratch on every upload, so files
                                // from an earlier partial upload are not mixed in.
                                if (attachments_file == null) {
                                    attachments_file = new ArrayList<>();
                                } else {
                                    attachments_file.clear();
                                }
                                for (ImageUploadBean b : Bean.getData()) {
                                    FileBean b1 = new FileBean();
                                    b1.setFileName(b.getSaveFileName());
                                    b1.setFileSize(b.getFormatFileSize());
                                    b1.setOriginalFileName(b.getOriginalFileName());
                                    attachments_file.add(b1);
                                }
                                // Fewer than 8 returned files counts as failure: with 7, for
                                // example, a toast is shown, nothing is submitted, and the next
                                // addCheck uploads again because the size is still below 8.
                                if (attachments_file.size() < 8) {
                                    ToastUtil.showToast(mActivity, "上传失败!请稍后重试");
                                    return;
                                }
                                // Second pass: with 8 files now present, addCheck re-runs the form
                                // checks and posts the inspection.
                                addCheck();
                                // Logs the full URL of the first uploaded file.
                                LogUtils.e("**************************************" + HttpConfig.BASE_URL_file + Bean.getData().get(0).getPath());

                            } else {
                                ToastUtil.showToast(mActivity, "上传失败!请稍后重试");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                            ToastUtil.showToast(mActivity, "返回数据有误!请重试或联系客服");
                            return;
                        }

                    }
                });
            }

        });
    }
    @Override
    public void onDestroy() {
        // Pairs with the register call in initView so no events reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
