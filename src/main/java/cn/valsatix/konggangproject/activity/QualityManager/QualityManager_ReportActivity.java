/*
 * Runs a quality sample-inspection report screen in one of two modes: creating a new report when
 * no FormMessageBean extra arrives, or reviewing an existing report when one does. initView builds
 * the mode-specific layout and then calls getStepMen. In review mode, the approver list it returns
 * triggers getLastQuality, whose reply fills projectBean, the step bar, the history rows and the
 * editable parts through setViewByStage. Submitting goes through addQuality or updateQuality. On
 * success a refresh event is posted, an action record is written, and that record's success
 * finishes the activity. paramsPost, projectBean's signature slots, StepMen and the parallel
 * image/attachment lists are shared between these steps.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.View.HackViewPager;
import cn.valsatix.konggangproject.View.ObservableScrollView;
import cn.valsatix.konggangproject.activity.Carema.CameraActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectListActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.Connect_Detail_Activity;
import cn.valsatix.konggangproject.activity.Dialog.Common_Object_BottomDialog;
import cn.valsatix.konggangproject.activity.Dialog.Quality_checkPosition_BottomDialog;
import cn.valsatix.konggangproject.activity.Dialog.Table_HandWrite_Dialog;
import cn.valsatix.konggangproject.activity.Dialog.Table_StringWrite_Dialog;
import cn.valsatix.konggangproject.activity.SafeManager.ZoomImageView;
import cn.valsatix.konggangproject.activity.ScrollerChangedTilteActivity;
import cn.valsatix.konggangproject.activity.adapter.CommonString_Adapter;
import cn.valsatix.konggangproject.activity.adapter.MansSeleted_Adapter;
import cn.valsatix.konggangproject.activity.adapter.Pic_Adapter;
import cn.valsatix.konggangproject.activity.adapter.SQ_Pic_Adapter;
import cn.valsatix.konggangproject.activity.adapter.ShenPiStep_Adapter;
import cn.valsatix.konggangproject.bean.AttachmentsBean;
import cn.valsatix.konggangproject.bean.ConnectManBean;
import cn.valsatix.konggangproject.bean.DemoBean;
import cn.valsatix.konggangproject.bean.ElementTypes_Bean;
import cn.valsatix.konggangproject.bean.FileBean;
import cn.valsatix.konggangproject.bean.ImageUploadBean;
import cn.valsatix.konggangproject.bean.ListSeleMansBean;
import cn.valsatix.konggangproject.bean.ProjectBean;
import cn.valsatix.konggangproject.bean.QThirdUpdate_ReportBean;
import cn.valsatix.konggangproject.bean.QualityCheckPostionBean;
import cn.valsatix.konggangproject.bean.QualityMessageBean;
import cn.valsatix.konggangproject.bean.QualityReport_Bean;
import cn.valsatix.konggangproject.util.FileUtil;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.PhotoUtil;
import cn.valsatix.konggangproject.util.RoleUtil;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.CommonAlertDialog;
import com.android.lib.util.DateUtils;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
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

/**
 * Acts both as the network callback and as the single click listener. Every NetWorkRequest call
 * here passes `this`, so each reply lands in onDataSuccess or onDataFailure, told apart by request
 * code. Every view registered with setOnClickListener(this) is routed through onClick by comparing
 * view identity.
 */
public class QualityManager_ReportActivity extends ScrollerChangedTilteActivity implements NetworkOkHttpResponse, View.OnClickListener {


    @BindView(R.id.title_bg_img)
    ImageView titleBgImg;
    @BindView(R.id.titlely)
    RelativeLayout mtitlely;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;

    @BindView(R.id.scrollView)
    ObservableScrollView mscrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    @BindView(R.id.nextbut)
    TextView nextbut;
    @BindView(R.id.nextmanly)
    RelativeLayout nextmanly;
    @BindView(R.id.steps_recy)
    RecyclerView stepsRecy;

    ShenPiStep_Adapter stepsadapter;

    List<DemoBean> stepslist = new ArrayList<>();


