/*
 * Lets the logged-in user cancel their account. The screen shows the user's phone number and asks
 * for confirmation in a dialog. It then posts the unregister request. The reply comes back through
 * onDataSuccess or onDataFailure, keyed by request code. On success it clears the local login
 * data, signs out of the HWMSdk meeting service, empties the stored token and opens the account
 * login page. The t7 text opens the cancellation agreement page instead.
 */
package cn.valsatix.konggangproject.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.UserBean;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.UserConfig;

import com.android.lib.util.CommonAlertDialog;
import com.android.lib.util.ScreenManager;
import com.android.lib.widget.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmfoundation.callback.HwmCallback;

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class UnRegistActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.unregist)
    TextView unregist;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t7)
    TextView t7;
    /**
     * The dialog is built on the first tap of unregist and reused, so its text is fixed then.
     */
    CommonAlertDialog.Builder builder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unregist;
    }

    @Override
    protected void initView() {
        navigationBar.setBackgroundColor(getResources().getColor(R.color.white));
        // This reads the user's phone straight from appl.loginbean, so a logged-in user must exist
        // when the view is set up.
        t1.setText(("将账号" + appl.loginbean.getUser().getPhone() + "注销"));
    }

    @Override
    protected void initData() {
        t7.setOnClickListener(this);
        unregist.setOnClickListener(this);
    }

    public void UnRegist() {
        // No request is sent without a login bean and user, so the success path always starts from
        // a logged-in state.
        if(appl.loginbean==null||appl.loginbean.getUser()==null){return;}
        // The post carries no parameters. The tag ties the call to this activity, and
        // UnRegist_Code routes the reply to the switch in onDataSuccess.
        NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.UnRegist)
                .tag(this)
                .enqueue(HttpConfig.UnRegist_Code, this);
    }

    @Override
    public void onDataSuccess(int i, Object o, String s) {
        // The loading dialog is hidden for every successful response, whatever the request code.
        dismissLoadingDialog();
        switch (i) {
            case HttpConfig.UnRegist_Code:
                LogUtils.e("账号注销的结果：" + getLongJson(s));
                // The anonymous TypeToken subclass keeps the generic argument, so Gson can parse
                // into kule_BaseBean<Object>.
                Type type = new TypeToken<kule_BaseBean<Object>>() {
                }.getType();
                try {
                    kule_BaseBean<Object> bean = new Gson().fromJson(s, type);
                    if (bean != null) {
                        // Code 0 means the server accepted the cancellation; any other code only
                        // shows the server's message.
                        if (bean.getCode() == 0) {
                            if(appl.loginbean==null){return;}
                            // Subscribers get the "gone" event before local state is cleared.
                            EventBus.getDefault().post(new EventBusBean("gone", ""));
                            // The bean is replaced with an empty UserBean rather than null, so
                            // later reads of appl.loginbean do not meet null.
                            appl.loginbean= new UserBean();
                            appl.setUser();//注销清空本地的信息
                            // Meeting logout runs asynchronously; the token clear and navigation
                            // below do not wait for it.
                            HWmeetingLogout();
                            UserConfig.getInstance().putToken("");//清空本地Token
                            onResume();
                            Intent intent = new Intent(UnRegistActivity.this, AccountLogin_Activity.class);
                            // The user is sent to the account login page once local data is
                            // cleared.
                            ScreenManager.getScreenManager().startPage(UnRegistActivity.this, intent, false);
                        } else {
                            showToastMessage(bean.getMsg());
                        }

                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is only printed, so the user gets no message in that case.
                    e.printStackTrace();
                }
                break;
        }
    }

    /*
    注销华为云会议的服务
    * */
    private void HWmeetingLogout() {
        // Both callbacks do the same work, so loginResult ends up null whether the meeting logout
        // succeeds or fails.
        HWMSdk.getOpenApi(getApplication()).logout(new HwmCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                dismissLoadingDialog();
                appl.loginResult = null;//清空华为会议的登录信息
            }

            @Override
            public void onFailed(int i, String s) {
                dismissLoadingDialog();
                appl.loginResult = null;//清空华为会议的登录信息
            }
        });
    }

    @Override
    public void onDataFailure(int i, int i1, String s, boolean b) {
        // Failures hide the loading dialog and pass the message and flag to the shared commonFail
        // handling.
        dismissLoadingDialog();
        commonFail(s, b);
    }

    /*点击事件*/
    @Override
    public void onClick(View v) {
        // Clicks are told apart by identity against the bound views.
        if (v == unregist) {
            /**
             * 注销账号前的确认弹窗
             */
            if (builder == null) {
                builder = new CommonAlertDialog.Builder(this);
                builder.setTitle("警告！");
                // The phone number is read once here, when the dialog is first built.
                builder.setMessage("   您是否确定将当前账号(" + appl.loginbean.getUser().getPhone() + ")注销，注销后所有信息将被清空并无法找回");
                builder.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        builder.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is sent before the dialog closes; its result arrives later
                        // through the response callbacks.
                        UnRegist();
                        builder.dismiss();
                    }
                });
            }
            builder.show();
        } else if (v == t7) {
            Intent intent = new Intent(UnRegistActivity.this, About_Activity.class);
            // About_Activity gets the page title and url as extras.
            intent.putExtra("title", "账户注销协议");
            intent.putExtra("url", HttpConfig.unregist_app);
            ScreenManager.getScreenManager().startPage(this, intent, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills the @BindView fields through the generated UnRegistActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
