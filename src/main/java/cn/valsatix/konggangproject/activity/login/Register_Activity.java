/*
 * Registration screen that collects a phone number, an SMS code and a password, checks them on the
 * device and posts them to the register endpoint. initView finds the views by hand and attaches a
 * letters-and-digits filter to the password field. The submit tap validates the fields in a fixed
 * order and needs the agreement image toggled on. registerUser then sends the request, and
 * onDataSuccess stores the returned user and token and closes the page. MyCount drives a resend
 * countdown shown on the code text.
 */
package cn.valsatix.konggangproject.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.UserBean;
import cn.valsatix.konggangproject.util.StringEncrypt;
import cn.valsatix.konggangproject.util.UserConfig;

import com.android.lib.util.ScreenManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;

public class Register_Activity extends BaseActivity implements View.OnClickListener, NetworkOkHttpResponse {
    /**
     * Agreement state flipped by ifselect_image; registration is refused while it is false, and it
     * starts false on every new page.
     */
    private boolean selectTongyi = false;


    //控件变量声明
    public ImageView back_image;

    public Button forgetpassword_next_but;
    public TextView daojishi_text, account_login, yhxieyi_text, yhxy_text, yszc_text;
    public ImageView ifselect_image;


    private EditText apply_username_input;
    private EditText apply_userphone_input;
    private EditText apply_password_input;
    private MyCount mc;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle();
        setContent();
    }

    /**
     * Finds the buttons, the links and the agreement image, and sends all their clicks to onClick.
     */
    private void setTitle() {
        forgetpassword_next_but = (Button) findViewById(R.id.forgetpassword_next_but);
        forgetpassword_next_but.setOnClickListener(this);
        daojishi_text = (TextView) findViewById(R.id.daojishi_text);
        account_login = (TextView) findViewById(R.id.account_login);
        daojishi_text.setOnClickListener(this);
        yhxieyi_text = (TextView) findViewById(R.id.yhxieyi_text);
        yhxieyi_text.setOnClickListener(this);
        yhxy_text = (TextView) findViewById(R.id.yhxy_text);
        yhxy_text.setOnClickListener(this);
        yszc_text = (TextView) findViewById(R.id.yszc_text);
        yszc_text.setOnClickListener(this);

        account_login.setOnClickListener(this);

        back_image = (ImageView) findViewById(R.id.back_image);
        back_image.setOnClickListener(this);
        ifselect_image = (ImageView) findViewById(R.id.ifselect_image);
        ifselect_image.setOnClickListener(this);
    }

    //设置内容
    private void setContent() {


        // apply_username_input is the field checked against the phone pattern and sent as
        // username; apply_userphone_input is sent as smscode.
        apply_username_input = (EditText) findViewById(R.id.apply_username_input);
        apply_userphone_input = (EditText) findViewById(R.id.apply_userphone_input);
        apply_password_input = (EditText) findViewById(R.id.apply_password_input);
        // Allows only ASCII letters and digits. The whole text is checked, so typing
        // "ab!" reverts the field to "ab".
        apply_password_input.addTextChangedListener(new TextWatcher() {
            // Text captured just before each change, used to undo an edit that breaks the rule.
            String before = "";

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                before = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // An empty field is let through because the + pattern would reject it, which would
                // stop the password from being cleared.
                if (!TextUtils.isEmpty(editable.toString()) && !editable.toString().equals(before)) {
                    if (!editable.toString().matches("^[A-Za-z0-9]+$")) {
                        // setText fires this watcher again with the restored text, which passes
                        // the pattern, so the nesting stops after one level.
                        apply_password_input.setText(before);
                    }
                    // Runs for valid edits too, so after any change, even typing in the middle,
                    // the cursor lands at the end of the text.
                    apply_password_input.setSelection(apply_password_input.getText().toString().length());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                ScreenManager.getScreenManager().goBlackPage();
                finish();
                break;
            case R.id.daojishi_text:
                if (apply_username_input.getText().toString().trim().equals("")) {
                    showToastMessage("请输入手机号");
                } else if (!apply_username_input.getText().toString().trim().matches("[1][0-9]{10}$")) {
                    showToastMessage("请输入正确的手机号");
                } else {
                    getFWyzm();
                }
                break;
            case R.id.yhxieyi_text:
            // Both agreement links open the same page.
            case R.id.yhxy_text:
                Intent yhxyIntent = new Intent(Register_Activity.this, UserXieYi_Activity.class);
                ScreenManager.getScreenManager().startPage(Register_Activity.this, yhxyIntent, true);
                break;
            case R.id.yszc_text:
                Intent yszcIntent = new Intent(Register_Activity.this, PrivacyPolicy_Activity.class);
                ScreenManager.getScreenManager().startPage(Register_Activity.this, yszcIntent, true);
                break;
            case R.id.account_login:
                Intent accountLogin = new Intent(Register_Activity.this, AccountLogin_Activity.class);
                ScreenManager.getScreenManager().startPage(Register_Activity.this, accountLogin, false);
                break;
            case R.id.ifselect_image:
                // Each tap flips the flag and swaps the image to match.
                if (selectTongyi) {
                    selectTongyi = false;
                    ifselect_image.setImageResource(R.mipmap.shopping_unselect_image);
                } else {
                    selectTongyi = true;
                    ifselect_image.setImageResource(R.mipmap.shopping_select_image);
                }

                break;
            case R.id.forgetpassword_next_but:
                // Hides the keyboard of the focused field, if there is one, before any toast is
                // shown.
                View focus = getCurrentFocus();
                if (focus != null) {
                    hideKeyboard(focus.getWindowToken());
                }
                // Checks run in this order and only the first failure is shown; the phone rule is
                // the same one used for the code request above.
                if (apply_username_input.getText().toString().trim().equals("")) {
                    showToastMessage("请输入手机号");
                } else if (!apply_username_input.getText().toString().trim().matches("[1][0-9]{10}$")) {
                    showToastMessage("请输入正确的手机号");
                } else if (apply_userphone_input.getText().toString().trim().equals("")) {
                    showToastMessage("请输入验证码");
                } else if (apply_password_input.getText().toString().trim().equals("")) {
                    showToastMessage("请输入密码");
                } else if (!selectTongyi) {
                    showToastMessage("请先阅读用户协议！");
                } else {
                    registerUser();
                }
                break;
        }
    }

    private void registerUser() {
        // Shows a loading dialog that onDataSuccess or onDataFailure dismisses. All values are
        // trimmed; the password goes through StringEncrypt.Encrypt with "SHA-256" before it is
        // added.
        showLoadingDialog("");
        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.register)
                .addParam("username", apply_username_input.getText().toString().trim())
                .addParam("smscode", apply_userphone_input.getText().toString().trim())
                .addParam("password", StringEncrypt.Encrypt(apply_password_input.getText().toString().trim(), "SHA-256"))
                .tag(this)).enqueue(HttpConfig.registerCode, this);
    }

    private void getFWyzm() {
    }

    @Override
    public void onDataSuccess(int requestCode, Object tag, String callString) {
        dismissLoadingDialog();

        // Only the registration reply is handled; other request codes just close the dialog.
        if (requestCode == HttpConfig.registerCode) {
            dismissLoadingDialog();
            try {
                Type type = new TypeToken<kule_BaseBean<UserBean>>() {
                }.getType();
                kule_BaseBean<UserBean> data = new Gson().fromJson(callString, type);

                // Code 0 carries the new user. Its token is saved to UserConfig before setUser
                // runs, and then the page closes.
                if (data != null && data.getCode() == 0) {
                    appl.loginbean = data.getData();
                    UserConfig.getInstance().putToken(appl.loginbean.getToken());
                    appl.setUser();
                    finish();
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
        dismissLoadingDialog();
        // commonFail receives both the message and whether the failure was a network error.
        commonFail(errorMsg, isNetWorkError);
    }


    /**
     * Relabels daojishi_text with the seconds left and keeps it disabled until the count ends.
     * Then it re-enables the text and makes it visible for another request.
     */
    class MyCount extends CountDownTimer {
        //millisInFuture:倒数的总数,如120000,，表示从120s开始倒数到0为结束
        //countDownInterval：多少ms数一次，一般为1000，表示1s
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            daojishi_text.setEnabled(true);
            daojishi_text.setVisibility(View.VISIBLE);
            daojishi_text.setText("重新获取");
        }

        @Override
        public void onTick(long millisUntilFinished) { //预留一个抽象方法给我们显示倒数过程
            daojishi_text.setEnabled(false);
            // Integer division truncates, so 59500 ms left shows 59.
            daojishi_text.setText(millisUntilFinished / 1000 + "秒后重发");

        }

    }


    /**
     * 隐藏键盘
     *
     * @param token
     */
    private void hideKeyboard(IBinder token) {
        // With no window token there is nothing to hide; HIDE_NOT_ALWAYS keeps a keyboard that was
        // forced open.
        if (token != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
