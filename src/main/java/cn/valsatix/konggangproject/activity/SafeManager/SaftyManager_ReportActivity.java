/*
 * Runs the restricted-space safety request screen in two modes, chosen by whether a
 * FormMessageBean extra is present. Without it, the user fills in a new request, gets a location
 * from the Baidu location service and submits. With it, the screen loads the latest record,
 * redraws the approval timeline, and lets a user whose role matches the next step sign, comment,
 * and approve or reject. NetWorkRequest calls come back to onDataSuccess or onDataFailure by
 * request code in a fixed chain: getStepMen first, then in review mode getLstQuality, whose
 * handler calls setViewByStage. Picture and signature uploads post multipart bodies with OkHttp
 * and store results in parallel URL and FileBean lists that the adapters share by reference, while
 * picker screens reply through sticky EventBus events.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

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
import cn.valsatix.konggangproject.activity.Dialog.Common_String_BottomDialog;
import cn.valsatix.konggangproject.activity.Dialog.Quality_checkPosition_BottomDialog;
import cn.valsatix.konggangproject.activity.Dialog.Table_HandWrite_Dialog;
import cn.valsatix.konggangproject.activity.Dialog.Table_StringWrite_Dialog;
import cn.valsatix.konggangproject.activity.LocationService;
import cn.valsatix.konggangproject.activity.QualityManager.QualityMangerTableFileActivity;
import cn.valsatix.konggangproject.activity.ScrollerChangedTilteActivity;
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
import cn.valsatix.konggangproject.bean.LocationBean;
import cn.valsatix.konggangproject.bean.ProjectBean;
import cn.valsatix.konggangproject.bean.QualityMessageBean;
import cn.valsatix.konggangproject.bean.QualityReport_Bean;
import cn.valsatix.konggangproject.util.FileUtil;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.PhotoUtil;
import cn.valsatix.konggangproject.util.TimeUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.CommonAlertDialog;
import com.android.lib.util.DateUtils;
import com.android.lib.util.ScreenManager;
import com.android.lib.util.ToastUtil;
import com.android.lib.widget.NavigationBar;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.location.PoiRegion;
import com.baidu.mapapi.model.LatLng;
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
import java.io.InputStream;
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
 * Implements NetworkOkHttpResponse so every NetWorkRequest enqueued with tag(this) reports back
 * through onDataSuccess or onDataFailure with the code it was enqueued under. Implements
 * View.OnClickListener so all registered widgets share one onClick, which dispatches by comparing
 * the clicked view against the bound fields.
 */
public class SaftyManager_ReportActivity extends ScrollerChangedTilteActivity implements NetworkOkHttpResponse, View.OnClickListener {


    @BindView(R.id.root_ly)
    RelativeLayout rootLy;

    @BindView(R.id.ed1)
    TextView ed1;
    @BindView(R.id.ed2)
    TextView ed2;
    @BindView(R.id.ed3)
    EditText ed3;
    @BindView(R.id.ed4)
    TextView ed4;
    @BindView(R.id.ed5)
    TextView ed5;
    @BindView(R.id.ed6)
    EditText ed6;
    @BindView(R.id.ed7)
    TextView ed7;
    @BindView(R.id.ed8)
    TextView ed8;
    @BindView(R.id.ed9)
    EditText ed9;
    @BindView(R.id.ed10)
    TextView ed10;
    @BindView(R.id.ed11)
    TextView ed11;
    @BindView(R.id.ed12)
    EditText ed12;
    @BindView(R.id.ed13)
    TextView ed13;
    @BindView(R.id.ed14)
    TextView ed14;
    @BindView(R.id.ed15)
    EditText ed15;
    @BindView(R.id.ed16)
    TextView ed16;
    @BindView(R.id.ed17)
    TextView ed17;
    @BindView(R.id.ed4_1)
    TextView ed41;
    @BindView(R.id.ed7_0)
    TextView ed70;
    @BindView(R.id.ed10_0)
    TextView ed100;

    @BindView(R.id.edt1)
    EditText edt1;

    @BindView(R.id.edt2)
    EditText edt2;
    @BindView(R.id.ed4ly)
    LinearLayout ed4ly;
    @BindView(R.id.ed7ly)
    LinearLayout ed7ly;
    @BindView(R.id.ed10ly)
    LinearLayout ed10ly;
    @BindView(R.id.ed13ly)
    LinearLayout ed13ly;
    @BindView(R.id.ed16ly)
    LinearLayout ed16ly;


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

    @BindView(R.id.titlely)
    RelativeLayout mtitlely;

    @BindView(R.id.middleview)
    View middleview;

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;

