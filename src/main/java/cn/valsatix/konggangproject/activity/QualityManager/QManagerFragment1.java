/*
 * Shows, for the current project, counts of material inspection declarations grouped by category,
 * in a pull-to-refresh list that opens a detail screen when a row is tapped. The first lazy load,
 * and each refresh after a half-second delay, posts the project id to the statistics endpoint.
 * onDataSuccess keeps the whole response as typebeans, points the adapter at its grouped list and
 * shows or hides an empty-state view. A tapped row sends typebeans, the row's category id and its
 * name to Qmanager_ByTypesActivity. The host must be a QualityManagerActivity, which supplies the
 * loading dialog, the session and failure handling.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseLazyFragment;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.adapter.QualityManager_Adapter1;
import cn.valsatix.konggangproject.bean.StatisticsQualityBean;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.MyAnimationUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.ScreenManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 材料检验申报分类
 */

public class QManagerFragment1 extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;
    private static final String TAG = "ManagerFragment1";
    /**
     * Assigned by casting the host in both the constructor and onAttach, so a host of any other
     * type throws ClassCastException when the fragment attaches.
     */
    private QualityManagerActivity mActivity;


    QualityManager_Adapter1 adapter1;
    List<StatisticsQualityBean.GroupByCatForApprovalStatusCountBean> list = new ArrayList<>();
    /**
     * The full statistics payload from the last successful response, passed whole to the detail
     * screen. It is null before the first response.
     */
    StatisticsQualityBean typebeans;
    public QManagerFragment1() {

    }

    /**
     * Lets the host pass itself in before attach; onAttach assigns the field again from the
     * context.
     */
    public QManagerFragment1(BaseActivity activity) {
        mActivity = (QualityManagerActivity) activity;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (QualityManagerActivity) context;
    }

    @Override
    protected void RefreshInfo() {

    }

    @Override
    protected void initView(View view) {
        // Three color resources that are handed to the adapter together with the rows.
        int[] colors = {R.color.bg_green_50p, R.color.bg_bule1, R.color.red_color};
        title.setText("材料检验申报分类(已审批/正在审批/重新审批)");

        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped after 500 ms and the request is then sent; both network
                // callbacks also stop it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        getInfo();
                    }
                }, 500);
            }
        });
        //查询物料分类结果
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.makescrollerbetter(recy);
        adapter1 = new QualityManager_Adapter1(mActivity,
                list, colors, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int type) {
                // Reads from list, which onDataSuccess reassigns together with adapter1.mData, so
                // a tapped position matches the row shown. typestate is always passed as false
                // from here.
                Intent intent = new Intent(mActivity, Qmanager_ByTypesActivity.class);
                intent.putExtra("typebeans", typebeans);
                intent.putExtra("typeid", list.get(position).getCatID());
                intent.putExtra("type", list.get(position).getName());
                intent.putExtra("typestate", false);
                ScreenManager.getScreenManager().startPage(mActivity, intent, true);
            }
        });


        recy.setAdapter(adapter1);
        recy.setLayoutAnimation(MyAnimationUtils.getInstance().getListAnim(150));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment1_manager;
    }

    HashMap<String, String> paramsPost = new HashMap<>();

    /**
     * Shows the host's loading dialog, which both callbacks dismiss. The map is cleared so only
     * the project id is sent, and it is logged as JSON before sending.
     */
    public void getInfo() {
        mActivity.showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("projectID", mActivity.appl.loginbean.getProject());
        LogUtils.e(new Gson().toJson(paramsPost));

        NetWorkRequest.getRequestManager()
                .post()
                .url(HttpConfig.statisticsQuality)
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.statisticsQuality_Code, this);
    }

    @Override
    public void onDataSuccess(int requestCode, Object flag, String json) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        switch (requestCode) {
            case HttpConfig.statisticsQuality_Code:
                LogUtils.e("质量质量检测分类结果：" + getLongJson(json));
                try {
                    Type jsontype = new TypeToken<kule_BaseBean<StatisticsQualityBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    kule_BaseBean<StatisticsQualityBean> holdinfo = gson.fromJson(json, jsontype);
                    // Only code 0 updates the data; a response with any other code leaves the list
                    // unchanged and shows no message.
                    if (holdinfo != null) {
                        if (holdinfo.getCode() == 0) {
                            typebeans=holdinfo.getData();
                            adapter1.mData = list = holdinfo.getData().getGroupByCatForApprovalStatusCount();
                            adapter1.notifyDataSetChanged();
                            // The empty-state view is shown when the grouped list is null or empty
                            // and hidden otherwise.
                            if(adapter1.mData==null||adapter1.mData.size()==0){
                                normalLiner.setVisibility(View.VISIBLE);
                            }
                            else {
                                normalLiner.setVisibility(View.GONE);
                            }
                        }

                    }

                } catch (JsonSyntaxException e) {
                    // A response that cannot be parsed is printed and reported to the user with a
                    // toast from the host.
                    e.printStackTrace();
                    mActivity.showToastMessage("返回数据有误!请重试或联系客服");
                }
                break;

        }
    }

    @Override
    public void onDataFailure(int requestCode, int errorCode, String msg, boolean toastShow) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        mActivity.commonFail(msg, toastShow);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The first fetch starts from this base-class hook, since initData and RefreshInfo are empty.
     */
    @Override
    protected void onLazyLoad() {
        getInfo();
    }
}
