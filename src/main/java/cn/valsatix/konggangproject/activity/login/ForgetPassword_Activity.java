/*
 * Screen for resetting a password from a phone number, an SMS code and a new password. initView
 * looks up the buttons and inputs first, then attaches a filter that keeps the new password to
 * letters and digits. Clicks go through one onClick switch, which checks the inputs in order and
 * stops with a toast at the first empty or ill-formed one. A passing submit makes forgetPassword
 * post the phone number, the hashed password and the code after showing a loading dialog, and both
 * response callbacks dismiss that dialog.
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
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.util.StringEncrypt;

import com.android.lib.util.ScreenManager;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

/**
 * Acts as its own click listener and as the handler for its network responses, so both kinds of
 * callback arrive in this one object.
 */
public class ForgetPassword_Activity extends BaseActivity implements View.OnClickListener,NetworkOkHttpResponse {

    //退出按钮
    public ImageView back_image;
    public Button forgetpassword_next_but;//下一步按钮

    //手机号码输入框
    private EditText fp_phone_input;

    //返回用户的验证码输入框
    private EditText fp_code_input;

    //用户新密码输入框
    private EditText fp_new_password_input;
    /**
     * Serves as the send-code button and, through MyCount, as the countdown label.
     */
    public TextView daojishi_text;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forgetpassword;
    }
    @Override
    protected void initData() {}

    @Override
    protected void initView() {
        // setContent assigns fp_new_password_input, which the watcher below uses, so both lookups
        // must run before the listener is added.
        setTitle();
        setContent();

        // Keeps the new password to ASCII letters and digits by reverting any edit that brings in
        // anything else.
        fp_new_password_input.addTextChangedListener(new TextWatcher() {
            // Holds the text as it was just before the current edit, refreshed by
            // beforeTextChanged on each change.
            String before="";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                before=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is let through, so clearing the box is allowed, and unchanged text
                // has nothing new to reject.
                if (TextUtils.isEmpty(s.toString()) || s.toString().equals(before))
                    return;
                // For example, typing "_" after "ab1" gives "ab1_", which fails the pattern and is
                // reset to "ab1". The nested call that setText triggers sees "ab1", which passes,
                // so the reset does not repeat.
                if (!s.toString().matches("^[A-Za-z0-9]+$")){
                    fp_new_password_input.setText(before);
                }
                // setText leaves the cursor at the start, so it is moved back to the end after
                // every accepted or reverted edit.
                fp_new_password_input.setSelection(fp_new_password_input.getText().toString().length());
            }
        });

    }

    private void setTitle() {
        forgetpassword_next_but = (Button)findViewById(R.id.forgetpassword_next_but);
        forgetpassword_next_but.setOnClickListener(this);

        daojishi_text=(TextView)findViewById(R.id.daojishi_text);
        daojishi_text.setOnClickListener(this);

        back_image = (ImageView)findViewById(R.id.back_image);
        back_image.setOnClickListener(this);
    }

    private void setContent() {
        fp_phone_input = (EditText)findViewById(R.id.fp_phone_input);
        fp_code_input = (EditText)findViewById(R.id.fp_code_input);
        fp_new_password_input = (EditText)findViewById(R.id.fp_new_password_input);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_image://关闭忘记密码
                ScreenManager.getScreenManager().goBlackPage();
                finish();
                break;
            case R.id.code_login:
                // Finishing this screen after starting the login screen keeps back navigation from
                // returning here.
                startActivity(new Intent(ForgetPassword_Activity.this, AccountLogin_Activity.class));
                finish();
                break;
            case R.id.daojishi_text:
                hideKeyboard(v.getWindowToken());
                // Before a code is requested only emptiness is checked; the phone format test runs
                // on submit alone.
                if(fp_phone_input.getText().toString().trim().equals("")){
                    showToastMessage("请输入手机号");
                    return;
                }
                getFWyzm();
                break;
            case R.id.forgetpassword_next_but:
                hideKeyboard(v.getWindowToken());
                if(fp_phone_input.getText().toString().trim().equals("")){
                    showToastMessage("请输入手机号");
                    return;
                }
                // matches requires the whole string to fit, so this accepts a 1 followed by
                // exactly ten digits: "12345678901" passes and "1234567890" fails.
                if(!fp_phone_input.getText().toString().trim().matches("[1][0-9]{10}$")){
                    showToastMessage("请输入正确的手机号");
                    return;
                }
                if(fp_code_input.getText().toString().trim().equals("")){
                    showToastMessage("请输入验证码");
                    return;
                }
                // The password is trimmed here and again before hashing, so surrounding spaces
                // never count toward it.
                if(fp_new_password_input.getText().toString().trim().equals("")){
                    showToastMessage("请输入新密码");
                    return;
                }
                forgetPassword();
                break;
        }
    }
    /**
     * 获取验证码按钮点击事件
     */
    private void getFWyzm() {
        showLoadingDialog("");
    }

    /**
     * The new password is sent as a SHA-256 hash of the trimmed text, and getback_pwdCode is the
     * int passed to enqueue alongside this activity as the response handler.
     */
    private void forgetPassword(){
        showLoadingDialog("");
        ((PostBuilder) NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.getback_pwd)
                .addParam("username",fp_phone_input.getText().toString().trim())
                .addParam("password",StringEncrypt.Encrypt(fp_new_password_input.getText().toString().trim(),"SHA-256"))
                .addParam("smscode",fp_code_input.getText().toString().trim())
                .tag(ForgetPassword_Activity.this))
                .enqueue(HttpConfig.getback_pwdCode,ForgetPassword_Activity.this);
    }

    /**
     * Drives the resend label: each tick disables it and shows the whole seconds left, and the
     * finish re-enables it with a retry prompt.
     */
    class MyCount extends CountDownTimer{
        public MyCount(long millisInFuture, long countDownInterval){
            super(millisInFuture, countDownInterval);
        }
        //每隔countDownInterval毫秒会回调一次onTick()方法
        @Override
        public void onTick(long millisUntilFinished){
            daojishi_text.setEnabled(false);//设置按钮不可以点击
            // Integer division drops the fraction, so 59400 ms left shows as 59.
            daojishi_text.setText(millisUntilFinished/1000 + "秒后重发");
        }
        //倒计时完成后会回调onFinish()方法
        @Override
        public void onFinish(){
            daojishi_text.setEnabled(true);
            daojishi_text.setVisibility(View.VISIBLE);
            daojishi_text.setText("重新获取");
        }
    }

    private void hideKeyboard(IBinder token) {
        //隐藏键盘
        if (token != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    private MyCount mc;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDataSuccess(int tag, Object obj, String msg) {
        // Closes the dialog opened by forgetPassword or getFWyzm.
        dismissLoadingDialog();
    }

    @Override
    public void onDataFailure(int tag, int code, String msg, boolean closePage) {
        dismissLoadingDialog();
        // The failure message and the closePage flag are handed to the shared failure handling
        // inherited from BaseActivity.
        commonFail(msg, closePage);
    }
}
