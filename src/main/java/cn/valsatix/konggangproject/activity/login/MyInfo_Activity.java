/*
 * Shows the logged-in user's profile in two steps: initView fills the views at once from the user
 * held in appl.loginbean, and initData then posts to HttpConfig.refresh_UserInfo with this
 * activity as the callback. On a good answer the new user replaces the stored one, keeps the
 * client-side signature, is saved through appl.setUser and is drawn again by showUser. An error
 * code goes to ErrLoginAction and a failed request goes to commonFail. Both steps stop early when
 * no login or user is held.
 */
package cn.valsatix.konggangproject.activity.login;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.UserBean;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.RoleUtil;

import com.android.lib.widget.NavigationBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;

/**
 * 个人信息：the logged-in user's details. Shows the stored user at once, then asks
 * HttpConfig.refresh_UserInfo for the current one and keeps it.
 */
public class MyInfo_Activity extends BaseActivity implements NetworkOkHttpResponse {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.head_img)
    ImageView headImg;
    @BindView(R.id.nickname_txt)
    TextView nicknameTxt;
    @BindView(R.id.username_txt)
    TextView usernameTxt;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.email_txt)
    TextView emailTxt;
    @BindView(R.id.role_txt)
    TextView roleTxt;
    @BindView(R.id.project_txt)
    TextView projectTxt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myinfo;
    }

    @Override
    protected void initView() {
        navigationBar.setTitle("个人信息");
        showUser();
    }

    @Override
    protected void initData() {
        // With no stored user no request is sent, so the loading dialog is never opened and
        // nothing needs dismissing.
        if (appl.loginbean == null || appl.loginbean.getUser() == null) return;
        showLoadingDialog("");
        // The request code lets onDataSuccess tell this answer apart from any other request that
        // shares the same callback.
        NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.refresh_UserInfo)
                .tag(this)
                .enqueue(HttpConfig.refresh_UserInfoCode, this);
    }

    private void showUser() {
        if (appl.loginbean == null || appl.loginbean.getUser() == null) return;
        UserBean.User user = appl.loginbean.getUser();
        // The nickname falls back to the username when it is null or empty, e.g. nickName "" with
        // username "li" shows "li".
        nicknameTxt.setText(!TextUtils.isEmpty(user.getNickName()) ? user.getNickName() : text(user.getUsername()));
        usernameTxt.setText(text(user.getUsername()));
        phoneTxt.setText(text(user.getPhone()));
        emailTxt.setText(text(user.getEmail()));
        roleTxt.setText(RoleUtil.getStageName(user.getRole()));
        // The project line is left blank when no project bean is held.
        projectTxt.setText(appl.loginbean.getProjectBean() != null ? text(appl.loginbean.getProjectBean().getName()) : "");
        // The head image path is appended to the file base URL; kg_ic_tj_headimg shows when the
        // load fails, and the image is cropped to a circle.
        Glide.with(this).load(HttpConfig.BASE_URL_file + user.getHeadImage()).centerCrop()
                .error(R.mipmap.kg_ic_tj_headimg).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.head_image).into(headImg);
    }

    /**
     * Turns null into "" so setText always gets a string.
     */
    private String text(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onDataSuccess(int requestCode, Object data, String json) {
        // The dialog is closed before the request code is checked, so every answer closes it.
        dismissLoadingDialog();
        if (requestCode == HttpConfig.refresh_UserInfoCode) {
            LogUtils.e("刷新用户信息：" + json);
            try {
                Type type = new TypeToken<kule_BaseBean<UserBean>>() {
                }.getType();
                // The anonymous TypeToken keeps the generic UserBean type, so data is parsed as
                // UserBean and not as a map.
                kule_BaseBean<UserBean> bean = new Gson().fromJson(json, type);
                // Only code 0 with a user counts as success; any other parsed answer, including
                // code 0 without data, goes to ErrLoginAction with its message.
                if (bean != null && bean.getCode() == 0 && bean.getData() != null && bean.getData().getUser() != null) {
                    UserBean.User user = bean.getData().getUser();
                    // The signature template is kept on the client only.
                    if (appl.loginbean.getUser() != null) user.setNameSign(appl.loginbean.getUser().getNameSign());
                    // The user is stored first because showUser reads it back from appl.loginbean
                    // and does not take it as an argument.
                    appl.loginbean.setUser(user);
                    appl.setUser();
                    showUser();
                } else if (bean != null) {
                    ErrLoginAction(bean.getMsg());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataFailure(int requestCode, int errorCode, String msg, boolean isNetError) {
        dismissLoadingDialog();
        commonFail(msg, isNetError);
    }
}