    int[] progressRole = new int[]{1, 2, 3, 4, 5, 6, 7};//质量申报单自身的ROLE状态
    int signStepStart = 2;
    int signStepEnd = 7;


    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tt1)
    TextView tt1;
    @BindView(R.id.tt2)
    TextView tt2;
    @BindView(R.id.tt3)
    TextView tt3;
    @BindView(R.id.tt4)
    TextView tt4;
    @BindView(R.id.tt4_1)
    TextView tt41;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    /**
     * Selects where a contact-list result goes in receiveEventBusBean. With 0 the first chosen
     * person becomes the next approver in men_t1. With 1 the result fills either the copy-to list
     * or the third-party person, depending on addimgTxtview. onClick sets it to 1 just before
     * opening ConnectListActivity; nothing in this class sets it back to 0.
     */
    int connect_sel;

    /*****************质量申报每页开始******************/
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
    @BindView(R.id.ed8)
    TextView ed8;
    @BindView(R.id.ed9)
    EditText ed9;
    @BindView(R.id.ed10)
    EditText ed10;
    @BindView(R.id.ed11)
    TextView ed11;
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
    @BindView(R.id.ed18)
    TextView ed18;
    @BindView(R.id.third_tab_add_txt)
    TextView thirdTabAddTxt;
    @BindView(R.id.third_tab_add)
    RelativeLayout thirdTabAdd;
    @BindView(R.id.third_tab_remove_txt)
    TextView thirdTabRemoveTxt;
    @BindView(R.id.third_tab_remove)
    RelativeLayout thirdTabRemove;
    @BindView(R.id.third_tab_rootly)
    LinearLayout thirdTabRootly;
    @BindView(R.id.third_tab_ly)
    RelativeLayout thirdTabLy;
    @BindView(R.id.third_tab_switch_report)
    Switch SwitchReport;
    /**
     * Width in pixels that the third-party result table divides among its five columns. It stays 0
     * until edt1 has been laid out, so rows inflated before that would get zero-width cells.
     */
    int thirdTabRootly_width = 0;
    /*****************质量申报每页结束******************/


    /*****************负责人步骤开始******************/
    @BindView(R.id.men_recy)
    RecyclerView menRecy;
    MansSeleted_Adapter adapter;

    /*****************负责人步骤结束******************/


    @BindView(R.id.thirdman)
    TextView thirdman;
    @BindView(R.id.thirdman_ly)
    RelativeLayout thirdmanLy;
    @BindView(R.id.thirdman_line)
    View thirdmanLine;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.line3)
    View line3;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.middleview)
    View middleview;
    @BindView(R.id.shenpily)
    RelativeLayout shenpily;
    @BindView(R.id.edt1)
    EditText edt1;
    @BindView(R.id.edt2)
    EditText edt2;
    @BindView(R.id.pic_recy)
    RecyclerView picRecy;
    /**
     * Created only inside picRecy's first global-layout callback, because SQ_Pic_Adapter needs the
     * measured width. It is null until then.
     */
    SQ_Pic_Adapter my_pic_adapter;
    @BindView(R.id.steply)
    RelativeLayout steply;
    @BindView(R.id.nobut)
    TextView nobut;
    @BindView(R.id.tably)
    LinearLayout tably;
    /**
     * Looked up by id in initView instead of being bound. The role-8 flow hides and restores it
     * when switching between the selection view and the data-entry view.
     */
    RelativeLayout tabLy2;

    @BindView(R.id.menly)
    LinearLayout menly;
    @BindView(R.id.addmen)
    ImageView addmen;
    @BindView(R.id.addmen1)
    ImageView addmen1;

    @BindView(R.id.root_ly)
    RelativeLayout rootLy;

    @BindView(R.id.tt5)
    TextView tt5;

    @BindView(R.id.getphoto_lay)
    RelativeLayout getphotoLay;
    @BindView(R.id.getphoto_lay1)
    RelativeLayout getphotoLay1;
    @BindView(R.id.go_camera)
    TextView goCamera;
    @BindView(R.id.go_album)
    TextView goAlbum;
    @BindView(R.id.cancle_photo)
    TextView canclePhoto;


    /*****************质量控制中的其他试验开始******************/
    SQ_Pic_Adapter my_pic_adapter1;
    @BindView(R.id.pic_recy1)
    RecyclerView picRecy1;

    @BindView(R.id.ttab_t3)
    TextView ttabT3;
    @BindView(R.id.ttab_t1)
    TextView ttabT1;
    @BindView(R.id.ttab_t2)
    TextView ttabT2;
    @BindView(R.id.ttab_t4)
    TextView ttabT4;
    /*****************质量控制中的其他试验结束******************/


    CommonAlertDialog.Builder warnbuild;
    @BindView(R.id.showimgcount)
    TextView showimgcount;
    /**
     * Photo path that may come in the launching Intent. When it is set, initView uploads it at
     * once into the first attachment list.
     */
    String path;
    /********
     * Dialog 信息
     *************/
    Common_Object_BottomDialog<String> jiafangDialog;
    /**
     * Choices for the construction-contract party A picker. They are built on the first tap of
     * ttabT4 and reused afterwards.
     */
    List<String> jiafanglist;
    CommonString_Adapter jiafang_Dialog_adapter;
    /**
     * Check-position picker. It is built on the first successful getPart reply and later only has
     * its selection refreshed from ed8's tag.
     */
    Quality_checkPosition_BottomDialog dialog;
    Table_StringWrite_Dialog stringWrite_dialog;

    @BindView(R.id.photoviewly)
    RelativeLayout photoviewly;

    /*****************质量申报相片表单末尾******************/
    @BindView(R.id.photoviewpager)
    HackViewPager photoviewpager;
    SamplePagerAdapter samplePagerAdapter;

    /*****************质量申报相片表单末尾******************/

    public boolean ifStageZero = true;//这个控制原始创建
    /**
     * Today's date as yyyy-MM-dd, fixed when the activity object is created. It is used as the
     * applicant date, as the date on new step rows and as applicantDate in updateQuality.
     * addQuality formats its own fresh date instead.
     */
    String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Effective role of the logged-in user, stays -1 until initView runs. Role 9 is folded into 4,
     * so every role comparison in this class (2..7 sign, 6 picks the third party, 7 is last
     * sign-off, 8 is the lab) treats a role-9 user as role 4.
     */
    int acUserRole = -1;

    QualityMessageBean messagebean;
    String projectId;

    /**
     * Request code passed to ActivityCompat.requestPermissions for CALL_PHONE.
     * onRequestPermissionsResult matches it to resume the pending call.
     */
    private final int CALL_REQUEST_CODE = 0X01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's creation
        // code runs.
        setFitsyswindow(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quality_report;
    }

    @Override
    protected void initView() {
        // Registers for EventBus here and not in onCreate. The subscriber is sticky, so a matching
        // sticky event posted earlier is delivered as soon as registration happens. This can occur
        // before the views below are configured.
        EventBus.getDefault().register(this);
        // Maps the raw login role to the role this screen works with. For example, raw role 9
        // gives 4, raw role 5 stays 5.
        acUserRole = appl.loginbean.getUser().getRole() == 9 ? 4 : appl.loginbean.getUser().getRole();
        LogUtils.e("!!!!!!!!!!!!!!!!!!!UserRole=" + acUserRole);
        tabLy2 = (RelativeLayout) findViewById(R.id.kule_tab_ly2);
        path = getIntent().getStringExtra("photo_path");
        // addimgTxtview is set to tt4 before uploading, because the upload callback uses it to
        // choose attachments and imgurl over the second pair of lists.
        if (!TextUtils.isEmpty(path)) {
            addimgTxtview = tt4;
            uploadImage(path);
        }


        messagebean = (QualityMessageBean) getIntent().getSerializableExtra("FormMessageBean");
        // Review mode. The report id, category and read flag come from messagebean, and the screen
        // stays read-only until getLastQuality finds that the user is the current approver.
        if (messagebean != null) {
            // Falls back to the login's project when the message carries no project id. getStepMen
            // and the action log send this value.
            projectId = TextUtils.isEmpty(messagebean.getProjectId()) ? appl.loginbean.getProject() : messagebean.getProjectId();
            // Only unread messages send the mark-read request. Its reply is silent unless the
            // server returns a non-zero code.
            if (messagebean.getReadIs().contains("false")) {
                getMessageRead();
            }
            navigationBar.mLeftTextView.setText("实验样品批验");
            ifStageZero = false;
            nobut.setVisibility(View.VISIBLE);
            nobut.setText("驳回");
            nextbut.setText("通过审核");
            // Single placeholder step shown while loading. The getLastQuality reply clears
            // stepslist and rebuilds all eight steps.
            DemoBean demoBean = new DemoBean();
            demoBean.setS1(RoleUtil.getStageName(1));
            demoBean.setI2(R.mipmap.bimgis_man_unsele);
            demoBean.setS2("");
            stepslist.add(demoBean);
        } else {
            // New-report mode. projectBean becomes the login's project bean, with today as its
            // applicant date, so TabFileLayoutinitView can prefill the form fields from it.
            projectId = appl.loginbean.getProject();
            appl.loginbean.getProjectBean().setApplicantDate(dateStr);
            projectBean = appl.loginbean.getProjectBean();
            TabFileLayoutinitView();
            navigationBar.mLeftTextView.setText("新增实验样品批验");
            setViewByStage(true);

            // First history row: the current user as the stage-1 submitter, with today's date and
            // the submitted icon.
            DemoBean bean = new DemoBean();
            int role = 1;
            bean.setS1(RoleUtil.getStageName(role));
            bean.setS2(appl.loginbean.getUser().getUsername());
            bean.setS3(dateStr);
            bean.setI3(R.mipmap.kg_ic_tijiao);  //已提交
            addMenView(bean, false, null);

            // Empty stage-2 row. Because addMenView points men_t1 at the newest row's name view,
            // the project manager chosen later (or defaulted from StepMen) is written into this
            // row.
            bean = new DemoBean();
            role = 2;
            bean.setS1(RoleUtil.getStageName(role));
            bean.setS2("");
            bean.setS3(dateStr);
            bean.setI3(R.mipmap.bimgis_man_unsele);  //全空
            addMenView(bean, false, null);


            // These now refer to the stage-2 row just added, so its connector line and bottom
            // spacer are hidden as the end of the chain.
            lastitem_line.setVisibility(View.GONE);
            lastitem_bottomview.setVisibility(View.GONE);

            nobut.setVisibility(View.GONE);
            nextbut.setText("提交");
            addmen.setVisibility(View.VISIBLE);
            // Builds eight step entries for stages 1 to 8. Only index 0 is marked done with the
            // current user's name; the rest stay unselected until getStepMen fills in assignee
            // names.
            for (int index = 0; index < 8; index++) {
                DemoBean demoBean = new DemoBean();
                demoBean.setS1(RoleUtil.getStageName(index + 1));
                demoBean.setS2(index == 0 ? appl.loginbean.getUser().getUsername() : "");
                demoBean.setI2(index == 0 ? R.mipmap.kg_ic_tijiao : R.mipmap.bimgis_man_unsele);
                demoBean.setB1(index == 0 ? true : false);
                stepslist.add(demoBean);
            }
        }
        // Runs in both modes. Its reply either defaults the next approver (new report) or chains
        // to getLastQuality (review), which needs StepMen already loaded.
        getStepMen();
        tt1.setText("检测项目");
        tt2.setText("检测项目描述");


        titlely = mtitlely;
        super.initView();
        mnavigationBar = navigationBar;
        mnavigationBar.mBackButton.setOnClickListener(this);

        scrollView = mscrollView;
        Glide.with(this).load(R.mipmap.kg_ic_tabfile_qualitymanager).into(img1);
        navigationBar.mLeftTextView.setVisibility(View.VISIBLE);
        navigationBar.mLeftTextView.setLetterSpacing(0.2f);
        navigationBar.mLeftTextView.getPaint().setFakeBoldText(true);
        navigationBar.setTextColorWhite();


        // Height is only known after the first layout pass, so the listener removes itself and
        // runs once. It subtracts 85dp and only then attaches the scroll listener, so scroll
        // callbacks never see an unset height. Example: a 600px image at density 2 gives 600 − 170
        // = 430.
        titleBgImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleBgImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                title_bg_img_Height = titleBgImg.getHeight() - dip2px(QualityManager_ReportActivity.this, 85);
                scrollView.setScrollViewListener(QualityManager_ReportActivity.this);
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The spinner is dropped after a 500ms delay and getinfo is called.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        getinfo();
                    }
                }, 500);
            }
        });

        // The full-screen viewer starts on the first upload list. Tapping a thumbnail in any list
        // swaps in that list before showing the viewer.
        samplePagerAdapter = new SamplePagerAdapter(imgurl);
        photoviewpager.setAdapter(samplePagerAdapter);

        photoviewpager.setCurrentItem(2);
        photoviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Counter text is one-based. For example, the third page of five shows "3/5".
                showimgcount.setText((position + 1) + "/" + samplePagerAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        stepsRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        makescrollerbetter(stepsRecy);
        // Horizontal step bar over stepslist. Step clicks are accepted but do nothing.
        stepsadapter = new ShenPiStep_Adapter(this, 1, stepslist, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int action, int position) {
            }
        });
        stepsRecy.setAdapter(stepsadapter);


        menRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        makescrollerbetter(menRecy);
        setTextviewDraw("left", 25, tt1, R.mipmap.kg_ic_xinghao);
        setTextviewDraw("left", 25, tt2, R.mipmap.kg_ic_xinghao);
        img1.setOnClickListener(this);


        picRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        makescrollerbetter(picRecy);
        picRecy1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        makescrollerbetter(picRecy1);
        // Both upload adapters are created here because they need picRecy's measured width. The
        // second adapter uses the same width, so its thumbnails match the first list.
        picRecy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                picRecy.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                my_pic_adapter = new SQ_Pic_Adapter(QualityManager_ReportActivity.this, imgurl, picRecy.getWidth(), false, new BaseRecyclerViewAdapter.OnViewClickListener() {
                    @Override
                    public void onViewClick(int position, int action) {


                        // Action 1 opens the viewer on this list. Any other action removes the
                        // photo.
                        if (action == 1) {
                            samplePagerAdapter.setImgurl(my_pic_adapter.mData);
                            samplePagerAdapter.notifyDataSetChanged();
                            photoviewly.setVisibility(View.VISIBLE);
                            photoviewpager.setCurrentItem(position);
                            showimgcount.setText((position + 1) + "/" + samplePagerAdapter.getCount());
                        } else {
                            // imgurl and attachments are removed at the same index. uploadImage
                            // and addPicView both insert at index 0, so position i in one list
                            // always matches position i in the other.
                            imgurl.remove(position);
                            attachments.remove(position);
                            my_pic_adapter.notifyItemRemoved(position);
                            // Rebinds the items that shifted left so their stored positions stay
                            // correct. Example: removing position 1 from four photos leaves three
                            // and refreshes range (1, 2).
                            my_pic_adapter.notifyItemRangeChanged(position, my_pic_adapter.mData.size() - position);
                            picRecy.setVisibility(imgurl.size() == 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                });
                picRecy.setAdapter(my_pic_adapter);
                // Second list for lab sample and test photos. It is backed by imgurl1 and
                // attachments1, which setViewByStage creates only for the role-8 lab step.
                // addPicView points the adapter at imgurl1 on each insert.
                my_pic_adapter1 = new SQ_Pic_Adapter(QualityManager_ReportActivity.this, imgurl1, picRecy.getWidth(), false, new BaseRecyclerViewAdapter.OnViewClickListener() {
                    @Override
                    public void onViewClick(int position, int action) {


                        if (action == 1) {
                            samplePagerAdapter.setImgurl(my_pic_adapter1.mData);
                            samplePagerAdapter.notifyDataSetChanged();
                            photoviewly.setVisibility(View.VISIBLE);
                            photoviewpager.setCurrentItem(position);
                            showimgcount.setText((position + 1) + "/" + samplePagerAdapter.getCount());

                        } else {
                            imgurl1.remove(position);
                            attachments1.remove(position);

                            my_pic_adapter1.notifyItemRemoved(position);
                            my_pic_adapter1.notifyItemRangeChanged(position, my_pic_adapter1.mData.size() - position);
                            picRecy1.setVisibility(imgurl1.size() == 0 ? View.GONE : View.VISIBLE);

                        }


                    }
                });
                picRecy1.setAdapter(my_pic_adapter1);
            }
        });


        thirdTabAdd.setOnClickListener(this);
        // Once edt1 has a width, the table is seeded with two rows. The first click runs with no
        // children, so it becomes the disabled header row. The second becomes the first data row.
        // thirdTabRemove never goes below these two, and updateQuality reads rows from index 1 to
        // skip the header.
        edt1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                edt1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                thirdTabRootly_width = edt1.getWidth();
                thirdTabAdd.performClick();
                thirdTabAdd.performClick();
            }
        });

        // Signature slots in stage order: index i is signature slot i and belongs to role i + 2.
        // For example, role 5 signs in index 3, which is ed15. upSignatureImg,
        // TabFileLayoutinitView and updateQuality all rely on this order.
        textlist.add(ed12);
        textlist.add(ed13);
        textlist.add(ed14);
        textlist.add(ed15);
        textlist.add(ed16);
        textlist.add(ed17);


        ed8.setOnClickListener(this);
        ed11.setOnClickListener(this);
        ed12.setOnClickListener(this);
        ed13.setOnClickListener(this);
        ed14.setOnClickListener(this);
        ed15.setOnClickListener(this);
        ed16.setOnClickListener(this);
        ed17.setOnClickListener(this);

        // Snapshot of menly's children at the end of initView. In review mode, getLastQuality
        // subtracts it from the live child count to know how many rows it has added, and from that
        // which StepMen entry belongs to the next stage.
        menlyAlreadyExitChidCount = menly.getChildCount();

    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        if (v == t1) {
            // Opens the material-type picker. The choice comes back as a "limitedspace_types"
            // event that fills t1, ed8 and ed9.
            Intent intent = new Intent(this, ElementTypes_TypesActivity.class);
            intent.putExtra("ifFormCreateQualityReport", true);
            ScreenManager.getScreenManager().startPage(this, intent, true);
        } else if (v == addmen || v == addmen1) {
            addimgTxtview = v;
            connect_sel = 1;
            Intent intent = new Intent(this, ConnectListActivity.class);
            // addmen1 asks for a single person (the third-party tester). addmen asks for several
            // and passes the current selebean so earlier picks start selected.
            if (v == addmen1)
                intent.putExtra("ifSeleMan", true);
            else {
                intent.putExtra("ifSeleMans", true);
                intent.putExtra("ifSeleMan", false);
                intent.putExtra("SqSeleMansBean", selebean);
            }
            ScreenManager.getScreenManager().startPage(this, intent, true);

        } else if (v == img1 || v == t2) {
            // Passes ifCanHandle and the shared projectBean to the table-file screen. An edited
            // bean returns as a "projectBean" event.
            Intent intent = new Intent(this, QualityMangerTableFileActivity.class);
            intent.putExtra("ifCanHandle", ifCanHandle);
            intent.putExtra("projectBean", projectBean);
            ScreenManager.getScreenManager().startPage(this, intent, true);
        } else if (v == tt4 || v == tt41) {
            // Remembers which upload button was tapped. uploadImage adds tt4 uploads to
            // attachments and everything else to attachments1.
            addimgTxtview = v;
            getphotoLay1.setVisibility(View.VISIBLE);
            showFilterView(getphotoLay);
        } else if (v == goCamera) {

            // Needs camera and storage permissions before opening the camera. The taken photo's
            // path returns as an "AfterPhotoTook" event, which calls uploadImage. The sheet is
            // dismissed right after the request is made, whatever the user answers.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        Intent intent = new Intent(QualityManager_ReportActivity.this, CameraActivity.class);
                        intent.putExtra("upload", false);
                        ScreenManager.getScreenManager().startPage(QualityManager_ReportActivity.this, intent, true);
                        dismissFilterView(getphotoLay);
                    } else {
                        // 获取权限失败，或者拒绝了获取权限。
                        if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ToastUtils.show("您已禁止存储读写权限，拍照后无法，请在 设置-应用管理-示例应用-权限 中允许");
                        } else if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                            ToastUtils.show("您已禁止相机权限，请在 设置-应用管理-示例应用-权限 中允许");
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
            dismissFilterView(getphotoLay);
        } else if (v == goAlbum) {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        // The picked image comes back through onActivityResult, where PhotoUtil
                        // turns it into a file path for uploadImage.
                        PhotoUtil.choosePhoto1(QualityManager_ReportActivity.this, null);
                        dismissFilterView(getphotoLay);
                    } else {
                        // 获取权限失败，或者拒绝了获取权限。
                        ToastUtils.show("您已禁止存储读写权限，请在 设置-应用管理-示例应用-权限 中允许");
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

        } else if (v == getphotoLay || v == canclePhoto) {
            dismissFilterView(getphotoLay);

        } else if (v == nextbut) {
            // A new report submits directly. A reviewer other than role 8 goes straight to
            // updateQuality(true).
            if (ifStageZero)
                addQuality();
            else {
                // The lab role needs two presses. The first switches to the data-entry layout
                // (approval panel, result table and new button labels) and sets ifRole8Input. The
                // second press then submits.
                if (acUserRole == 8 && !ifRole8Input) {
                    ifRole8Input = true;
                    shenpily.setVisibility(View.VISIBLE);
                    thirdTabLy.setVisibility(View.VISIBLE);
                    tabLy2.setVisibility(View.GONE);
                    menly.setVisibility(View.GONE);
                    tt3.setVisibility(View.GONE);

                    steply.setVisibility(View.GONE);
                    nobut.setVisibility(View.VISIBLE);
                    nobut.setText("材料不合格");
                    nextbut.setText("材料合格");

                } else {
                    updateQuality(true);
                }
            }


        } else if (v == nobut) {
            // Rejecting skips all of updateQuality's checks, which only run when passing.
            updateQuality(false);
        } else if (v == ed12 || v == ed13 || v == ed14 || v == ed15 || v == ed16 || v == ed17) {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        handSignTxtView = (TextView) v;
                        if (handWrite_dialog == null) {
                            handWrite_dialog = new Table_HandWrite_Dialog(QualityManager_ReportActivity.this, R.style.full_screen_dialog, RoleUtil.getStageName(appl.loginbean.getUser().getRole()), new Table_HandWrite_Dialog.OnLevelClickListener() {
                                @Override
                                public void onRight(Object url) {
                                    // A Bitmap result is a freshly drawn signature and must be
                                    // uploaded first. Any other result loads the user's registered
                                    // signature image and stores its path directly, with no
                                    // upload.
                                    if (url instanceof Bitmap)//是手写签名
                                    {
                                        upSignatureImg((Bitmap) url);
                                        handWrite_dialog.rootly.performClick();
                                    } else //是注册的
                                    {
                                        Glide.with(QualityManager_ReportActivity.this).asBitmap().load(HttpConfig.BASE_URL_file + appl.loginbean.getUser().getNameSign()).into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                // Draws the signature above the text, shows today's
                                                // date and writes the path into the slot matching
                                                // the tapped view (ed12 to slot 0 … ed17 to slot 5).
                                                setTextviewDraw("top", 300, 150, handSignTxtView, resource);
                                                handSignTxtView.setTextColor(getResources().getColor(R.color.black));
                                                handSignTxtView.setText(DateUtils.getNow("yyyy年MM月dd日"));
                                                // Every slot holds a file name that HttpConfig.BASE_URL_file + name loads:
                                                // here the registered signature's path.
                                                String url = appl.loginbean.getUser().getNameSign();
                                                if (handSignTxtView == ed12) {
                                                    projectBean.getSignatureList()[0] = url;
                                                } else if (handSignTxtView == ed13) {
                                                    projectBean.getSignatureList()[1] = url;
                                                } else if (handSignTxtView == ed14) {
                                                    projectBean.getSignatureList()[2] = url;
                                                } else if (handSignTxtView == ed15) {
                                                    projectBean.getSignatureList()[3] = url;
                                                } else if (handSignTxtView == ed16) {
                                                    projectBean.getSignatureList()[4] = url;
                                                } else if (handSignTxtView == ed17) {
                                                    projectBean.getSignatureList()[5] = url;
                                                }
                                            }
                                        });
                                    }

                                }
                            });
                        } else
                            handWrite_dialog.resetSignModel();
                        handWrite_dialog.show();
                    } else {
                        // 获取权限失败，或者拒绝了获取权限。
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

        } else if (v == ed11) {
            // Date picker starting at the calendar captured when the activity was created. The
            // chosen date is written into ed11 as yyyy-MM-dd.
            showDatePickerDialog(this, 4, ed11, calendar);
        } else if (v == ed8) {
            // The first tap only fetches the check positions. The picker is built and shown in the
            // getPart reply. Later taps reuse it and preselect ed8's tag.
            if (dialog == null) {
                getPart();
            } else {
                dialog.setSelected((String) ed8.getTag());
                dialog.show();
            }
        } else if (v == mnavigationBar.mBackButton) {
            // Back closes open overlays first. The lab role in data-entry mode returns to the
            // selection layout. Otherwise the activity finishes. onKeyDown routes the hardware
            // back key through this same branch.
            if (getphotoLay1.getVisibility() == View.VISIBLE || photoviewly.getVisibility() == View.VISIBLE) {
                getphotoLay1.setVisibility(View.GONE);
                photoviewly.setVisibility(View.GONE);
            } else if (acUserRole == 8) {
                if (ifRole8Input) {
                    steply.setVisibility(View.VISIBLE);
                    tabLy2.setVisibility(View.VISIBLE);
                    menly.setVisibility(View.VISIBLE);
                    thirdTabLy.setVisibility(View.GONE);
                    shenpily.setVisibility(View.GONE);

                    tt3.setVisibility(View.VISIBLE);
                    nobut.setVisibility(View.GONE);
                    nextbut.setText("受理事项");
                    ifRole8Input = false;
                } else
                    finish();
            } else
                finish();
        } else if (v == thirdTabAdd) {
            // Adds one row to the third-party result table. Children 0 to 3 of the row are
            // EditTexts (position, design value, detected value, count) and child 4 is the
            // pass/fail toggle, the order updateQuality reads back.
            RelativeLayout thirdItem = (RelativeLayout) LayoutInflater.from(QualityManager_ReportActivity.this).inflate(R.layout.layout_third_tabitem, null, false);
            RelativeLayout thirdItemLy = thirdItem.findViewById(R.id.third_tab_itemly);
            for (int i = 0; i < thirdItemLy.getChildCount(); i++) {
                if (i == 4)//合格按钮
                {
                    TextView textView = (TextView) thirdItemLy.getChildAt(i);
                    // Only data rows get a working toggle. The label flips by checking for the
                    // character 不. Because it is set to the pass label and then clicked once,
                    // every new data row starts in the fail state with red text and the fail icon.
                    if (thirdTabRootly.getChildCount() > 0) {
                        textView.setText("合格");
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                textView.setText(textView.getText().toString().contains("不") ? "合格" : "不合格");
                                textView.setTextColor(getResources().getColor(textView.getText().toString().contains("不") ? R.color.redF14 : R.color.bimhis_657BE9));
                                setTextviewDraw("left", 30, textView, textView.getText().toString().contains("不") ? R.mipmap.kg_ic_third_buhege : R.mipmap.kg_ic_third_hege);
                            }
                        });
                        textView.performClick();
                    }


                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    // Columns 1 and 2 get 3/18 of the width and the others 4/18, so the five
                    // columns add up to the full width. Example: with 900px the widths are 200,
                    // 150, 150, 200, 200. Integer division can leave a few pixels spare.
                    layoutParams.width = thirdTabRootly_width * ((i == 1 || i == 2) ? 3 : 4) / 18;
                    textView.setLayoutParams(layoutParams);
                } else {
                    EditText editText = (EditText) thirdItemLy.getChildAt(i);
                    // With no children yet this is the header row, so its cells are read-only.
                    // Data rows are enabled and cleared.
                    if (thirdTabRootly.getChildCount() == 0) editText.setEnabled(false);
                    else {
                        editText.setEnabled(true);
                        editText.setText("");
                    }

                    ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
                    layoutParams.width = thirdTabRootly_width * ((i == 1 || i == 2) ? 3 : 4) / 18;
                    editText.setLayoutParams(layoutParams);
                }
            }


            thirdTabRootly.addView(thirdItem);
        } else if (v == thirdTabRemove) {
            // Keeps at least the header and one data row. Below that a toast refuses the removal.
            if (thirdTabRootly.getChildCount() > 2)
                thirdTabRootly.removeViewAt(thirdTabRootly.getChildCount() - 1);
            else ToastUtils.show("已无法再删减行数");
        } else if (v == ttabT4) {
            // Four fixed party-A choices, created once.
            if (jiafanglist == null) {
                jiafanglist = new ArrayList<>();
                jiafanglist.add("集团公司");
                jiafanglist.add("市政公司");
                jiafanglist.add("绿化公司");
                jiafanglist.add("维护公司");
            }

            // Adapter and dialog are created once. Picking an item writes it into ttabT4, moves
            // the adapter's selection to it and closes the dialog.
            if (jiafangDialog == null) {
                if (jiafang_Dialog_adapter == null) {
                    jiafang_Dialog_adapter = new CommonString_Adapter(this, jiafanglist, ttabT4.getText().toString(),
                            new BaseRecyclerViewAdapter.OnViewClickListener() {
                                @Override
                                public void onViewClick(int position, int action) {
                                    ttabT4.setText(jiafang_Dialog_adapter.mData.get(position));
                                    jiafang_Dialog_adapter.setSele(jiafang_Dialog_adapter.mData.get(position));
                                    jiafang_Dialog_adapter.notifyDataSetChanged();
                                    jiafangDialog.dismiss();
                                }
                            });
                }

                jiafangDialog = new Common_Object_BottomDialog<>(this, R.style.full_screen_dialog, "选择施工合同甲方",
                        jiafang_Dialog_adapter);

            }
            jiafangDialog.show();
        }

    }


    /**
     * Sticky main-thread subscriber that receives results from the pickers, the table-file screen
     * and the camera.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)//订阅方法
    public void receiveEventBusBean(EventBusBean bean) {
        if (bean.getType().equals("AfterMansSeletced")) {
            // The first chosen person becomes the next approver: name in men_t1, bean in its tag.
            // For a new report the name is also copied into the manager fields ed3 and ed4.
            if (connect_sel == 0) {
                menlist1 = (List<ConnectManBean>) bean.getContent();
                men_t1.setText(menlist1.get(0).getUser_name());
                men_t1.setTag(menlist1.get(0));
                if (ifStageZero) {
                    projectBean.setProjectManager(menlist1.get(0).getUser_name());
                    ed3.setText(projectBean.getProjectManager());
                    ed4.setText(projectBean.getProjectManager());
                }

            } else if (connect_sel == 1) {
                // Copy-to list. Names are joined with newlines for display and ids with commas in
                // t2's tag, which addQuality checks. Example: ids 7 and 9 give the tag "7,9".
                if (addimgTxtview == addmen) {
                    selebean.setList((List<ConnectManBean>) bean.getContent());
                    setSendToMen();
                    String names = "";
                    String ids = "";
                    for (ConnectManBean con : selebean.getList()) {
                        names = names + (TextUtils.isEmpty(names) ? "" : "\n") + con.getUser_name();
                        ids = ids + (TextUtils.isEmpty(ids) ? "" : ",") + con.getId();
                    }
                    t2.setTag(ids);
                    t2.setText(names);
                    menRecy.setVisibility(adapter.mData.size() == 0 ? View.GONE : View.VISIBLE);
                } else {
                    // Third-party tester picked through addmen1: its id goes into the tag (sent as
                    // "third") and its name is shown.
                    thirdman.setTag(((List<ConnectManBean>) bean.getContent()).get(0).getId());
                    thirdman.setText(((List<ConnectManBean>) bean.getContent()).get(0).getUser_name());
                }


            }

        } else if (bean.getType().equals("limitedspace_types")) {
            // t1's tag holds the ElementTypes_Bean whose id addQuality sends as catID. ed8 takes
            // the parent name as both text and tag, and ed9 repeats the type label.
            t1.setText(((ElementTypes_Bean) bean.getContent()).getLabel());
            t1.setTag(bean.getContent());

            ed8.setText(((ElementTypes_Bean) bean.getContent()).getParentName());
            ed8.setTag(((ElementTypes_Bean) bean.getContent()).getParentName());


            ed9.setText(t1.getText().toString());
        } else if (bean.getType().equals("projectBean")) {
            projectBean = (ProjectBean) bean.getContent();
        } else if (bean.getType().equals("AfterPhotoTook")) {
            uploadImage((String) bean.getContent());
        }


    }

    /**
     * First call creates the adapter over selebean's list. Later calls swap in the current list
     * and redraw everything. Tapping a person (action 1) opens their details; any other action
     * removes them.
     */
    public void setSendToMen() {
        if (adapter == null) {
            adapter = new MansSeleted_Adapter(this, selebean.getList(), ifStageZero, new BaseRecyclerViewAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(int position, int action) {

                    if (action == 1) {
                        Intent intent = new Intent(QualityManager_ReportActivity.this, Connect_Detail_Activity.class);
                        intent.putExtra("ConnectMan", adapter.mData.get(position));
                        ScreenManager.getScreenManager().startPage(QualityManager_ReportActivity.this, intent, true);
                    } else {
                        adapter.mData.remove(position);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, adapter.mData.size() - position);
                        menRecy.setVisibility(adapter.mData.size() == 0 ? View.GONE : View.VISIBLE);
                        // When the last person is removed, t2's text and tag are cleared, so
                        // addQuality's copy-to check fails until someone is added again.
                        if (adapter.mData.size() == 0) {
                            t2.setTag("");
                            t2.setText("");
                        }
                    }


                }
            });
            menRecy.setAdapter(adapter);
        } else {

            adapter.mData = selebean.getList();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Validates in a fixed order and stops at the first gap with a toast: type, description, check
     * position, test items, chainage range, plan date, manager, copy-to. Then it posts the new
     * report.
     */
    public void addQuality() {

        if (TextUtils.isEmpty(t1.getText().toString())) {
            showToastMessage("您还未选择材料类型");
            return;
        }
        if (TextUtils.isEmpty(edt1.getText().toString())) {
            showToastMessage("您还未填写材料描述");
            return;
        }
        if (TextUtils.isEmpty(ed8.getText().toString())) {
            showToastMessage("您还未填写检(监)测部位");
            return;
        }
        if (TextUtils.isEmpty(ed9.getText().toString())) {
            showToastMessage("您还未填写检(监)测项目");
            return;
        }
        if (TextUtils.isEmpty(ed10.getText().toString())) {
            showToastMessage("您还未填写起止桩号");
            return;
        }
        if (TextUtils.isEmpty(ed11.getText().toString())) {
            showToastMessage("您还未选择计划检测日期");
            return;
        }
        if (men_t1.getTag() == null || TextUtils.isEmpty(((ConnectManBean) men_t1.getTag()).getId())) {
            showToastMessage("您还未选择项目经理！");
            return;
        }
        if (TextUtils.isEmpty((String) t2.getTag())) {
            showToastMessage("您还未填写抄送人");
            return;
        }
        showLoadingDialog("");
        // paramsPost is shared by every request here, so it is cleared before refilling to avoid
        // sending keys left over from an earlier call.
        paramsPost.clear();

        paramsPost.put("catID", ((ElementTypes_Bean) t1.getTag()).getId());
        paramsPost.put("projectID", projectBean.getId());
        paramsPost.put("applicant", appl.loginbean.getUserid());
        paramsPost.put("applicantUnit", projectBean.getConstruction());
        Date date = new Date();
        paramsPost.put("applicantDate", new SimpleDateFormat("yyyy-MM-dd").format(date));
        paramsPost.put("constructionUnit", projectBean.getConstruction());

        paramsPost.put("supervisionUnit", projectBean.getSupervisor());
        // Sends ed8's tag, not its text. The check-position picker puts the position id there,
        // while the type picker puts the parent name there.
        paramsPost.put("detectionSite", (String) ed8.getTag());

        paramsPost.put("testItems", ed9.getText().toString());
        paramsPost.put("startEnd", ed10.getText().toString());
        paramsPost.put("planCheckDate", ed11.getText().toString());
        paramsPost.put("nextUser", ((ConnectManBean) men_t1.getTag()).getId());

        // Copy-to ids joined with commas, e.g. "7,9". This repeats the join done when people were
        // picked, built from the current selebean list.
        String ids = "";
        for (ConnectManBean con : selebean.getList()) {
            ids = ids + (TextUtils.isEmpty(ids) ? "" : ",") + con.getId();
        }
        paramsPost.put("sendToUsers", ids);
        paramsPost.put("desc", edt1.getText().toString());
        paramsPost.put("representativeOfA", projectBean.getCheckEnterprise());
        paramsPost.put("headOfEngineeringDepartment", projectBean.getPerson());
        paramsPost.put("safetyEngineer", projectBean.getChiefSupervisor());
        paramsPost.put("headOfSafetyAndQualityDepartment", projectBean.getCheckPerson());

        // Attachments go as a single JSON string of the FileBean list in display order, newest
        // first.
        paramsPost.put("attachments", new Gson().toJson(attachments));
        LogUtils.e(new Gson().toJson(paramsPost));
        NetWorkRequest.getRequestManager().post().url(HttpConfig.addQuality).params(paramsPost).tag(this)
                .enqueue(HttpConfig.addQuality_Code, this);


    }


    /**
     * Marks the opened message as read. Type "1" is also sent with the action record, and both use
     * the project id chosen in initView.
     */
    public void getMessageRead() {
        paramsPost.clear();
        paramsPost.put("projectID", projectId);
        paramsPost.put("type", "1");
        paramsPost.put("id", messagebean.getId());
        NetWorkRequest.getRequestManager().post().url(HttpConfig.Qmessage_read).params(paramsPost).tag(this)
                .enqueue(HttpConfig.Qmessage_read_Code, this);
    }

    /**
     * Loads the ordered approvers for the project. Index i of the reply is the person for stage i
     * + 1, which both reply branches rely on.
     */
    public void getStepMen() {
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("projectId", projectId);
        NetWorkRequest.getRequestManager().post().url(HttpConfig.getQualityStepMen).params(paramsPost).tag(this)
                .enqueue(HttpConfig.getQualityStepMen_Code, this);
    }


    /**
     * Only reached from the step-men reply in review mode, so messagebean and StepMen are both set
     * when it runs.
     */
    public void getLastQuality() {
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("catID", messagebean.getCatID());
        paramsPost.put("id", messagebean.getId());
        NetWorkRequest.getRequestManager().post().url(HttpConfig.LastQuality).params(paramsPost).tag(this)
                .enqueue(HttpConfig.LastQuality_Code, this);
    }

    /**
     * Guard against duplicate update submissions. It is set just before posting and cleared by the
     * reply, by a failure, and when the partial-row warning stops the submit.
     */
    boolean ifupdateHttping = false;

    /**
     * With tongguo true the user is passing the report, so role-specific checks run first. With
     * false it is a rejection and goes straight to building the request.
     */
    public void updateQuality(boolean tongguo) {
        if (tongguo) {
            if (acUserRole < 7) {
                if (men_t1.getTag() == null || TextUtils.isEmpty(((ConnectManBean) men_t1.getTag()).getId())) {
                    showToastMessage("您还未选择" + RoleUtil.getStageName(acUserRole + 1));
                    return;
                }
            }
            if (acUserRole >= 2 && acUserRole <= 7) {
                // The signature slot for the current stage is setup − 1. A slot past the end of
                // the array counts as missing. Example: setup 3 (role 4 reviewing) checks slot 2,
                // which is ed14.
                if (TextUtils.isEmpty(qbean.getSetup() - 1 <= projectBean.getSignatureList().length - 1 ? projectBean.getSignatureList()[qbean.getSetup() - 1] : null)) {
                    showToastMessage("您还未在文件页签名");
                    return;
                }
            }
            if (acUserRole == 6 && TextUtils.isEmpty(thirdman.getText().toString())) {
                ToastUtils.show("您还未选择第三方检测负责人");
                return;
            } else if (acUserRole == 8) {
                if (TextUtils.isEmpty(ttabT3.getText().toString())) {
                    ToastUtils.show("您还未输入报告编号！");
                    return;
                }
                if (TextUtils.isEmpty(ttabT4.getText().toString())) {
                    ToastUtils.show("您还未选择施工合同甲方！");
                    return;
                }
            }
        }
        if (ifupdateHttping) return;
        ifupdateHttping = true;
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("id", messagebean.getId());
        paramsPost.put("applicantDate", dateStr);
        paramsPost.put("stage", acUserRole + "");
        if (!TextUtils.isEmpty(edt2.getText().toString())) {
            paramsPost.put("remark", edt2.getText().toString());
        }
        // Lab step (role 8). The approval status is always 1, and pass/fail goes into
        // inspectionReport instead.
        if (acUserRole > 7) {//这里是8  走试验室通道
            paramsPost.put("approvalStatus", "1");
            paramsPost.put("inspectionReport", (tongguo ? 1 : 0) + "");
            //上传附件
            if (attachmentsfinal == null)
                attachmentsfinal = new ArrayList<>();
            // Merges report files and sample photos into one list, in that order, for the single
            // attachments field.
            attachmentsfinal.clear();
            attachmentsfinal.addAll(attachments);
            attachmentsfinal.addAll(attachments1);
            paramsPost.put("attachments", new Gson().toJson(attachmentsfinal));
            //上传表格
            if (reportBeanList == null)
                reportBeanList = new ArrayList<>();
            else reportBeanList.clear();
            int temp_count = 0;
            // Starts at index 1 to skip the header row. Fully blank rows are dropped. Partly
            // filled rows are still collected but counted. Example: a row with only position and
            // count filled adds 1 to temp_count.
            for (int i = 1; i < thirdTabRootly.getChildCount(); i++) {
                QThirdUpdate_ReportBean bean = new QThirdUpdate_ReportBean();
                RelativeLayout relativeLayout = (RelativeLayout) thirdTabRootly.getChildAt(i);
                for (int m = 0; m < relativeLayout.getChildCount(); m++) {
                    if (m == 0)
                        bean.setPosition(((EditText) relativeLayout.getChildAt(m)).getText().toString());
                    else if (m == 1)
                        bean.setDesignValue(((EditText) relativeLayout.getChildAt(m)).getText().toString());
                    else if (m == 2)
                        bean.setDetectionValue(((EditText) relativeLayout.getChildAt(m)).getText().toString());
                    else if (m == 3)
                        bean.setNum(((EditText) relativeLayout.getChildAt(m)).getText().toString());
                    else if (m == 4)
                        bean.setQualified(((TextView) relativeLayout.getChildAt(m)).getText().toString().contains("不") ? "0" : "1");
                }
                if (!TextUtils.isEmpty(bean.getPosition().trim()) ||
                        !TextUtils.isEmpty(bean.getDesignValue().trim()) ||
                        !TextUtils.isEmpty(bean.getDetectionValue().trim()) ||
                        !TextUtils.isEmpty(bean.getNum().trim())
                ) {

                    if (TextUtils.isEmpty(bean.getPosition().trim()) ||
                            TextUtils.isEmpty(bean.getDesignValue().trim()) ||
                            TextUtils.isEmpty(bean.getDetectionValue().trim()) ||
                            TextUtils.isEmpty(bean.getNum().trim())) {
                        temp_count++;
                    }
                    reportBeanList.add(bean);
                }

            }

            // Any partly filled row stops the submit. The warning names the count, the guard is
            // released, and the loading dialog is closed when the warning is dismissed.
            if (temp_count > 0) {
                if (warnbuild == null) {
                    warnbuild = new CommonAlertDialog.Builder(this);
                    warnbuild.setTitle("警告");
                    warnbuild.setCancelable(false);
                    warnbuild.setShowOneButton(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            warnbuild.dismiss();
                            dismissLoadingDialog();
                        }
                    });
                    warnbuild.setCanceledOnTouchOutside(false);

                }
                warnbuild.setMessage("    您的报告中有" + temp_count + "行只填充了部分数据，请补全这" + temp_count + "行数据后再点击检测结果按钮");
                ifupdateHttping = false;
                warnbuild.show();
                return;
            }
            paramsPost.put("partyAOfConstructionContract", ttabT4.getText().toString());
            paramsPost.put("issueAReport", SwitchReport.isChecked() ? "1" : "0");
            paramsPost.put("reportCode", ttabT3.getText().toString());
            paramsPost.put("thirdPartyTestResults", new Gson().toJson(reportBeanList));
        } else if (acUserRole == 7) {
            paramsPost.put("signature", projectBean.getSignatureList()[acUserRole - 2]);
            paramsPost.put("nextUser", ((ConnectManBean) StepMen.get(StepMen.size() - 1)).getId());
            paramsPost.put("approvalStatus", tongguo ? "1" : "2");
            paramsPost.put("attachments", new Gson().toJson(attachments));
        } else {
            if (acUserRole >= 2)
                paramsPost.put("signature", projectBean.getSignatureList()[acUserRole - 2]);
            if (acUserRole == 6) {//计划员需要选择 监测负责人
                paramsPost.put("third", (String) thirdman.getTag());
            }
            paramsPost.put("nextUser", ((ConnectManBean) men_t1.getTag()).getId());
            paramsPost.put("approvalStatus", tongguo ? "0" : "2");
            paramsPost.put("attachments", new Gson().toJson(attachments));
        }
        NetWorkRequest.getRequestManager().post().url(HttpConfig.updateQuality).params(paramsPost).tag(this)
                .enqueue(HttpConfig.updateQuality_Code, this);


    }


    /**
     * Records the user action. Its successful reply finishes the activity, so this is the last
     * step after a create or update.
     */
    public void updateActionDialog(String content) {
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("projectID", projectId);
        paramsPost.put("comment", content);
        paramsPost.put("type", "1");
        NetWorkRequest.getRequestManager().post().url(HttpConfig.addUserActionRecord).params(paramsPost).tag(this)
                .enqueue(HttpConfig.addUserActionRecord_Code, this);
    }


    @Override
    public void onDataSuccess(int requestCode, Object data, String message) {
        // Request code 10009 is the literal used by getPart.
        if (requestCode == 10009) {//检测部位
            dismissLoadingDialog();
            LogUtils.e("获取当前项目检测部位列表结果=" + message);
            Type type = new TypeToken<kule_BaseBean<List<QualityCheckPostionBean>>>() {
            }.getType();
            kule_BaseBean bean;
            try {
                bean = new Gson().fromJson(message, type);
                if (bean != null && bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        if (dialog == null) {
                            // The dialog is built with the current ed8 tag preselected. Confirming
                            // a position writes its name into ed8 and its id into the tag that
                            // addQuality sends.
                            dialog = new Quality_checkPosition_BottomDialog(this, R.style.full_screen_dialog, "选择检测部位", (String) ed8.getTag(), (List<QualityCheckPostionBean>) bean.getData(),
                                    new Quality_checkPosition_BottomDialog.OnLevelClickListener() {
                                        @Override
                                        public void onLeft() {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void onRight(QualityCheckPostionBean checkPostionBean) {
                                            ed8.setText(checkPostionBean.getCheckPosition());
                                            ed8.setTag(checkPostionBean.getId());
                                        }
                                    });
                        } else {
                            dialog.setSelected((String) ed8.getTag());
                        }
                        dialog.show();
                    }
                } else if (bean != null) showToastMessage(bean.getMsg());

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (requestCode == HttpConfig.addQuality_Code) {//添加申报表格
            dismissLoadingDialog();
            LogUtils.e("提交质量申报表结果：" + getLongJson(message));
            Type type = new TypeToken<kule_BaseBean<Object>>() {
            }.getType();
            kule_BaseBean bean;
            try {
                bean = new Gson().fromJson(message, type);
                // On success, lists listening for the refresh event reload. The activity closes
                // only after the action record also succeeds.
                if (bean != null && bean.getCode() == 0) {
                    showToastMessage("提交成功！");
                    EventBus.getDefault().post(new EventBusBean("refreshQualityMessageList", null));
                    updateActionDialog("提交" + t1.getText().toString() + "的质量管理任务申请");
                } else if (bean != null) showToastMessage(bean.getMsg());

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        /*******修改质量申报单返回数据***************/
        else if (requestCode == HttpConfig.updateQuality_Code) {//修改申报表格
            // The guard and the result table are reset before parsing, so they also reset when the
            // reply reports an error.
            ifupdateHttping = false;
            dismissLoadingDialog();
            LogUtils.e("更新质量申报表结果：" + getLongJson(message));
            thirdTabLy.setVisibility(View.GONE);
            Type type = new TypeToken<kule_BaseBean<Object>>() {
            }.getType();
            kule_BaseBean bean;
            try {
                bean = new Gson().fromJson(message, type);
                if (bean != null && bean.getCode() == 0) {
                    showToastMessage("审批完成！");
                    EventBus.getDefault().post(new EventBusBean("refreshQualityMessageList", null));
                    updateActionDialog("更新" + t1.getText().toString() + "的质量管理任务申请");
                } else if (bean != null) showToastMessage(bean.getMsg());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (requestCode == HttpConfig.LastQuality_Code) {//最新质量申报表
            dismissLoadingDialog();
            LogUtils.e("最新质量申报表结果：" + getLongJson(message));
            Type type = new TypeToken<kule_BaseBean<QualityReport_Bean>>() {
            }.getType();
            kule_BaseBean<QualityReport_Bean> bean;
            try {
                bean = new Gson().fromJson(message, type);
                // Copies the report into projectBean so the shared form fields and signature slots
                // can be drawn from it. Timestamps longer than ten characters keep only the
                // leading yyyy-MM-dd part.
                if (bean != null && bean.getCode() == 0) {
                    qbean = bean.getData();
                    t1.setText(qbean.getProjcetCatName());
                    projectBean.setApplicantDate(qbean.getApplicantDate().length() > 10 ? qbean.getApplicantDate().substring(0, 10) : qbean.getApplicantDate());
                    projectBean.setId(qbean.getProjectID());
                    projectBean.setName(qbean.getProjectName());
                    projectBean.setConstruction(qbean.getConstructionUnit());
                    projectBean.setSupervisor(qbean.getSupervisionUnit());
                    projectBean.setProjectManager(qbean.getApplicantName());
                    projectBean.setCheckDate(qbean.getPlanCheckDate());
                    projectBean.setZhuanghao(qbean.getStartEnd());
                    projectBean.setPartname(qbean.getDetectionSiteName());
                    projectBean.setPadrid(qbean.getDetectionSite());
                    projectBean.setXiangmu(qbean.getTestItems());
                    edt1.setText(qbean.getRemark());
                    stepslist.clear();

                    // Rebuilds all eight steps. Each starts unselected, with the assigned
                    // approver's name from StepMen where one exists, and is then overlaid with the
                    // recorded check at the same index.
                    for (int index = 0; index < 8; index++) {
                        DemoBean demoBean = new DemoBean();
                        demoBean.setS1(RoleUtil.getStageName(index + 1));
                        demoBean.setS2("");
                        if (index < StepMen.size())
                            demoBean.setS3(StepMen.get(index).getUser_name());
                        demoBean.setI2(R.mipmap.bimgis_man_unsele);
                        demoBean.setB1(false);


                        if (index < qbean.getCheckPersons().size()) {

                            QualityReport_Bean.CheckPersonsBean checkPersonsBean = qbean.getCheckPersons().get(index);
                            List<AttachmentsBean> thefiles = qbean.getCheckPersons().get(index).getAttachments();
                            // Check entries 1 to 6 fill signature slots 0 to 5 and their dates.
                            // For example, entry 1 fills slot 0 (ed12). Entry 0 only supplies the
                            // manager's name.
                            if (index > 0 && index < 7) {
                                projectBean.getSignatureList()[index - 1] = checkPersonsBean.getSignature();
                                projectBean.getSignatureDateList()[index - 1] = checkPersonsBean.getCreateTime().length() > 10 ? checkPersonsBean.getCreateTime().substring(0, 10) : checkPersonsBean.getCreateTime();
                            } else if (index == 0) {
                                projectBean.setProjectManager(checkPersonsBean.getNextUserName());
                            }

                            DemoBean menBean = new DemoBean();
                            menBean.setI1(checkPersonsBean.getSetup());
                            // The lab stage (setup 8) shows its inspection result. Other stages
                            // show their approval status.
                            menBean.setI2(checkPersonsBean.getSetup() == 8 ? checkPersonsBean.getInspectionReport() : checkPersonsBean.getApprovalStatus());
                            menBean.setS1(RoleUtil.getStageName(checkPersonsBean.getSetup()));
                            menBean.setS2(checkPersonsBean.getUserName());
                            menBean.setS3(checkPersonsBean.getCreateTime().substring(0, 10));
                            menBean.setS4(checkPersonsBean.getRemark());


                            demoBean.setS1(RoleUtil.getStageName(checkPersonsBean.getSetup()));
                            demoBean.setS2(checkPersonsBean.getUserName());

                            // Only the newest check can show a stop. A lab result of 0 shows the
                            // fail icon, and an approval status of 2 shows the rejected icon.
                            // Earlier checks always show as done.
                            if (index == qbean.getCheckPersons().size() - 1) {//最后一个
                                if (checkPersonsBean.getSetup() == 8) {//进入实验室环节
                                    demoBean.setI2(qbean.getInspectionReport() == 0 ? R.mipmap.kg_ic_buhege : R.mipmap.bimgis_man_sele);
                                    menBean.setI3(qbean.getInspectionReport() == 0 ? R.mipmap.kg_ic_stoped : R.mipmap.bimgis_man_sele);
                                } else {
                                    demoBean.setI2(qbean.getApprovalStatus() == 2 ? R.mipmap.kg_ic_bohui : R.mipmap.bimgis_man_sele);
                                    menBean.setI3(qbean.getApprovalStatus() == 2 ? R.mipmap.kg_ic_stoped : R.mipmap.bimgis_man_sele);
                                }
                            } else {
                                demoBean.setI2(R.mipmap.bimgis_man_sele);
                                menBean.setI3(R.mipmap.bimgis_man_sele);
                            }
                            // One history row per recorded check, with its files. addMenView also
                            // re-points men_t1 and the last-item views at this row.
                            addMenView(menBean, false, thefiles);
                        }
                        stepslist.add(demoBean);

                    }

                    // The adapter now holds the rebuilt list. It is redrawn once at the end of
                    // this branch.
                    stepsadapter.mData = stepslist;


                    // Rebuilds the copy-to list from the report: people go into selebean, and
                    // their names, joined with newlines, into t2.
                    selebean.getList().clear();
                    String namesTxt = "";
                    for (QualityReport_Bean.SendToUsersBean ber : qbean.getSendToUsers()) {
                        namesTxt = namesTxt + (TextUtils.isEmpty(namesTxt) ? "" : "\n") + ber.get_$1();

                        selebean.getList().add(new ConnectManBean(ber.get_$0(), ber.get_$1()));
                    }

                    setSendToMen();
                    t2.setText(namesTxt);//抄送信息显示


                    // Called after the signature slots were filled above, so the form shows every
                    // existing signature and its date.
                    TabFileLayoutinitView();
                    // The user is the current approver when the next stage (setup + 1) equals
                    // their role and the report was not rejected. Example: setup 4 and role 5 can
                    // act. Everyone else gets the read-only view.
                    if (acUserRole <= 8 && (qbean.getSetup() + 1) == acUserRole && qbean.getApprovalStatus() != 2) {//当前审核人看申报单
                        // Highlights the step at the index equal to the number of checks, and
                        // fills in its assignee when StepMen has one. Example: three checks
                        // highlight step index 3.
                        if (qbean.getCheckPersons().size() < stepslist.size())//不是最后一步
                        {
                            if (qbean.getCheckPersons().size() < StepMen.size())
                                stepslist.get(qbean.getCheckPersons().size()).setS3(StepMen.get(qbean.getCheckPersons().size()).getUser_name());
                            stepslist.get(qbean.getCheckPersons().size()).setB1(true);
                            if (acUserRole == 4 && appl.loginbean.getUser().getRole() == 9)
                                stepslist.get(qbean.getCheckPersons().size()).setS1(RoleUtil.getStageName(acUserRole));
                            stepsadapter.mData.get(qbean.getCheckPersons().size()).setI2(R.mipmap.kg_ic_shen);
                        }
                        setViewByStage(true);

                        // Roles up to 7 get a row for themselves, named after the previous check's
                        // next user. Roles below 7 also get an empty row for the next stage.
                        if (acUserRole <= 7) {
                            DemoBean demoBean = new DemoBean();
                            demoBean.setS1(RoleUtil.getStageName(appl.loginbean.getUser().getRole()));
                            demoBean.setS2(qbean.getCheckPersons().get(qbean.getCheckPersons().size() - 1).getNextUserName());
                            demoBean.setS3(dateStr);
                            demoBean.setS4(null);
                            demoBean.setI3(R.mipmap.kg_ic_shen);
                            addMenView(demoBean, false, null);

                            if (acUserRole < 7) {
                                demoBean = new DemoBean();
                                demoBean.setS1(RoleUtil.getStageName(acUserRole + 1));
                                // Rows added since initView minus one gives the StepMen index.
                                // With c checks, after the current row is added that is c + 1 − 1
                                // = c.
                                demoBean.setS2(StepMen.get(menly.getChildCount() - menlyAlreadyExitChidCount - 1).getUser_name());
                                demoBean.setS3(dateStr);
                                demoBean.setS4(null);
                                demoBean.setI3(R.mipmap.bimgis_man_unsele);  //全空
                                addMenView(demoBean, true, null);

                                // men_t1 now points at the empty next-stage row. After that row
                                // was added the count is c + 2, so c + 2 − 2 also picks
                                // StepMen[c], the default next approver that updateQuality sends.
                                men_t1.setTag(StepMen.get(menly.getChildCount() - menlyAlreadyExitChidCount - 2));
                            } else {
                                // Role 7 has no next-stage row. Its default, StepMen[c], is used
                                // only when that index exists.
                                if (menly.getChildCount() - menlyAlreadyExitChidCount - 1 < StepMen.size())//防越界
                                    men_t1.setTag(StepMen.get(menly.getChildCount() - menlyAlreadyExitChidCount - 1));
                            }

                            lastitem_line.setVisibility(View.GONE);
                            lastitem_bottomview.setVisibility(View.GONE);


                        } else {//抵达8
                            // Lab stage: shows the project manager, chief supervisor and
                            // engineering head taken from check entries 1, 2 and 4, each with a
                            // phone number that can be tapped to call.
                            lastitem_line.setVisibility(View.INVISIBLE);
                            lastitem_bottomview.setVisibility(View.GONE);
                            RelativeLayout thirdman_layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.layout_quality_third, null, false);
                            TextView tx1 = thirdman_layout.findViewById(R.id.third_connect_t1);
                            TextView tx2 = thirdman_layout.findViewById(R.id.third_connect_t2);
                            TextView tx3 = thirdman_layout.findViewById(R.id.third_connect_t3);
                            TextView tx4 = thirdman_layout.findViewById(R.id.third_connect_phone1);
                            TextView tx5 = thirdman_layout.findViewById(R.id.third_connect_phone2);
                            TextView tx6 = thirdman_layout.findViewById(R.id.third_connect_phone3);

                            tx1.setText("项目经理：" + qbean.getCheckPersons().get(1).getUserName());
                            tx2.setText("总监理工程师：" + qbean.getCheckPersons().get(2).getUserName());
                            tx3.setText("工程部负责人：" + qbean.getCheckPersons().get(4).getUserName());
                            tx4.setText(qbean.getCheckPersons().get(1).getCurrUserPhone());
                            tx5.setText(qbean.getCheckPersons().get(2).getCurrUserPhone());
                            tx6.setText(qbean.getCheckPersons().get(4).getCurrUserPhone());

                            View.OnClickListener onClickListener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    requestPermission(((TextView) v).getText().toString());
                                }
                            };
                            tx4.setOnClickListener(onClickListener);
                            tx5.setOnClickListener(onClickListener);
                            tx6.setOnClickListener(onClickListener);

                            // Puts the lab user's name on the second-to-last step of the bar.
                            stepslist.get(stepslist.size() - 2).setS3(appl.loginbean.getUser().getUsername());

                            menly.addView(thirdman_layout);

                        }
                    } else {
                        lastitem_line.setVisibility(View.INVISIBLE);
                        lastitem_bottomview.setVisibility(View.GONE);
                        setViewByStage(false);
                    }


                    stepsadapter.notifyDataSetChanged();
                    //控制步骤rv 滑动到当前可动步骤
                    stepsRecy.smoothScrollToPosition(qbean.getCheckPersons().size() < stepslist.size() ? qbean.getCheckPersons().size() : stepslist.size() - 1);


                } else if (bean != null) showToastMessage(bean.getMsg());

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (requestCode == HttpConfig.getQualityStepMen_Code) {//申请表批验审核人
            dismissLoadingDialog();
            LogUtils.e("材料质量——获取质量材料申报步骤操作人结果：" + getLongJson(message));
            Type type = new TypeToken<kule_BaseBean<List<ConnectManBean>>>() {
            }.getType();
            kule_BaseBean bean;
            try {
                bean = new Gson().fromJson(message, type);
                if (bean != null && bean.getCode() == 0) {
                    // An empty approver list is ignored, so neither getLastQuality nor the
                    // defaults run.
                    if (bean.getData() != null && ((List<ConnectManBean>) bean.getData()).size() > 0) {
                        StepMen = (List<ConnectManBean>) bean.getData();
                        if (messagebean != null) {
                            getLastQuality();//获取最新质量申请报告表
                        } else {
                            // New report: the first approver is the default project manager. Each
                            // step shows the approver at the same index.
                            men_t1.setText(StepMen.get(0).getUser_name());
                            men_t1.setTag(StepMen.get(0));
                            projectBean.setProjectManager(StepMen.get(0).getUser_name());
                            for (int index = 0; index < stepslist.size(); index++) {
                                if (index < StepMen.size()) {
                                    stepslist.get(index).setS3(StepMen.get(index).getUser_name());
                                }
                            }
                            stepsadapter.notifyDataSetChanged();
                        }
                        // ed18 always shows the last approver in the list.
                        ed18.setText(StepMen.get(StepMen.size() - 1).getUser_name());
                    }
                } else if (bean != null) showToastMessage(bean.getMsg());

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (requestCode == HttpConfig.Qmessage_read_Code) {//消息已读
            LogUtils.e("质量消息已读=" + message);
            Type type = new TypeToken<kule_BaseBean<Object>>() {
            }.getType();
            kule_BaseBean bean;
            try {
                bean = new Gson().fromJson(message, type);
                // Marking as read has no visible effect unless the server returns an error code.
                if (bean != null && bean.getCode() != 0) {
                    showToastMessage(bean.getMsg());
                }

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (requestCode == HttpConfig.addUserActionRecord_Code) {//新增用户操作日志请求
            dismissLoadingDialog();
            LogUtils.e("材料质量——新增用户操作日志结果：" + getLongJson(message));
            Type type = new TypeToken<kule_BaseBean<Object>>() {
            }.getType();
            kule_BaseBean bean;
            try {
                bean = new Gson().fromJson(message, type);
                if (bean != null && bean.getCode() == 0) {
                    finish();

                } else if (bean != null) showToastMessage(bean.getMsg());

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any failure closes the loading and refresh indicators. Only the update request holds the
     * duplicate-submit guard, so only that one releases it.
     */
    @Override
    public void onDataFailure(int requestCode, int httpCode, String message, boolean isNetError) {
        dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        commonFail(message, isNetError);
        if (requestCode == HttpConfig.updateQuality_Code) ifupdateHttping = false;
    }


    public void setViewByStage(boolean ifCanDo)//根据状态确定界面状况
    {
        // Stored first because TabFileLayoutinitData reads it to decide whether the user's
        // signature slot can be tapped.
        ifCanHandle = ifCanDo;
        TabFileLayoutinitData();
        if (ifCanDo) {
            // The description is editable only while creating. Reviewers see it read-only.
            edt1.setEnabled(false);
            setTextviewDraw("right", 70, 50, tt4, R.mipmap.bimgis_ic_img1);
            setTextviewDraw("right", 70, 50, tt41, R.mipmap.bimgis_ic_img1);
            if (ifStageZero) {
                setTextviewDraw("right", 25, 42, t1, R.mipmap.kg_ic_tj_arrow_right);
                t1.setOnClickListener(this);
                edt1.setEnabled(true);
            } else {
                // Lab stage: creates the second photo and attachment lists empty, relabels the
                // upload buttons and result fields, and enables the party-A picker and the table's
                // add/remove buttons. The approval panel stays hidden until nextbut is pressed
                // once.
                if (acUserRole == 8) {
                    {//此环节是填写数据环节
                        imgurl1 = new ArrayList<>();
                        attachments1 = new ArrayList<>();
                        shenpily.setVisibility(View.GONE);
                        nobut.setVisibility(View.GONE);
                        nobut.setBackgroundResource(R.drawable.kule_round_redbg);
                        nextbut.setText("受理事项");
                        tt4.setText("上传检测报告");
                        tt5.setText("实验结果：");
                        edt2.setHint("请输入是否合格的结果描述");
                        tt41.setText("上传取样/实验照片");
                        tt41.setVisibility(View.VISIBLE);
                        picRecy1.setVisibility(View.VISIBLE);
                        ttabT1.setOnClickListener(this);
                        ttabT2.setOnClickListener(this);
                        ttabT4.setOnClickListener(this);
                        setTextviewDraw("right", 30, ttabT1, R.mipmap.commonui_icon_arrow_right);
                        setTextviewDraw("right", 30, ttabT2, R.mipmap.commonui_icon_arrow_right);
                        setTextviewDraw("right", 30, ttabT4, R.mipmap.commonui_icon_arrow_right);
                        setTextviewDraw("right", 37, thirdTabAddTxt, R.mipmap.kg_ic_third_add);
                        setTextviewDraw("right", 37, thirdTabRemoveTxt, R.mipmap.kg_ic_third_remove);
                        thirdTabRemove.setOnClickListener(this);
                    }
                } else {
                    // Role 6 chooses the third-party tester, which defaults to the last approver
                    // in StepMen.
                    if (acUserRole == 6) {
                        thirdmanLine.setVisibility(View.VISIBLE);
                        thirdmanLy.setVisibility(View.VISIBLE);
                        thirdman.setTag(StepMen.get(StepMen.size() - 1).getId());
                        thirdman.setText(StepMen.get(StepMen.size() - 1).getUser_name());

                    }
                    // Marks the user's own signature slot in red. Example: role 3 uses index 1,
                    // which is ed13.
                    textlist.get(acUserRole - 2).setText("请在此处签名");
                    textlist.get(acUserRole - 2).setTextColor(getResources().getColor(R.color.redF14));
                }
            }
            // These listeners are attached only in editable mode, so on a read-only screen these
            // views ignore taps.
            t2.setOnClickListener(this);
            addmen.setOnClickListener(this);
            addmen1.setOnClickListener(this);
            tt4.setOnClickListener(this);
            tt41.setOnClickListener(this);
            goCamera.setOnClickListener(this);
            goAlbum.setOnClickListener(this);
            getphotoLay.setOnClickListener(this);
            canclePhoto.setOnClickListener(this);
            nextbut.setOnClickListener(this);
            nobut.setOnClickListener(this);
        } else {
            // Read-only: the approval panel and both action buttons are hidden.
            shenpily.setVisibility(View.GONE);
            nobut.setVisibility(View.GONE);
            nextbut.setVisibility(View.GONE);
            edt1.setEnabled(false);
        }

    }

    /**
     * Whether the current user may edit. It is set by setViewByStage and passed to the table-file
     * screen.
     */
    boolean ifCanHandle;

    List<ConnectManBean> menlist1;
    /*******限制性空间步骤*************/
    TextView men_t1, men_t2;

    /**
     * Both are reassigned by every addMenView call, so they always refer to the newest row.
     */
    View lastitem_bottomview;//最后一个步骤项的底部视图
    RelativeLayout lastitem_line;//最后一个步骤项的连线
    //限制性空间步骤结束


    ProjectBean projectBean = new ProjectBean();


    /**
     * Inflates one approver row and appends it to menly. With clear true it becomes a grey
     * placeholder with no date, connector or attachments. Otherwise any attachments get a
     * thumbnail strip that opens the shared viewer.
     */
    public void addMenView(DemoBean demoBean, boolean clear, List<AttachmentsBean> theattachments)
    {
        RelativeLayout thirdman_layout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.view_limitedspace_report_men, null, false);
        RelativeLayout line = thirdman_layout.findViewById(R.id.linely);
        lastitem_line = line;
        TextView men_t1 = thirdman_layout.findViewById(R.id.t1);
        TextView men_t2 = thirdman_layout.findViewById(R.id.t2);
        TextView men_t3 = thirdman_layout.findViewById(R.id.t3);

        TextView men_t4 = thirdman_layout.findViewById(R.id.t4);

        TextView men_t5 = thirdman_layout.findViewById(R.id.t5);
        View men_bottomview = thirdman_layout.findViewById(R.id.bottomview);
        // Re-points the shared fields at this row, so later writes to men_t1 (the picked approver)
        // and the last-item hiding target the row just added.
        this.men_t1 = men_t2;
        this.men_t2 = men_t3;
        lastitem_bottomview = men_bottomview;
        RecyclerView img_recy = thirdman_layout.findViewById(R.id.img_recy);
        if (!clear) {
            if (theattachments != null && theattachments.size() > 0) {
                img_recy.setVisibility(View.VISIBLE);
                img_recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                makescrollerbetter(img_recy);
                // The thumbnail adapter needs the strip's measured width, so it is created once
                // after the first layout.
                img_recy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        img_recy.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Pic_Adapter p_a = new Pic_Adapter(QualityManager_ReportActivity.this, theattachments, img_recy.getWidth(), false, new BaseRecyclerViewAdapter.OnViewClickListener() {
                            @Override
                            public void onViewClick(int position, int action) {
                                if (action == 1) {

                                    // The viewer shows full URLs built from the attachment file
                                    // names. The viewer's own AttachmentsBean branch is not used
                                    // from here.
                                    samplePagerAdapter.setImgurl(getListObject(theattachments));
                                    samplePagerAdapter.notifyDataSetChanged();
                                    photoviewly.setVisibility(View.VISIBLE);
                                    photoviewpager.setCurrentItem(position);
                                    showimgcount.setText((position + 1) + "/" + samplePagerAdapter.getCount());
                                }
                            }
                        });
                        img_recy.setAdapter(p_a);
                    }
                });

            }
        } else {
            men_t2.setTextColor(getResources().getColor(R.color.black40));
            men_t3.setVisibility(View.INVISIBLE);
            line.setVisibility(View.GONE);
            men_bottomview.setVisibility(View.GONE);
        }

        // The stage label has its spaces removed and a trailing colon added. The review note shows
        // only when present.
        men_t1.setText((demoBean.getS1()).replace(" ", "") + ":");
        men_t2.setText(demoBean.getS2());
        men_t3.setText(demoBean.getS3());
        if (!TextUtils.isEmpty(demoBean.getS4())) {
            men_t4.setVisibility(View.VISIBLE);

            men_t4.setText("审批意见：" + demoBean.getS4());
        }

        setTextviewDraw("left", 35, men_t1, demoBean.getI3());
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
        linearParams.width = 35;
        line.setLayoutParams(linearParams);
        menly.addView(thirdman_layout);
    }

    /**
     * Turns attachment file names into full URLs by prefixing the file base URL, keeping the
     * original order.
     */
    private List<Object> getListObject(List<AttachmentsBean> theattachments) {
        List<Object> listobj = new ArrayList<>();
        for (AttachmentsBean bean : theattachments) {
            listobj.add(HttpConfig.BASE_URL_file + bean.getFileName());
        }

        return listobj;
    }

    /**
     * Last button that started a pick. tt4 or tt41 choose the upload list; addmen or addmen1
     * choose where a contact result goes.
     */
    View addimgTxtview;

    /**
     * Plays the slide-in animation while making the sheet visible.
     */
    private void showFilterView(View contentV) {
        LogUtils.e("正在执行show操作的说");
        contentV.setAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_bottom));
        contentV.setVisibility(View.VISIBLE);
    }

    /**
     * Starts the slide-out animation on the given view and hides getphotoLay1, the container that
     * onClick shows for tt4 and tt41.
     */
    private void dismissFilterView(View contentV) {
        LogUtils.e("正在执行Gone操作的说");
        contentV.setAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_slide_out_bottom));
        getphotoLay1.setVisibility(View.GONE);
    }

    /**
     * Disables every form and signature field, then re-enables only what this user may change: the
     * four plan fields when creating, or the reviewer's own signature slot when ifCanHandle is
     * set.
     */
    public void TabFileLayoutinitData() {
        ed1.setEnabled(false);
        ed2.setEnabled(false);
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

        if (ifStageZero) {
            ed8.setEnabled(true);
            ed9.setEnabled(true);
            ed10.setEnabled(true);
            ed11.setEnabled(true);
        } else if (acUserRole >= 2 && acUserRole <= 7) {
            if (ifCanHandle)
                textlist.get(acUserRole - 2).setEnabled(true);
        }
    }

    /**
     * Fills the form from projectBean. For each non-empty signature slot it shows the sign date at
     * once and draws the image when Glide finishes loading.
     */
    public void TabFileLayoutinitView() {
        ed1.setText(projectBean.getConstruction());
        ed2.setText(projectBean.getApplicantDate());
        ed3.setText(projectBean.getProjectManager());
        ed4.setText(projectBean.getProjectManager());
        ed5.setText(projectBean.getName());
        ed6.setText(projectBean.getConstruction());
        ed7.setText(projectBean.getSupervisor());
        ed8.setText(projectBean.getPartname());
        ed9.setText(projectBean.getXiangmu());
        ed10.setText(projectBean.getZhuanghao());
        ed11.setText(projectBean.getCheckDate());
        for (int index = 0; index < projectBean.getSignatureList().length; index++) {
            String url = projectBean.getSignatureList()[index];
            if (!TextUtils.isEmpty(url)) {
                LogUtils.e("$$$$$$$$$$$$$$$$$$$$$$$$sign=" + projectBean.getSignatureList()[index]);
                // Copies the loop index into a variable the async callback can capture, so each
                // loaded image lands in its own slot.
                int resourceIndex = index;
                Glide.with(this).asDrawable().load(HttpConfig.BASE_URL_file + url).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                        setTextviewDraw("left", 200, 100, textlist.get(resourceIndex), resource);
                        textlist.get(resourceIndex).setPadding(0, 10, 0, 10);
                    }
                });

                textlist.get(index).setText(projectBean.getSignatureDateList()[index]);
            }
        }
    }

    /**
     * Filled in initView in slot order, ed12 through ed17.
     */
    List<TextView> textlist = new ArrayList<>();
    /**
     * The initial 1 is replaced in initView by the real child count.
     */
    int menlyAlreadyExitChidCount = 1;//步骤图在之前已存在的步骤数，防止会取child的时候 取到界面添加的而不是步骤图的

    /**
     * Copy-to selection. It is shared with the contact list, the adapter and addQuality.
     */
    ListSeleMansBean selebean = new ListSeleMansBean();
    HashMap<String, String> paramsPost = new HashMap<>();

    /**
     * Uses the literal code 10009, which onDataSuccess matches. No parameters are added.
     */
    public void getPart() {
        NetWorkRequest.getRequestManager().post().url(HttpConfig.getCheckPart).tag(this)
                .enqueue(10009, this);
    }


    public void showDatePickerDialog(Activity activity, int themeResId, final TextView tv, Calendar calendar) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            // 绑定监听器
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // DatePicker months are zero-based, so one is added. Example: month 2, day 5 gives
                // "-03-05".
                tv.setText(year + "-" + timeformat(month + 1) + "-" + timeformat(dayOfMonth));
            }
        },
                // 设置初始日期
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Pads to two digits. For example, 7 gives "07" and 12 stays "12".
     */
    public String timeformat(int time) {
        return (time < 10 ? "0" : "") + time;
    }

    /**
     * Display URLs for the first upload list, parallel to attachments. imgurl1 and attachments1
     * exist only after the lab setup.
     */
    List<Object> imgurl = new ArrayList<>();
    List<Object> imgurl1;

    List<FileBean> attachments = new ArrayList<>();
    List<FileBean> attachments1;
    List<FileBean> attachmentsfinal;


    /**
     * Captured once, so the date picker always opens on the day the screen was created.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    /**
     * Approvers in stage order. Index i is the person for stage i + 1. Loaded by getStepMen and
     * read by the reply handlers, setViewByStage and updateQuality.
     */
    List<ConnectManBean> StepMen = new ArrayList<>();


    //*******************************各种申报上传区域开始*****************************************************//
    boolean ifRole8Input = false;

    Table_HandWrite_Dialog handWrite_dialog;
    TextView handSignTxtView;
    QualityReport_Bean qbean;

    List<QThirdUpdate_ReportBean> reportBeanList;


    /************
     * 手签名
     ******************/
    private void upSignatureImg(final Bitmap bitmap) {
        showLoadingDialog("");
        final File file = getFile(bitmap);

        if (file.exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("files", file.getName(), fileBody).build();

            OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
            Request request = new Request.Builder()
                    .url(HttpConfig.FileUpload)
                    .header("token", appl.loginbean.getToken())
                    .header("userid", appl.loginbean.getUserid())
                    .post(requestBody).build();

            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            LogUtils.e("上传失败");
                            ToastUtil.showToast(QualityManager_ReportActivity.this, "上传失败!请稍后重试");
                        }
                    });

                    Log.i("onFailure", e.toString());

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on the worker thread, and only the resulting string is
                    // passed to the UI thread.
                    final String result = response.body().string();
                    LogUtils.e("上传成功_---" + result);

                    QualityManager_ReportActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();

                            try {
                                Type type = new TypeToken<kule_BaseBean<List<ImageUploadBean>>>() {
                                }.getType();
                                kule_BaseBean<List<ImageUploadBean>> beans = null;
                                beans = new Gson().fromJson(result, type);
                                if (beans != null && beans.getStatus() == 0) {
                                    LogUtils.e("签名上传成功？" + result);
                                    LogUtils.e("**************************************" + HttpConfig.BASE_URL_file + beans.getData().get(0).getPath());
                                    setTextviewDraw("top", 300, 150, handSignTxtView, bitmap);
                                    String dateStr = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
                                    handSignTxtView.setText(dateStr);
                                    handSignTxtView.setTextColor(getResources().getColor(R.color.black));
                                    if (handSignTxtView == ed12) {
                                        projectBean.getSignatureList()[0] = beans.getData().get(0).getSaveFileName();
                                    } else if (handSignTxtView == ed13) {
                                        projectBean.getSignatureList()[1] = beans.getData().get(0).getSaveFileName();
                                    } else if (handSignTxtView == ed14) {
                                        projectBean.getSignatureList()[2] = beans.getData().get(0).getSaveFileName();
                                    } else if (handSignTxtView == ed15) {
                                        projectBean.getSignatureList()[3] = beans.getData().get(0).getSaveFileName();
                                    } else if (handSignTxtView == ed16) {
                                        projectBean.getSignatureList()[4] = beans.getData().get(0).getSaveFileName();
                                    } else if (handSignTxtView == ed17) {
                                        projectBean.getSignatureList()[5] = beans.getData().get(0).getSaveFileName();
                                    }

                                } else
                                    showToastMessage("签名上传失败！\n原因：" + (beans != null ? beans.getMsg() : ""));

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(QualityManager_ReportActivity.this, "返回数据有误!请重试或联系客服");
                            }

                        }
                    });
                }
            });
        }
    }

    /**
     * Compresses the bitmap as PNG into memory, then copies it into a fixed file named
     * Signature.jpg, which each signing overwrites. The copy uses a 100KB buffer; a 250KB image
     * takes reads of 100, 100 and 50KB. Failures are only printed, and the File is still returned,
     * so callers check exists().
     */
    public File getFile(Bitmap bm) {
        File file = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        if (FileUtil.hasSdcard()) {
            FileUtil.makeDirs(FileUtil.dir);
        }

        file = new File(FileUtil.dir, "Signature.jpg");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);//将image裏面的文件流打開

            //因為這裏的源文件是　bitmap　怎麽將bitmap變成File　呢？？
            //　bitmap創建一個對象　然後用　ByteArrayOutputStream打開流　将其中的内容导入
            //  然后再讓　file的　FileOutputStream打開數據流
            //　　　重點在　這兩句話

            ByteArrayInputStream fis = new ByteArrayInputStream(baos.toByteArray());

            byte[] buffer = new byte[100 * 1024];
            int count = 0;
            while ((count = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
            }
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }


        return file;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoUtil turns the album result into a file path. An empty path means nothing usable
        // was picked.
        String path = PhotoUtil.onActivityResult(this, requestCode, resultCode, data);

        LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!path=" + path);
        if (!TextUtils.isEmpty(path)) {
            uploadImage(path);
        }
    }

    /**
     * Uploads one image file. On status 0 it adds the saved file to attachments (for tt4) or
     * attachments1 (otherwise) at index 0, and adds its URL with addPicView. If the file does not
     * exist, only the loading dialog is closed.
     */
    private void uploadImage(String path) {
        LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!" + path);
        showLoadingDialog("");


        final File file = new File(path);
        if (file.exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("files", file.getName(), fileBody).build();

            OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
            Request request = new Request.Builder()
                    .url(HttpConfig.FileUpload)
                    .header("token", appl.loginbean.getToken())
                    .header("userid", appl.loginbean.getUserid())
                    .post(requestBody).build();

            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            LogUtils.e("上传失败");
                            ToastUtil.showToast(QualityManager_ReportActivity.this, "上传失败!请稍后重试");
                        }
                    });

                    Log.i("onFailure", e.toString());

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    final String result = response.body().string();
                    LogUtils.e("上传成功_---" + result);

                    QualityManager_ReportActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();

                            try {
                                Type type = new TypeToken<kule_BaseBean<List<ImageUploadBean>>>() {
                                }.getType();
                                kule_BaseBean<List<ImageUploadBean>> beans = null;
                                beans = new Gson().fromJson(result, type);
                                // A non-zero status shows the server's message.
                                if (beans != null) {
                                    if (beans.getStatus() == 0) {
                                        LogUtils.e("上传成功？" + result);
                                        FileBean fileBean = new FileBean();
                                        fileBean.setFileName(beans.getData().get(0).getSaveFileName());
                                        fileBean.setFileSize(beans.getData().get(0).getFormatFileSize());
                                        fileBean.setOriginalFileName(beans.getData().get(0).getOriginalFileName());


                                        // Inserted at index 0, matching addPicView, so the
                                        // attachment and thumbnail lists stay index-aligned for
                                        // removal.
                                        if (addimgTxtview == tt4)
                                            attachments.add(0, fileBean);
                                        else attachments1.add(0, fileBean);
                                        LogUtils.e("**************************************" + HttpConfig.BASE_URL_file + beans.getData().get(0).getPath());
                                        addPicView(HttpConfig.BASE_URL_file + beans.getData().get(0).getPath());
                                        //这里要小心上传了不同的图片  到不同的 List
                                    } else
                                        showToastMessage("上传失败！\n原因：" + beans.getMsg());
                                }

                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(QualityManager_ReportActivity.this, "返回数据有误!请重试或联系客服");
                            }

                        }
                    });
                }
            });

        } else {
            dismissLoadingDialog();
        }
    }


    /**
     * Adds a URL at the front of the list chosen by addimgTxtview. The adapter's data is
     * reassigned to that list and only the new first item is announced.
     */
    public void addPicView(Object object) {
        if (addimgTxtview == tt4) {
            my_pic_adapter.setShowRemove(true);
            imgurl.add(0, object);
            my_pic_adapter.mData = imgurl;
            my_pic_adapter.notifyItemInserted(0);
            picRecy.setVisibility(imgurl.size() != 0 ? View.VISIBLE : View.GONE);
        } else {
            my_pic_adapter1.setShowRemove(true);
            imgurl1.add(0, object);
            my_pic_adapter1.mData = imgurl1;
            my_pic_adapter1.notifyItemInserted(0);
            picRecy1.setVisibility(imgurl1.size() != 0 ? View.VISIBLE : View.GONE);
        }
        //相片展示或者再次添加的view
    }


    //*******************************各种申报上传区域结束*****************************************************//

    CommonAlertDialog.Builder builder;

    /*******************************第三方检测：拨打电话**************************************************************
     * ********************************************************************************************************/

    private void requestPermission(String tellphone) {
        thirdGoPhone = tellphone;
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // 申请授权。
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CALL_PHONE}, CALL_REQUEST_CODE);
        } else {
            if (builder == null) {
                builder = new CommonAlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("确认拨打" + thirdGoPhone + "？");
                builder.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        builder.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //直接拨打电话
                        Intent call = new Intent(Intent.ACTION_CALL);
                        call.setData(Uri.parse("tel:" + thirdGoPhone));
                        //开启意图
                        startActivity(call);
                        builder.dismiss();

                    }
                });
            } else {
                builder.setMessage("确认拨打" + thirdGoPhone + "？");
            }
            builder.show();
        }
    }


    String thirdGoPhone;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CALL_REQUEST_CODE) {
            // On grant, the permission is checked again and the same confirm dialog is shown
            // before ACTION_CALL. A refusal only shows a toast.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 检查该权限是否已经获取
                int i = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE);
                // 权限是否已经 授权 GRANTED---授权  DINIED---拒绝
                if (i == PackageManager.PERMISSION_GRANTED) {
                    // 拨打电话权限
                    if (builder == null) {
                        builder = new CommonAlertDialog.Builder(this);
                        builder.setTitle("提示");
                        builder.setMessage("确认拨打" + thirdGoPhone + "？");
                        builder.setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                builder.dismiss();
                            }
                        });
                        builder.setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //直接拨打电话
                                Intent call = new Intent(Intent.ACTION_CALL);
                                call.setData(Uri.parse("tel:" + thirdGoPhone));
                                //开启意图
                                startActivity(call);
                                builder.dismiss();

                            }
                        });
                    } else {
                        builder.setMessage("确认拨打" + thirdGoPhone + "？");
                    }
                    builder.show();
                }
            } else {
                showToastMessage("若您拒绝电话权限，可自行去拨打客服电话");
            }
        }
    }


    /**
     * Pages for the full-screen photo viewer. It holds a list reference that setImgurl swaps when
     * a thumbnail in any strip is tapped.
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
            ZoomImageView photoView = new ZoomImageView(getApplicationContext());
            // The page view joins the container right away. destroyItem removes it again.
            container.addView(photoView);
            // List items may be AttachmentsBean, in which case their file name is loaded, or plain
            // URL strings.
            Glide.with(QualityManager_ReportActivity.this).asBitmap().load(imgurl.get(position) instanceof AttachmentsBean ? ((AttachmentsBean) imgurl.get(position)).getFileName() : (String) imgurl.get(position)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    photoView.setImageBitmap(resource);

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
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so swapping in another
            // list shows its images.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so the view and key are
            // compared by identity.
            return view == object;
        }
    }

    /***********
     * 返回键的处理
     *****************/

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back-key press is handled here. It closes overlays, or while the lab user is
        // entering data reuses the title back button's handling; anything else goes to the default
        // behaviour.
        if ((keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (getphotoLay1.getVisibility() == View.VISIBLE || photoviewly.getVisibility() == View.VISIBLE) {
                getphotoLay1.setVisibility(View.GONE);
                photoviewly.setVisibility(View.GONE);
                return true;
            } else if (acUserRole == 8) {
                if (ifRole8Input) {//当处在输入界面的状态 回退到  选择界面
                    mnavigationBar.mBackButton.performClick();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
