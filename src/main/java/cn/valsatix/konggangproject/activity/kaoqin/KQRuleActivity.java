/*
 * Shows the attendance rules screen. Loading data posts the logged-in project's id to the clock-in
 * rules endpoint, with this activity as the response callback. A successful reply is parsed with
 * Gson into a rule bean, and each of three rules becomes a depth-0 header owning one depth-1 text
 * row; these go into the adapter attached to the list. The adapter is created in initView and must
 * exist before the reply arrives. Failures close the loading dialog and go to the shared failure
 * handler.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.adapter.KQTJAdapter;
import cn.valsatix.konggangproject.bean.DaKaRuleBean;
import cn.valsatix.konggangproject.bean.KQTJDetailBean_tf;
import cn.valsatix.konggangproject.intface.OnScrollToListener;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.widget.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KQRuleActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {
    String TAG = "kule";
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;

    @BindView(R.id.recy)
    RecyclerView recy;
    TextView rili;
    List<KQTJDetailBean_tf> AllInfos = new ArrayList<>();
    KQTJAdapter tjadpter;
    String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaoqin_rule;
    }

    /**
     * Builds the list with the shared statistics adapter over AllInfos, then wires its scroll
     * callback back into this RecyclerView.
     */
    @Override
    protected void initView() {
        navigationBar.setTitle("考勤规则");
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);
        recy.setLayoutManager(new LinearLayoutManager(this));
        makescrollerbetter(recy);
        tjadpter = new KQTJAdapter(KQRuleActivity.this, AllInfos, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int pos, int type) {
                LogUtils.e("各单位请注意——————————————————"+"pos="+pos+"||name="+tjadpter.mData.get(pos).getTime());
            }
        });
        // The flag is set before the adapter is attached, so it is already in place when rows are
        // first bound.
        tjadpter.setIfrule(true);
        recy.setAdapter(tjadpter);
        // The adapter reports a position and the activity moves the list there.
        tjadpter.setOnScrollToListener(new OnScrollToListener() {
            @Override
            public void scrollTo(int pos) {
                recy.scrollToPosition(pos);
            }
        });
    }

    @Override
    protected void initData() {
        DaKaRule();
    }

    /**
     * A single map is reused for every request, so DaKaRule clears it first and earlier parameters
     * are not resent.
     */
    Map<String, String> paramsPost = new HashMap<>();

    public void DaKaRule() {
        showLoadingDialog("");
        paramsPost.clear();
        // Reads the project from the login bean held by the application object, so a logged-in
        // user is required.
        paramsPost.put("projectId",appl.loginbean.getProject());
        ((PostBuilder) NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.dakarule))
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.dakarule_Code, this);
    }

    @Override
    public void onDataSuccess(final int requestCode, Object data, String json) {
        // The dialog is dismissed before the switch, so it closes for any request code, including
        // a reply that later fails to parse.
        dismissLoadingDialog();
        switch (requestCode) {
            case HttpConfig.dakarule_Code://获取打卡规则结果

                LogUtils.e("打卡规则结果："+ getLongJson(json));
                try {
                    // The anonymous TypeToken subclass keeps the full generic type, so Gson fills
                    // data as a DaKaRuleBean.
                    Type type = new TypeToken<kule_BaseBean<DaKaRuleBean>>() {
                    }.getType();
                    kule_BaseBean<DaKaRuleBean> entity;
                    entity = (kule_BaseBean<DaKaRuleBean>) new Gson()
                            .fromJson(json, type);
                    // Only code 0 counts as success. A non-zero code shows the server message
                    // through ErrLoginAction. A null entity, such as Gson returns for empty JSON,
                    // does nothing.
                    if (entity != null && entity.getCode() == 0) {
                        DaKaRuleBean kk = entity.getData();
                        List<KQTJDetailBean_tf> xx = new ArrayList<>();

                        // Each rule is a group header (depth 0) with one detail row (depth 1)
                        KQTJDetailBean_tf qdly = new KQTJDetailBean_tf();
                        qdly.setTime("签到地址");
                        qdly.setTreeDepth(0);
                        List<KQTJDetailBean_tf> qdls = new ArrayList();
                        KQTJDetailBean_tf qdl = new KQTJDetailBean_tf();qdl.setTime(kk.getWorkPlace());qdl.setTreeDepth(1);
                        qdls.add(qdl);
                        qdly.setChild(qdls);

                        KQTJDetailBean_tf sbsjly = new KQTJDetailBean_tf();
                        sbsjly.setTime("上班时间说明");
                        sbsjly.setTreeDepth(0);
                        List<KQTJDetailBean_tf> sbsjls = new ArrayList();
                        KQTJDetailBean_tf sbsjl = new KQTJDetailBean_tf();sbsjl.setTime(kk.getWorkTimeRole());sbsjl.setTreeDepth(1);
                        sbsjls.add(sbsjl);
                        sbsjly.setChild(sbsjls);

                        KQTJDetailBean_tf zdly = new KQTJDetailBean_tf();
                        zdly.setTime("迟到规则");
                        zdly.setTreeDepth(0);
                        List<KQTJDetailBean_tf> zdls = new ArrayList();
                        KQTJDetailBean_tf zdl = new KQTJDetailBean_tf();zdl.setTime(kk.getLateRole());zdl.setTreeDepth(1);
                        zdls.add(zdl);
                        zdly.setChild(zdls);

                        // Add order sets display order: work time, then late rules, then sign-in
                        // address, even though the address node was built first.
                        xx.add(sbsjly);
                        xx.add(zdly);
                        xx.add(qdly);

                        tjadpter.addAll(xx, 0);
                    } else if (entity != null) {
                        ErrLoginAction(entity.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDataFailure(int requestCode, int errorCode, String error, boolean qx) {
        dismissLoadingDialog();
        commonFail(error, qx);
    }

    @Override
    public void onClick(View v) {
    }
}
