/*
 * Runs the account-and-password login screen. It restores the saved account and, when
 * keep-password is on, the saved password, checks input against a locally drawn image captcha, and
 * posts the credentials to the login endpoint. Both network replies come back through
 * onDataSuccess, told apart by request code. A successful login stores the token and user on appl,
 * sets the push alias, saves the credentials and then calls getSign, whose reply (or a missing
 * user) finishes the activity. The keeppwd view's tag holds a Boolean that setContent, onClick and
 * the login handler all read or write.
 */
package cn.valsatix.konggangproject.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.SecurityCode;
import cn.valsatix.konggangproject.bean.SignUserBean;
import cn.valsatix.konggangproject.bean.UserBean;
import cn.valsatix.konggangproject.jpush.TagAliasOperatorHelper;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.SPUtil;
import cn.valsatix.konggangproject.util.UserConfig;

import com.android.lib.util.ClearEditTextVib;
import com.android.lib.util.ScreenManager;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountLogin_Activity extends BaseActivity implements View.OnClickListener, NetworkOkHttpResponse {

   @BindView(R.id.bgimg)
    ImageView bgimg;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.phone_edit)
    ClearEditTextVib phoneEdit;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.pwd_edit)
    EditText pwdEdit;
    @BindView(R.id.showpwd_img)
    ImageView showpwdImg;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.security_code_edit)
    EditText securityCodeEdit;
    @BindView(R.id.security_code_img)
    ImageView securityCodeImg;
    @BindView(R.id.forgetpwd_txt)
    TextView forgetpwdTxt;
    @BindView(R.id.login_but)
    Button loginBut;
    @BindView(R.id.privacypolicy_txt)
    TextView privacypolicyTxt;
    @BindView(R.id.bottomly)
    LinearLayout bottomly;
    @BindView(R.id.imglogo)
    ImageView imglogo;
    @BindView(R.id.keeppwd)
    TextView keeppwd;
    @BindView(R.id.user_xieyi_txt)
    TextView userXieyiTxt;

    @BindView(R.id.code_login)
    TextView codeLogin;

    /**
     * account and pwdstring mirror the stored credentials, and secutiryCode is the lowercased
     * captcha answer that the login check compares against.
     */
    String account = "";
    String pwdstring = "";
    String secutiryCode = "";
    int pos = 1;
    int role = 1;
    String phone = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFitsyswindow(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setContent();
        forgetpwdTxt.setOnClickListener(this);
        codeLogin.setOnClickListener(this);
        forgetpwdTxt.setOnClickListener(this);
        privacypolicyTxt.setOnClickListener(this);
        userXieyiTxt.setOnClickListener(this);
        showpwdImg.setOnClickListener(this);
        loginBut.setOnClickListener(this);
        securityCodeImg.setOnClickListener(this);

        setTextviewDraw("right", 55, t1, R.mipmap.bimgis_ic_login_user);
        setTextviewDraw("right", 55, t2, R.mipmap.bimgis_ic_login_pwd);
        setTextviewDraw("right", 58, t3, R.mipmap.bimgis_security);

        Glide.with(this).load(R.mipmap.kg_ic_login_bg).into(bgimg);
        Glide.with(this).load(R.mipmap.kg_ic_login_logo).fitCenter().into(imglogo);
        // Image and answer both come from the SecurityCode singleton, and the answer is lowercased
        // so the login check ignores case.
        Glide.with(this).load(SecurityCode.getInstance().createBitmap()).fitCenter().into(securityCodeImg);
        secutiryCode = SecurityCode.getInstance().getCode().toLowerCase();
        keeppwd.setOnClickListener(this);
    }

    private void setContent() {
        // These may be null on first use; the isEmpty checks below turn null into empty field
        // text.
        account = (String) SPUtil.getObject(this, "accountlogin_phone");
        pwdstring = (String) SPUtil.getObject(this, "accountlogin_pwd");
        LogUtils.e("account=" + account);
        // Keep-password starts on. A stored keep_pwds of "1" also fills the saved password, any
        // other stored value switches it off, and no stored value leaves it on without filling the
        // password.
        keeppwd.setTag(true);
        setTextviewDraw("left", 30, keeppwd, R.mipmap.bimgis_man_sele);
        if (SPUtil.getValue(this, "keep_pwds", String.class) != null) {
            if (SPUtil.getValue(this, "keep_pwds", String.class).equals("1")) {
                pwdEdit.setText(TextUtils.isEmpty(pwdstring) ? "" : pwdstring);
            } else {
                keeppwd.setTag(false);
                setTextviewDraw("left", 30, keeppwd, R.mipmap.bimgis_man_unsele);
            }
        }
        phoneEdit.setText(!TextUtils.isEmpty(account) ? account : "");
        // Both fields accept only letters and digits, as enforced by getTextWatcher.
        phoneEdit.addTextChangedListener(getTextWatcher(phoneEdit));
        pwdEdit.addTextChangedListener(getTextWatcher(pwdEdit));
    }

    /**
     * Returns a watcher that rejects any edit introducing a character outside A-Z, a-z and 0-9 by
     * restoring the text captured in beforeTextChanged. Example: with "ab" shown, typing "-" gives
     * "ab-", which fails the pattern, so the field is reset to "ab" and the cursor moves to the
     * end.
     */
    public TextWatcher getTextWatcher(EditText editview) {
        return new TextWatcher() {
            // Snapshot taken before each change; the int parameter named before in onTextChanged
            // is a different value that hides this field only inside that method.
            String before = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty or unchanged text is skipped, so clearing the field always works. The
                // restoring setText fires this watcher again, but that nested pass sees text that
                // matches and only moves the cursor, so it does not loop.
                if (!TextUtils.isEmpty(editable.toString())) {
                    if (!editable.toString().equals(before)) {
                        String cha = "";
                        if (editable.toString().length() > 0)
                            cha = editable.toString();
                        if (!cha.matches("^[A-Za-z0-9]+$")) {
                            if (!cha.matches("^[0-9]+$")) {
                                editview.setText(!TextUtils.isEmpty(before) ? before : "");
                            }
                        }
                        // Runs after every accepted or restored change so the cursor stays at the
                        // end.
                        editview.setSelection(editview.getText().toString().length());
                    }
                }
            }
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imglogo:
                pos++;
                if (pos == 12)
                    pos = 1;
                LogUtils.e("！！！！！！！！！！！！！！！！！！！！！！！！pos=" + pos);
                switch (pos) {
                    case 1:
                        role = 7;
                        phone = "13800000001";
                        break;
                    case 2:
                        role = 9;
                        phone = "13800000002";
                        break;
                    case 3:
                        role = 5;
                        phone = "13800000003";
                        break;
                    case 4:
                        role = 12;
                        phone = "13800000004";
                        break;
                    case 5:
                        role = 8;
                        phone = "13800000005";
                        break;
                    case 6:
                        role = 11;
                        phone = "13800000006";
                        break;
                    case 7:
                        role = 2;
                        phone = "13800000007";
                        break;
                    case 8:
                        role = 3;
                        phone = "13800000008";
                        break;
                    case 9:
                        role = 6;
                        phone = "13800000009";
                        break;
                    case 10:
                        role = 10;
                        phone = "13800000010";
                        break;
                    case 11:
                        role = 4;
                        phone = "13800000011";
                        break;
                }
                phoneEdit.setText(phone);
                loginBut.setText("登录" + role);
                break;
            case R.id.keeppwd:
                // Flips the Boolean tag, redraws the left icon to match, and persists "1" or "0"
                // under keep_pwds for setContent to read next time.
                keeppwd.setTag(!(boolean) keeppwd.getTag());
                setTextviewDraw("left", 30, keeppwd, (boolean) keeppwd.getTag() ? R.mipmap.bimgis_man_sele : R.mipmap.bimgis_man_unsele);
                SPUtil.setValue(this, "keep_pwds", (boolean) keeppwd.getTag() ? "1" : "0");
                break;
            case R.id.login_but:
                // The checks stop at the first failure: account present, password present, captcha
                // present, then the captcha equal to secutiryCode once the input is lowercased.
                if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
                    showToastMessage("请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(pwdEdit.getText().toString())) {
                    showToastMessage("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(securityCodeEdit.getText().toString())) {
                    showToastMessage("请输入验证码");
                    return;
                }
                if (!toLowerCase(securityCodeEdit.getText().toString()).equals(secutiryCode)) {
                    showToastMessage("验证码错误");
                    return;
                }
                getLogin();
                break;
            case R.id.privacypolicy_txt:
                ScreenManager.getScreenManager().startPage(this, new Intent(AccountLogin_Activity.this, PrivacyPolicy_Activity.class), true);
                break;
            case R.id.user_xieyi_txt:
                ScreenManager.getScreenManager().startPage(this, new Intent(AccountLogin_Activity.this, UserXieYi_Activity.class), true);
                break;
            case R.id.forgetpwd_txt:
                ScreenManager.getScreenManager().startPage(this, new Intent(AccountLogin_Activity.this, ForgetPassword_Activity.class), true);
                break;
            case R.id.code_login:
                ScreenManager.getScreenManager().startPage(this, new Intent(AccountLogin_Activity.this, Register_Activity.class), true);
                break;
            case R.id.security_code_img:
                // A new image replaces the expected answer, so a code typed for the old image no
                // longer matches.
                Glide.with(this).load(SecurityCode.getInstance().createBitmap()).fitCenter().into(securityCodeImg);
                secutiryCode = SecurityCode.getInstance().getCode().toLowerCase();
                break;
            case R.id.showpwd_img:
                // Only an input type exactly equal to TYPE_CLASS_TEXT counts as visible; any other
                // type becomes plain text, so each tap flips the state and the icon.
                if (pwdEdit.getInputType() == InputType.TYPE_CLASS_TEXT) {
                    pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    showpwdImg.setImageResource(R.mipmap.hide_password);
                } else {
                    pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    showpwdImg.setImageResource(R.mipmap.show_password);
                }
                break;
        }
    }

    /**
     * Lowercases ASCII A-Z only, by adding 32 (the gap from 'A' to 'a'), and leaves every other
     * character unchanged. For example "Ab3" becomes "ab3". The result is rebuilt char by char
     * into a new string.
     */
    public String toLowerCase(String cha) {
        char[] chars = cha.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'A' && chars[i] <= 'Z') {
                chars[i] += 32;
            }
        }
        cha = "";
        for (int i = 0; i < chars.length; i++) {
            cha += chars[i];
        }
        return cha;
    }

    /**
     * Sends the trimmed account and password as parameters. The reply arrives under
     * accountlogin_Code in onDataSuccess or onDataFailure, and either one closes the loading
     * dialog.
     */
    private void getLogin() {
        Log.i("request_url = ", HttpConfig.accountlogin);
        showLoadingDialog("");
        String username = phoneEdit.getText().toString().trim();
        String password = pwdEdit.getText().toString().trim();
        NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.accountlogin)
                .addParam("username", username)
                .addParam("password", password)
                .tag(AccountLogin_Activity.this)
                .enqueue(HttpConfig.accountlogin_Code, this);
    }

    /**
     * Called after a successful login. Without a logged-in user it only finishes the activity;
     * otherwise the reply under getSignModelCode finishes it.
     */
    public void getSign() {
        if (appl.loginbean!=null&& appl.loginbean.getUser()!=null) {
            showLoadingDialog("");
            NetWorkRequest.getRequestManager().post()
                    .url(HttpConfig.getSignModel)
                    .tag(AccountLogin_Activity.this)
                    .enqueue(HttpConfig.getSignModelCode, this);
        } else {
            finish();
        }
    }

    @Override
    public void onDataSuccess(int requestCode, Object dataSource, String res) {
        // Closed before parsing for either request code.
        dismissLoadingDialog();
        switch (requestCode) {
            case HttpConfig.getSignModelCode: {
                LogUtils.e("获取签名模板的结果：" + getLongJson(res));
                Gson gson = new Gson();
                Type jsonType = new TypeToken<kule_BaseBean<SignUserBean>>() {
                }.getType();
                try {
                    kule_BaseBean<SignUserBean> beans = gson.fromJson(res, jsonType);
                    // On code 0 the user's name signature is taken from spare1 and saved via
                    // appl.setUser; a non-zero code shows the server message. The activity
                    // finishes in every case, including a parse failure.
                    if (beans != null && beans.getCode() == 0) {
                        appl.loginbean.getUser().setNameSign(beans.getData().getSpare1());
                        appl.setUser();
                    } else if (beans != null) {
                        showToastMessage(beans.getMsg());
                    }
                    finish();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    finish();
                }
            }
            break;
            case HttpConfig.accountlogin_Code: {
                LogUtils.e("账号密码登录返回结果=" + getLongJson(res));
                Gson gson = new Gson();
                Type jsonType = new TypeToken<kule_BaseBean<UserBean>>() {
                }.getType();
                try {
                    kule_BaseBean<UserBean> beans = gson.fromJson(res, jsonType);
                    // Success needs code 0 and non-null data. appl.loginbean must be set before
                    // jpushaction and getSign, which both read it.
                    if (beans != null && beans.getCode() == 0 && beans.getData() != null) {
                        if(beans.getData()!=null) {
                            UserConfig.getInstance().putToken(beans.getData().getToken());
                        }
                        appl.loginbean = beans.getData();
                        appl.setUser();
                        jpushaction(appl.loginbean.getUserid());
                        ScreenManager.getScreenManager().goBlackPage();
                        ToastUtils.show("登陆成功！");
                        // The password is saved only while keep-password is on; otherwise an empty
                        // string overwrites any earlier saved one.
                        SPUtil.setObject(this, "accountlogin_phone", phoneEdit.getText().toString());
                        SPUtil.setObject(this, "accountlogin_pwd", (boolean) keeppwd.getTag() ? pwdEdit.getText().toString() : "");
                        account = (String) SPUtil.getObject(this, "accountlogin_phone");
                        pwdstring = (String) SPUtil.getObject(this, "accountlogin_pwd");
                        LogUtils.e("account=" + account);
                        getSign();
                        // Posted with a null payload right after the signature request has been
                        // sent.
                        EventBus.getDefault().post(new EventBusBean("loginSuccess",null));
                    } else if (beans != null) {
                        showToastMessage(beans.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDataFailure(int i, int errorNum, String errorMsg, boolean isNetError) {
        dismissLoadingDialog();
        commonFail(errorMsg, isNetError);
    }

    //隐藏键盘
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Builds an alias request for the push helper. The shared sequence is incremented first so
     * each call gets a new number, and an empty userid becomes a null alias. ifsetalias_success is
     * set as soon as the request is handed off, not when it completes.
     */
    public void jpushaction(String userid) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        TagAliasOperatorHelper.sequence++;
        String alias;
        if (!TextUtils.isEmpty(userid)) {
            alias = userid;
        } else {
            alias = null;
        }
        LogUtils.e("开始设置alias & tag____________________=" + userid);
        tagAliasBean.alias = alias;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
        appl.ifsetalias_success = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_accountlogin;
    }

    @Override
    protected void initData() {

    }
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveEventBusBean(EventBusBean eventBusBean)
    {
    }
}
