/*
 * Lets the user fill in a meeting booking form and books the meeting through the HWMBizSdk open
 * API. The form covers subject, video or audio type, cloud meeting room (VMR), who may join,
 * attendees, start time, duration and option switches. initData loads the room list
 * asynchronously, and onClick opens bottom dialogs and date/time pickers that write each choice
 * back into the row TextViews, which bookConf later reads as the form's values. Attendees arrive
 * through a sticky EventBus event and are kept in two index-aligned lists, the adapter's data and
 * attendeeList. When completeHandler reports that the SDK booked the meeting,
 * BookMeetingCreateMessage posts the meeting details to the app server, and the screen closes only
 * when that reply has code 0.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectListActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.Connect_Detail_Activity;
import cn.valsatix.konggangproject.activity.Dialog.Common_HWmeetingRoom_BottomDialog;
import cn.valsatix.konggangproject.activity.Dialog.Common_String_BottomDialog;
import cn.valsatix.konggangproject.activity.adapter.MansSeleted_Adapter;
import cn.valsatix.konggangproject.bean.ConnectManBean;
import cn.valsatix.konggangproject.bean.ListSeleMansBean;
import cn.valsatix.konggangproject.util.HWCloudMeeting.DemoUtil;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.ScreenManager;
import com.android.lib.util.ToastUtil;
import com.android.lib.widget.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfPermissionType;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrInfoModel;
import com.huawei.hwmconf.sdk.util.BaseDateUtil;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.utils.LanguageUtil;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements NetworkOkHttpResponse to receive the server reply to BookMeetingCreateMessage, and
 * View.OnClickListener so that one onClick handles every tappable row by checking which view was
 * clicked.
 */
