/*
 * Settings screen that shows the app version, opens UnRegistActivity, AboutMy_Activity or
 * ResetPwd_Activity on tap, or logs the user out. Logout empties the in-memory user and the saved
 * token, ends the HWMSdk session and opens AccountLogin_Activity. The request posted by UnRegist
 * comes back through onDataSuccess. On success that method clicks the logout view, so both flows
 * finish through the same cleanup code.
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
import com.android.lib.util.SystemInfo;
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

/**
 * 用于设置App信息的Activity
 */
public class    MySetting_Activity extends BaseActivity implements View.OnClickListener , NetworkOkHttpResponse {


    CommonAlertDialog.Builder builder;


    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.resetpwd)
    TextView resetpwd;
    @BindView(R.id.about)
    TextView about;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.unregist)
    TextView unregist;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_mysetting;
    }

    @Override
    protected void initData() {
    }

    /**
     * Only the four text rows get click listeners; the version row is display only, built as "v"
     * plus the installed version name, so a version name of 1.2.0 reads "v1.2.0".
     */
    @Override
    protected void initView() {
        navigationBar.setTitle("设置");
        setTextviewDraw("right", 20, 33, resetpwd, R.mipmap.kg_ic_tj_arrow_right);

        setTextviewDraw("right", 20, 33, about, R.mipmap.kg_ic_tj_arrow_right);
        unregist.setOnClickListener(this);
        about.setOnClickListener(this);
        resetpwd.setOnClickListener(this);
        logout.setOnClickListener(this);
        version.setText("v"+ SystemInfo.getVersionName(this));
    }
    /**
     * Views are told apart by identity against the bound fields, so those fields must be filled
     * before any click arrives.
     */
    @Override
    public void onClick(View view) {
        if (view == unregist){
            Intent pwdIntent = new Intent(this, UnRegistActivity.class);
            ScreenManager.getScreenManager().startPage(this, pwdIntent, true);
        }else if (view == about){
            Intent pwdIntent = new Intent(this, AboutMy_Activity.class);
            ScreenManager.getScreenManager().startPage(this, pwdIntent, true);
        }else if (view == resetpwd){
            Intent intent = new Intent(this, ResetPwd_Activity.class);

            ScreenManager.getScreenManager().startPage(this, intent, true);
        }else if (view == logout) {
            // With no user object there is nothing to clear, so the tap does nothing.
            if (appl.loginbean == null) {
                return;
            }
            // EventBus subscribers get this "gone" event before the user object is replaced.
            EventBus.getDefault().post(new EventBusBean("gone", ""));
            // An empty UserBean replaces the user rather than null, so a second logout tap still
            // passes the null check above and runs the whole sequence again.
            appl.loginbean = new UserBean();
            appl.setUser();
            // The steps below do not wait for the SDK callbacks.
            HWmeetingLogout();
            UserConfig.getInstance().putToken("");
            onResume();

            Intent intent = new Intent(this, AccountLogin_Activity.class);
            ScreenManager.getScreenManager().startPage(this, intent, false);
        }
    }
    /**
     * Both callbacks do the same work, so loginResult is cleared and any loading dialog dismissed
     * whether the SDK logout succeeds or fails.
     */
    private void HWmeetingLogout() {
        HWMSdk.getOpenApi(getApplication()).logout(new HwmCallback<Void>() {

            @Override
            public void onSuccess(Void result) {
                dismissLoadingDialog();

                appl.loginResult = null;
            }

            @Override
            public void onFailed(int error, String desc) {
                dismissLoadingDialog();
                appl.loginResult = null;

            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's views; they stay null until this runs.
        ButterKnife.bind(this);

    }

    /**
     * 注销账号接口
     */
    public void UnRegist() {
        // Needs a logged-in user with a user record; the request itself carries no parameters,
        // only the tag and the result code.
        if (appl.loginbean == null || appl.loginbean.getUser() == null) {
            return;
        }
        // The reply arrives in onDataSuccess or onDataFailure under UnRegist_Code.
        NetWorkRequest.getRequestManager().post().url(HttpConfig.UnRegist).tag(this).enqueue(HttpConfig.UnRegist_Code, this);
    }

    @Override
    public void onDataSuccess(int requestCode, Object tag, String callString) {
        dismissLoadingDialog();
        if (requestCode == HttpConfig.UnRegist_Code) {
            LogUtils.e("账号注销的结果：" + getLongJson(callString));
            try {
                Type type = new TypeToken<kule_BaseBean<Object>>() {
                }.getType();
                kule_BaseBean<Object> data = new Gson().fromJson(callString, type);

                // Code 0 hands the local cleanup to the logout branch of onClick. A null parse
                // result, which Gson gives for an empty body, shows nothing.
                if (data != null && data.getCode() == 0) {
                    logout.performClick();
                } else if (data != null) {
                    showToastMessage(data.getMsg());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onDataFailure(int requestCode, int error_code, String errorMsg, boolean isNetWorkError) {
        // Failures for every request code end here and show the error text as a toast.
        dismissLoadingDialog();
        showToastMessage(errorMsg);
    }



}
