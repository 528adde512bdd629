/*
 * Collects a cloud meeting's settings, creates the meeting through the meeting SDK, then reports
 * it to the app's server. initData fetches the virtual meeting rooms (VMRs) into vmrModelList and
 * shows the first one in t3. onClick opens bottom dialogs for type, join scope and room, opens the
 * contact picker, toggles the extra settings, or calls createConf. Picked contacts come back as a
 * sticky EventBus event that rebuilds both the attendee strip and attendeeList. When creation
 * succeeds, completeHandler calls SendMeetingCreateMessage, and onDataSuccess finishes the screen
 * once the server replies with code 0.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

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
import com.android.lib.util.DateUtils;
import com.android.lib.util.ScreenManager;
import com.android.lib.widget.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfPermissionType;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrInfoModel;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateMeetingActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener
{
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;

    @BindView(R.id.subject)
    EditText subject;

    @BindView(R.id.attend_number)
    EditText attendNumber;

    @BindView(R.id.ly1)
    RelativeLayout ly1;

    @BindView(R.id.ly2)
    RelativeLayout ly2;

    @BindView(R.id.ly3)
    RelativeLayout ly3;

    @BindView(R.id.ly4)
    RelativeLayout ly4;

    @BindView(R.id.ly5)
    RelativeLayout ly5;

    @BindView(R.id.ly6)
    RelativeLayout ly6;

    @BindView(R.id.t2)
    TextView t2;

    @BindView(R.id.t3)
    TextView t3;

    @BindView(R.id.t5)
    TextView t5;

    @BindView(R.id.t6)
    TextView t6;

    @BindView(R.id.tt1)
    TextView tt1;

    @BindView(R.id.tt2)
    TextView tt2;

    @BindView(R.id.tt3)
    TextView tt3;

    @BindView(R.id.tt5)
    TextView tt5;

    @BindView(R.id.tt6)
    TextView tt6;

    @BindView(R.id.tt7)
    TextView tt7;

    @BindView(R.id.attend_name)
    EditText attendName;

    @BindView(R.id.attend_third_account)
    EditText attendThirdAccount;

    @BindView(R.id.menrecy)
    RecyclerView menrecy;

    @BindView(R.id.attend_view)
    LinearLayout attendView;

    @BindView(R.id.moresettingly)
    LinearLayout moresettingly;

    @BindView(R.id.switch_need_password)
    Switch switchNeedPassword;
    @BindView(R.id.switch_enable_record)
    Switch switchEnableRecord;
    @BindView(R.id.switch_is_auto_record)
    Switch switchIsAutoRecord;
    @BindView(R.id.switch_enable_mic)
    Switch switchEnableMic;
    @BindView(R.id.switch_enable_camera)
    Switch switchEnableCamera;
    @BindView(R.id.create_but)
    TextView createBut;

    /**
     * Starts as null and is replaced by the filtered room list from initData, or cleared if that
     * fetch fails; onClick, createConf and SendMeetingCreateMessage all read it.
     */
    List<VmrInfoModel> vmrModelList;
    /**
     * Index into vmrModelList set by the room dialog; the room id is read through it only when
     * more than one room exists, so it stays 0 otherwise.
     */
    int vmrModelList_seleposition = 0;
    Common_String_BottomDialog types_dialog, jointypes_dialog;
    Common_HWmeetingRoom_BottomDialog meetings_dialog;
    MansSeleted_Adapter adapter;
    /**
     * Built in receiveEventBusBean with one entry per picked contact, in the same order as the
     * adapter's list, so a removal by adapter position drops the matching attendee.
     */
    List<AttendeeModel> attendeeList = new ArrayList<>();
    /**
     * Handed to the contact picker so it can show the current selection, and refilled from the
     * picker's result event.
     */
    ListSeleMansBean mansbean = new ListSeleMansBean();
    /**
     * Reused for every server report and cleared before each fill, so no field from an earlier
     * send is left over.
     */
    Map<String, String> paramsPost = new HashMap<>();

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_meetingcreat;
    }

    List<String> types, jointypes;
    /**
     * Defaults to everyone, which matches the join-scope dialog's default label "所有人".
     */
    JoinConfPermissionType joinConfPermissionType = JoinConfPermissionType.PERMIT_EVERYONE;

    @Override
    protected void initView()
    {
        // Registration is needed before receiveEventBusBean can get the picker's result; because
        // that subscriber is sticky, a result posted while this screen was not registered is still
        // delivered on registration.
        EventBus.getDefault().register(this);
        navigationBar.setTitle("创建会议");
        // Picked attendees are shown as a horizontal strip.
        menrecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        makescrollerbetter(menrecy);
        setTextviewDraw("right", 60, tt7, R.mipmap.bimgis_ic_add);
        setTextviewDraw("right", 21, 30, t2, R.mipmap.kg_ic_tj_arrow_right);
        setTextviewDraw("right", 21, 30, t5, R.mipmap.kg_ic_tj_arrow_right);
        setTextviewDraw("right", 21, 30, t6, R.mipmap.kg_ic_tj_arrow_right);
        setTextviewDraw("right", 21, 30, tt7, R.mipmap.kg_ic_tj_arrow_right);
        // All these views share onClick, which dispatches by comparing the clicked view with each
        // field.
        t2.setOnClickListener(this);
        t3.setOnClickListener(this);
        t5.setOnClickListener(this);
        t6.setOnClickListener(this);
        tt7.setOnClickListener(this);
        createBut.setOnClickListener(this);
    }

    @Override
    protected void initData()
    {
        // createConf compares t2's text with "视频" to pick a video meeting, so this label must
        // match that comparison.
        types = new ArrayList<>();
        types.add("视频");
        types.add("音频");
        // The t6 dialog maps these labels to a join permission by substring, so renaming one
        // changes which permission is chosen.
        jointypes = new ArrayList<>();
        jointypes.add("所有人");
        jointypes.add("企业内");
        jointypes.add("会议邀请人员");

        // Rooms are fetched only when none are loaded yet.
        if (vmrModelList == null || vmrModelList.size() == 0)
        {
            // An empty list is set before the async fetch, so clicks on t3 or the create button
            // before the callback see an empty list rather than null.
            vmrModelList = new ArrayList<>();
            HWMBizSdk.getBizOpenApi().getVmrList(new HwmCallback<List<VmrInfoModel>>()
            {
                @Override
                public void onSuccess(List<VmrInfoModel> vmrModelList)
                {
                    // drop meeting rooms without a VMR id
                    for (int i = 0; i < vmrModelList.size(); i++)
                    {
                        // After a removal the later items shift left by one, so i is stepped back
                        // to check the item that moved in; e.g. ids [a, "", b]: index 1 is
                        // removed, i goes back to 0, then to 1, where b now sits.
                        if (TextUtils.isEmpty(vmrModelList.get(i).getVmrId()))
                        {
                            vmrModelList.remove(i);
                            i--;
                        }
                    }
                    // The callback parameter shadows the field, so the field is reached through
                    // the outer instance.
                    CreateMeetingActivity.this.vmrModelList = vmrModelList;
                    if (!vmrModelList.isEmpty())
                        t3.setText(vmrModelList.get(0).getName() );
                    // With one room, its id goes into the tag and the arrow icon is replaced (icon
                    // -1) because t3 clicks return early; with several, the tag is cleared and the
                    // arrow shows that the dialog picks the room.
                    if (vmrModelList.size() == 1)
                    {
                        t3.setTag(vmrModelList.get(0).getVmrId());
                        setTextviewDraw("right", 24, t3, -1);
                    } else if (vmrModelList.size() > 1)
                    {
                        t3.setText(vmrModelList.get(0).getName());
                        t3.setTag(null);
                        setTextviewDraw("right", 21, 30, t3, R.mipmap.kg_ic_tj_arrow_right);
                    }
                }

                @Override
                public void onFailed(int i, String s)
                {
                    // This is the field, not a parameter, so the screen is left with no rooms and
                    // createConf will show the no-room toast.
                    vmrModelList.clear();
                }
            });
        }
    }

    @Override
    public void onClick(View v)
    {
        // Each dialog is built on its first click; later clicks only move its highlight to the
        // option currently shown in the TextView before showing it.
        if (v == t2)
        {
            if (types_dialog == null)
            {
                types_dialog = new Common_String_BottomDialog(this, R.style.full_screen_dialog, "请选择会议类型", "视频", types, new Common_String_BottomDialog.OnLevelClickListener()
                {
                    @Override
                    public void onRight(String param)
                    {
                        t2.setText(param);
                    }

                    @Override
                    public void onLeft()
                    {

                    }
                });
            } else
            {
                types_dialog.setSelected(t2.getText().toString());
            }
            types_dialog.show();
        } else if (v == t6)
        {
            if (jointypes_dialog == null)
            {
                jointypes_dialog = new Common_String_BottomDialog(this, R.style.full_screen_dialog, "请选择入会人员范围", "所有人", jointypes, new Common_String_BottomDialog.OnLevelClickListener()
                {
                    @Override
                    public void onRight(String param)
                    {
                        t6.setText(param);
                        // Anything other than the first two labels, i.e. "会议邀请人员", restricts
                        // joining to invited users.
                        if (param.contains("所有人"))
                            joinConfPermissionType = JoinConfPermissionType.PERMIT_EVERYONE;
                        else if (param.contains("企业内"))
                            joinConfPermissionType = JoinConfPermissionType.PERMIT_ENTERPRISE_USER;
                        else
                            joinConfPermissionType = JoinConfPermissionType.PERMIT_INVITED_USER;
                    }

                    @Override
                    public void onLeft()
                    {

                    }
                });
            } else
            {
                jointypes_dialog.setSelected(t6.getText().toString());
            }
            jointypes_dialog.show();
        } else if (v == t3)
        {
            // A single room needs no choice, so no dialog opens.
            if (vmrModelList.size() == 1)
                return;
            if (meetings_dialog == null)
            {
                meetings_dialog = new Common_HWmeetingRoom_BottomDialog(this, R.style.full_screen_dialog, "请选择云会议厅", t3.getText().toString(), vmrModelList, new Common_HWmeetingRoom_BottomDialog.OnLevelClickListener()
                {
                    @Override
                    public void onRight(int param)
                    {
                        // The chosen position is what createConf and SendMeetingCreateMessage
                        // later use to get the room id.
                        vmrModelList_seleposition = param;
                        t3.setText(vmrModelList.get(param).getName());
                    }

                    @Override
                    public void onLeft()
                    {

                    }
                });
            } else
            {
                meetings_dialog.setSelected(t3.getText().toString());
            }
            meetings_dialog.show();

        } else if (v == t5)
        {
            // Opens the contact list in multi-select mode with the current selection; the picked
            // contacts return through receiveEventBusBean as an "AfterMansSeletced" event.
            Intent intent = new Intent(this, ConnectListActivity.class);
            intent.putExtra("ifSeleMans", true);
            intent.putExtra("ifSeleMan", false);
            intent.putExtra("SqSeleMansBean", mansbean);
            ScreenManager.getScreenManager().startPage(this, intent, true);
        } else if (v == tt7)
        {
            // Shows or hides the extra setting switches; their values are read in createConf
            // either way.
            moresettingly.setVisibility(moresettingly.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (v == createBut)
            createConf();
    }

    /**
     * Delivered on the main thread because the handler updates views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean bean) {
        if (bean.getType().equals("AfterMansSeletced")) {
            // The event content is cast unchecked, so the sender must put a List of ConnectManBean
            // in it.
            mansbean.setList((List<ConnectManBean>) bean.getContent());
            // The adapter is built on the first result; later results swap in the new list and
            // redraw all rows.
            if (adapter == null) {
                adapter = new MansSeleted_Adapter(CreateMeetingActivity.this, mansbean.getList(), false, new BaseRecyclerViewAdapter.OnViewClickListener() {
                    @Override
                    public void onViewClick(int position, int viewType) {
                        // View type 1 opens the contact's detail page; any other click removes
                        // that attendee.
                        if (viewType == 1) {
                            Intent intent = new Intent(CreateMeetingActivity.this, Connect_Detail_Activity.class);
                            intent.putExtra("ConnectMan", adapter.mData.get(position));
                            ScreenManager.getScreenManager().startPage(CreateMeetingActivity.this, intent, true);
                        }
                        else {
                            // The item is removed from adapter.mData and attendeeList, and the
                            // count in t5 is updated to match.
                            adapter.mData.remove(position);
                            attendeeList.remove(position);
                            t5.setText(adapter.mData.size() + "人");
                            adapter.notifyItemRemoved(position);
                            // The rows after the removed one are rebound so their positions match
                            // the shrunken list; e.g. removing position 1 of 4 leaves 3 items and
                            // rebinds the 2 rows from position 1.
                            adapter.notifyItemRangeChanged(position, adapter.mData.size() - position);

                        }
                    }
                });
                menrecy.setAdapter(adapter);
            } else {
                adapter.mData = mansbean.getList();
                adapter.notifyDataSetChanged();
            }
            // The count label reads like "3人" and the strip hides when no one is picked.
            t5.setText(mansbean.getList().size() + "人");
            menrecy.setVisibility(adapter.mData.size() == 0 ? View.GONE : View.VISIBLE);
            // attendeeList is rebuilt from scratch so it mirrors the picked list exactly,
            // including order.
            attendeeList.clear();
            for (ConnectManBean mans : mansbean.getList()){
                AttendeeModel attendeeModel=new AttendeeModel();
                // The phone number serves as both SMS target and call number, and the contact id
                // as both user uuid and account id.
                attendeeModel.setSms(mans.getPhone());
                attendeeModel.setNumber(mans.getPhone());
                attendeeModel.setName(mans.getUser_name());
                attendeeModel.setUserUuid(mans.getId());
                attendeeModel.setAppId("YOUR_APP_ID");
                attendeeModel.setEmail(mans.getEmail());
                attendeeModel.setAccountId(mans.getId());
                attendeeList.add(attendeeModel);
            }

        }
    }

    /**
     * Called only after the SDK reports a created meeting; it posts the subject, the conference
     * password from ConfInfo, the room id and the current time, and onDataSuccess handles the
     * reply by its request code.
     */
    public void SendMeetingCreateMessage(ConfInfo info){
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("name",subject.getText().toString());
        paramsPost.put("meetNo","55");
        paramsPost.put("password", info.getConfPwd());
        // Same room choice as createConf: the only room when there is one, else the dialog's
        // selection.
        String vmrid=vmrModelList.size()==1?vmrModelList.get(0).getVmrId():vmrModelList.get(vmrModelList_seleposition).getVmrId();
        paramsPost.put("meetNum",vmrid);
        paramsPost.put("meetTime", DateUtils.getNow("yyyy-MM-dd HH:mm:ss"));

        // The activity is passed as tag and as listener, so the reply arrives in onDataSuccess or
        // onDataFailure.
        NetWorkRequest.getRequestManager().post().url(HttpConfig.SendMeetingNews)
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.SendMeetingNews_Code, this);

    }
    @Override
    public void onDataSuccess(int code, Object o, String msg) {
        // The loading dialog from SendMeetingCreateMessage is closed for every reply code.
        dismissLoadingDialog();
        if (code == HttpConfig.SendMeetingNews_Code) {
            LogUtils.e("创建会议后发送消息结果="+msg);
            try {
                // The TypeToken keeps the generic type, which Gson needs to build kule_BaseBean of
                // Object.
                Type type = new TypeToken<kule_BaseBean<Object>>() {}.getType();
                kule_BaseBean<Object> bean = new Gson().fromJson(msg, type);
                // Code 0 closes the screen; any other code shows the server message through
                // ErrLoginAction; malformed JSON is only printed, so the screen stays open.
                if (bean != null && bean.getCode() == 0) {
                    finish();
                } else if (bean != null) {
                    ErrLoginAction(bean.getMsg());

                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataFailure(int code, int errcode, String msg, boolean failFromCache) {
        dismissLoadingDialog();
        // Failed server reports only show the failure; the meeting already created through the SDK
        // is not undone.
        commonFail(msg, failFromCache);
    }
    private VmrInfoModel mVmrInfoModel = new VmrInfoModel();
    /**
     * Receives the result of the createConf call; every path closes the loading dialog that
     * createConf opened.
     */
    private HwmCancelableCallBack<ConfInfo> completeHandler = new HwmCancelableCallBack<ConfInfo>() {
        @Override
        public void onSuccess(ConfInfo conf) {
            dismissLoadingDialog();
            LogUtils.e("创建会议成功" + conf.toString());
            DemoUtil.showToast("创建会议成功");
            // The server report opens its own loading dialog, and RefreshMeetingList is posted
            // right away so meeting lists reload before that report finishes.
            SendMeetingCreateMessage(conf);
            // 如果创建会议成功则发布创建会议的消息
            EventBus.getDefault().post(new EventBusBean("RefreshMeetingList", null));
        }

        @Override
        public void onFailed(int errorCode, String errorDesc) {
            dismissLoadingDialog();
            // Falls back to a generic string resource when the SDK error code maps to no message.
            String errStr = ErrorMessageFactory.create(errorCode);
            LogUtils.e("创建会议失败："+errorCode);
            DemoUtil.showToast("创建会议失败: " + (TextUtils.isEmpty(errStr) ?
                    DemoUtil.getResContext().getString(R.string.hwmconf_create_error) : errStr));
        }

        @Override
        public void onCancel() {
            dismissLoadingDialog();
        }

    };

    /**
     * Reads the form and starts creation through the SDK; it stops with a toast when no room is
     * loaded, since a room id is required.
     */
    private void createConf() {
        // 会议主题
        String subject = this.subject.getText().toString();

        // 会议号
        if (vmrModelList.isEmpty())
        {
            DemoUtil.showToast("暂无可用的云会议厅");
            return;
        }
        // With one room its id is used directly; otherwise the position picked in the room dialog.
        String vmrId =  vmrModelList.size()==1?vmrModelList.get(0).getVmrId():vmrModelList.get(vmrModelList_seleposition).getVmrId();

        // 会议类型
        ConfType confType = t2.getText().toString().equals("视频") ? ConfType.CONF_VIDEO_AND_DATA : ConfType.CONF_AUDIO;

        // 是否需要密码
        boolean needPassword = switchNeedPassword.isChecked();
        // Attendees are set on the request only when at least one contact was picked.
        boolean ifAddMans=attendeeList.size()>0?true:false;
        // 是否录制
        boolean enableRecord = switchEnableRecord.isChecked();

        // 是否自动录制
        boolean autoRecord = switchIsAutoRecord.isChecked();

        // 是否开启麦克风
        boolean enableMic = switchEnableMic.isChecked();
        // 是否开启摄像头
        boolean enableCamera = switchEnableCamera.isChecked();
        LogUtils.e("vmrId=" + vmrId);
        showLoadingDialog("");
        // Any meeting type text other than "视频" makes an audio-only meeting; the join scope comes
        // from the t6 dialog.
        CreateConfParam createConfParam = new CreateConfParam().setSubject(subject).setConfType(confType)
                .setVmrId(vmrId).setNeedPassword(needPassword)
                .setJoinConfRestrictionType(joinConfPermissionType)
                .setMicOn(enableMic)
                .setCameraOn(enableCamera)
                .setRecordOn(enableRecord)
                .setAutoRecord(autoRecord);
                if(ifAddMans) createConfParam.setAttendeeMembers(attendeeList);
        // The call is asynchronous, and its result arrives in completeHandler.
        HWMSdk.getOpenApi(getApplication()).createConf(createConfParam, completeHandler);

    }

}