public class BookMeetingActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.menrecy)
    RecyclerView menrecy;
    @BindView(R.id.attend_view)
    LinearLayout attendView;
    @BindView(R.id.attend_name)
    EditText attendName;
    @BindView(R.id.attend_number)
    EditText attendNumber;
    @BindView(R.id.attend_third_account)
    EditText attendThirdAccount;
    @BindView(R.id.ly1)
    RelativeLayout ly1;
    @BindView(R.id.subject)
    EditText subject;
    @BindView(R.id.ly2)
    RelativeLayout ly2;
    @BindView(R.id.tt2)
    TextView tt2;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.ly3)
    RelativeLayout ly3;
    @BindView(R.id.tt3)
    TextView tt3;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.timely)
    RelativeLayout timely;
    @BindView(R.id.tt1)
    TextView tt1;
    @BindView(R.id.tt1_time)
    TextView tt1Time;
    @BindView(R.id.ly4)
    RelativeLayout ly4;
    @BindView(R.id.tt5)
    TextView tt5;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.ly5)
    RelativeLayout ly5;
    @BindView(R.id.tt6)
    TextView tt6;
    @BindView(R.id.t6)
    TextView t6;
    @BindView(R.id.starttimely)
    RelativeLayout starttimely;
    @BindView(R.id.tt_starttime)
    TextView ttStarttime;
    @BindView(R.id.t_starttime)
    TextView tStarttime;
    @BindView(R.id.ly6)
    RelativeLayout ly6;
    @BindView(R.id.tt_time)
    TextView ttTime;
    @BindView(R.id.t_time)
    EditText tTime;
    @BindView(R.id.tt7)
    TextView tt7;
    @BindView(R.id.moresettingly)
    LinearLayout moresettingly;
    @BindView(R.id.create_but)
    TextView createBut;
    @BindView(R.id.switch_need_password)
    Switch switchNeedPassword;
    @BindView(R.id.switch_sms)
    Switch switchSms;
    @BindView(R.id.switch_email)
    Switch switchEmail;
    @BindView(R.id.switch_email_calender)
    Switch switchEmailCalender;
    @BindView(R.id.switch_enable_record)
    Switch switchEnableRecord;
    @BindView(R.id.switch_is_auto_record)
    Switch switchIsAutoRecord;
    /**
     * Options for the meeting-type dialog. bookConf treats exactly the text 视频 as video and
     * anything else, including the other entry, as audio.
     */
    List<String> types;
    Common_String_BottomDialog types_dialog;
    /**
     * Options for who may join. The t6 dialog callback maps their text to joinConfPermissionType
     * by substring match, so the labels here and the checks there must stay in step.
     */
    List<String> jointypes;
    Common_String_BottomDialog jointypes_dialog;
    Common_HWmeetingRoom_BottomDialog meetings_dialog;
    /**
     * Rooms from getVmrList, minus any without a VMR id. This is an empty list until the SDK
     * answers, and bookConf refuses to book while it is empty.
     */
    List<VmrInfoModel> vmrModelList;
    /**
     * Index into vmrModelList picked in the room dialog. It is read only when more than one room
     * exists; otherwise index 0 is used directly. The default of 0 matches the first room name
     * that initData puts on t3.
     */
    int vmrModelList_seleposition = 0;
    /**
     * SDK attendees, rebuilt from the selected contacts in receiveEventBusBean in the same order
     * as the adapter's data, so a removal at one position can be applied to both lists.
     */
    List<AttendeeModel> attendeeList = new ArrayList<>();
    MansSeleted_Adapter adapter;
    /**
     * The current contact selection. It is handed to the contact list when t5 is tapped and
     * refilled from each AfterMansSeletced event.
     */
    ListSeleMansBean mansbean = new ListSeleMansBean();
    /**
     * Only read, for the pickers' initial values; no code here changes it, so both pickers always
     * open at the time this activity was created.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Request body for the meeting-news post. It is cleared before each send so that no key from
     * an earlier call remains.
     */
    Map<String, String> paramsPost = new HashMap<>();
    /**
     * The default matches the 所有人 label that the join-scope dialog preselects, so booking without
     * opening that dialog lets everyone join.
     */
    JoinConfPermissionType joinConfPermissionType = JoinConfPermissionType.PERMIT_EVERYONE;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meetingbook;
    }

    @Override
    protected void initView() {
        // EventBus delivers sticky events on registration, so registering here lets an
        // AfterMansSeletced event posted before this screen opened reach receiveEventBusBean at
        // once.
        EventBus.getDefault().register(this);
        navigationBar.setTitle("预约会议");
        menrecy.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        makescrollerbetter(menrecy);
        setTextviewDraw("right", 60, tt7, R.mipmap.bimgis_ic_add);
        setTextviewDraw("right", 21, 30, t2, R.mipmap.kg_ic_tj_arrow_right);
        setTextviewDraw("right", 21, 30, tStarttime, R.mipmap.kg_ic_tj_arrow_right);
        setTextviewDraw("right", 21, 30, t5, R.mipmap.kg_ic_tj_arrow_right);
        setTextviewDraw("right", 21, 30, t6, R.mipmap.kg_ic_tj_arrow_right);
        setTextviewDraw("right", 21, 30, tt7, R.mipmap.kg_ic_tj_arrow_right);
        // Seven views share this listener, and onClick tells them apart by identity. A new
        // tappable row therefore needs both a registration here and a branch there.
        t2.setOnClickListener(this);
        t3.setOnClickListener(this);
        t5.setOnClickListener(this);
        t6.setOnClickListener(this);
        tt7.setOnClickListener(this);
        createBut.setOnClickListener(this);
        tStarttime.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        types = new ArrayList<>();
        types.add("视频");
        types.add("音频");
        jointypes = new ArrayList<>();
        jointypes.add("所有人");
        jointypes.add("企业内");
        jointypes.add("会议邀请人员");
        // Rooms are fetched only when none are held, so calling initData again after a successful
        // load does not query the SDK again.
        if (vmrModelList == null || vmrModelList.size() == 0) {
            // Assigned before the async call so that onFailed's clear() and bookConf's isEmpty()
            // check have a non-null list while the request is in flight.
            vmrModelList = new ArrayList<>();
            HWMBizSdk.getBizOpenApi().getVmrList(new HwmCallback<List<VmrInfoModel>>() {
                @Override
                public void onSuccess(List<VmrInfoModel> vmrList) {
                    // drop meeting rooms without a VMR id
                    for (int i = 0; i < vmrList.size(); i++) {
                        if (TextUtils.isEmpty(vmrList.get(i).getVmrId())) {
                            LogUtils.e("#####*****" + vmrList.get(i).toString());
                            vmrList.remove(i);
                            // Stepping i back after a removal re-checks the element that shifted
                            // into slot i. For example, with empty ids at indexes 1 and 2 of four
                            // rooms, both are removed and two rooms remain.
                            i--;
                        }
                    }
                    vmrModelList = vmrList;
                    // With no usable room, t3 keeps its layout text and bookConf later stops with
                    // a toast.
                    if (vmrModelList.isEmpty()) {
                        return;
                    }
                    t3.setText(vmrModelList.get(0).getName());
                    if (vmrModelList.size() == 1) {
                        // The tag holds the id only in the single-room case. bookConf and
                        // BookMeetingCreateMessage take the id from vmrModelList, not from this
                        // tag.
                        t3.setTag(vmrModelList.get(0).getVmrId());
                        // This overload gets -1 instead of the arrow resource used for several
                        // rooms. Together with the early return in onClick, a lone room cannot be
                        // changed.
                        setTextviewDraw("right", 24, t3, -1);
                    } else if (vmrModelList.size() > 1) {
                        // With several rooms the label shows the first room's name and the tag
                        // is cleared; picking a room in the dialog replaces the label with its
                        // name.
                        t3.setText(vmrModelList.get(0).getName());
                        t3.setTag(null);
                        setTextviewDraw("right", 21, 30, t3, R.mipmap.kg_ic_tj_arrow_right);
                    }
                }

                @Override
                public void onFailed(int errorcode, String safetyTip) {
                    // Keeps the list empty so that bookConf reports that no room has been
                    // obtained.
                    vmrModelList.clear();
                }
            });
        }

    }

    @Override
    public void onClick(View view) {
        // Each bottom dialog is built on the first tap. Later taps reuse it and only move the
        // highlight to whatever the row currently shows.
        if (view == t2) {
            if (types_dialog == null) {
                types_dialog = new Common_String_BottomDialog(this, R.style.full_screen_dialog, "请选择会议类型", "视频", types, new Common_String_BottomDialog.OnLevelClickListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight(String sele) {
                        t2.setText(sele);
                    }
                });
            } else {
                types_dialog.setSelected(t2.getText().toString());
            }
            types_dialog.show();
        } else if (view == t6) {
            if (jointypes_dialog == null) {
                jointypes_dialog = new Common_String_BottomDialog(this, R.style.full_screen_dialog, "请选择入会人员范围", "所有人", jointypes, new Common_String_BottomDialog.OnLevelClickListener() {
                    @Override
                    public void onLeft() {

                    }

                    @Override
                    public void onRight(String sele) {
                        t6.setText(sele);
                        // The checks run in this order. A label that matches neither of the first
                        // two falls through to invited-only, which covers the third option,
                        // 会议邀请人员.
                        if (sele.contains("所有人")) {
                            joinConfPermissionType = JoinConfPermissionType.PERMIT_EVERYONE;
                        } else if (sele.contains("企业内")) {
                            joinConfPermissionType = JoinConfPermissionType.PERMIT_ENTERPRISE_USER;
                        } else {
                            joinConfPermissionType = JoinConfPermissionType.PERMIT_INVITED_USER;
                        }
                    }
                });
            } else {
                jointypes_dialog.setSelected(t6.getText().toString());
            }
            jointypes_dialog.show();
        } else if (view == t3) {
            // A single room was fixed in initData, so no picker is offered.
            if (vmrModelList.size() == 1) {
                return;
            }
            if (meetings_dialog == null) {
                meetings_dialog = new Common_HWmeetingRoom_BottomDialog(this, R.style.full_screen_dialog,
                        "请选择云会议厅", t3.getText().toString(), vmrModelList,
                        new Common_HWmeetingRoom_BottomDialog.OnLevelClickListener() {
                            @Override
                            public void onLeft() {

                            }

                            @Override
                            public void onRight(int sele) {
                                // Only the index is stored; bookConf and BookMeetingCreateMessage
                                // look the room up again by this index.
                                vmrModelList_seleposition = sele;
                                t3.setText(vmrModelList.get(sele).getName());
                            }
                        });
            } else {
                meetings_dialog.setSelected(t3.getText().toString());
            }
            meetings_dialog.show();
        } else if (view == t5) {
            Intent intent_item = new Intent(this, ConnectListActivity.class);
            // Opens the list in multi-select mode with the current selection. The selection here
            // is replaced only in receiveEventBusBean, so the user's choices come back through
            // that event.
            intent_item.putExtra("ifSeleMans", true);
            intent_item.putExtra("ifSeleMan", false);
            intent_item.putExtra("SqSeleMansBean", mansbean);
            ScreenManager.getScreenManager().startPage(this, intent_item, true);
        } else if (view == tt7) {
            // Shows or hides the extra switches panel.
            moresettingly.setVisibility(moresettingly.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (view == tStarttime) {
            showDatePickerDialog(this, 4, tStarttime, calendar);
        } else if (view == createBut) {
            bookConf();
        }
    }

    // 创建弹出式日期选择器对话框，选完日期后再选择时间
    public void showDatePickerDialog(Activity activity, int themeResId, TextView tv, Calendar calendar) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(activity, themeResId,
                // 绑定监听器
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // DatePicker months are zero-based, hence the +1. Month and day are
                        // padded, so with a four-digit year the date part is ten characters; month
                        // index 2 and day 5 give -03-05. The 12:00 suffix stays if the time picker
                        // is dismissed.
                        tv.setText(i + "-" + timeformat(i1 + 1) + "-" + timeformat(i2) + " 12:00");
                        showTimePickerDialog(BookMeetingActivity.this, 2, tv, calendar);
                    }
                }
                // 设置初始日期
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    // 创建弹出式时间选择器对话框
    public void showTimePickerDialog(Activity activity, int themeResId, TextView tv, Calendar calendar) {
        // 直接创建一个TimePickerDialog对话框实例，并将它显示出来
        new TimePickerDialog(activity, themeResId,
                // 绑定监听器
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int i, int i1) {
                        // Keeps the first ten characters, the date written by onDateSet, and
                        // replaces the time. Hour 9 and minute 5 give 09:05, and the 24-hour flag
                        // keeps hours in the HH range.
                        tv.setText(tv.getText().toString().substring(0, 10) + " " + timeformat(i) + ":" + timeformat(i1));
                    }

                }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true

        ).

                show();

    }

    /**
     * Pads single digits with a zero: 7 becomes 07, and 12 stays 12.
     */
    public String timeformat(int time) {
        return (time < 10 ? "0" : "") + time;
    }

    /**
     * Sticky, so a selection posted before this activity registered is still delivered. It runs on
     * the main thread because it updates views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean e) {
        if (e.getType().equals("AfterMansSeletced")) {
            // The event content is cast without a check to a list of ConnectManBean.
            mansbean.setList((List<ConnectManBean>) e.getContent());
            if (adapter == null) {
                adapter = new MansSeleted_Adapter(this, mansbean.getList(), false, new BaseRecyclerViewAdapter.OnViewClickListener() {
                    @Override
                    public void onViewClick(int position, int type) {
                        // Type 1 opens the contact's details; any other type removes the contact.
                        if (type == 1) {
                            Intent intent_item = new Intent(BookMeetingActivity.this, Connect_Detail_Activity.class);
                            intent_item.putExtra("ConnectMan", adapter.mData.get(position));
                            ScreenManager.getScreenManager().startPage(BookMeetingActivity.this, intent_item, true);
                        } else {
                            // Removing at the same position from the adapter data and from
                            // attendeeList keeps the two lists aligned. notifyItemRangeChanged
                            // then rebinds the rows that follow; removing position 1 of 4 rebinds
                            // 2 rows.
                            adapter.mData.remove(position);
                            adapter.notifyItemRemoved(position);
                            adapter.notifyItemRangeChanged(position, adapter.mData.size() - position);
                            attendeeList.remove(position);
                            // After a removal, the count on t5 follows the adapter data.
                            t5.setText(adapter.mData.size() + "人");
                        }
                    }
                });
                menrecy.setAdapter(adapter);
            } else {
                // Later events swap in the new list and rebind all rows instead of creating
                // another adapter.
                adapter.mData = mansbean.getList();
                adapter.notifyDataSetChanged();
            }
            t5.setText(mansbean.getList().size() + "人");
            // The strip is hidden when the selection is empty.
            menrecy.setVisibility(adapter.mData.size() == 0 ? View.GONE : View.VISIBLE);
            // Rebuilt from scratch on each event, in selection order, which lets the removal
            // branch above use one position for both lists.
            attendeeList.clear();
            for (ConnectManBean data : mansbean.getList()) {
                AttendeeModel att = new AttendeeModel();
                att.setName(data.getUser_name());
                // The contact id serves as both the user UUID and the account id.
                att.setUserUuid(data.getId());
                att.setAppId("YOUR_APP_ID");
                att.setEmail(data.getEmail());
                att.setAccountId(data.getId());
                attendeeList.add(att);
            }
        }
    }

    /**
     * Called from completeHandler.onSuccess after the SDK has booked the meeting. It shows its own
     * loading dialog, which onDataSuccess or onDataFailure dismisses.
     */
    public void BookMeetingCreateMessage(ConfInfo confInfo) {
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("name", subject.getText().toString());
        paramsPost.put("meetNo", "55");
        // The password comes from the SDK's ConfInfo, not from the form.
        paramsPost.put("password", confInfo.getConfPwd());
        // Uses the same room rule as bookConf: index 0 for a single room, otherwise the index
        // chosen in the dialog.
        String vmrid = vmrModelList.size() == 1 ? vmrModelList.get(0).getVmrId() : vmrModelList.get(vmrModelList_seleposition).getVmrId();
        paramsPost.put("meetNum", vmrid);
        // Sends the picker text as local time with seconds added, while the SDK received the UTC
        // value from getStartTime.
        paramsPost.put("meetTime", tStarttime.getText().toString() + ":00");
        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.SendMeetingNews)).params(paramsPost).tag(this).enqueue(HttpConfig.SendMeetingNews_Code, this);
    }


    @Override
    public void onDataSuccess(int requestCode, Object tag, String response) {
        dismissLoadingDialog();
        // This is the only request this screen sends, so only its reply is handled.
        if (requestCode == HttpConfig.SendMeetingNews_Code) {
            LogUtils.e("预约会议后发送消息结果=" + response);
            try {
                Type type = new TypeToken<kule_BaseBean<Object>>() {
                }.getType();
                kule_BaseBean<Object> result = new Gson().fromJson(response, type);
                // Code 0 closes the screen. A non-zero code or a null result goes to
                // ErrLoginAction with the server message, or an empty one.
                if (result != null && result.getCode() == 0) {
                    finish();
                } else {
                    ErrLoginAction(result == null ? "" : result.getMsg());
                }
            } catch (JsonSyntaxException e) {
                // On malformed JSON the screen stays open; the loading dialog was already
                // dismissed above.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataFailure(int requestCode, int errorCode, String errorMsg, boolean mflag) {
        dismissLoadingDialog();
        // Dismissed first so that a failed post does not leave the loading dialog on screen.
        commonFail(errorMsg, mflag);
    }

    /**
     * Receives the result of the SDK call made in bookConf; each branch dismisses the loading
     * dialog that bookConf showed.
     */
    private HwmCancelableCallBack<ConfInfo> completeHandler = new HwmCancelableCallBack<ConfInfo>() {
        @Override
        public void onSuccess(ConfInfo confInfo) {
            dismissLoadingDialog();
            DemoUtil.showToast("预约会议成功");
            // The booking is already done here. The server post and the refresh event follow, and
            // the screen closes only after the post succeeds.
            BookMeetingCreateMessage(confInfo);
            // Posted as soon as the server request is queued, without waiting for its reply.
            EventBus.getDefault().post(new EventBusBean("RefreshMeetingList", null));
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            dismissLoadingDialog();
            // Falls back to the generic create-error string when ErrorMessageFactory has no text
            // for the code.
            String errorTip = ErrorMessageFactory.create(errorCode);
            DemoUtil.showToast("预约会议失败: "
                    + (TextUtils.isEmpty(errorTip)
                    ? DemoUtil.getResContext().getString(R.string.hwmconf_create_error)
                    : errorTip));
        }

        @Override
        public void onCancel() {
            dismissLoadingDialog();
        }
    };

    // 将东八区时间转换为 UTC 时间，转换失败时使用默认开始时间
    private String getStartTime(String date) {
        // The input must be yyyy-MM-dd HH:mm:ss in GMT+8; for example, 14:30:00 becomes 06:30:00
        // UTC, and times before 08:00 land on the previous day.
        String time = "";
        time = BaseDateUtil.transTimeZone(date, TimeZone.getTimeZone("GMT+08:00"), TimeZone.getTimeZone("GMT+00:00"), "yyyy-MM-dd HH:mm:ss");
        if (time.isEmpty()) {
            Date startTime = BaseDateUtil.getDefaultStartTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LanguageUtil.getSystemLocale(DemoUtil.getResContext()));
            sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            // The fallback uses the same pattern and UTC zone as the conversion, so bookConf
            // parses either branch the same way.
            time = sdf.format(startTime);
        }
        return time;
    }

    private VmrInfoModel mVmrInfoModel = new VmrInfoModel();

    /**
     * Validates the form, reads every field from the views and passes the values to the SDK. It
     * returns early, without a loading dialog, when the start time or the room list is missing.
     */
    private void bookConf() {
        if (TextUtils.isEmpty(tStarttime.getText().toString())) {
            ToastUtil.showToast(BookMeetingActivity.this, "尚未选择会议开始时间！");
            return;
        }
        String confSubject = subject.getText().toString();
        if (TextUtils.isEmpty(confSubject)) {
            // An empty subject falls back to the field's hint text.
            confSubject = subject.getHint().toString();
        }
        // Adds seconds to the picker's yyyy-MM-dd HH:mm text, converts it to UTC, then turns it
        // into a timestamp.
        long startTime = BaseDateUtil.dateToTimeStamp(getStartTime(tStarttime.getText().toString() + ":00"), "yyyy-MM-dd HH:mm:ss");
        int length = 30;
        String scheduleLength = tTime.getText().toString();
        // Parsed from tTime only when the field has text.
        if (!TextUtils.isEmpty(scheduleLength)) {
            length = Integer.parseInt(scheduleLength);
        }
        // An empty list means getVmrList failed, returned no room with an id, or has not answered
        // yet.
        if (vmrModelList.isEmpty()) {
            ToastUtil.showToast(BookMeetingActivity.this, "尚未获取到云会议厅！");
            return;
        }
        String vmrId = vmrModelList.size() == 1 ? vmrModelList.get(0).getVmrId() : vmrModelList.get(vmrModelList_seleposition).getVmrId();
        ConfType confType = t2.getText().toString().equals("视频") ? ConfType.CONF_VIDEO_AND_DATA : ConfType.CONF_AUDIO;
        boolean needConfPwd = switchNeedPassword.isChecked();
        boolean isAddAttendee = (attendeeList.size() > 0);
        boolean isRecordOn = switchEnableRecord.isChecked();
        boolean isAutoRecord = switchIsAutoRecord.isChecked();
        boolean isMailOn = switchEmail.isChecked();
        boolean isSmsOn = switchSms.isChecked();
        boolean isEmailCalenderOn = switchEmailCalender.isChecked();
        // Shown only after validation passes; completeHandler dismisses it in every outcome.
        showLoadingDialog("");
        // The same exact-text test on t2 picks video or audio for the SDK.
        MeetingType type = t2.getText().toString().equals("视频") ? MeetingType.CONF_VIDEO : MeetingType.CONF_AUDIO;
        BookConfParam bookConfParam = new BookConfParam()
                .setConfSubject(confSubject)/*会议主题*/
                .setStartTime(startTime)
                .setTimeZone(Integer.parseInt("56"))
                .setDuration(length)//会议时长，未填写时为30分钟
                .setConfType(type)//会议类型
                .setVmrIdFlag(true)
                .setVmrId(vmrId)//预约会议设置VMRID
                .setNeedConfPwd(needConfPwd)//是否自动生成密码
                .setJoinConfRestrictionType(joinConfPermissionType)//预约会议可参会用户类型
                .setRecordOn(isRecordOn)//录制
                .setAutoRecord(isAutoRecord)//自动录制
                .setMailOn(isMailOn)//邮件通知
                .setSmsOn(isSmsOn)//短信通知
                .setEmailCalenderOn(isEmailCalenderOn)//邮件日历通知
                .setAttendees(attendeeList);//与会人信息
        // The call is asynchronous, and its outcome arrives in completeHandler.
        HWMBizSdk.getBizOpenApi().bookConf(bookConfParam, completeHandler);
    }


}
