/*
 * Shows one system notification passed in the intent under "SysMessage" and reports it as read.
 * initView sets the title from the notification type and fills in the time and body. initData then
 * posts the read request with the project, type and id. The reply is parsed in onDataSuccess, and
 * only a non-zero code gives visible feedback.
 */
package cn.valsatix.konggangproject.activity.video;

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

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;

    TextView nodata;


    SysNotifyBean message;
    /**
     * This is indexed by type minus one: type 1 maps to the first entry and type 8 to the last.
     */
    String[] types = {"质量检测", "安全管理", "扬尘检测", "视频会议", "安全质量考勤", "安全质量考勤", "实名考勤", "视频监控"};
    /**
     * The map is reused between requests, which is why getMessageRead clears it first.
     */
    HashMap<String, String> paramsPost = new HashMap<>();//请求的入参

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sysmessage;
    }

    @Override
    protected void initView() {
        // The notification must be in the intent; every later step reads from it.
        message = (SysNotifyBean) getIntent().getSerializableExtra("SysMessage");
        // Types outside the table fall back to the generic "系统通知" title.
        if (message.getType() >= 1 && message.getType() - 1 < types.length) {
            // For example, type 3 gives index 2, which is "扬尘检测".
            navigationBar.setTitle(types[message.getType() - 1]);
        } else {
            navigationBar.setTitle("系统通知");
        }
        // Only the first 16 characters of the time are shown; a shorter string throws here.
        time.setText(message.getLastModifyTime().substring(0, 16));
        content.setText(message.getComment());
    }

    @Override
    protected void initData() {
        getMessageRead();
    }

    /*
    消息已读接口调用
    * */
    public void getMessageRead() {
        // Clearing first drops any keys left from an earlier call.
        paramsPost.clear();
        paramsPost.put("projectID", appl.loginbean.getProject());
        // The numeric type is sent as a string.
        paramsPost.put("type", "" + message.getType());
        paramsPost.put("id", message.getId());
        ((PostBuilder) NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.Qmessage_read)).params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.Qmessage_read_Code, this);
    }

    @Override
    public void onDataSuccess(int i, Object o, String s) {
        // Only the read-request reply is handled; other codes are ignored.
        switch (i) {
            case HttpConfig.Qmessage_read_Code:
                LogUtils.e("系统通知消息已读=" + s);
                Type type = new TypeToken<kule_BaseBean<Object>>() {
                }.getType();
                try {
                    kule_BaseBean<Object> bean = new Gson().fromJson(s, type);
                    if (bean != null) {
                        // A successful read needs no UI change.
                        if (bean.getCode() == 0) {
                        } else {
                            showToastMessage(bean.getMsg());
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDataFailure(int i, int i1, String s, boolean b) {
        // Unlike onDataSuccess, the failure path hides the loading dialog before passing the
        // message and flag to commonFail.
        dismissLoadingDialog();
        commonFail(s, b);
    }
}