    @BindView(R.id.scrollView)
    ObservableScrollView mscrollView;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.nobut)
    TextView nobut;
    @BindView(R.id.nextbut)
    TextView nextbut;
    @BindView(R.id.nextmanly)
    RelativeLayout nextmanly;
    @BindView(R.id.shenpily)
    RelativeLayout shenpily;
    @BindView(R.id.t1_new)
    TextView t1New;
    @BindView(R.id.t2_new)
    TextView t2New;
    @BindView(R.id.et1_new)
    EditText et1New;
    @BindView(R.id.et2_new)
    EditText et2New;
    @BindView(R.id.location_addres)
    TextView locationAddres;
    @BindView(R.id.location_addres_tt)
    TextView locationAddresTt;
    @BindView(R.id.men_recy)
    RecyclerView menRecy;
    @BindView(R.id.menly)
    LinearLayout menly;
    @BindView(R.id.tt_tabfile)
    TextView ttTabfile;
    @BindView(R.id.tabfile_pic_recy)
    RecyclerView tabfilePicRecy;
    @BindView(R.id.tably)
    LinearLayout tably;
    @BindView(R.id.tt1)
    TextView tt1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.tt2)
    TextView tt2;
    @BindView(R.id.tt3)
    TextView tt3;
    @BindView(R.id.tt4)
    TextView tt4;
    @BindView(R.id.pic_recy)
    RecyclerView picRecy;
    @BindView(R.id.title_bg_img)
    ImageView titleBgImg;
    @BindView(R.id.locationimg)
    TextView locationimg;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.steps_recy)
    RecyclerView stepsRecy;
    @BindView(R.id.steply)
    RelativeLayout steply;


    @BindView(R.id.photoviewly)
    RelativeLayout photoviewly;
    @BindView(R.id.showimgcount)
    TextView showimgcount;
    @BindView(R.id.photoviewpager)
    HackViewPager photoviewpager;
    @BindView(R.id.addmen)
    ImageView addmen;
    @BindView(R.id.tt4_1)
    TextView tt41;
    @BindView(R.id.pic_recy1)
    RecyclerView picRecy1;


    @BindView(R.id.tt5)
    TextView tt5;

    //每个步骤对应的角色
    int[] progressRole = {1, 2, 3, 4, 6, 7};

    /**
     * These five fields are overwritten by every addMenView call, so they always refer to the most
     * recently added timeline row. Callers rely on this: after adding the next-approver row,
     * men_t1 is that row's name field, and it is the field the picker and step-member handlers
     * fill in.
     */
    android.view.View lastitem_bottomview;
    RelativeLayout lastitem_line;
    TextView lastitem_t1;
    TextView men_t1;
    TextView men_t2;

    /**
     * A step number is checkPersons().size() + 1, and steps from this value up to signStepEnd need
     * a signature. The signature view for step s is signTxtlist[s - 2]. For example, with one
     * completed check the step is 2 and the box is signTxtlist[0], which is ed4.
     */
    int signStepStart = 2; //开始签名的步骤
    int signStepEnd = 6; //结束签名的步骤


    /**
     * Prefix for the navigation title and for the validation toasts built in addQuality.
     */
    String title = "受限空间";

    //******记录各种数据的实体类
    ProjectBean projectBean = new ProjectBean();

    /**
     * Passed to the table-file screen through the img1 click, and read by TabFileLayoutinitData to
     * decide whether the current step's signature box and suggestion field become editable.
     */
    boolean ifCanHandle; //代表用户是否可以操作当前条目信息,不能操作整个界面

    /**
     * Set to false in initView when a message bean arrives. It then decides whether nextbut adds
     * or updates, whether onStart and onStop drive the location service, and whether the
     * locationimg tap locates or navigates.
     */
    public boolean ifStageZero = true; //代表项目刚刚创建时阶段为0，否认为>0

    /**
     * Today's date as yyyy-MM-dd, computed once when the activity object is built. updateQuality
     * sends it as applicantDate and the timeline rows show it. initData and addQuality declare
     * local variables with the same name that hide this field.
     */
    String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /**
     * Backing list for ShenPiStep_Adapter, one entry per approval step. New mode fills it from
     * progressRole in initView. Review mode first adds a single placeholder and then clears and
     * refills it in place in the LastSafty handler.
     */
    List<DemoBean> stepslist = new ArrayList<>(); //流程进度list
    ShenPiStep_Adapter stepsadapter;
    String projectId;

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


    /**
     * Created lazily by setSendToMen on its first call and reused afterwards, with only its data
     * replaced.
     */
    MansSeleted_Adapter adapter;

    /**
     * setFitsyswindow is called before super.onCreate so the flag is already set when the base
     * class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFitsyswindow(false);
        super.onCreate(savedInstanceState);
    }

    /**
     * Tells receiveEventBusBean what an AfterMansSeletced event is for: 0 sets the next approver,
     * 1 sets the copy-to list. The shown code assigns only 1, on the addmen tap, and otherwise
     * leaves the default 0.
     */
    int connect_sel; //0代表人，1代表抄送人
    /**
     * Optional photo_path extra. When it is non-empty, initView uploads it straight away into the
     * main picture strip.
     */
    String path = "";


    /**
     * Number of children menly already has from the layout before initView adds any timeline rows.
     */
    int menlyAlreadyExitChidCount = 0;

    /**
     * Holds the chosen copy-to people. It is passed to ConnectListActivity as the current
     * selection and read by setSendToMen, addQuality and the LastSafty rebuild.
     */
    ListSeleMansBean selebean = new ListSeleMansBean();
    /**
     * One map shared by every NetWorkRequest call. Each request builder clears it first, so
     * parameters from an earlier request are not sent with the next one.
     */
    HashMap<String, String> paramsPost = new HashMap<>();
    /**
     * Latest record from the LastSafty response; it stays null in new mode. updateQuality, the
     * review branch of setViewByStage and TabFileLayoutinitData read its checkPersons count to
     * work out the current step, so in review mode they run only after this is set.
     */
    QualityReport_Bean qbean;
    /**
     * builder holds the prompt to open GPS settings and builder1 the prompt explaining the
     * location permission. Each is built once on first need and shown again on later calls.
     */
    CommonAlertDialog.Builder builder;
    CommonAlertDialog.Builder builder1;
    /**
     * Request code for the system location settings screen. onActivityResult restarts the location
     * service when this code returns.
     */
    int location_SetGPS = 99;
    /**
     * Guards updateQuality against sending a second update while one is in flight. It is cleared
     * in both the success and failure handlers for updateSafty_Code.
     */
    boolean updateSafeHttping = false;


    /**
     * Default people per step from getSaftyStepMen. New mode uses entry 0 as the first next
     * approver and copies names into stepslist. The review rebuild uses entries by index for row
     * names and for the pre-filled next approver.
     */
    List<ConnectManBean> StepMen = new ArrayList<>(); //每个流程步骤对应的默认人员随访列表
    /**
     * Records which add-picture trigger was tapped, so uploadImage and addPicView can route the
     * result. tt4 goes to the main strip and ttTabfile to the table-file strip; anything else,
     * including tt41, goes to the second strip.
     */
    View addimgTxtview;

    /**
     * Builds the screen for the mode picked by the FormMessageBean extra, hands views to the
     * scrolling-title base class, then creates adapters and the ordered signature lists. Review
     * mode leaves most of the content to the step-member and LastSafty responses started at the
     * end of the mode branch.
     */
    @Override
    protected void initView() {
        // Registration here lets sticky events from the picker screens, posted before this screen
        // existed, still reach receiveEventBusBean on the main thread.
        EventBus.getDefault().register(this);
        // addimgTxtview is set to tt4 before the upload so that uploadImage files the result under
        // the main picture strip and its attachments list.
        path = getIntent().getStringExtra("photo_path");
        if (!TextUtils.isEmpty(path)) {
            addimgTxtview = tt4;
            uploadImage(path);
        }
        // A non-null bean means review mode: the screen shows an existing request instead of
        // creating one.
        messagebean = (QualityMessageBean) getIntent().getSerializableExtra("FormMessageBean");
        // Recorded before any timeline rows are inflated, so it counts only the rows present in
        // the layout.
        menlyAlreadyExitChidCount = menly.getChildCount();
        if (messagebean != null) {
            // An empty project id on the message falls back to the logged-in user's project.
            projectId = TextUtils.isEmpty(messagebean.getProjectId()) ? appl.loginbean.getProject() : messagebean.getProjectId();
            locationimg.setText("导航");
            // The message is marked read on the server only while its read flag still contains
            // "false".
            if (messagebean.getReadIs().contains("false")) {
                getMessageRead();
            }
            navigationBar.mLeftTextView.setText(title + "批验");
            // Switching to review mode here affects getStepMen's response handling and every later
            // ifStageZero check.
            ifStageZero = false;
            nobut.setVisibility(View.VISIBLE);
            nobut.setText("驳回");
            nextbut.setText("通过审核");

            // Placeholder step so the strip is not empty; the LastSafty handler clears and
            // rebuilds stepslist.
            DemoBean bean = new DemoBean();
            bean.setS1(getStageName(1));
            bean.setS2("");
            bean.setI2(R.mipmap.bimgis_man_unsele);
            stepslist.add(bean);
        } else {
            projectId = appl.loginbean.getProject();
            locationimg.setText("定位");
            setTextviewDraw("right", 24, 36, t1New, R.mipmap.kg_ic_tj_arrow_right);
            setTextviewDraw("right", 24, 36, t2New, R.mipmap.kg_ic_tj_arrow_right);
            locationAddres.setTextColor(getResources().getColor(R.color.redF14));
            // Today's date is stamped on the login project bean before projectBean takes it, so
            // the table header filled by TabFileLayoutinitView shows today's creation date.
            appl.loginbean.getProjectBean().setApplicantDate(dateStr);
            appl.loginbean.getProjectBean().setCreateTime(dateStr);
            projectBean = appl.loginbean.getProjectBean();
            // Fills the table-file header from projectBean; qbean is still null here, so the
            // description starts empty.
            TabFileLayoutinitView();
            navigationBar.mLeftTextView.setText("新增" + title + "批验");
            // Must run before the rows are added because it wires the click listeners and makes
            // the type, description and table-file fields editable for a new request.
            setViewByStage(true);

            // First timeline row: the applicant, meaning the current user, with today's date and
            // the submit icon.
            DemoBean bean = new DemoBean();
            bean.setS1(getStageName(1));
            bean.setS2(appl.loginbean.getUser().getUsername());
            bean.setS3(dateStr);
            bean.setI3(R.mipmap.kg_ic_tijiao);
            addMenView(bean, false, null);

            // Second row is the next approver. After this call men_t1 points at its name field,
            // which getStepMen's response and the person picker later overwrite.
            DemoBean bean1 = new DemoBean();
            bean1.setS1(getStageName(2));
            bean1.setS2("固定步骤人");
            bean1.setS3(dateStr);
            bean1.setI3(R.mipmap.bimgis_man_unsele);
            addMenView(bean1, false, null);
            // The last row has no connector line or bottom divider below it.
            lastitem_line.setVisibility(View.GONE);
            lastitem_bottomview.setVisibility(View.GONE);

            nobut.setVisibility(View.GONE);
            nextbut.setText("提交");
            addmen.setVisibility(View.VISIBLE);

            // One step entry per role in progressRole, six in all. Only entry 0 is marked active,
            // holds the current user's name and uses the submit icon; the rest are unselected and
            // blank.
            for (int i = 0; i < progressRole.length; i++) {
                DemoBean bean2 = new DemoBean();
                bean2.setS1(getStageName(progressRole[i]));
                bean2.setS2(i == 0 ? appl.loginbean.getUser().getUsername() : "");
                bean2.setB1(i == 0);
                bean2.setI2(i == 0 ? R.mipmap.kg_ic_tijiao : R.mipmap.bimgis_man_unsele);
                stepslist.add(bean2);
            }
            locationAddresTt.setVisibility(View.VISIBLE);
            locationAddres.setVisibility(View.VISIBLE);
            t1New.setEnabled(true);
            t2New.setEnabled(true);
            et1New.setEnabled(true);
            et2New.setEnabled(true);

        }
        // Runs in both modes. Its response fills the defaults in new mode and starts the record
        // load in review mode.
        getStepMen();

        setTextviewDraw("right", 35, locationimg, R.mipmap.kg_ic_location_icon);
        tt1.setText("受限空间分类");
        tt2.setText("受限空间描述");

        // The title layout is handed to the base class before super.initView() runs; the
        // navigation bar and scroll view are assigned after it.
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
        // The image height is known only after layout, so the scroll threshold is computed in a
        // one-shot global-layout callback that removes itself first.
        titleBgImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleBgImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The scroll threshold is the image height minus 85 dp. For example, a 300 px
                // image at density 2 gives 300 - 170 = 130 px. The scroll listener is attached
                // only after this value exists.
                title_bg_img_Height = titleBgImg.getHeight() - dip2px(SaftyManager_ReportActivity.this, 85);
                scrollView.setScrollViewListener(SaftyManager_ReportActivity.this);
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        // Pull-to-refresh waits 500 ms, stops the spinner and then calls getinfo.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Handler() with no arguments binds to the current thread's looper; this callback
                // runs on the main thread, so the delayed Runnable touches views there too.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 请求数据
                        swipeRefreshLayout.setRefreshing(false);
                        getinfo();
                    }
                }, 500);
            }
        });
        // The pager starts out sharing the imgurl list. Each preview tap swaps in the list of the
        // strip that was tapped.
        samplePagerAdapter = new SamplePagerAdapter(imgurl);
        photoviewpager.setAdapter(samplePagerAdapter);
        // ViewPager clamps the requested index to the adapter's range, so with fewer than three
        // images this lands on the last page, or does nothing when the list is empty.
        photoviewpager.setCurrentItem(2);
        photoviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: position 0 of 3 images shows "1/3".
                showimgcount.setText(position + 1 + "/" + samplePagerAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Horizontal strip of approval steps; the adapter's click callback does nothing.
        stepsRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        makescrollerbetter(stepsRecy);
        // The adapter receives stepslist by reference, so later in-place changes need only
        // notifyDataSetChanged.
        stepsadapter = new ShenPiStep_Adapter(this, 2, stepslist, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int type) {

            }
        });
        stepsRecy.setAdapter(stepsadapter);

        /*******************************展开操作人员recycley**************************************************/
        menRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        makescrollerbetter(menRecy);
        /********************************************************************************************/

        setTextviewDraw("left", 25, tt1, R.mipmap.kg_ic_xinghao);
        setTextviewDraw("left", 25, tt2, R.mipmap.kg_ic_xinghao);
        img1.setOnClickListener(this);
        locationimg.setOnClickListener(this);
        picRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        makescrollerbetter(picRecy);
        picRecy1.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        makescrollerbetter(picRecy1);
        tabfilePicRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        makescrollerbetter(tabfilePicRecy);
        // All three picture adapters are created after picRecy has been laid out, because each
        // takes picRecy's width. Uploads handled before this callback runs find the adapter fields
        // still null.
        picRecy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                picRecy.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // Type 1 previews the tapped image in the full-screen pager. Any other type
                // removes the image at that index.
                my_pic_adapter = new SQ_Pic_Adapter(SaftyManager_ReportActivity.this, imgurl, picRecy.getWidth(), false, new BaseRecyclerViewAdapter.OnViewClickListener() {
                    @Override
                    public void onViewClick(int position, int type) {
                        if (type == 1) {//预览大图
                            samplePagerAdapter.setImgurl(my_pic_adapter.mData);
                            samplePagerAdapter.notifyDataSetChanged();
                            photoviewly.setVisibility(View.VISIBLE);
                            photoviewpager.setCurrentItem(position);
                            showimgcount.setText((position + 1) + "/" + samplePagerAdapter.getCount());
                        } else {
                            // imgurl and attachments are parallel lists that both take new items
                            // at index 0 in the upload path, so removing by the same position
                            // drops the matching FileBean.
                            imgurl.remove(position);
                            attachments.remove(position);
                            my_pic_adapter.notifyItemRemoved(position);
                            // Rebinds the shifted items after the removal. For example, removing
                            // index 1 from three images leaves two, so the range is (1, 2 - 1),
                            // which is one item.
                            my_pic_adapter.notifyItemRangeChanged(position, my_pic_adapter.mData.size() - position);
                            picRecy.setVisibility(imgurl.size() == 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                });
                picRecy.setAdapter(my_pic_adapter);

                // Same layout as the main strip but backed by imgurl1 and attachments1, which may
                // still be null if nothing has been uploaded to the second strip.
                my_pic_adapter1 = new SQ_Pic_Adapter(SaftyManager_ReportActivity.this, imgurl1, picRecy.getWidth(), false, new BaseRecyclerViewAdapter.OnViewClickListener() {
                    @Override
                    public void onViewClick(int position, int type) {
                        if (type == 1) {//预览大图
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

                // Table-file pictures: tab_imgurl pairs with tabattachments. In review mode step
                // 0's non-type-2 attachments also fill tab_imgurl.
                tab_pic_adapter = new SQ_Pic_Adapter(SaftyManager_ReportActivity.this, tab_imgurl, picRecy.getWidth(), false, new BaseRecyclerViewAdapter.OnViewClickListener() {
                    @Override
                    public void onViewClick(int position, int type) {
                        if (type == 1) {//预览大图
                            samplePagerAdapter.setImgurl(tab_pic_adapter.mData);
                            samplePagerAdapter.notifyDataSetChanged();
                            photoviewly.setVisibility(View.VISIBLE);
                            photoviewpager.setCurrentItem(position);
                            showimgcount.setText((position + 1) + "/" + samplePagerAdapter.getCount());
                        } else {
                            tab_imgurl.remove(position);
                            tabattachments.remove(position);
                            tab_pic_adapter.notifyItemRemoved(position);
                            tab_pic_adapter.notifyItemRangeChanged(position, tab_pic_adapter.mData.size() - position);
                            tabfilePicRecy.setVisibility(tab_imgurl.size() == 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                });
                tabfilePicRecy.setAdapter(tab_pic_adapter);
            }
        });
        // List order defines the step mapping: index k holds the signature box for step k + 2.
        // ed16 sits before ed13, and onClick's box-to-view mapping and signTxtDatelist keep the
        // same order.
        signTxtlist.add(ed4);
        signTxtlist.add(ed7);
        signTxtlist.add(ed10);
        signTxtlist.add(ed16);
        signTxtlist.add(ed13);
        signTxtLylist.add(ed4ly);
        signTxtLylist.add(ed7ly);
        signTxtLylist.add(ed10ly);
        signTxtLylist.add(ed16ly);
        signTxtLylist.add(ed13ly);
        // Suggestion fields start at step 3: index k belongs to step k + 3, so updateQuality and
        // setViewByStage use checkPersons().size() - 2.
        suggestionlist.add(ed6);
        suggestionlist.add(ed9);
        suggestionlist.add(ed15);
        suggestionlist.add(ed12);

        // Date labels parallel to signTxtlist. Index k receives the signing date for step k + 2.
        signTxtDatelist.add(ed5);
        signTxtDatelist.add(ed8);
        signTxtDatelist.add(ed11);
        signTxtDatelist.add(ed17);
        signTxtDatelist.add(ed14);


        // The boxes only respond when TabFileLayoutinitData has enabled them, which happens for
        // the current step's box alone.
        ed4ly.setOnClickListener(this);
        ed7ly.setOnClickListener(this);
        ed10ly.setOnClickListener(this);
        ed16ly.setOnClickListener(this);
        ed13ly.setOnClickListener(this);

        // Both time fields open a date picker followed by a time picker.
        t1New.setOnClickListener(this);
        t2New.setOnClickListener(this);
    }

    /**
     * Calls the base initData, then builds an applicant row and a manager row with a month-day
     * time stamp in a local list that is not stored anywhere.
     */
    @Override
    protected void initData() {
        super.initData();
        List<DemoBean> list = new ArrayList<>();

        Date date = new Date();
        String dateStr = new SimpleDateFormat("MM-dd HH:mm").format(date);

        DemoBean bean = new DemoBean();
        bean.setS1("申请人：");
        bean.setS2(appl.loginbean.getUser().getUsername());
        bean.setS3(dateStr);

        DemoBean b2 = new DemoBean();
        b2.setS1("项目经理：");
        b2.setS2("");
        b2.setS3("请选择");

        list.add(bean);
        list.add(b2);

    }


    /**
     * Creates the copy-to adapter on the first call, taking ifStageZero as its edit flag at that
     * moment. Later calls only point the adapter at selebean's current list and redraw.
     */
    public void setSendToMen() {
        if (adapter == null) {
            // Type 1 opens the contact detail screen for the tapped person; any other type removes
            // that person.
            adapter = new MansSeleted_Adapter(this, selebean.getList(), ifStageZero, new BaseRecyclerViewAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(int position, int type) {
                    if (type == 1) {//查看详情
                        Intent intent = new Intent(SaftyManager_ReportActivity.this, Connect_Detail_Activity.class);
                        intent.putExtra("ConnectMan", adapter.mData.get(position));
                        ScreenManager.getScreenManager().startPage(SaftyManager_ReportActivity.this, intent, true);
                    } else {
                        // Removing a copy-to person here updates the adapter list and
                        // visibility. t2's text and tag are cleared once the last person is removed.
                        adapter.mData.remove(position);
                        adapter.notifyItemRemoved(position);
                        adapter.notifyItemRangeChanged(position, adapter.mData.size() - position);
                        menRecy.setVisibility(adapter.mData.size() == 0 ? View.GONE : View.VISIBLE);
                        if (adapter.mData.size() == 0) {
                            t2.setTag("");
                            t2.setText("");
                        }
                    }
                }
            });
            menRecy.setAdapter(adapter);

        } else {
            // Replacing mData with the list object from selebean keeps the adapter in step with
            // the list that receiveEventBusBean and the LastSafty rebuild modify.
            adapter.mData = selebean.getList();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Handles results from picker screens and the camera, matched by the event type string. Sticky
     * delivery means an event posted just before this screen registers is still received.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean event) {
        // Multi-select results are applied as the next approver or as the copy-to list, depending
        // on connect_sel.
        if (event.getType().equals("AfterMansSeletced")) {
            if (connect_sel == 0) {
                // Only the first selected person is used. Their name is shown in men_t1 and the
                // whole bean is kept in its tag, which addQuality and updateQuality read.
                menlist1 = (List<ConnectManBean>) event.getContent();
                men_t1.setText(menlist1.get(0).getUser_name());
                men_t1.setTag(menlist1.get(0));
                // In new mode the chosen approver also becomes the project manager shown on the
                // table file.
                if (ifStageZero) {
                    projectBean.setProjectManager(menlist1.get(0).getUser_name());
                }
            } else if (connect_sel == 1) {
                // The copy-to list is replaced as a whole and pushed into the adapter before the
                // id and name strings are rebuilt from it.
                selebean.setList((List<ConnectManBean>) event.getContent());
                setSendToMen();
                // Ids are joined with commas into t2's tag and names with newlines into its text.
                // For ids a and b the tag becomes "a,b". addQuality only checks that the tag is
                // non-empty.
                String ids = "";
                String names = "";
                for (ConnectManBean bean : selebean.getList()) {
                    names += (TextUtils.isEmpty(names) ? "" : "\n") + bean.getUser_name();
                    ids += (TextUtils.isEmpty(ids) ? "" : ",") + bean.getId();
                }
                t2.setTag(ids);
                t2.setText(names);
                menRecy.setVisibility(adapter.mData.size() == 0 ? View.GONE : View.VISIBLE);
            }
        } else if (event.getType().equals("limitedspace_types")) {
            // The chosen type's label is shown in t1 and the bean is kept in the tag; addQuality
            // later reads its id for catID.
            ElementTypes_Bean bean = (ElementTypes_Bean) event.getContent();
            t1.setText(bean.getLabel());
            t1.setTag(event.getContent());
        } else if (event.getType().equals("projectBean")) {
            // Replaces the project data shown on the table file.
            projectBean = (ProjectBean) event.getContent();
        } else if (event.getType().equals("AfterPhotoTook")) {
            // A captured photo is uploaded to whichever strip addimgTxtview currently names.
            String path = (String) event.getContent();
            uploadImage(path);
        }
    }

    /**
     * Checks the required fields in a fixed order and stops at the first empty one with a toast.
     * It also needs a stored location address before it posts the new request under addSafty_Code.
     */
    public void addQuality() {
        //排除必填项，提交表单
        
        if (TextUtils.isEmpty(t1.getText().toString())) {
            showToastMessage("您还未选择" + title + "分类");
        } else if (TextUtils.isEmpty(edt1.getText().toString())) {
            showToastMessage("您还未填写" + title + "描述");
        } else if (TextUtils.isEmpty(t1New.getText().toString())) {
            showToastMessage("您还未选择施工开始时间");
        } else if (TextUtils.isEmpty(t2New.getText().toString())) {
            showToastMessage("您还未选择施工结束时间");
        } else if (TextUtils.isEmpty(et1New.getText().toString()) || Integer.parseInt(et1New.getText().toString()) <= 0) {
            showToastMessage("您还未填写受限空间个数");
        } else if (TextUtils.isEmpty(et2New.getText().toString())) {
            showToastMessage("您还未填写最大井深/长度");
        } else if (TextUtils.isEmpty(ed3.getText().toString())) {
            showToastMessage("您还未填写表中描述");
        } else if (men_t1.getTag() == null || TextUtils.isEmpty(((ConnectManBean) men_t1.getTag()).getId())) {
            showToastMessage("您还未选择项目经理！");
        } else if (TextUtils.isEmpty((String) t2.getTag())) {
            showToastMessage("您还未填写抄送人");
        } else {
            // Set before the location check and cleared by the addSafty response or a location
            // failure. While it is set, a fix arriving from the location listener neither shows
            // the success toast nor increments locationTimes.
            addSafeIng = true;
            // Submission needs an address from the location listener; coordinates alone are not
            // enough.
            if (appl.location == null || TextUtils.isEmpty(appl.location.getAddrc())) {
                showToastMessage("您还未获取到当前定位！");
            } else {
                showLoadingDialog("");
                paramsPost.clear();

                Date date = new Date();
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);

                // Longitude comes from getJingdu and latitude from getWeidu, as stored by the
                // location listener.
                paramsPost.put("longitude", appl.location.getJingdu() + "");
                paramsPost.put("latitude", appl.location.getWeidu() + "");
                paramsPost.put("location", appl.location.getAddrc());
                paramsPost.put("startTime", t1New.getText().toString());
                paramsPost.put("endTime", t2New.getText().toString());
                paramsPost.put("num", et1New.getText().toString());
                paramsPost.put("length", et2New.getText().toString());

                // Copy-to ids are comma-joined from selebean, giving the same string that
                // receiveEventBusBean puts in t2's tag.
                String sendToUsers = "";
                for (ConnectManBean bean : selebean.getList()) {
                    sendToUsers += (TextUtils.isEmpty(sendToUsers) ? "" : ",") + bean.getId();
                }

                paramsPost.put("applicantDate", dateStr);
                paramsPost.put("applicant", appl.loginbean.getUserid());
                paramsPost.put("nextUser", ((ConnectManBean) men_t1.getTag()).getId());
                paramsPost.put("sendToUsers", sendToUsers);
                // The category id comes from the bean kept in t1's tag by the limitedspace_types
                // event; validation only checked t1's text.
                paramsPost.put("catID", ((ElementTypes_Bean) t1.getTag()).getId());
                paramsPost.put("projectID", projectBean.getId());
                paramsPost.put("desc", edt1.getText().toString());
                paramsPost.put("attachmentDescription", ed3.getText().toString());  ////表中描述
                // Table-file pictures are sent as JSON under attachmentFiles, separate from the
                // main strip's attachments.
                paramsPost.put("attachmentFiles", new Gson().toJson(tabattachments));//表中图片

                paramsPost.put("attachments", new Gson().toJson(attachments));

                LogUtils.e(new Gson().toJson(paramsPost));
                // The response arrives in onDataSuccess under addSafty_Code.
                NetWorkRequest.getRequestManager().post().url(HttpConfig.addSafty).params(paramsPost).tag(this).enqueue(HttpConfig.addSafty_Code, this);
            }
        }
    }

    /**
     * Fetches the default people for each step of this project. appl.iftest is set here and
     * cleared when the response arrives.
     */
    public void getStepMen() {
        appl.iftest=true;
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("projectId", projectId);
        NetWorkRequest.getRequestManager().post().url(HttpConfig.getSaftyStepMen).params(paramsPost).tag(this).enqueue(HttpConfig.getSaftyStepMen_Code, this);
    }

    QualityMessageBean messagebean;

    /**
     * Marks the opened message as read, with type "2". The response only raises a toast when the
     * server code is non-zero.
     */
    public void getMessageRead() {
        paramsPost.clear();
        paramsPost.put("projectID", projectId);
        paramsPost.put("type", "2");
        paramsPost.put("id", messagebean.getId());
        NetWorkRequest.getRequestManager().post().url(HttpConfig.Qmessage_read).params(paramsPost).tag(this).enqueue(HttpConfig.Qmessage_read_Code, this);
    }

    /**
     * Loads the latest state of the opened request. Its handler rebuilds the whole review screen
     * and needs StepMen to be filled already.
     */
    public void getLstQuality() {
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("id", messagebean.getId());
        NetWorkRequest.getRequestManager().post().url(HttpConfig.LastSafty).params(paramsPost).tag(this).enqueue(HttpConfig.LastSafty_Code, this);
    }

    List<ConnectManBean> menlist1;

    /**
     * Sends one approval decision for the current step, numbered checkPersons().size() + 1.
     * Approving requires the step's signature when it is a signing step, and a chosen next
     * approver unless the final step is being approved; rejecting skips both checks. The
     * updateSafeHttping guard comes after validation, so the toasts can still appear while a
     * request is in flight.
     */
    public void updateQuality(boolean ifyes) {
        if (ifyes) {
            // Short-circuit order matters: the step range test runs first, so signTxtlist.get(size
            // - 1) is only reached when size is at least 1. A signature's tag is set only after it
            // uploads or after the stored signature loads.
            if (qbean.getCheckPersons().size() + 1 >= signStepStart && qbean.getCheckPersons().size() + 1 <= signStepEnd && TextUtils.isEmpty((String) signTxtlist.get(qbean.getCheckPersons().size() - 1).getTag())) {
                showToastMessage("您还未在文件页签名");
                return;
            } else if (qbean.getCheckPersons().size() < progressRole.length - 1 && (men_t1.getTag() == null || TextUtils.isEmpty(((ConnectManBean) men_t1.getTag()).getId()))) {
                showToastMessage("您还未选择" + getStageName(progressRole[qbean.getCheckPersons().size() + 1]));
                return;
            }
        }
        // A second tap while an update is pending returns here quietly after passing validation.
        if (updateSafeHttping) return;
        updateSafeHttping = true;
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("id", messagebean.getId());
        paramsPost.put("applicantDate", dateStr);
        // setup is the step being decided. For example, three completed checks send "4".
        paramsPost.put("setup", (qbean.getCheckPersons().size() + 1) + "");
        // The general remark from edt2 is sent first; on steps 3 to 6 a non-empty suggestion field
        // overwrites it.
        if (!TextUtils.isEmpty(edt2.getText().toString())) {
            paramsPost.put("remark", edt2.getText().toString());
        }
        // On signing steps the stored file name from the step's signature box is sent, and from
        // step 3 on the matching suggestionlist entry at index size - 2.
        if (qbean.getCheckPersons().size() + 1 >= signStepStart && qbean.getCheckPersons().size() + 1 <= signStepEnd) {
            if (signTxtlist.get(qbean.getCheckPersons().size() - 1).getTag() != null) {
                paramsPost.put("signature", (String) signTxtlist.get(qbean.getCheckPersons().size() - 1).getTag());
            }
            if (qbean.getCheckPersons().size() + 1 > 2 && !TextUtils.isEmpty(suggestionlist.get(qbean.getCheckPersons().size() - 2).getText().toString())) {
                paramsPost.put("remark", suggestionlist.get(qbean.getCheckPersons().size() - 2).getText().toString());
            }
        }
        //以下为下一步骤的审批人信息,最后一步骤时为空
        if (qbean.getCheckPersons().size() + 1 < progressRole.length && men_t1.getTag() != null) {
            paramsPost.put("nextUser", ((ConnectManBean) men_t1.getTag()).getId()); //下一步骤人员id
        }
        // Steps before the last send approvalStatus 0 to approve or 2 to reject. The final step,
        // size 5, also sends inspectionReport 1 or 0 and sends approvalStatus 1 or 2.
        if (qbean.getCheckPersons().size() < progressRole.length - 1) {
            paramsPost.put("approvalStatus", (ifyes ? 0 : 2) + "");
        } else {
            paramsPost.put("inspectionReport", (ifyes ? 1 : 0) + "");
            paramsPost.put("approvalStatus", (ifyes ? 1 : 2) + "");
        }
        // Main-strip attachments are only sent when at least one exists.
        if (attachments != null && attachments.size() > 0)
            paramsPost.put("attachments", new Gson().toJson(attachments));

        NetWorkRequest.getRequestManager().post().url(HttpConfig.updateSafty).params(paramsPost).tag(this).enqueue(HttpConfig.updateSafty_Code, this);

    }

    /**
     * Records a user action entry for this project. Its success handler closes the screen, so this
     * is the last call after a successful submit or update.
     */
    public void updateActionDialog(String comment) {
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("projectID", projectId);
        paramsPost.put("comment", comment);
        paramsPost.put("type", "2");
        NetWorkRequest.getRequestManager().post().url(HttpConfig.addUserActionRecord).params(paramsPost).tag(this).enqueue(HttpConfig.addUserActionRecord_Code, this);
    }

    /**
     * Dispatches every NetWorkRequest response by request code. Each case parses a kule_BaseBean
     * with Gson, treats code 0 as success and shows the server message otherwise. A
     * JsonSyntaxException is only printed, leaving the screen as it was.
     */
    @Override
    public void onDataSuccess(int requestCode, Object data, String msg) {
        switch (requestCode) {
            // A successful action record finishes the activity; this is the final step after a
            // submit or update.
            case HttpConfig.addUserActionRecord_Code://新增用户操作日志
                dismissLoadingDialog();
                LogUtils.e("受限空间安全——新增用户操作日志结果：" + getLongJson(msg));
                try {
                    Type type = new TypeToken<kule_BaseBean<Object>>() {
                    }.getType();
                    kule_BaseBean tempbean = new Gson().fromJson(msg, type);
                    // A null parse result falls through both branches silently.
                    if (tempbean != null && tempbean.getCode() == 0) {
                        finish();
                    } else if (tempbean != null) {
                        showToastMessage(tempbean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
            // Read-marking gives no feedback on success.
            case HttpConfig.Qmessage_read_Code:
                LogUtils.e("安全消息已读=" + msg);
                try {
                    Type type = new TypeToken<kule_BaseBean<Object>>() {
                    }.getType();
                    kule_BaseBean tempbean = new Gson().fromJson(msg, type);
                    if (tempbean != null && tempbean.getCode() != 0) {
                        showToastMessage(tempbean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;

            // Step members arrive here. Review mode chains straight on to getLstQuality, so the
            // record is only loaded once StepMen is filled. If the list is missing or empty,
            // nothing further happens, and in review mode the record is never requested.
            case HttpConfig.getSaftyStepMen_Code:
                appl.iftest=false;
                dismissLoadingDialog();
                LogUtils.e("材料质量——获取质量材料申报步骤操作人结果：" + getLongJson(msg));
                try {
                    Type type = new TypeToken<kule_BaseBean<List<ConnectManBean>>>() {
                    }.getType();
                    kule_BaseBean<List<ConnectManBean>> tempbean = new Gson().fromJson(msg, type);
                    if (tempbean != null && tempbean.getCode() == 0) {
                        // With a non-empty list the stored StepMen is replaced; otherwise the
                        // default empty list is kept.
                        if (tempbean.getData() != null && tempbean.getData().size() > 0) {
                            StepMen = tempbean.getData();
                            // In new mode the first member becomes the default next approver and
                            // project manager, and names are copied into stepslist up to the
                            // shorter of the two lists.
                            if (messagebean != null) {
                                getLstQuality();
                            } else {
                                men_t1.setText(StepMen.get(0).getUser_name());
                                men_t1.setTag(StepMen.get(0));
                                projectBean.setProjectManager(StepMen.get(0).getUser_name());
                                // For example, with six steps and four members, entries 0 to 3 get
                                // third-line names and entries 4 and 5 keep none.
                                for (int i = 0; i < stepslist.size(); i++) {
                                    if (i < StepMen.size())
                                        stepslist.get(i).setS3(StepMen.get(i).getUser_name());
                                }
                                stepsadapter.notifyDataSetChanged();
                            }
                        }
                    } else if (tempbean != null) {
                        showToastMessage(tempbean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
            // A new request was submitted. addSafeIng is cleared, then a success posts a
            // list-refresh event and writes an action record whose success closes the screen.
            case HttpConfig.addSafty_Code://新增安全申报表
                dismissLoadingDialog();
                addSafeIng = false;
                LogUtils.e("提交受限空间安全申报表结果：" + getLongJson(msg));
                try {
                    Type type = new TypeToken<kule_BaseBean<Object>>() {
                    }.getType();
                    kule_BaseBean<Object> tempbean = new Gson().fromJson(msg, type);
                    if (tempbean != null && tempbean.getCode() == 0) {
                        showToastMessage("提交成功！");
                        // Lets other subscribers reload the safety message list.
                        EventBus.getDefault().post(new EventBusBean("refreshSaftyMessageList", null));
                        updateActionDialog("提交" + t1.getText().toString() + "的安全管理任务申请");
                    } else if (tempbean != null) {
                        showToastMessage(tempbean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;

            // Rebuilds the whole review screen from the latest record: project fields, form
            // values, the step strip, completed timeline rows, copy-to list, the signed table file
            // and finally whether the current user may act.
            case HttpConfig.LastSafty_Code://获取最后一次
                dismissLoadingDialog();
                LogUtils.e("最新安全申报表结果：" + getLongJson(msg));
                try {
                    Type type = new TypeToken<kule_BaseBean<QualityReport_Bean>>() {
                    }.getType();
                    kule_BaseBean<QualityReport_Bean> tempbean = new Gson().fromJson(msg, type);
                    if (tempbean != null && tempbean.getCode() == 0) {
                        qbean = tempbean.getData();
                        t1.setText(qbean.getProjcetCatName());

                        // The applicant date is cut to its first 10 characters only when longer
                        // than 15, while the creation time is cut whenever it has at least 10. A
                        // 19-character timestamp therefore keeps just its date part in both.
                        projectBean.setApplicantDate(qbean.getApplicantDate().length() > 15 ? qbean.getApplicantDate().substring(0, 10) : qbean.getApplicantDate());
                        projectBean.setId(qbean.getProjectID());
                        projectBean.setName(qbean.getProjectName());
                        projectBean.setConstruction(qbean.getConstructionUnit());
                        projectBean.setSupervisor(qbean.getSupervisionUnit());
                        projectBean.setCreateTime(qbean.getCreateTime().length() >= 10 ? qbean.getCreateTime().substring(0, 10) : qbean.getCreateTime());
                        projectBean.setProjectManager(qbean.getApplicantName());
                        projectBean.setCheckDate(qbean.getPlanCheckDate());
                        projectBean.setZhuanghao(qbean.getStartEnd());
                        projectBean.setPartname(qbean.getDetectionSiteName());
                        projectBean.setPadrid(qbean.getDetectionSite());
                        projectBean.setXiangmu(qbean.getTestItems());

                        // Restores the submitted location, start and end times, count, length and
                        // description into the form fields.
                        locationAddres.setText(qbean.getLocation());
                        t1New.setText(qbean.getStartTime());
                        t2New.setText(qbean.getEndTime());
                        et1New.setText(qbean.getNum());
                        et2New.setText(qbean.getLength());
                        edt1.setText(qbean.getRemark());

                        //显示流程记录
                        stepslist.clear();
                        // Rebuilds stepslist with one entry per role. Steps below
                        // checkPersons().size() are completed: each gets a timeline row via
                        // addMenView and a selected, stop, reject or not-agreed icon.
                        for (int i = 0; i < progressRole.length; i++) {
                            DemoBean bean = new DemoBean();
                            bean.setS1(getStageName(progressRole[i]));
                            bean.setS2("");
                            bean.setB1(false);
                            bean.setI2(R.mipmap.bimgis_man_unsele);
                            // The third line of each entry takes StepMen[i] when that index
                            // exists.
                            if (i < StepMen.size()) bean.setS3(StepMen.get(i).getUser_name());
                            if (qbean.getCheckPersons() != null && i < qbean.getCheckPersons().size()) {
                                QualityReport_Bean.CheckPersonsBean standBean = qbean.getCheckPersons().get(i);
                                DemoBean bean1 = new DemoBean();
                                List<AttachmentsBean> list = null;
                                // For step 0 the attachments are split: type 2 ones go to the
                                // row's own picture list, and all others become table-file image
                                // URLs in tab_imgurl. Later steps show all of their attachments in
                                // the row.
                                if(i==0) {
                                    bean1.setS4(TextUtils.isEmpty(standBean.getRemark()) ? "无意见" : standBean.getRemark());
                                    tab_imgurl.clear();
                                    list = new ArrayList<>();
                                    if (qbean.getCheckPersons().get(i).getAttachments() != null) {
                                        for (AttachmentsBean bean2 : qbean.getCheckPersons().get(i).getAttachments()) {
                                            if (bean2.getType() == 2) {
                                                list.add(bean2);
                                            } else {
                                                tab_imgurl.add(HttpConfig.BASE_URL_file + bean2.getFileName());
                                            }
                                        }
                                    }
                                }else{

                                    list = qbean.getCheckPersons().get(i).getAttachments();
                                }

                                // Row data for a completed step: I1 is the 1-based step number,
                                // and I2 holds inspectionReport for the final role or
                                // approvalStatus otherwise.
                                bean1.setI1(i + 1);
                                // On the sixth step, i + 1 equals progressRole.length, so the row
                                // carries the inspection result instead of the approval status.
                                bean1.setI2(i + 1 == progressRole.length ? standBean.getInspectionReport() : standBean.getApprovalStatus());
                                bean1.setS1(getStageName(progressRole[i]));
                                bean1.setS2(standBean.getUserName());
                                bean1.setS3(standBean.getCreateTime().substring(0, 10));

                                // Completed signing steps, with i from 1 to 5, restore the written
                                // opinion into suggestionlist[i - 2] from step 3 on, load the
                                // signature image into signTxtlist[i - 1], and write the date into
                                // signTxtDatelist[i - 1].
                                if (i + 1 >= signStepStart && i + 1 <= signStepEnd) {
                                    if ((i + 1) > 2) {
                                        suggestionlist.get(i - 2).setText(TextUtils.isEmpty(standBean.getRemark()) ? "无意见" : standBean.getRemark()); //流程审批意见
                                    }
                                    bean1.setS4(TextUtils.isEmpty(standBean.getRemark()) ? "无意见" : standBean.getRemark()); //流程审批意见
                                    String createtime = standBean.getCreateTime().length() > 10 ? standBean.getCreateTime().substring(0, 10) : standBean.getCreateTime();
                                    if (!TextUtils.isEmpty(standBean.getSignature())) {
                                        // The loop index is copied into an effectively final local
                                        // so the asynchronous Glide callback can use it; the image
                                        // is drawn when it arrives, possibly after the loop has
                                        // finished.
                                        int finalI = i;
                                        Glide.with(this).asDrawable().load(HttpConfig.BASE_URL_file + standBean.getSignature()).into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                setTextviewDraw("left", 220, 110, signTxtlist.get(finalI - 1), resource);
                                            }
                                        });
                                    }
                                    // The first ten characters are split on "-" and rejoined with
                                    // the year, month and day characters. A value shaped
                                    // YYYY-MM-DD becomes YYYY年MM月DD日.
                                    signTxtDatelist.get(i - 1).setText(createtime.split("-")[0] + "年" + createtime.split("-")[1] + "月" + createtime.split("-")[2] + "日");
                                }
                                bean.setS2(standBean.getUserName()); //流程人物
                                bean.setS2(i == 0 ? standBean.getUserName() : StepMen.get(i - 1).getUser_name()); //流程人物
                                // Only the latest completed step shows the outcome icon: a reject
                                // (approvalStatus 2) or a not-agreed final report
                                // (inspectionReport 0) shows the stopped or rejected icons.
                                // Earlier steps always show selected.
                                if (i == qbean.getCheckPersons().size() - 1) {
                                    if (i + 1 == progressRole.length) {
                                        bean.setI2(qbean.getInspectionReport() == 0 ? R.mipmap.kg_ic_butongyi : R.mipmap.bimgis_man_sele);
                                        bean1.setI3(qbean.getInspectionReport() == 0 ? R.mipmap.kg_ic_stoped : R.mipmap.bimgis_man_sele);
                                    } else {
                                        bean.setI2(qbean.getApprovalStatus() == 2 ? R.mipmap.kg_ic_bohui : R.mipmap.bimgis_man_sele);
                                        bean1.setI3(qbean.getApprovalStatus() == 2 ? R.mipmap.kg_ic_stoped : R.mipmap.bimgis_man_sele);
                                    }
                                } else {
                                    bean.setI2(R.mipmap.bimgis_man_sele);
                                    bean1.setI3(R.mipmap.bimgis_man_sele);
                                }
                                addMenView(bean1, false, list);
                            }
                            stepslist.add(bean);
                        }
                        // The adapter gets the same list object that was cleared and refilled
                        // above.
                        stepsadapter.mData = stepslist;
                        // The table-file strip is laid out in four parts before it is redrawn with
                        // the pictures found in step 0.
                        tab_pic_adapter.setWidthpart(4);
                        tab_pic_adapter.notifyDataSetChanged();

                        // The copy-to list is rebuilt in place from sendToUsers. The get_$1 values
                        // are newline-joined into t2's text, and each entry becomes a
                        // ConnectManBean from get_$0 and get_$1. t2's tag is not set here.
                        selebean.getList().clear();
                        String plist = "";
                        for (QualityReport_Bean.SendToUsersBean bean : qbean.getSendToUsers()) {
                            plist += (TextUtils.isEmpty(plist) ? "" : "\n") + bean.get_$1();
                            selebean.getList().add(new ConnectManBean(bean.get_$0(), bean.get_$1()));
                        }
                        setSendToMen();
                        t2.setText(plist);

                        // Rerun now that qbean exists, so the table file shows the stored
                        // description and project data.
                        TabFileLayoutinitView();

                        // The user may act only when the request is not rejected, steps remain,
                        // and the role of the next step equals the user's role. For example, two
                        // completed checks give progressRole[2] = 3, so a user with role 3 can
                        // act.
                        if (qbean.getApprovalStatus() != 2 && qbean.getCheckPersons().size() < progressRole.length && progressRole[qbean.getCheckPersons().size()] == appl.loginbean.getUser().getRole()) {
                            if (qbean.getCheckPersons().size() < stepslist.size()) {
                                if (qbean.getCheckPersons().size() < StepMen.size())
                                    stepslist.get(qbean.getCheckPersons().size()).setS3(StepMen.get(qbean.getCheckPersons().size()).getUser_name());
                                stepslist.get(qbean.getCheckPersons().size()).setB1(true);
                                stepslist.get(qbean.getCheckPersons().size()).setI2(R.mipmap.kg_ic_shen);
                            }
                            setViewByStage(true);
                            // Adds the acting row, labelled with the next step's role. Its name
                            // comes from the nextUserName that the previous approver chose.
                            DemoBean bean = new DemoBean();
                            bean.setS1(getStageName(progressRole[qbean.getCheckPersons().size()]));
                            bean.setS2(qbean.getCheckPersons().get(qbean.getCheckPersons().size() - 1).getNextUserName());
                            bean.setS3(dateStr);
                            bean.setS4(null);
                            bean.setI3(R.mipmap.kg_ic_shen);
                            addMenView(bean, false, null);
                            // Except on the final step, a greyed placeholder row for the following
                            // approver is added, with men_t1 pre-filled.
                            if (qbean.getCheckPersons().size() != progressRole.length - 1) {
                                DemoBean bean1 = new DemoBean();
                                bean1.setS1(getStageName(progressRole[qbean.getCheckPersons().size() + 1]));
                                // The name is read before the placeholder row is added, at
                                // childCount - 1, and the tag after it, at childCount - 2. Both
                                // therefore point to the same StepMen entry: with three children
                                // beforehand, both use index 2.
                                bean1.setS2(StepMen.get(menly.getChildCount() - 1).getUser_name());
                                bean1.setS3(dateStr);
                                bean1.setS4(null);
                                bean1.setI3(R.mipmap.bimgis_man_unsele);
                                addMenView(bean1, true, null);
                                // The pre-filled tag satisfies updateQuality's next-approver check
                                // unless the picker replaces it.
                                men_t1.setTag(StepMen.get(menly.getChildCount()-2));
                            }
                        } else {
                            // Users who cannot act get a read-only screen: the approval section
                            // and both buttons are hidden.
                            setViewByStage(false);
                        }
                        // Hides the connector and divider under the last added row, whichever
                        // branch added it.
                        lastitem_line.setVisibility(View.GONE);
                        lastitem_bottomview.setVisibility(View.GONE);
                        stepsadapter.notifyDataSetChanged();
                        // Scrolls to the step strip entry at index setup, or to the last entry if
                        // setup is out of range.
                        stepsRecy.smoothScrollToPosition(qbean.getSetup() < stepslist.size() ? qbean.getSetup() : stepslist.size() - 1);

                    } else if (tempbean != null) {
                        showToastMessage(tempbean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                break;
            // A decision was saved. The in-flight guard is released, then a success refreshes the
            // list and writes an action record whose success closes the screen.
            case HttpConfig.updateSafty_Code:
                updateSafeHttping = false;
                dismissLoadingDialog();
                LogUtils.e("更新安全申报表结果：" + getLongJson(msg));
                try {
                    Type type = new TypeToken<kule_BaseBean<Object>>() {
                    }.getType();
                    kule_BaseBean<Object> tempbean = new Gson().fromJson(msg, type);
                    if (tempbean != null && tempbean.getCode() == 0) {
                        showToastMessage("审批完成！");
                        EventBus.getDefault().post(new EventBusBean("refreshSaftyMessageList", null));
                        updateActionDialog("更新" + t1.getText().toString() + "的安全管理任务申请");
                    } else if (tempbean != null) {
                        showToastMessage(tempbean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Decides whether the screen is editable. ifCanHandle is stored first because
     * TabFileLayoutinitData reads it. When editing is allowed, new mode unlocks type, description
     * and table-file pictures, while review mode prepares the final-step buttons and the current
     * signing step's prompts. The shared click listeners are wired only in the editable case.
     */
    public void setViewByStage(boolean ifCanShenPi) {
        // Must be set before TabFileLayoutinitData, which enables the current signature box only
        // when this is true.
        ifCanHandle = ifCanShenPi;
        TabFileLayoutinitData();
        if (ifCanShenPi) {

            edt1.setEnabled(false);
            setTextviewDraw("right", 70, 50, tt4, R.mipmap.bimgis_ic_img1);
            setTextviewDraw("right", 70, 50, tt41, R.mipmap.bimgis_ic_img1);
            // New mode hides the remark field, starts an empty table-file attachment list and
            // makes the type label tappable.
            if (ifStageZero) {
                tt5.setVisibility(View.GONE);
                edt2.setVisibility(View.GONE);
                tabattachments = new ArrayList<>();
                setTextviewDraw("right", 70, 50, ttTabfile, R.mipmap.bimgis_ic_img1);
                ttTabfile.setOnClickListener(this);

                setTextviewDraw("right", 25, 42, t1, R.mipmap.kg_ic_tj_arrow_right);
                t1.setOnClickListener(this);
                edt1.setEnabled(true);
            } else {
                // imgurl1 and attachments1 start as empty lists when the last step reaches this point.
                // Uploads that fall through to the third branch of uploadImage and addPicView rely
                // on these lists.
                if (qbean.getCheckPersons().size() == progressRole.length - 1) {
                    imgurl1 = new ArrayList<>();
                    attachments1 = new ArrayList<>();
                    // Final-step buttons get their own background and agree or disagree labels.
                    nobut.setBackgroundResource(R.drawable.kule_round_redbg);
                    nextbut.setText("同意");
                    nobut.setText("不同意");
                }
                LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!1111");
                // Review reaches here only with qbean set, so the step is checkPersons().size() +
                // 1. For example, size 3 is step 4, whose box is signTxtlist[2] (ed10) and whose
                // opinion field is suggestionlist[1] (ed9).
                if (qbean.getCheckPersons().size() + 1 >= signStepStart && qbean.getCheckPersons().size() + 1 <= signStepEnd) {
                    LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!2222");
                    signTxtlist.get(qbean.getCheckPersons().size() - 1).setText("请在此处签名");
                    if (qbean.getCheckPersons().size() + 1 > 2) {
                        // From step 3 on, the opinion goes in the table-file field, so the
                        // separate remark field is hidden.
                        suggestionlist.get(qbean.getCheckPersons().size() - 2).setHint("请在此处输入审批意见");
                        tt5.setVisibility(View.GONE);
                        edt2.setVisibility(View.GONE);
                    }
                }
            }

            // These listeners exist only on the editable path; in read-only mode these views stay
            // inert.
            t2.setOnClickListener(this);
            addmen.setOnClickListener(this);
            tt4.setOnClickListener(this);
            tt41.setOnClickListener(this);
            goCamera.setOnClickListener(this);
            goAlbum.setOnClickListener(this);
            getphotoLay.setOnClickListener(this);
            canclePhoto.setOnClickListener(this);

            nextbut.setOnClickListener(this);
            nobut.setOnClickListener(this);
        } else {
            // The approval section and both buttons are hidden, and the description stays locked.
            shenpily.setVisibility(View.GONE);
            nobut.setVisibility(View.GONE);
            nextbut.setVisibility(View.GONE);
            edt1.setEnabled(false);
        }
    }

    /**
     * Every failure closes the loading dialog, stops the refresh spinner and reports through
     * commonFail.
     */
    @Override
    public void onDataFailure(int requestCode, int code, String msg, boolean isNetCodeErr) {
        dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        commonFail(msg, isNetCodeErr);
        switch (requestCode) {
            // Without the record there is nothing to show, so a load failure closes the screen. An
            // update failure releases the in-flight guard so the user can retry.
            case HttpConfig.LastSafty_Code:
                ToastUtils.show("获取数据失败，请重试！");
                finish();
                break;
            case HttpConfig.updateSafty_Code:
                updateSafeHttping = false;
                break;
        }

    }

    /**
     * Inflates one timeline row and appends it to menly. emypyitem true gives the greyed
     * placeholder style used for the next approver. A non-empty list shows that step's
     * attachments. The fields pointing at the last row are repointed to this row.
     */
    public void addMenView(DemoBean bean, boolean emypyitem, List<AttachmentsBean> list) {
        android.view.View v = LayoutInflater.from(this).inflate(R.layout.view_limitedspace_report_men, null, false);

        RelativeLayout lineLy = v.findViewById(R.id.linely);
        TextView t1 = v.findViewById(R.id.t1);
        TextView t2 = v.findViewById(R.id.t2);
        TextView t3 = v.findViewById(R.id.t3);
        TextView t4 = v.findViewById(R.id.t4); //第四个textview为了显示流程审批意见
        TextView t5 = v.findViewById(R.id.t5);
        android.view.View bottomview = v.findViewById(R.id.bottomview);
        // From here men_t1 and men_t2 refer to this row's name and time fields, overwriting the
        // previous row's.
        lastitem_bottomview = bottomview; //最后一个条目的底部横线
        lastitem_t1 = t1; //最后一个条目的第一个textview，为了显示图标
        lastitem_line = lineLy; //最后一个条目的RelativeLayout
        men_t1 = t2;///最后一个条目中显示审批人名字的textview
        men_t2 = t3;///最后一个条目中显示审批时间的textview
        RecyclerView recy = v.findViewById(R.id.img_recy);
        // Regular rows show the bottom divider. Their picture strip appears only for a non-empty
        // list, and its adapter is built after layout so the row width is known.
        if (!emypyitem) {
            bottomview.setVisibility(View.VISIBLE);
            if (list != null && list.size() > 0) {
                recy.setVisibility(View.VISIBLE);
                recy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                makescrollerbetter(recy);
                // Preview taps convert the row's attachments into full URLs for the shared pager.
                recy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        recy.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        Pic_Adapter pic_adapter = new Pic_Adapter(SaftyManager_ReportActivity.this, list, recy.getWidth(), false, new BaseRecyclerViewAdapter.OnViewClickListener() {
                            @Override
                            public void onViewClick(int position, int i) {
                                if (i == 1) {//预览大图
                                    samplePagerAdapter.setImgurl(getListObject(list));
                                    samplePagerAdapter.notifyDataSetChanged();
                                    photoviewly.setVisibility(android.view.View.VISIBLE);
                                    photoviewpager.setCurrentItem(position);
                                    showimgcount.setText((position + 1) + "/" + samplePagerAdapter.getCount());
                                }
                            }
                        });
                        recy.setAdapter(pic_adapter);
                    }
                });
            }
        } else {
            // The placeholder style hides the time, greys the name and removes the connector and
            // divider.
            t3.setVisibility(View.INVISIBLE);
            t2.setTextColor(getResources().getColor(R.color.black40));
            lineLy.setVisibility(View.GONE);
            bottomview.setVisibility(View.GONE);
        }
        // Spaces in role labels are removed, so a label padded with spaces gets the colon right
        // after its last character.
        t1.setText(bean.getS1().replace(" ", "") + ":");
        t2.setText(bean.getS2());
        t3.setText(bean.getS3());
        // The opinion line appears only for a real opinion; empty text and the default no-opinion
        // text both keep it hidden.
        if (!TextUtils.isEmpty(bean.getS4()) && !bean.getS4().equals("无意见")) {
            t4.setVisibility(View.VISIBLE);
            t4.setText("审批意见：" + bean.getS4().trim());
        }
        setTextviewDraw("left", 35, t1, bean.getI3());
        // The connector width is fixed at 35 px for every row.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lineLy.getLayoutParams();
        layoutParams.width = 35; // 设置宽度
        lineLy.setLayoutParams(layoutParams);
        menly.addView(v);

    }

    /**
     * Turns attachments into full file URLs by prefixing BASE_URL_file, giving the pager loadable
     * strings.
     */
    private List<Object> getListObject(List<AttachmentsBean> list) {
        List<Object> list1 = new ArrayList<>();
        for (AttachmentsBean bean : list)
            list1.add(HttpConfig.BASE_URL_file + bean.getFileName());
        return list1;
    }

    /**
     * Converts the stored coordinates with BD2GCJ, builds a navigation URI with fixed source, dev
     * and style values, and opens it with a VIEW intent.
     */
    private void openGaoDeNavi(double latitude, double longitude, String title) {
        LatLng gcj = BD2GCJ(new LatLng(latitude, longitude));
        StringBuffer url = new StringBuffer();
        url.append("androidamap://navi?sourceApplication=")
                .append("yitu8_driver")
                .append("&lat=").append("" + gcj.latitude)
                .append("&lon=").append("" + gcj.longitude)
                .append("&dev=").append(1)
                .append("&style=").append(0);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(url.toString()));
        intent.addCategory("android.intent.category.DEFAULT");
        // Setting the package makes the intent resolve only to that one app; onClick checks it is
        // installed first.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * Passes the stored coordinates without conversion, in walking mode, with this app's package
     * name as the source.
     */
    private void openBaiduNavi(double latitude, double longitude, String title) {
        Intent intent = new Intent();
        String TmapUri = "baidumap://map/direction?destination=latlng:" + latitude + "," + longitude + "|name:" + title +
                "&mode=walk&src=" +
                getPackageName();
        intent.setData(Uri.parse(TmapUri));
        startActivity(intent);
    }

    /**
     * Converts the stored coordinates with BD2GCJ, then asks the app for a walking route to them,
     * labelled with the location name.
     */
    private void goToTencentMap(double latitude, double longitude, String title) {
        LatLng gcj = BD2GCJ(new LatLng(latitude, longitude));
        StringBuffer loc = new StringBuffer();
        loc.append("qqmap://map/routeplan?type=walk")
                .append("&tocoord=").append(gcj.latitude).append(",").append(gcj.longitude)
                .append("&to=" + title);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(loc.toString()));
        startActivity(intent);
    }

    /**
     * Subtracts fixed offsets from longitude and latitude, converts to radius and angle, applies
     * small sine and cosine corrections, and converts back. GCJ2BD applies the opposite steps in
     * reverse order.
     */
    public static LatLng BD2GCJ(LatLng ll) {
        double x = ll.longitude - 0.0065, y = ll.latitude - 0.0060;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * Mirror of BD2GCJ: corrections are added in polar form and the offsets are added afterwards.
     */
    public static LatLng GCJ2BD(LatLng ll) {
        double x = ll.longitude, y = ll.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }

    /**
     * Linear scan of installed packages for an exact name match; it returns false when the list is
     * null or has no match.
     */
    private boolean isInstalled(String packageName) {
        List<PackageInfo> packageInfoList = getPackageManager().getInstalledPackages(0);
        if (packageInfoList != null) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                PackageInfo pi = packageInfoList.get(i);
                if (pi.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The choice dialog and its labels are built on the first navigation tap only, so maps never
     * collects duplicates.
     */
    Common_String_BottomDialog mapdialog;
    List<String> maps = new ArrayList<>();

    /**
     * Routes every registered click by comparing the view with bound fields.
     */
    @Override
    public void onClick(View view) {

        // The location button does two things: in new mode it starts locating, and in review mode
        // it offers navigation to the request's stored coordinates.
        if (view == locationimg) {
            if (ifStageZero) startLocation();
            else {
                // Navigation needs both stored coordinates as non-empty strings.
                if (qbean == null || TextUtils.isEmpty(qbean.getLatitude()) || TextUtils.isEmpty(qbean.getLongitude())) {
                    ToastUtils.show("未能获取到位置数据！");
                } else {
                    LogUtils.e("经纬度：" + Double.parseDouble(qbean.getLatitude()) + "||||||||||||" + Double.parseDouble(qbean.getLatitude()));
                    if (mapdialog == null) {
                        maps.add("百度地图(推荐)");
                        maps.add("高德地图");
                        maps.add("腾讯地图");
                        mapdialog = new Common_String_BottomDialog(this, R.style.full_screen_dialog, "请选择地图", "", maps, new Common_String_BottomDialog.OnLevelClickListener() {
                            @Override
                            public void onRight(String leavel) {
                                mapdialog.setSelected(leavel);
                                // Each label contains exactly one app keyword, so at most one app
                                // opens per choice even though the last test is a separate if.
                                if (leavel.contains("百度")) {
                                    if (isInstalled("com.baidu.BaiduMap")) {
                                        openBaiduNavi(Double.parseDouble(qbean.getLatitude()), Double.parseDouble(qbean.getLongitude()), qbean.getLocation());
                                    } else {
                                        ToastUtils.show("请先安装百度地图！");
                                    }
                                } else if (leavel.contains("高德")) {
                                    if (isInstalled("com.autonavi.minimap")) {
                                        openGaoDeNavi(Double.parseDouble(qbean.getLatitude()), Double.parseDouble(qbean.getLongitude()), qbean.getLocation());
                                    } else {
                                        ToastUtils.show("请先安装高德地图！");
                                    }
                                }
                                if (leavel.contains("腾讯")) {
                                    if (isInstalled("com.tencent.map")) {
                                        goToTencentMap(Double.parseDouble(qbean.getLatitude()), Double.parseDouble(qbean.getLongitude()), qbean.getLocation());
                                    } else {
                                        ToastUtils.show("请先安装腾讯地图");
                                    }
                                }
                            }

                            @Override
                            public void onLeft() {

                            }
                        });
                    }
                    mapdialog.show();
                }
            }
        } else if (view == t1) {
            // The type picker replies with a limitedspace_types event.
            Intent intent = new Intent(this, SafeElement_TypesActivity.class);
            ScreenManager.getScreenManager().startPage(this, intent, true);
        } else if (view == addmen) {
            // Marks the picker result as a copy-to list and passes the current selection, so the
            // picker opens with those people already chosen.
            connect_sel = 1;
            Intent intent = new Intent(SaftyManager_ReportActivity.this, ConnectListActivity.class);
            intent.putExtra("ifSeleMans", true);
            intent.putExtra("ifSeleMan", false);
            intent.putExtra("SqSeleMansBean", selebean);
            ScreenManager.getScreenManager().startPage(SaftyManager_ReportActivity.this, intent, true);
        } else if (view == img1) {
            // The table-file screen gets the edit flag and the current project data.
            Intent intent = new Intent(SaftyManager_ReportActivity.this, QualityMangerTableFileActivity.class);
            intent.putExtra("ifCanHandle", ifCanHandle);
            intent.putExtra("projectBean", projectBean);
            ScreenManager.getScreenManager().startPage(SaftyManager_ReportActivity.this, intent, true);
        } else if (view == t2) {
            // 抄送人文本本身不响应点击
        } else if (view == tt4 || view == tt41 || view == ttTabfile) {
            // Remembers which strip the next upload belongs to, then shows the photo-source sheet.
            addimgTxtview = view;
            getphotoLay1.setVisibility(View.VISIBLE);
            showFilterView(getphotoLay);
        } else if (view == goCamera) {
            // After camera and storage permissions, opens the camera screen. The sheet is also
            // dismissed right after the request, whatever the outcome. An AfterPhotoTook event
            // delivered later is uploaded by receiveEventBusBean.
            rxPermissions.request(Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                Intent intent = new Intent(SaftyManager_ReportActivity.this, CameraActivity.class);
                                intent.putExtra("upload", false);
                                ScreenManager.getScreenManager().startPage(SaftyManager_ReportActivity.this, intent, true);
                                dismissFilterView(getphotoLay);
                            } else if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                ToastUtils.show("您已禁止存储读写权限，无法上传照片，请在 设置-应用管理-示例应用-权限 中允许");
                            } else if (!rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                                ToastUtils.show("您已禁止相机权限，请在 设置-应用管理-示例应用-权限 中允许");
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

        } else if (view == goAlbum) {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                // The picked photo comes back through onActivityResult, which
                                // resolves its path with PhotoUtil and uploads it.
                                PhotoUtil.choosePhoto1(SaftyManager_ReportActivity.this, null);
                                dismissFilterView(getphotoLay);
                            } else {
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
        } else if (view == getphotoLay || view == canclePhoto) {
            // Tapping outside the sheet or on cancel closes it.
            dismissFilterView(getphotoLay);
        } else if (view == nextbut) {
            // The same button submits a new request or approves the current step, depending on
            // mode.
            if (ifStageZero) {
                addQuality();
            } else {
                updateQuality(true);
            }
        } else if (view == nobut) {
            // Reject is only visible in review mode; it sends the decision without the signature
            // checks.
            updateQuality(false);
        } else if (view == ed4ly || view == ed7ly || view == ed10ly || view == ed16ly || view == ed13ly) {
            // Signing needs storage permission. The tapped box decides which signature view and
            // date view the result lands in.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Boolean granted) {
                            if (granted) {
                                // Boxes map to views as ed4ly to ed4 and ed5, ed7ly to ed7 and
                                // ed8, ed10ly to ed10 and ed11, ed16ly to ed16 and ed17, and
                                // otherwise ed13 and ed14.
                                handSignTxtView = view == ed4ly ? ed4 : (view == ed7ly ? ed7 : (view == ed10ly ? ed10 : (view == ed16ly ? ed16 : ed13)));
                                handSignDateView = view == ed4ly ? ed5 : (view == ed7ly ? ed8 : (view == ed10ly ? ed11 : (view == ed16ly ? ed17 : ed14)));
                                // The dialog is built once, titled with the user's role label;
                                // later taps reset it to signing mode and reuse it.
                                if (handWrite_dialog == null)
                                    handWrite_dialog = new Table_HandWrite_Dialog(SaftyManager_ReportActivity.this, R.style.full_screen_dialog, getStageName(appl.loginbean.getUser().getRole()), new Table_HandWrite_Dialog.OnLevelClickListener() {
                                        @Override
                                        public void onRight(Object obj) {
                                            if (obj instanceof Bitmap) {
                                                upSignatureImg((Bitmap) obj);
                                                handWrite_dialog.rootly.performClick();
                                            } else {
                                                // Without a new drawing, the user's stored name
                                                // signature is shown. Its tag becomes the path from
                                                // the last "/" on, so a stored a/b/s.png gives
                                                // "/s.png".
                                                Glide.with(SaftyManager_ReportActivity.this).asDrawable().load(HttpConfig.BASE_URL_file + appl.loginbean.getUser().getNameSign()).into(new SimpleTarget<Drawable>() {
                                                    @Override
                                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                                        setTextviewDraw("left", 220, 110, handSignTxtView, resource);
                                                        handSignTxtView.setTag(appl.loginbean.getUser().getNameSign().substring(appl.loginbean.getUser().getNameSign().lastIndexOf("/")));
                                                        handSignDateView.setText(DateUtils.getNow("yyyy年MM月dd日"));
                                                        handSignTxtView.setText("");
                                                    }
                                                });
                                            }
                                        }
                                    });
                                else
                                    handWrite_dialog.resetSignModel();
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
        } else if (view == ed11) {
            // ed11 opens the date picker and ed8 the check-part dialog, loading the parts first if
            // the dialog does not exist yet.
            showDatePickerDialog(this, 4, ed11, calendar);
        } else if (view == ed8) {
            if (dialog == null) {
                getPart();
            } else {
                dialog.setSelected((String) ed8.getTag());
                dialog.show();
            }
        } else if (view == mnavigationBar.mBackButton) {
            // Back first closes the photo sheet or the full-screen preview, and only finishes the
            // screen when neither is open.
            if (getphotoLay1.getVisibility() == View.VISIBLE || photoviewly.getVisibility() == View.VISIBLE) {
                getphotoLay1.setVisibility(View.GONE);
                photoviewly.setVisibility(View.GONE);
            } else {
                finish();
            }
        } else if (view == t1New) {
            // Start and end time fields share one date-then-time flow; the end field is checked
            // against the start.
            showDatePickerDialog(this, 4, t1New, calendar);
        } else if (view == t2New) {
            showDatePickerDialog(this, 4, t2New, calendar);
        }
    }

    /**
     * Attaches the slide-in animation and makes the view visible.
     */
    private void showFilterView(View view) {
        LogUtils.e("正在执行show操作的说");
        Animation shareOutAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_bottom);
        view.setAnimation(shareOutAnimation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Attaches the slide-out animation to the passed view, but hides getphotoLay1, the container
     * of the photo sheet.
     */
    private void dismissFilterView(View view) {
        LogUtils.e("正在执行Gone操作的说");
        Animation shareOutAnimation = AnimationUtils.loadAnimation(this, R.anim.abc_slide_out_bottom);
        view.setAnimation(shareOutAnimation);
        getphotoLay1.setVisibility(View.GONE);
    }

    /**
     * The hardware back key follows the same rule as the toolbar back button and consumes the
     * event when it closes an overlay.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getphotoLay1.getVisibility() == View.VISIBLE || photoviewly.getVisibility() == View.VISIBLE) {
                getphotoLay1.setVisibility(View.GONE);
                photoviewly.setVisibility(View.GONE);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);

    }


    /**********************************************************************************************************************************************/
    public void TabFileLayoutinitView() {
        // Fills the table-file header from projectBean. The description comes from the loaded
        // record, or is empty when none is loaded.
        ed1.setText("工程名称:" + projectBean.getName());
        ed2.setText(projectBean.getCreateTime());
        ed3.setHint("请在此处输入申请表内容描述");
        ed3.setText(qbean != null ? qbean.getAttachmentDescription() : "");
    }


    /**
     * Locks every table-file box, then unlocks only the description in new mode, or the current
     * signing step's box and opinion field when the user may act.
     */
    public void TabFileLayoutinitData() {
        ed1.setEnabled(false);
        ed2.setEnabled(true);
        ed3.setEnabled(false);

        ed4ly.setEnabled(false);
        ed7ly.setEnabled(false);
        ed10ly.setEnabled(false);
        ed13ly.setEnabled(false);
        ed16ly.setEnabled(false);

        ed4.setEnabled(false);
        ed5.setEnabled(false);
        ed6.setEnabled(false);
        ed7.setEnabled(false);
        ed8.setEnabled(false);
        ed9.setEnabled(false);
        ed10.setEnabled(false);
        ed11.setEnabled(false);
        ed12.setEnabled(false);

        // In review mode this branch reads qbean, so it is only reached after the record has
        // loaded.
        if (ifStageZero) {
            ed3.setEnabled(true);
        } else if (ifCanHandle && qbean.getCheckPersons().size() + 1 >= signStepStart && qbean.getCheckPersons().size() + 1 <= signStepEnd) {
            signTxtLylist.get(qbean.getCheckPersons().size() - 1).setEnabled(true);
            if (qbean.getCheckPersons().size() + 1 > 2) {
                suggestionlist.get(qbean.getCheckPersons().size() - 2).setEnabled(true);
            }
        }
    }

    /**
     * Set in onClick just before the signing dialog opens, and read by the callbacks that draw the
     * signature, stamp the date and store the file name in the tag.
     */
    TextView handSignTxtView; //tab页 代表生成签名的View
    TextView handSignDateView; //tab页 代表签名日期的View

    Table_StringWrite_Dialog stringWrite_dialog;
    Table_HandWrite_Dialog handWrite_dialog;
    /**
     * The index of each list follows the step mapping fixed in initView.
     */
    List<TextView> signTxtDatelist = new ArrayList<>();
    List<View> signTxtLylist = new ArrayList<>();
    List<TextView> signTxtlist = new ArrayList<>();
    List<EditText> suggestionlist = new ArrayList<>();

    Quality_checkPosition_BottomDialog dialog;

    /**
     * Fetches the check parts, enqueued under request code 10009.
     */
    public void getPart() {
        NetWorkRequest.getRequestManager().post().url(HttpConfig.getCheckPart).tag(this).enqueue(10009, this);
    }

    /**
     * Supplies the initial values for the pickers. It is read but never updated, so the pickers
     * open at the time this activity was created.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);


    /**
     * Writes the chosen day with a fixed 12:00, then opens the time picker, which replaces that
     * time. Months are zero-based in the picker, so March gives monthOfYear 2 and the text shows
     * -03-.
     */
    public void showDatePickerDialog(Activity activity, int themeResId, TextView tv, Calendar calendar) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            // 绑定监听器
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                tv.setText(year + "-" + timeformat(monthOfYear + 1) + "-" + timeformat(dayOfMonth) + " 12:00");
                showTimePickerDialog(SaftyManager_ReportActivity.this, 2, tv, calendar);
            }
        }
                // 设置初始日期
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Replaces everything after the first ten characters with the chosen time, then checks the
     * start and end order whenever both fields hold dates.
     */
    public void showTimePickerDialog(Activity activity, int themeResId, TextView tv, Calendar calendar) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, themeResId, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // For example, a day with the 12:00 default and a choice of 9:05 becomes the same
                // day at 09:05.
                tv.setText(tv.getText().toString().substring(0, 10) + " " + timeformat(hourOfDay) + ":" + timeformat(minute));
                // The contains("-") test skips the comparison while the other field still shows
                // placeholder text. An end time that is not later is reset to the placeholder,
                // with a toast only when the end itself was edited.
                if (tv == t2New && !TextUtils.isEmpty(t1New.getText().toString()) && t1New.getText().toString().contains("-") && !TimeUtils.isDate2Bigger(t1New.getText().toString(), t2New.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"))) {
                    ToastUtils.show("结束时间要晚于开始时间！");
                    t2New.setText("结束时间");
                } else if (tv == t1New && !TextUtils.isEmpty(t2New.getText().toString()) && t2New.getText().toString().contains("-") && !TimeUtils.isDate2Bigger(t1New.getText().toString(), t2New.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"))) {
                    t2New.setText("结束时间");
                }
            }
        }
                , calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }

    /**
     * Pads single digits to two places: 7 gives "07", and 12 stays "12".
     */
    public String timeformat(int time) {
        return (time < 10 ? "0" : "") + time;
    }

    /**
     * Copies the part, its id from ed8's tag, the item, the chainage and the check date back into
     * projectBean.
     */
    protected void onTABFILEDestroy() {
        projectBean.setPartname(ed8.getText().toString());
        projectBean.setPadrid((String) ed8.getTag());
        projectBean.setXiangmu(ed9.getText().toString());
        projectBean.setZhuanghao(ed10.getText().toString());
        projectBean.setCheckDate(ed11.getText().toString());
    }

    /**
     * Full-screen image pager whose items are URL strings or AttachmentsBean entries; setImgurl
     * swaps the whole list.
     */
    class SamplePagerAdapter extends PagerAdapter {
        List<Object> imgurl; //参数  http图片url或者本地图片url

        public SamplePagerAdapter(List<Object> res) {
            imgurl = res;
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
            // Each page is a new zoomable view, filled asynchronously once Glide has decoded the
            // bitmap.
            ZoomImageView photoView = new ZoomImageView(getApplicationContext());
            // The page view joins the container right away. destroyItem removes it again.
            container.addView(photoView);
            // An AttachmentsBean page loads its file name as given, without the base URL that
            // getListObject adds.
            Glide.with(SaftyManager_ReportActivity.this).asBitmap().load(imgurl.get(position) instanceof AttachmentsBean ? ((AttachmentsBean) imgurl.get(position)).getFileName() : (String) imgurl.get(position)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    photoView.setImageBitmap(resource);
                }
            });
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);

        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * POSITION_NONE makes ViewPager rebuild every page on notifyDataSetChanged, so swapping
         * the list via setImgurl is shown at once.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

    }

    /**
     * Writes the drawn signature to a file and uploads it as multipart field "files" with the
     * token and userid headers. On status 0 it draws the bitmap into the chosen box, stamps
     * today's date and stores the server's saved file name in the box's tag, which updateQuality
     * sends as the signature.
     */
    private void upSignatureImg(Bitmap bitmap) {
        String url = HttpConfig.FileUpload;
        showLoadingDialog("");
        // The bitmap must be written to disk first because the multipart body is built from a
        // File.
        File file = getFile(bitmap);
        if (file.exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);//构建请求体。
            MultipartBody uploadBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("files", file.getName(), fileBody)//第一个参数可以理解为调用接口的文件名，第二个是文件名，第三个是请求体。
                    .build();
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();
            ////创建call对象。
            final Request request = new Request.Builder()
                    .url(url)
                    .header("token", appl.loginbean.getToken())
                    .header("userid", appl.loginbean.getUserid())
                    .post(uploadBody).build();
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            LogUtils.e("上传失败");
                            ToastUtil.showToast(SaftyManager_ReportActivity.this, "上传失败!请稍后重试");
                        }
                    });
                    Log.i("onFailure", e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read on the OkHttp worker thread; only the UI work is posted
                    // back with runOnUiThread.
                    String result = response.body().string();
                    LogUtils.e("上传成功_---" + result);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dismissLoadingDialog();
                            try {
                                Type type = new TypeToken<kule_BaseBean<List<ImageUploadBean>>>() {
                                }.getType();
                                kule_BaseBean<List<ImageUploadBean>> rspBean = new Gson().fromJson(result, type);
                                // Uploads report success through getStatus() == 0, not through
                                // getCode() as the NetWorkRequest responses do.
                                if (rspBean != null && rspBean.getStatus() == 0) {
                                    LogUtils.e("签名上传成功？" + result);
                                    LogUtils.e("**************************************" + HttpConfig.BASE_URL_file + rspBean.getData().get(0).getPath());
                                    setTextviewDraw("left", 300, 150, handSignTxtView, bitmap);
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                                    Date date = new Date(System.currentTimeMillis());
                                    String dateStr = formatter.format(date);
                                    handSignTxtView.setText("");
                                    handSignDateView.setText(dateStr);
                                    // The tag holds the saved name, not the full URL, so a later
                                    // signature update sends only that name.
                                    handSignTxtView.setTag(rspBean.getData().get(0).getSaveFileName());
                                } else {
                                    showToastMessage("签名上传失败！\n原因：" + (rspBean != null ? rspBean.getMsg() : ""));
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(SaftyManager_ReportActivity.this, "返回数据有误!请重试或联系客服");
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Encodes the bitmap in memory and copies it to FileUtil.dir in 100 KB chunks. The file name
     * is fixed, so each signature overwrites the previous one. Write errors are only printed, and
     * the File is returned anyway.
     */
    public File getFile(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect; the bytes written are PNG
        // data whatever the file name says.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        if (FileUtil.hasSdcard())
            FileUtil.makeDirs(FileUtil.dir);
        // FileOutputStream truncates an existing file, so a shorter new signature leaves no old
        // bytes behind.
        File file = new File(FileUtil.dir, "Signature" + ".jpg");
        try {
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = new ByteArrayInputStream(outputStream.toByteArray());
            byte[] buffer = new byte[1024 * 100];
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
     * Returning from the GPS settings screen re-enables the one-time success toast and starts
     * locating again. Any other result is treated as a photo pick and uploaded when a path
     * resolves.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // location_SetGPS is the code used when startLocation opens the system location settings.
        if (requestCode == location_SetGPS) {
            ifshowtost = true;
            locationService.start();
        } else {
            String photoPath = PhotoUtil.onActivityResult(this, requestCode, resultCode, data);
            LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!path=" + photoPath);
            if (!TextUtils.isEmpty(photoPath)) uploadImage(photoPath);
        }
    }



    /**
     * Uploads a picture file and files the returned FileBean under the strip named by
     * addimgTxtview, inserting at index 0. addPicView also inserts the URL at 0, so the URL and
     * attachment lists stay aligned for removal by position.
     */
    private void uploadImage(String filepath) {
        LogUtils.e("!!!!!!!!!!!!!!!!!!!!!!!!!!!" + filepath);
        showLoadingDialog("");
        File file = new File(filepath);
        // A missing file only closes the loading dialog; no request is made and no toast is shown.
        if (file.exists()) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);//构建请求体。
            MultipartBody uploadBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("files", file.getName(), fileBody)//第一个参数可以理解为调用接口的文件名，第二个是文件名，第三个是请求体。
                    .build();
            OkHttpClient mOkHttpClient = new OkHttpClient.Builder().build();
            ////创建call对象。
            final Request request = new Request.Builder()
                    .url(HttpConfig.FileUpload)
                    .header("token", appl.loginbean.getToken())
                    .header("userid", appl.loginbean.getUserid())
                    .post(uploadBody).build();
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            LogUtils.e("上传失败");
                            ToastUtil.showToast(SaftyManager_ReportActivity.this, "上传失败!请稍后重试");
                        }
                    });
                    Log.i("onFailure", e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = response.body().string();
                    LogUtils.e("上传成功_---" + result);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            dismissLoadingDialog();
                            try {
                                Type type = new TypeToken<kule_BaseBean<List<ImageUploadBean>>>() {
                                }.getType();
                                kule_BaseBean<List<ImageUploadBean>> rspBean = new Gson().fromJson(result, type);
                                if (rspBean != null && rspBean.getStatus() == 0) {
                                    LogUtils.e("上传成功？" + result);
                                    FileBean bean = new FileBean();
                                    bean.setFileName(rspBean.getData().get(0).getSaveFileName());
                                    bean.setFileSize(rspBean.getData().get(0).getFormatFileSize());
                                    bean.setOriginalFileName(rspBean.getData().get(0).getOriginalFileName());
                                    // The FileBean goes into the list matching the strip:
                                    // tabattachments for ttTabfile, attachments for tt4, and
                                    // attachments1 for any other trigger.
                                    if (addimgTxtview == ttTabfile) {
                                        tabattachments.add(0, bean);
                                    } else if (addimgTxtview == tt4) {
                                        attachments.add(0, bean);
                                    } else {
                                        // The second strip's lists are created on demand, because
                                        // outside the final step setViewByStage never creates
                                        // them.
                                        if (attachments1 == null) attachments1 = new ArrayList<>();
                                        if (imgurl1 == null) imgurl1 = new ArrayList<>();
                                        attachments1.add(0, bean);
                                    }
                                    LogUtils.e("**************************************" + HttpConfig.BASE_URL_file + rspBean.getData().get(0).getPath());
                                    addPicView(HttpConfig.BASE_URL_file + rspBean.getData().get(0).getPath());
                                } else if (rspBean != null) {
                                    showToastMessage("上传失败！\n原因：" + rspBean.getMsg());
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                ToastUtil.showToast(SaftyManager_ReportActivity.this, "返回数据有误!请重试或联系客服");
                            }
                        }
                    });
                }
            });
        } else {
            // The loading dialog shown above is closed again when there is no file to send.
            dismissLoadingDialog();
        }
    }

    /**
     * Inserts the picture URL at index 0 of the strip chosen by addimgTxtview, turns on the remove
     * buttons and shows the strip.
     */
    public void addPicView(Object filepath) {
        if(addimgTxtview==ttTabfile){
            tab_pic_adapter.setShowRemove(true);
            tab_imgurl.add(0, filepath);
            tab_pic_adapter.mData = tab_imgurl;
            tab_pic_adapter.notifyItemInserted(0);
            tabfilePicRecy.setVisibility(tab_imgurl.size() == 0 ? View.GONE : View.VISIBLE);
        }else if (addimgTxtview == tt4) {
            my_pic_adapter.setShowRemove(true);
            imgurl.add(0, filepath);
            my_pic_adapter.mData = imgurl;
            my_pic_adapter.notifyItemInserted(0);
            picRecy.setVisibility(imgurl.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            my_pic_adapter1.setShowRemove(true);
            imgurl1.add(0, filepath);
            my_pic_adapter1.mData = imgurl1;
            my_pic_adapter1.notifyItemInserted(0);
            picRecy1.setVisibility(imgurl1.size() == 0 ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Built in the picRecy layout callback in initView, all three sized by picRecy's width.
     */
    SQ_Pic_Adapter my_pic_adapter,my_pic_adapter1,tab_pic_adapter;
    /**
     * Shared full-screen pager adapter; each preview tap swaps in the list of the strip that was
     * tapped.
     */
    SamplePagerAdapter samplePagerAdapter;
    /**
     * URL lists for the main and table-file strips. They are the same objects the adapters
     * display.
     */
    List<Object> imgurl = new ArrayList<>();
    List<Object> tab_imgurl = new ArrayList<>();
    /**
     * This is created by the last approval step in setViewByStage, or by the first upload to the second strip.
     */
    List<Object> imgurl1;
    /**
     * tabattachments is created for a new request in setViewByStage, and attachments1 on the final
     * step or by the first upload to the second strip.
     */
    List<FileBean> tabattachments, attachmentsfinal, attachments1;
    List<FileBean> attachments = new ArrayList<>();

    /**
     * Lets the location success toast show once; it is reset after returning from the GPS settings
     * screen.
     */
    boolean ifshowtost = true;

    /**
     * Builds a file Uri for the temporary photo and keeps it in tempPhotoUri.
     */
    private Uri getTempUri() {
        tempPhotoUri = Uri.fromFile(getTempFile());
        return tempPhotoUri;
    }

    //拍照
    private Uri tempPhotoUri;

    /**
     * Makes sure the directory and the named JPEG exist and returns the file, or returns null when
     * no SD card is present.
     */
    private File getTempFile() {
        if (FileUtil.hasSdcard()) {
            FileUtil.makeDirs(FileUtil.dir);// 用来存放临时的图片的照片
            File file = new File(FileUtil.dir, photoname + ".jpg");
            try {
                file.createNewFile();// 创建新文件
            } catch (IOException e) {
                e.printStackTrace();
            }
            return file;
        } else {
            return null;
        }
    }

    public String photoname = "bimgis_jdtc_photos";

    /**
     * Only new mode owns the location listener, so only new mode unregisters it and stops the
     * service.
     */
    @Override
    protected void onStop() {
        if (ifStageZero) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        super.onStop();
    }

    /**
     * New mode reconnects the location listener each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (ifStageZero) {
            getLocationService();
        }


    }

    LocationService locationService;
    boolean addSafeIng = false;
    int locationTimes = 0;

    /**
     * Attaches this screen's listener to the shared location service. It does nothing once a fix
     * with an address has already been counted.
     */
    public void getLocationService() {
        // locationTimes rises only after a successful fix, so the first call always registers the
        // listener.
        if (locationTimes > 0 && appl.location != null && !TextUtils.isEmpty(appl.location.getAddrc())) {
            return;
        }

        locationService = appl.locationService;
        locationService.registerListener(mListener);
        // With the from extra at 0 only the default options are applied and nothing starts;
        // locating then waits for startLocation or the settings return. A value of 1 starts at
        // once.
        int type = getIntent().getIntExtra("from", 0);
        if (type == 0) {
            LocationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (type == 1) {
            locationService.start();// 定位SDK
        }
        // Clears any earlier fix, so addQuality cannot submit an address from before this screen's
        // own fix.
        appl.location = null;
    }

    /**
     * Handles each fix from the location service. It ignores null results and those of type 167,
     * logs the details, stores the address and coordinates in appl.location, and stops the service
     * after one usable result.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Filtered results leave the service running and the stored location unchanged.
            if (location != null && location.getLocType() != 167) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("time : ");
                /**
                 * 时间也可以使用systemClock.elapsedRealtime()方法 获取的是自从开机以来，每次回调的时间；
                 * location.getTime() 是指服务端出本次结果的时间，如果位置不发生变化，则时间不变
                 */
                sb.append(location.getTime());
                sb.append("\nlocType : ");// 定位类型
                sb.append(location.getLocType());
                sb.append("\nlocType description : ");// *****对应的定位类型说明*****
                sb.append(location.getLocTypeDescription());
                sb.append("\nlatitude : ");// 纬度
                sb.append(location.getLatitude());
                sb.append("\nlongtitude : ");// 经度
                sb.append(location.getLongitude());
                sb.append("\nradius : ");// 半径
                sb.append(location.getRadius());
                sb.append("\nCountryCode : ");// 国家码
                sb.append(location.getCountryCode());
                sb.append("\nProvince : ");// 获取省份
                sb.append(location.getProvince());
                sb.append("\nCountry : ");// 国家名称
                sb.append(location.getCountry());
                sb.append("\ncitycode : ");// 城市编码
                sb.append(location.getCityCode());
                sb.append("\ncity : ");// 城市
                sb.append(location.getCity());
                sb.append("\nDistrict : ");// 区
                sb.append(location.getDistrict());
                sb.append("\nTown : ");// 获取镇信息
                sb.append(location.getTown());
                sb.append("\nStreet : ");// 街道
                sb.append(location.getStreet());
                sb.append("\naddr : ");// 地址信息
                sb.append(location.getAddrStr());
                sb.append("\nStreetNumber : ");// 获取街道号码
                sb.append(location.getStreetNumber());
                sb.append("\nUserIndoorState: ");// 获取用户当前的定位状态，比如为步行或者驾车状态
                sb.append(location.getUserIndoorState());
                sb.append("\nDirection(not all devices have value): ");
                sb.append(location.getDirection());// 方向
                sb.append("\nlocationdescribe: ");
                sb.append(location.getLocationDescribe());// 位置语义化信息
                sb.append("\nPoi: ");// POI信息
                if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                    for (int i = 0; i < location.getPoiList().size(); i++) {
                        Poi poi = location.getPoiList().get(i);
                        sb.append("poiName:");
                        sb.append(poi.getName() + ", ");
                        sb.append("poiTag:");
                        sb.append(poi.getTags() + "\n");
                    }
                }
                if (location.getPoiRegion() != null) {
                    sb.append("PoiRegion: ");// 返回定位位置相对poi的位置关系，仅在开发者设置需要POI信息时并且有POI的情况下才会返回
                    PoiRegion poiRegion = location.getPoiRegion();
                    sb.append("DerectionDesc:");
                    sb.append(poiRegion.getDerectionDesc() + "; ");
                    sb.append("Name:");
                    sb.append(poiRegion.getName() + "; ");
                    sb.append("Tags:");
                    sb.append(poiRegion.getTags() + "; ");
                    sb.append("\nSDK版本: ");
                }
                sb.append(locationService.getSDKVersion());// 获取SDK版本
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    sb.append("\nspeed : ");
                    sb.append(location.getSpeed());// 速度 单位：km/h
                    sb.append("\nsatellite : ");
                    sb.append(location.getSatelliteNumber());// 卫星数目
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());// 海拔高度 单位：米
                    sb.append("\ngps status : ");
                    sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                    sb.append("\ndescribe : ");
                    sb.append("gps定位成功");
                } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    if (location.hasAltitude()) {// *****如果有海拔高度*****
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());// 单位：米
                    }
                    sb.append("\noperationers : ");// 运营商信息
                    sb.append(location.getOperators());
                    sb.append("\ndescribe : ");
                    sb.append("网络定位成功");
                } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                    sb.append("\ndescribe : ");
                    sb.append("离线定位成功，离线定位结果也是有效的");
                } else if (location.getLocType() == BDLocation.TypeServerError) {
                    sb.append("\ndescribe : ");
                    sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
                } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                    sb.append("\ndescribe : ");
                    sb.append("网络不同导致定位失败，请检查网络是否通畅");
                } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                    sb.append("\ndescribe : ");
                    sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
                }
                LogUtils.e(sb.toString());
                // The stored fix is replaced even when it has no address; addQuality then refuses
                // to submit.
                appl.location = new LocationBean();
                appl.location.setAddrc(location.getAddrStr());
                appl.location.setCity(location.getCity());
                appl.location.setCitycode(location.getCityCode());
                appl.location.setJingdu(location.getLongitude());
                appl.location.setWeidu(location.getLatitude());
                // A fix without an address ends any pending submit attempt and asks the user to
                // turn on GPS.
                if (TextUtils.isEmpty(appl.location.getAddrc())) {
                    addSafeIng = false;
                    ToastUtils.show("定位失败，请打开GPS重进该页面！");
                } else {
                    // While a submission is pending, the success toast and the locationTimes count
                    // are skipped, but the address text still updates.
                    if (!addSafeIng) {
                        if (ifshowtost) {
                            ifshowtost = false;
                            ToastUtils.show("已定位成功！");
                        }
                        locationTimes++;
                    }
                    locationAddres.setText(appl.location.getAddrc());
                    locationAddres.setTextColor(getResources().getColor(R.color.black80));
                }
                // One result per start: later fixes need another start call.
                locationService.stop();
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            super.onConnectHotSpotMessage(s, i);
        }

        // Builds a readable message for each pair of location type and diagnostic type it knows.
        // Unknown pairs leave only the prefix. The text is logged and shown, any pending submit is
        // cleared, and the service is stopped.
        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            StringBuffer sb = new StringBuffer(256);
            sb.append("自动定位诊断结果: ");
            // 定位类型
            if (locType == BDLocation.TypeNetWorkLocation) {
                // 网络定位结果
                if (diagnosticType == 1) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                } else if (diagnosticType == 2) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                }

            } else if (locType == 67) {
                if (diagnosticType == 3) {
                    sb.append("定位失败，请您检查您的网络状态");
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                // 失败类型
                if (diagnosticType == 4) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                } else if (diagnosticType == 5) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                } else if (diagnosticType == 6) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                } else if (diagnosticType == 7) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                } else if (diagnosticType == 9) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                }
            } else if (locType == BDLocation.TypeServerError) {
                if (diagnosticType == 8) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                }
            }
            LogUtils.e(sb.toString());
            ToastUtils.show(sb.toString());
            // A diagnostic ends any pending submit attempt, like a fix without an address.
            addSafeIng = false;
            locationService.stop();
        }
    };

    /**
     * Starts locating only when there is no stored address. Without the coarse location permission
     * it first explains why location is needed, then asks. With GPS off it offers the system
     * settings, and the result comes back in onActivityResult under location_SetGPS.
     */
    public void startLocation() {
        // The explanation dialog is built once and shown again on later taps until the permission
        // is granted.
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (builder1 == null) {
                builder1 = new CommonAlertDialog.Builder(this);
                builder1.setTitle("告知！");
                builder1.setCanceledOnTouchOutside(false);
                builder1.setMessage("  安全任务申请时，您应在密闭/受限空间所在位置。提交时需上传该位置，以方便后期安全检测员定位或导航至该检查点。\n     因此需要您允许定位权限，否则将无法提交此次的申请");
                builder1.setShowOneButton("我知道了", new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both fine and coarse location are requested together; granted is true
                        // only when every requested permission was granted.
                        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    // An address already stored means locating has finished, so
                                    // nothing more happens.
                                    if (appl.location == null || TextUtils.isEmpty(appl.location.getAddrc())) {
                                        if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                            if (builder == null) {
                                                builder = new CommonAlertDialog.Builder(SaftyManager_ReportActivity.this);
                                                builder.setTitle("告知！");
                                                builder.setCanceledOnTouchOutside(false);
                                                builder.setMessage("  未定位到您当前所在位置，请前往设置打开GPS");
                                                builder.setShowOneButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); //系统定位设置界面请求码
                                                        // The settings screen is opened for a result, so
                                                        // coming back restarts locating.
                                                        startActivityForResult(intent, location_SetGPS);
                                                        builder.dismiss();
                                                    }
                                                });
                                            }
                                            builder.show();
                                        } else {
                                            locationService.start();
                                        }
                                    }
                                } else if (!rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                    // A refusal is written into the address field, so the reason
                                    // is on screen next to the location.
                                    locationAddres.setText("您已禁止定位权限，之后将无法提交，请在 设置-应用管理-示例应用-权限 中允许定位权限后重试");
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
                });
            }
            builder1.show();
        } else {
            // Same flow as after a grant, for users who already have the permission.
            if (appl.location == null || TextUtils.isEmpty(appl.location.getAddrc())) {  //如果未定位
                if (!((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    if (builder == null) {
                        builder = new CommonAlertDialog.Builder(SaftyManager_ReportActivity.this);
                        builder.setTitle("告知！");
                        builder.setCanceledOnTouchOutside(false);
                        builder.setMessage("  未定位到您当前所在位置，请前往设置打开GPS");
                        builder.setShowOneButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); //系统定位设置界面请求码
                                startActivityForResult(intent, location_SetGPS);
                                builder.dismiss();
                            }
                        });
                    }
                    builder.show();
                } else {
                    locationService.start();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safty_report;
    }

    /**
     * Maps a role number to the label used on steps and timeline rows. progressRole uses 1, 2, 3,
     * 4, 6 and 7; 5 and 8 have labels as well, and any other value gives an empty string.
     * addMenView removes the padding spaces some labels contain.
     */
    public String getStageName(int role) {
        String stagename;
        switch (role) {
            case 1:
                stagename = "申    请    人";
                break;
            case 2:
                stagename = "项 目 经 理 ";
                break;
            case 3:
                stagename = "总    监    理";
                break;
            case 4:
                stagename = "建设单位现场代表";
                break;
            case 5:
                stagename = "工程部负责人";
                break;
            case 6:
                stagename = "安质工程师";
                break;
            case 7:
                stagename = "安质负责人";
                break;
            case 8:
                stagename = "第三方检测";
                break;
            default:
                stagename = "";
        }
        return stagename;
    }
}
