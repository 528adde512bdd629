/*
 * Change-password screen with three password fields limited to letters and digits, a submit button
 * that checks them, and a request to the reset endpoint. ButterKnife.bind in onCreate supplies the
 * views, and initView wires the button and the input filters. On a successful reply the local
 * user, saved login and token are cleared, and the account login page is opened.
 */
package cn.valsatix.konggangproject.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.UserBean;
import cn.valsatix.konggangproject.util.UserConfig;

import com.android.lib.util.ScreenManager;
import com.android.lib.widget.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;

/**
 *
 * 修改密码Activity
 */
public class ResetPwd_Activity extends BaseActivity implements View.OnClickListener, NetworkOkHttpResponse {
    private static final String TAG = "CodeLogin_Activity";

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.old_password_edit)
    EditText oldPasswordEdit;
    @BindView(R.id.new_password_edit)
    EditText newPasswordEdit;
    @BindView(R.id.more_password_edit)
    EditText morePasswordEdit;
    @BindView(R.id.updatepassword_next_but)
    Button updatepasswordNextBut;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resetpwd;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // A local lookup of the same id as the bound field; the title lands on that same view.
        NavigationBar navigationBar = findViewById(R.id.navigationBar);
        navigationBar.setTitle("修改密码");
        setTitle();
        setContent();

    }

    /**
     * 旧密码 新、重密码
     */
    private void setTitle() {
        // Uses the bound field, so ButterKnife.bind must already have run.
        updatepasswordNextBut.setOnClickListener(this);
    }

    /**
     * 限制输入英文和数字
     */
    private void setContent() {
        setPwdEditType(oldPasswordEdit);
        setPwdEditType(newPasswordEdit);
        setPwdEditType(morePasswordEdit);
    }

    /**
     * 限制输入英文和数字
     *
     * @param edittext
     */
    public void setPwdEditType(final EditText edittext) {
        // Each field gets its own watcher with its own saved text. matches() must cover the whole
        // text, so this pattern accepts the same strings as the anchored one on the register page.
        // Typing a space after "ab" reverts the field to "ab".
        edittext.addTextChangedListener(new TextWatcher() {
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

                // Empty text is allowed so a field can be cleared. Restoring through setText
                // re-enters this watcher with text that passes, and the nesting ends there.
                if (!TextUtils.isEmpty(editable.toString()) && !editable.toString().equals(before)) {
                    if (!editable.toString().matches("[A-Za-z0-9]+")) {
                        edittext.setText(before);
                    }
                    // Moves the cursor to the end after every accepted or reverted change.
                    edittext.setSelection(edittext.getText().toString().length());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updatepassword_next_but:
                //隐藏键盘
                View view = getCurrentFocus();
                if (view != null) {
                    hideKeyboard(view.getWindowToken());
                }
                //判断旧密码  新密码  重复密码
                if (oldPasswordEdit.getText().toString().trim().equals("")) {
                    showToastMessage("请输入旧密码！");
                } else if (newPasswordEdit.getText().toString().trim().equals("")) {
                    showToastMessage("请输入新密码！");
                } else if (morePasswordEdit.getText().toString().trim().equals("")) {
                    showToastMessage("请输入重复密码！");
                } else if (!morePasswordEdit.getText().toString().trim().equals(newPasswordEdit.getText().toString().trim())) {
                    showToastMessage("新密码和重复密码不一致");
                } else if (oldPasswordEdit.getText().toString().trim().equals(newPasswordEdit.getText().toString().trim())) {
                    // Only the new and repeat fields are cleared; the old password stays.
                    showToastMessage("新旧密码不能相同！");
                    morePasswordEdit.setText("");
                    newPasswordEdit.setText("");
                } else {
                    // Both passwords are sent trimmed, without the StringEncrypt step used at
                    // registration; the reply comes back under reset_pwdCode.
                    showLoadingDialog("");
                    NetWorkRequest.getRequestManager()
                            .post()
                            .url(HttpConfig.reset_pwd)
                            .addParam("oldPassword", oldPasswordEdit.getText().toString().trim())
                            .addParam("newPassword", newPasswordEdit.getText().toString().trim())
                            .tag(this).enqueue(HttpConfig.reset_pwdCode, this);
                }
                break;
        }
    }

    @Override
    public void onDataSuccess(int requestCode, Object tag, String callString) {
        dismissLoadingDialog();
        if (requestCode == HttpConfig.reset_pwdCode) {
            try {
                Type type = new TypeToken<kule_BaseBean<Object>>() {
                }.getType();
                kule_BaseBean<Object> data = new Gson().fromJson(callString, type);

                // Success is read from getStatus() here, while the settings and register screens
                // check getCode().
                if (data != null && data.getStatus() == 0) {
                    showToastMessage("密码修改成功!");
                    // The user, the saved login and the token are all emptied before setUser, so
                    // the old session is cleared before the login page opens.
                    appl.loginbean = new UserBean();
                    UserConfig.getInstance().putLogin("");
                    UserConfig.getInstance().putToken("");
                    appl.setUser();
                    Intent intent = new Intent(this, AccountLogin_Activity.class);
                    ScreenManager.getScreenManager().killTopActivity();
                    ScreenManager.getScreenManager().startPage(ResetPwd_Activity.this, intent, false);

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
        // commonFail receives the message and the network-error flag.
        commonFail(errorMsg, isNetWorkError);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that initView and onClick read.
        ButterKnife.bind(this);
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
