/*
 * Shows one system notification passed in the launching intent. The title comes from its type, and
 * the time and text fill two views. initData then posts a mark-as-read request with the project,
 * type and id. The reply arrives in onDataSuccess or onDataFailure through NetworkOkHttpResponse.
 * getMessageRead reads the message field that initView sets, so initView must run first.
 */
package cn.valsatix.konggangproject.activity;

import android.widget.TextView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.SysNotifyBean;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.widget.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MessageActivity extends BaseActivity implements NetworkOkHttpResponse {

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    TextView nodata;
    /**
     * Titles are indexed by type minus one, so type 1 maps to index 0; indexes 4 and 5 hold the
     * same title.
     */
    String[] types = {"质量检测", "安全管理", "扬尘检测", "视频会议", "安全质量考勤", "安全质量考勤", "实名考勤", "视频监控"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sysmessage;
    }

    @Override
    protected void initView() {

        // The extra must be present under SysMessage; without it message is null and the next line
        // throws.
        message = (SysNotifyBean) getIntent().getSerializableExtra("SysMessage");
        // Types outside 1..8 fall back to the generic "系统通知" title.
        if (message.getType() >= 1 && message.getType() - 1 < types.length)
            navigationBar.setTitle(types[message.getType() - 1]);
        else navigationBar.setTitle("系统通知");
        // Keeps the first 16 characters of the timestamp; substring throws if the string is
        // shorter.
        time.setText(message.getLastModifyTime().substring(0, 16));
        content.setText(message.getComment());


    }

    @Override
    protected void initData() {
        getMessageRead();

    }

    HashMap<String, String> paramsPost = new HashMap<>();
    SysNotifyBean message;

    public void getMessageRead() {
        // Cleared first so that a repeated call sends only the current three keys.
        paramsPost.clear();
        paramsPost.put("projectID", appl.loginbean.getProject());
        paramsPost.put("type", "" + message.getType());
        paramsPost.put("id", message.getId());
        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.Qmessage_read)).params(paramsPost).tag(this).enqueue(HttpConfig.Qmessage_read_Code, this);

    }

    @Override
    public void onDataFailure(int errorType, int actionid, String responseString, boolean isNetWorkError) {
        dismissLoadingDialog();
        commonFail(responseString, isNetWorkError);

    }

    @Override
    public void onDataSuccess(int actionid, Object object, String msg) {
        if (actionid == HttpConfig.Qmessage_read_Code) {
            LogUtils.e("系统通知消息已读=" + msg);
            kule_BaseBean mBaseEntity = null;
            try {
                Type beanType = new TypeToken<kule_BaseBean<Object>>() {
                }.getType();

                mBaseEntity = new Gson().fromJson(msg, beanType);
                // A parsed reply with a nonzero code is an error and its message is shown; code 0
                // shows nothing.
                if (mBaseEntity != null && mBaseEntity.getCode() != 0) {
                    showToastMessage(mBaseEntity.getMsg());
                }


            } catch (JsonSyntaxException e) {
                // An unparseable reply is only printed, and nothing is shown to the user.
                e.printStackTrace();
                return;
            }
        }
    }

}
