/*
 * Screen for joining an existing meeting by ID, password and nickname through the Huawei meeting
 * open API. initView fills the ID and password from an optional serialized meeting in the intent
 * and wires up the join button. Pressing the button validates the ID, shows a loading dialog and
 * submits a join request that carries the mic and camera switch states. Every SDK callback closes
 * the dialog, and a failure becomes a readable toast.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.util.HWCloudMeeting.DemoUtil;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.widget.NavigationBar;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.openapi.api.param.RandomJoinConfParam;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;

public class JoinMeetingActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.tt1)
    TextView tt1;
    @BindView(R.id.subject)
    EditText subject;
    @BindView(R.id.ly1)
    RelativeLayout ly1;
    @BindView(R.id.tt2)
    TextView tt2;
    @BindView(R.id.pwdedit)
    EditText pwdedit;
    @BindView(R.id.ly2)
    RelativeLayout ly2;
    @BindView(R.id.tt3)
    TextView tt3;
    @BindView(R.id.nicnameedit)
    EditText nicnameedit;
    @BindView(R.id.ly3)
    RelativeLayout ly3;
    @BindView(R.id.switch_mic)
    Switch switchMic;
    @BindView(R.id.switch_camera)
    Switch switchCamera;
    @BindView(R.id.join_but)
    TextView joinBut;
    /**
     * Optional meeting passed under the "meetingbean" extra; it is null when the screen opens
     * without one.
     */
    ConfItemModel meetbean;
    JoinConfParam joinConfParam;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_meetingjoin;
    }

    @Override
    protected void initView() {

        meetbean = (ConfItemModel) getIntent().getSerializableExtra("meetingbean");
        navigationBar.setTitle("加入会议");
        // Without the extra, the ID and password fields stay empty for manual entry.
        if (meetbean != null) {
            subject.setText(meetbean.getConfId());
            pwdedit.setText(meetbean.getGeneralPwd());
        }
        // The fields stay editable even when prefilled, so the user can change the ID or password
        // before joining.
        subject.setEnabled(true);
        pwdedit.setEnabled(true);
        joinBut.setEnabled(true);
        joinBut.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if (v == joinBut) {
            joinConf();
        }
    }

    /**
     * Reads the form at click time, so any edits made after initView are used.
     */
    private void joinConf() {
        String confId = subject.getText().toString();
        String nickName = TextUtils.isEmpty(nicnameedit.getText().toString()) ? "" : nicnameedit.getText().toString();
        String pwd = pwdedit.getText().toString();
        // This check runs before the loading dialog is shown, so the early return leaves no dialog
        // open.
        if (TextUtils.isEmpty(confId)) {
            DemoUtil.showToast("会议ID不能为空");
            return;
        }
        boolean isMicOn = switchMic.isChecked();
        boolean isCameraOn = switchCamera.isChecked();
        showLoadingDialog("");
        String phoneNum = null;
        JoinConfParam param;
        if (!TextUtils.isEmpty(phoneNum)) {
            param = (JoinConfParam) new RandomJoinConfParam()
                    .setRandom(phoneNum)
                    .setConfId(confId)
                    .setNickname(nickName)
                    .setCameraOn(isCameraOn)
                    .setMicOn(isMicOn);
        } else {
            LogUtils.e("会议id=" + confId + "\nnickName=" + nickName);
            // Builds a password join request from the form; an empty password field is sent as an
            // empty string.
            param = (JoinConfParam) new PasswordJoinConfParam()
                    .setPassword(pwd)
                    .setConfId(confId)
                    .setNickname(nickName)
                    .setCameraOn(isCameraOn)
                    .setMicOn(isMicOn);
        }

        // The open API instance is obtained through the application. Every callback closes the
        // loading dialog, and success does nothing beyond that.
        HWMSdk.getOpenApi(getApplication()).joinConf(param, new HwmCancelableCallBack<Void>() {
            @Override
            public void onSuccess(Void result) {
                dismissLoadingDialog();

            }

            @Override
            public void onFailed(int error, String message) {
                dismissLoadingDialog();
                // Maps the SDK error code to a message. When no text exists for the code, the
                // generic join-failure string from resources is used instead.
                String errorMessage = ErrorMessageFactory.create(error);
                if (TextUtils.isEmpty(errorMessage)) {
                    errorMessage = DemoUtil.getResContext().getString(R.string.hwmconf_join_fail_tip);
                }
                LogUtils.e("入会失败："+error);
                DemoUtil.showToast("加入会议失败: " + errorMessage);

            }

            @Override
            public void onCancel() {
                dismissLoadingDialog();
            }
        });
    }
}
