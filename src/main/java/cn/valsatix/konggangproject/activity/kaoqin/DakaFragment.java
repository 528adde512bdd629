/*
 * Runs the attendance clock-in screen. It shows the logged-in user, the project, today's date and
 * a clock that ticks every second. Tapping the clock button checks the location, camera and
 * storage permissions and then asks the host activity to relocate. The public dakaAction then
 * either opens CameraActivity or restarts location or GPS setup. A sticky EventBus "DakaPhoto"
 * event carries the photo back into DaKa, which posts it with clockType and the coordinates. A
 * successful post calls GetDaKaRecord, and the record response resets clockType and dakanum, which
 * later posts and dakaAction rely on.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseLazyFragment;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.Carema.CameraActivity;
import cn.valsatix.konggangproject.bean.DakaRecordBean;
import cn.valsatix.konggangproject.bean.FileBean;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.TimeUtils;

import com.android.lib.util.CommonAlertDialog;
import com.android.lib.util.ScreenManager;
import com.android.lib.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DakaFragment extends BaseLazyFragment implements View.OnClickListener ,NetworkOkHttpResponse {

    private static final String TAG ="DakaFragment";
    @BindView(R.id.headimg)         ImageView headimg;
    @BindView(R.id.name)            TextView name;
    @BindView(R.id.rule)            TextView rule;
    @BindView(R.id.state)           TextView state;
    @BindView(R.id.project)         TextView project;
    @BindView(R.id.time)            TextView time;
    @BindView(R.id.date)            TextView date;
    @BindView(R.id.ly1)             RelativeLayout ly1;
    @BindView(R.id.t1)              TextView t1;
    @BindView(R.id.middleview)      View middleview;
    @BindView(R.id.starttime)       TextView starttime;
    @BindView(R.id.tt1)             TextView tt1;
    @BindView(R.id.t2)              TextView t2;
    @BindView(R.id.ly2_1)           RelativeLayout ly21;
    @BindView(R.id.endtime)         TextView endtime;
    @BindView(R.id.tt2)             TextView tt2;
    @BindView(R.id.t3)              TextView t3;
    @BindView(R.id.ly2_2)           RelativeLayout ly22;
    @BindView(R.id.tt3)             TextView tt3;
    @BindView(R.id.time_now)        TextView timeNow;
    @BindView(R.id.daka_but)        ImageView dakaBut;

    /**
     * mTimer and mTask are created together and cleared together; Timer() schedules only when both
     * are null, so repeated onResume calls do not start a second ticker.
     */
    public Timer mTimer;
    public TimerTask mTask;
    /**
     * DaKa and GetDaKaRecord both use this one map; each clears it before filling, so the other
     * request's keys are not sent along.
     */
    Map<String,String> paramsPost=new HashMap<>();
    /**
     * The host must be a KaoqinActivity, or the casts in the constructor and onAttach throw
     * ClassCastException; onAttach overwrites whatever the constructor stored.
     */
    private KaoqinActivity mActivity;
    DakaRecordBean record;
    /**
     * Sent as "clockType" by DaKa; the shown code only ever assigns 1, after a record response
     * shows a clock-in.
     */
    int clockType=0;//0上班打卡   1下班打卡
    /**
     * Rebuilt from 0 on each successful record response, and a value of 2 makes dakaAction stop
     * before opening the camera.
     */
    int dakanum=0;//已打卡次数
    public DakaFragment() {
    }


    public DakaFragment(BaseActivity activity) {
        mActivity=(KaoqinActivity) activity;
    }
    @Override   //Fragment和Activity建立关联的时候调用。
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity=(KaoqinActivity) context;
    }
    /**
     * EventBus registration happens here so that the sticky "DakaPhoto" event can reach
     * receiveEventBusBean; a sticky event posted before registration is still delivered when
     * registration happens.
     */
    @Override
    protected void initView(View view) {
        EventBus.getDefault().register(this);
        mActivity.navigationBar.setTitle("考勤");
        mActivity.navigationBar.setNavigationBarBackgroundColor(R.color.transparent);
        mActivity.setTextviewDraw("left",30,project,R.mipmap.kg_ic_kaoqin_project);
        mActivity.setTextviewDraw("left",30,date,R.mipmap.kg_ic_kaoqin_rili);
        mActivity.setTextviewDraw("left",30,time,R.mipmap.kg_ic_kaoqin_tiem);

        // One-shot listener: it removes itself on the first layout pass so it does not run on
        // every relayout, then copies the params height into the width to make the button square,
        // e.g. 200px high gives 200px wide; a non-pixel height such as wrap_content is copied as
        // that constant.
        dakaBut.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        dakaBut.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ViewGroup.LayoutParams vp = dakaBut.getLayoutParams();
                        vp.width = vp.height;
                        dakaBut.setLayoutParams(vp);
                    }
                });

        dakaBut.setOnClickListener(this);
        rule.setOnClickListener(this);
        date.setText(TimeUtils.getnowdate(new SimpleDateFormat("yyyy-MM-dd")));
        // The project label is only set when both the login bean and its project bean exist;
        // otherwise it keeps its layout text.
        if(mActivity.appl.loginbean!=null&&mActivity.appl.loginbean.getProjectBean()!=null)
        project.setText(mActivity.appl.loginbean.getProjectBean().getName());
        name.setText(mActivity.appl.loginbean.getUser().getUsername());
        // The avatar URL is HttpConfig.BASE_URL_file followed by the stored relative path, cropped
        // to a circle with a fallback image on error; an empty path skips loading altogether.
        if(!TextUtils.isEmpty(mActivity.appl.loginbean.getUser().getHeadImage())) {
            Glide.with(mActivity)
                    .load(HttpConfig.BASE_URL_file + mActivity.appl.loginbean.getUser().getHeadImage())
                    .centerCrop()
                    .error(R.mipmap.kg_ic_tj_headimg)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(headimg);
        }
    }




    /**
     * The ticker fires at once, then every 1000 ms, on the Timer's own thread, and posts each
     * update to the UI thread because views may only be changed there.
     */
    public  void Timer(){
        if (mTimer == null && mTask == null) {
            mTimer = new Timer();
            mTask = new TimerTask() {
                @Override
                public void run() {
                     mActivity.runOnUiThread(new Runnable() {
                         @Override
                         public void run() {
                             // timeNow is null once the view bindings are cleared, so the ticker
                             // cancels itself and nulls both fields, letting the next onResume
                             // build a fresh one.
                             if(timeNow==null){
                                 mTimer.cancel();
                                 mTask.cancel();
                                 mTimer=null;
                                 mTask=null;
                             }else {
                                 timeNow.setText(TimeUtils.getnowdate(new SimpleDateFormat("HH:mm:ss")));
                                 // Keeps hours and minutes only, e.g. "09:05:33" becomes "09:05".
                                 time.setText(timeNow.getText().toString().substring(0,5));
                             }
                         }
                     });
                }
            };
            mTimer.schedule(mTask, 0, 1000);
        }
    }

    @Override
    public void onClick(View view) {
              if(view==dakaBut){
              // If coarse location, camera or storage is missing, an explanation dialog is shown
              // first and the request runs from its button; otherwise fine location, coarse
              // location and camera are requested directly.
              if (!mActivity.rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)||!mActivity.rxPermissions.isGranted(Manifest.permission.CAMERA)||!mActivity.rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                  // The dialog is built once and cached on the activity, so later taps just show
                  // it again.
                  if (mActivity.builder1 == null) {
                      mActivity.builder1 = new CommonAlertDialog.Builder(mActivity);
                      mActivity.builder1.setTitle("告知！");
                      mActivity.builder1.setCanceledOnTouchOutside(false);
                      mActivity.builder1.setMessage("  考勤打卡需要您的精确定位和一张带有环境背景的自拍照，因此需要  定位、摄像头、读写存储(用于存储读取照片)  等权限，否则无法打卡");
                      mActivity.builder1.setShowOneButton("我知道了", new View.OnClickListener() {
                          @Override
                          public void onClick(View v) {
                              mActivity.rxPermissions.
                                      request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                      .subscribe(new Observer<Boolean>() {
                                          @Override
                                          public void onSubscribe(Disposable d) {

                                          }

                                          @Override
                                          public void onNext(Boolean aBoolean) {
                                              // True leads to startReLocation; false shows a toast
                                              // for the first denied permission, checked in the
                                              // order camera, location, storage.
                                              if(aBoolean){
                                                  mActivity.startReLocation();
                                              }else {
                                                  if (!mActivity.rxPermissions.isGranted(Manifest.permission.CAMERA))
                                                      ToastUtils.show("您已禁止摄像头权限，无法打卡，请在 设置-应用管理-示例应用-权限 中允许该权限后重试");
                                                  else if (!mActivity.rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION))
                                                      ToastUtils.show("您已禁止定位权限，无法打卡，请在 设置-应用管理-示例应用-权限 中允许该权限后重试");
                                                  else if (!mActivity.rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                                      ToastUtils.show("您已禁止读写存储权限，无法打卡，请在 设置-应用管理-示例应用-权限 中允许该权限后重试");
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
                  mActivity.builder1.show();
              }else {
                  // This path requests no storage permission, so its denial branch only names
                  // camera or location.
                  mActivity.rxPermissions.
                          request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA)
                          .subscribe(new Observer<Boolean>() {
                              @Override
                              public void onSubscribe(Disposable d) {

                              }

                              @Override
                              public void onNext(Boolean aBoolean) {
                                  if(aBoolean){
                                      mActivity.startReLocation();
                                  }else {
                                      if (!mActivity.rxPermissions.isGranted(Manifest.permission.CAMERA))
                                          ToastUtils.show("您已禁止摄像头权限，无法打卡，请在 设置-应用管理-示例应用-权限 中允许该权限后重试");
                                      else if (!mActivity.rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION))
                                          ToastUtils.show("您已禁止定位权限，无法打卡，请在 设置-应用管理-示例应用-权限 中允许该权限后重试");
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
              else if(view==rule){//考勤规则
                  // The rule label opens KQRuleActivity through ScreenManager.
                  Intent intent=new Intent(mActivity,KQRuleActivity.class);
                  ScreenManager.getScreenManager().startPage(mActivity,intent,true);
              }
    }
    /**
     * Clocking in needs a location with a non-empty address and fewer than two clocks today. It
     * then opens CameraActivity with "upload" set to true, and the photo comes back through the
     * "DakaPhoto" event.
     */
    public void dakaAction(){
        LogUtils.e("打卡这里的定位获取到后返回，这里好像有点问题啊");
        if(mActivity.appl.location!=null&&!TextUtils.isEmpty(mActivity.appl.location.getAddrc())){//如果有定位的话
            if(dakanum==2){
                ToastUtil.showToast(mActivity, "您今天已打满两次卡");
                return;
            }
            Intent intent=new Intent(mActivity,CameraActivity.class);
            intent.putExtra("upload",true);
            ScreenManager.getScreenManager().startPage(mActivity,intent,true);
        }else {
            // Without a usable location, an enabled GPS provider means the location service
            // restarts and the user is asked to retry. With GPS off, a cached dialog sends the
            // user to the system location settings, using the activity's location_SetGPS request
            // code.
            LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
            // 判断GPS是否正常启动
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
                // Sets the activity's ifshowtost flag before restarting the location service.
                mActivity.ifshowtost=true;
                ToastUtils.show("正在重新定位，请在定位成功后重试");
                mActivity.locationService.start();
                return;
            } else {

                if (mActivity.builder == null) {
                    mActivity.builder = new CommonAlertDialog.Builder(mActivity);
                    mActivity.builder.setTitle("告知！");
                    mActivity.builder.setCanceledOnTouchOutside(false);
                    mActivity.builder.setMessage("  打卡考勤需要获取您的精确定位，目前未定位到您的所在位置，请前往设置打开GPS后重试");
                    mActivity.builder.setShowOneButton("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            mActivity.startActivityForResult(intent, mActivity.location_SetGPS);
                            mActivity.builder.dismiss();
                        }
                    });
                }
                mActivity.builder.show();

            }
        }
    }

    /**
     * Runs on the main thread and handles only the "DakaPhoto" type, whose content must be a
     * FileBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveEventBusBean(EventBusBean bean) {
        if(bean.getType().equals("DakaPhoto")){
            DaKa((FileBean) bean.getContent());
        }
    }
    /**
     * Posts one clock-in with clockType, the photo's original file name, longitude (getJingdu),
     * latitude (getWeidu) and the project id. The reply reaches onDataSuccess under Daka_Code.
     */
    public void DaKa(FileBean bean){
        mActivity.showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("clockType",clockType+"");
        paramsPost.put("imageUrl",bean.getOriginalFileName());
        paramsPost.put("lng",mActivity.appl.location.getJingdu()+"");
        paramsPost.put("lat",mActivity.appl.location.getWeidu()+"");
        paramsPost.put("projectId",mActivity.appl.loginbean.getProject());
        NetWorkRequest.getRequestManager().post().url(HttpConfig.Daka).params(paramsPost).tag(this).enqueue(HttpConfig.Daka_Code,this);
    }
    /**
     * Fetches today's attendance record for the current project; the reply reaches onDataSuccess
     * under queryDaKaRecord_Code.
     */
    public void GetDaKaRecord(){
        mActivity.showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("projectId",mActivity.appl.loginbean.getProject());
        NetWorkRequest.getRequestManager().post().url(HttpConfig.queryDaKaRecord).params(paramsPost).tag(this).enqueue(HttpConfig.queryDaKaRecord_Code,this);

    }
    /**
     * The loading dialog is dismissed before anything else, so it closes even when parsing fails
     * below.
     */
    @Override
    public void onDataSuccess(int tag, Object object, String msg) {
        mActivity.dismissLoadingDialog();
        if(tag==HttpConfig.Daka_Code){
            LogUtils.e("打卡结果："+getLongJson(msg));
            try {
                // A TypeToken keeps the generic type of the bean for Gson; the payload is read as
                // Object because only code and msg matter here.
                Type jsonType = new TypeToken<kule_BaseBean<Object>>() {
                }.getType();
                kule_BaseBean bean= new Gson().fromJson(msg, jsonType);
                // Code 0 means success, and the record is fetched again so that dakanum and
                // clockType follow the server. Any other code shows the server message and passes
                // it to ErrLoginAction.
                if(bean!=null&&bean.getCode()==0){
                    ToastUtils.show("打卡成功！");
                    GetDaKaRecord();
                }else if(bean!=null){
                    ToastUtils.show(bean.getMsg());
                    ErrLoginAction(bean.getMsg());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return;
            }
        }
        else if(tag==HttpConfig.queryDaKaRecord_Code){
            LogUtils.e("打卡记录结果："+getLongJson(msg));
            try {
                Type jsonType = new TypeToken<kule_BaseBean<DakaRecordBean>>() {
                }.getType();
                kule_BaseBean bean= new Gson().fromJson(msg, jsonType);
                if(bean!=null&&bean.getCode()==0&&bean.getData()!=null){
                    DakaRecordBean record=(DakaRecordBean)bean.getData();
                    starttime.setText(record.getWorkTime());
                    endtime.setText(record.getCloseTime());
                    // The count starts from zero and adds one per non-empty time. Clock-in only
                    // gives 1, state "已上班", clockType 1 and t1 "已打卡：1/2". Both times give 2, and
                    // state ends as "已下班" because the clock-out branch runs second.
                    dakanum=0;
                    if(record.getAttendance()!=null){
                        if(!TextUtils.isEmpty(record.getAttendance().getClockIn())){
                            dakanum++;
                            state.setText("已上班");
                            clockType=1;
                            t2.setText("已打卡    努力工作");
                            t3.setText("尚未下班");
                        }
                        if(!TextUtils.isEmpty(record.getAttendance().getClockOut())){
                            dakanum++;
                            state.setText("已下班");
                            t3.setText("已打卡    享受生活");
                        }
                    }
                    t1.setText("已打卡："+dakanum+"/2");
                }else if(bean!=null){
                    ErrLoginAction(bean.getMsg());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return;
            }
        }
    }

    /**
     * Every failed request closes the loading dialog and hands the message and state flag to the
     * activity's commonFail.
     */
    @Override
    public void onDataFailure(int tag, int code, String msg, boolean state) {
        mActivity.dismissLoadingDialog();
        mActivity.commonFail(msg, state);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ticker is started on each resume; the null guard inside Timer() keeps it to a single
        // instance.
        Timer();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kaoqin;
    }

    @Override
    protected void initData() {

    }

    /**
     * The record is first fetched from the lazy-load hook, not from initView or initData.
     */
    @Override
    protected void onLazyLoad() {
        GetDaKaRecord();
    }

    @Override
    protected void RefreshInfo() {

    }
}
