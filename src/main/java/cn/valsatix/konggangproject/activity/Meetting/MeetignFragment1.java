/*
 * Shows a list of meetings and the actions around it. Three header buttons open pages to create,
 * join or book a meeting, and tapping a row opens an overlay that can join that meeting, cancel
 * it, or change its guest password. The list comes from the meeting SDK in two ways: getConfList
 * is polled on the shared timer after a delay, and updates are pushed through confListUpdate. Both
 * routes end in updateMeetingList, which moves to the main thread before touching views. The
 * DataChanged flag makes onVisible reload the list when the fragment next resumes.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseFragment;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.adapter.MeetingAdapter;
import cn.valsatix.konggangproject.util.HWCloudMeeting.DemoUtil;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.ScreenManager;
import com.android.lib.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hjq.toast.ToastUtils;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrInfoModel;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;

import common.android.https.response.NetworkOkHttpResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetignFragment1 extends BaseFragment implements View.OnClickListener, NetworkOkHttpResponse {
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.ly1)
    LinearLayout ly1;
    /**
     * Empty-state block. initView casts child 0 to an ImageView and child 1 to a TextView, so the
     * layout must keep that order; it is shown only while the adapter holds no rows.
     */
    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.joinmeeting)
    TextView joinmeeting;
    @BindView(R.id.pwdedit)
    EditText pwdedit;
    @BindView(R.id.pwdsure)
    TextView pwdsure;
    @BindView(R.id.pwdly)
    RelativeLayout pwdly;
    @BindView(R.id.delemeeting)
    TextView delemeeting;
    /**
     * Row-action overlay, shown by a row tap and hidden by each of its own actions or by tapping
     * it.
     */
    @BindView(R.id.dialog_ly)
    public RelativeLayout dialogLy;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    protected boolean isVisible;
    MeetingAdapter adapter;
    /**
     * The same list object is handed to MeetingAdapter, and onClick reads the chosen row back from
     * it by seleposition.
     */
    List<ConfItemModel> list = new ArrayList<>();
    /**
     * Null until the first guest-password change fetches the VMR list; later changes reuse this
     * cached list without fetching again.
     */
    List<VmrInfoModel> vmrInfoModelList;
    TextView nodata;
    /**
     * One timer serves both initData and getMeeting, so fetches run one after another on its
     * background thread. It is cancelled in onDestroy.
     */
    Timer timer = new Timer();
    String TAG = "华为云会议";
    /**
     * 会议列表监听器。
     */
    private IConfListUpdate confListUpdate = new IConfListUpdate() {
        @Override
        public void onConfListUpdateNotify(List<ConfBaseInfo> confInfos) {
            Log.i(TAG, "onConfListUpdateNotify: " + (confInfos == null ? 0 : confInfos.size()));
            updateMeetingList(confInfos);
        }
    };
    private MeetingActivity mActivity;
    /**
     * Marks the list as stale. It is set by the RefreshMeetingList event, a successful cancel or a
     * cached-path password change, and onVisible clears it and reloads.
     */
    boolean DataChanged = false;
    /**
     * Index of the last tapped row, -1 until a row is tapped; the overlay buttons act on this row.
     */
    int seleposition = -1;

    public MeetignFragment1() {
    }

    /**
     * onAttach overwrites mActivity with the attached context anyway, so the host must be a
     * MeetingActivity or the cast throws ClassCastException.
     */
    public MeetignFragment1(BaseActivity activity) {
        mActivity = (MeetingActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (MeetingActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meeting1;
    }

    @Override
    protected void initView(View view) {

        // Because the subscriber is sticky, a RefreshMeetingList event posted before this point is
        // delivered as soon as the fragment registers.
        EventBus.getDefault().register(this);
        Glide.with(this).load(R.mipmap.kg_ic_meeting_nodata).fitCenter().into((ImageView) normalLiner.getChildAt(0));
        nodata = (TextView) normalLiner.getChildAt(1);
        nodata.setText("暂无会议");
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMeeting();
            }
        });

        // Widths are unknown until the first layout pass, and the listener removes itself so this
        // runs once. The first three children of ly1 get equal widths, e.g. 1080 px gives 360
        // each; integer division drops any remainder, e.g. 1000 gives 333 each.
        ly1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ly1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                for (int i = 0; i < 3; i++) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ly1.getChildAt(i).getLayoutParams();
                    layoutParams.width = ly1.getWidth() / 3;
                    ly1.getChildAt(i).setLayoutParams(layoutParams);
                }
            }
        });
        adapter = new MeetingAdapter(mActivity, list, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int viewType) {

                // The overlay starts with the tapped row's general password already in the edit
                // field.
                seleposition = position;
                pwdedit.setText(list.get(seleposition).getGeneralPwd());
                dialogLy.setVisibility(View.VISIBLE);
            }
        });


        recy.setAdapter(adapter);
        CustomLayoutManager customerManager = new CustomLayoutManager(getContext());
        customerManager.setSpeedRatio(0.5);
        recy.setLayoutManager(customerManager);

        mActivity.setTextviewDraw("top", 255, t1, R.mipmap.kg_ic_meeting_creatmeet);
        mActivity.setTextviewDraw("top", 255, t2, R.mipmap.kg_ic_meeting_joinmeet);
        mActivity.setTextviewDraw("top", 255, t3, R.mipmap.kg_ic_meeting_bookmeet);
        t1.setText("发起会议");
        t2.setText("参加会议");
        t3.setText("预约会议");

        // All seven clickable views share onClick, which tells them apart by identity.
        t1.setOnClickListener(this);
        t2.setOnClickListener(this);
        t3.setOnClickListener(this);
        dialogLy.setOnClickListener(this);
        joinmeeting.setOnClickListener(this);
        delemeeting.setOnClickListener(this);
        pwdsure.setOnClickListener(this);

    }


    @Override
    protected void initData() {
        // The spinner and loading dialog stay up until updateMeetingList hides both.
        swipeRefreshLayout.setRefreshing(true);
        mActivity.showLoadingDialog("");
        // The listener is registered before the delayed fetch, so updates pushed during the 2000
        // ms wait still reach the list.
        CustomBizNotficationHandle.registerConfListUpdateListener(confListUpdate);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                 List<ConfBaseInfo> confInfos = HWMBizSdk.getBizOpenApi().getConfList();
                Log.i(TAG, "getConfList: " + (confInfos == null ? 0 : confInfos.size()));
                // swipeRefreshLayout is null once the view bindings are cleared, so the update is
                // skipped when the view is gone.
                if (MeetignFragment1.this.swipeRefreshLayout != null) {
                    updateMeetingList(confInfos);
                }

            }
        }, 2000);

    }

    /**
     * 更新会议信息
     *
     * @param confInfos 最新的会议信息列表。
     */
    public void updateMeetingList(List<ConfBaseInfo> confInfos) {
        // The conversion runs on the caller's thread (the timer thread or the listener's thread).
        // Only the view work is posted to the main thread.
        List<ConfItemModel> confItemModels = DemoUtil.getInstance().transform(confInfos);
        HwmContext.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                    mActivity.dismissLoadingDialog();
                    adapter.updateConfList(confItemModels);
                    adapter.notifyDataSetChanged();
                    LogUtils.e("3+!!!!!!!!!!!!!!!!!");
                    // The empty state shows when mData is null or has no rows; the list itself is
                    // made visible in both cases.
                    if (adapter.mData != null && adapter.mData.size() > 0) {
                        normalLiner.setVisibility(View.GONE);
                    } else {
                        normalLiner.setVisibility(View.VISIBLE);
                    }
                    recy.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    /**
     * Only events of type RefreshMeetingList matter. The reload is not run here but deferred to
     * the next onVisible.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean event) {
        if (event.getType().equals("RefreshMeetingList")) {
            DataChanged = true;
        }
    }

    /**
     * Called by pull-to-refresh and by onVisible. It shows only the spinner, not the loading
     * dialog, and fetches after 1500 ms on the shared timer.
     */
    public void getMeeting() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        try {
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                List<ConfBaseInfo> confInfos = HWMBizSdk.getBizOpenApi().getConfList();
                Log.i(TAG, "getConfList: " + (confInfos == null ? 0 : confInfos.size()));
                updateMeetingList(confInfos);
            }
        }, 1500);
        } catch (IllegalStateException e) {
            // The timer is cancelled once the fragment is destroyed.
        }

    }

    @Override
    public void onClick(View view) {
        if (view == dialogLy) {
            dialogLy.setVisibility(View.GONE);

        } else if (view == joinmeeting) {
            dialogLy.setVisibility(View.GONE);
            Intent intent = new Intent(mActivity, JoinMeetingActivity.class);
            // The tapped row's ConfItemModel is passed whole as the meetingbean extra.
            intent.putExtra("meetingbean", list.get(seleposition));
            ScreenManager.getScreenManager().startPage(mActivity, intent, true);
        } else if (view == delemeeting) {
            dialogLy.setVisibility(View.GONE);
            mActivity.showLoadingDialog("");
            // On success DataChanged is set and onVisible is called directly, so the list reloads
            // at once instead of on the next resume.
            HWMBizSdk.getBizOpenApi().cancelConf(list.get(seleposition).getConfId(), new HwmCallback<Integer>() {
                public void onSuccess(Integer confState) {
                    mActivity.dismissLoadingDialog();
                    DemoUtil.showToast("取消会议成功。");
                    MeetignFragment1.this.DataChanged = true;
                    MeetignFragment1.this.onVisible();
                }

                public void onFailed(int errorCode, String description) {
                    mActivity.dismissLoadingDialog();
                    String errDesc = ErrorMessageFactory.create(errorCode);
                    // Falls back to the hwmconf_cancel_fail_tip resource when ErrorMessageFactory
                    // returns an empty description.
                    DemoUtil.showToast("取消会议失败: " + (TextUtils.isEmpty(errDesc) ? DemoUtil.getResContext().getString(R.string.hwmconf_cancel_fail_tip) : errDesc));
                }
            });

        } else if (view == pwdsure) {
            // The first change fetches and caches the VMR list. Each VMR whose conference id
            // matches the tapped row gets a change request carrying the edited guest password and
            // unchanged subject; the host password comes from the VMR entry here.
            if (vmrInfoModelList == null) {
                HWMBizSdk.getBizOpenApi().getVmrList(new HwmCallback<List<VmrInfoModel>>() {
                    @Override
                    public void onSuccess(List<VmrInfoModel> vmrList) {
                        vmrInfoModelList = vmrList;
                        for (VmrInfoModel v : vmrInfoModelList) {
                            if (v.getVmrConferenceId().equals(list.get(seleposition).getVmrConferenceId())) {
                                ModifyVmrParam modifyParam = new ModifyVmrParam();
                                modifyParam.setGuestPwd(pwdedit.getText().toString());
                                modifyParam.setHostPwd(v.getChairmanPwd());
                                modifyParam.setVmrId(v.getVmrId());
                                modifyParam.setSubject(v.getName());
                                HWMBizSdk.getBizOpenApi().changeVmrInfo(modifyParam, new HwmCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void data) {
                                        ToastUtil.showToast(mActivity, "修改来宾密码成功。");
                                    }

                                    @Override
                                    public void onFailed(int errorCode, String description) {
                                        ToastUtil.showToast(mActivity, "修改来宾密码失败" + errorCode + "，desc：" + description);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String description) {
                        ToastUtil.showToast(mActivity, "修改来宾密码失败" + errorCode + "，desc：" + description);
                    }
                });

            } else {
                // On the cached path the host password is taken from the tapped row instead of the
                // VMR entry, and success also triggers a reload.
                for (VmrInfoModel v : vmrInfoModelList) {
                    if (v.getVmrConferenceId().equals(list.get(seleposition).getVmrConferenceId())) {
                        ModifyVmrParam modifyParam = new ModifyVmrParam();
                        modifyParam.setGuestPwd(pwdedit.getText().toString());
                        modifyParam.setHostPwd(list.get(seleposition).getChairmanPwd());
                        modifyParam.setVmrId(v.getVmrId());
                        modifyParam.setSubject(v.getName());
                        HWMBizSdk.getBizOpenApi().changeVmrInfo(modifyParam, new HwmCallback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                                ToastUtil.showToast(mActivity, "修改来宾密码成功。");
                                DataChanged = true;
                                onVisible();
                            }

                            @Override
                            public void onFailed(int errorCode, String description) {
                                ToastUtil.showToast(mActivity, "修改来宾密码失败" + errorCode + "，desc：" + description);
                            }
                        });
                    }
                }

            }

        } else if (view == t1) {
            // The page is blocked only when loginbean and its user are both present and isAdmin is
            // not 1. For example, isAdmin 0 shows the toast and returns, while a missing user lets
            // the page open.
            if (mActivity.appl.loginbean != null &&
                    mActivity.appl.loginbean.getUser() != null &&
                    mActivity.appl.loginbean.getUser().getIsAdmin() != 1) {
                ToastUtils.show("您没有权限创建会议");
                return;
            }
            intent = new Intent(mActivity, CreateMeetingActivity.class);
            ScreenManager.getScreenManager().startPage(mActivity, intent, true);
        } else if (view == t2) {
            intent = new Intent(mActivity, JoinMeetingActivity.class);
            ScreenManager.getScreenManager().startPage(mActivity, intent, true);
        } else if (view == t3) {
            if (mActivity.appl.loginbean != null &&
                    mActivity.appl.loginbean.getUser() != null &&
                    mActivity.appl.loginbean.getUser().getIsAdmin() != 1) {
                ToastUtils.show("您没有权限预约会议");
                return;
            }
            intent = new Intent(mActivity, BookMeetingActivity.class);
            ScreenManager.getScreenManager().startPage(mActivity, intent, true);
        }
    }

    /**
     * Shared by the header-button branches of onClick.
     */
    Intent intent = null;

    @Override
    public void onDataSuccess(int type, Object obj, String message) {

    }

    @Override
    public void onDataFailure(int count, int fromType, String message, boolean showToast) {
        // Network failures are passed to the host activity's commonFail along with the showToast
        // flag.
        mActivity.commonFail(message, showToast);
    }

    /**
     * Runs on every resume and after a successful cancel or password change. The flag is cleared
     * before fetching, so repeated resumes without new changes do not refetch.
     */
    protected void onVisible() {
        LogUtils.e(("！！！！！！！！！！！！！可见时开始刷新列表"));

        if (DataChanged) {
            DataChanged = false;
            getMeeting();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    @Override
    public void onDestroy() {
        // Cancelling drops pending fetches, and later getMeeting calls then hit the caught
        // IllegalStateException.
        timer.cancel();
        super.onDestroy();
    }
}
