/*
 * The screen fills in twice from one shared field, man. initView reads the bean passed in the
 * intent and shows it at once. initData then posts that bean's id to the detail address with this
 * activity as the callback. A good reply replaces man and redraws the same views, so the dial
 * button always uses the latest known number. initData relies on initView having set man first,
 * and without an id no request is made, so only the list-row values stay on screen.
 */
package cn.valsatix.konggangproject.activity.ConnectBook;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.ConnectManBean;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.widget.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;

/**
 * 联系人详情。Started with the extra "ConnectMan" (ConnectManBean); shows what the list row knew at
 * once, then the details from HttpConfig.ConnectMan_Dateail. The phone number can be dialled.
 */
public class Connect_Detail_Activity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.level_txt)
    TextView levelTxt;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.call_but)
    TextView callBut;

    ConnectManBean man;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_connect_detail;
    }

    @Override
    protected void initView() {
        navigationBar.setTitle("联系人详情");
        callBut.setOnClickListener(this);
        // Null when the extra is missing; showMan then does nothing and initData skips the
        // request.
        man = (ConnectManBean) getIntent().getSerializableExtra("ConnectMan");
        showMan(man);
    }

    @Override
    protected void initData() {
        // The detail request needs the id, so a bean without one keeps only the values passed in.
        if (man == null || TextUtils.isEmpty(man.getId())) return;
        showLoadingDialog("");
        NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.ConnectMan_Dateail)
                .addParam("id", man.getId())
                .tag(this)
                .enqueue(HttpConfig.ConnectMan_Dateail_Code, this);
    }

    private void showMan(ConnectManBean bean) {
        if (bean == null) return;
        name.setText(text(bean.getUser_name()));
        levelTxt.setText(text(bean.getSpare4()));
        // An empty level hides its label rather than leaving a blank gap.
        levelTxt.setVisibility(TextUtils.isEmpty(bean.getSpare4()) ? View.GONE : View.VISIBLE);
        remark.setText(text(bean.getRemark()));
        phone.setText(text(bean.getPhone()));
        email.setText(text(bean.getEmail()));
        // With no phone number there is nothing to dial, so the call button is hidden.
        callBut.setVisibility(TextUtils.isEmpty(bean.getPhone()) ? View.GONE : View.VISIBLE);
    }

    private String text(String s) {
        // Maps null to "" so a missing field shows as blank text.
        return s == null ? "" : s;
    }

    @Override
    public void onClick(View v) {
        // Checks the phone on man rather than the text view, so after a detail reply the server's
        // number is dialled.
        if (v == callBut && man != null && !TextUtils.isEmpty(man.getPhone())) {
            // Opens the dialler with the number filled in; no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + man.getPhone()));
            startActivity(intent);
        }
    }

    @Override
    public void onDataSuccess(int requestCode, Object data, String json) {
        dismissLoadingDialog();
        if (requestCode == HttpConfig.ConnectMan_Dateail_Code) {
            LogUtils.e("联系人详情：" + json);
            try {
                Type type = new TypeToken<kule_BaseBean<ConnectManBean>>() {
                }.getType();
                kule_BaseBean<ConnectManBean> bean = new Gson().fromJson(json, type);
                // Code 0 with data counts as success; any other code shows the server's message
                // instead.
                if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
                    man = bean.getData();
                    showMan(man);
                } else if (bean != null) {
                    showToastMessage(bean.getMsg());
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is only printed, and the values already on screen stay.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataFailure(int requestCode, int errorCode, String msg, boolean isNetError) {
        dismissLoadingDialog();
        // Error display is left to the base activity's shared handling.
        commonFail(msg, isNetError);
    }
}
