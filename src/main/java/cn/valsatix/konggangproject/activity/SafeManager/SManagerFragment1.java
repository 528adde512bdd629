/*
 * Shows a list of confined-space declaration categories with their counts, loaded from the
 * security statistics endpoint. Both onLazyLoad and pull-to-refresh call getInfo, which posts the
 * project ID. onDataSuccess parses the reply, keeps the whole data object in typebeans and swaps
 * in the new row list, then shows or hides the empty view. A click reported by the adapter opens
 * Saftymanager_ByTypesActivity for that row's category. The host must be an SManagerActivity,
 * because the constructor and onAttach both cast to it.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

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

public class SManagerFragment1 extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {
    private static final String TAG = "ManagerFragment1";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;
    /**
     * Host activity, reassigned in onAttach. It supplies the loading dialog, toasts, failure
     * handling and the logged-in project.
     */
    private SManagerActivity mActivity;
    QualityManager_Adapter1 adapter1;
    /**
     * Null until the first successful reply. It is then passed whole to the next screen as the
     * "typebeans" extra.
     */
    StatisticsQualityBean typebeans;
    /**
     * Starts empty and is replaced, not filled, on each successful load. The click handler indexes
     * this field, so it must stay the same object the adapter shows.
     */
    List<StatisticsQualityBean.GroupByCatForApprovalStatusCountBean> list = new ArrayList<>();
    /**
     * Reused for every request and cleared first, so no stale keys from earlier calls are sent.
     */
    HashMap<String, String> paramsPost = new HashMap<>();

    public SManagerFragment1() {
    }

    public SManagerFragment1(BaseActivity activity) {
        mActivity = (SManagerActivity) activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment1_manager;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Sets the host again on attach, which also covers the no-argument constructor where the
        // field would otherwise stay null.
        mActivity = (SManagerActivity) context;
    }


    @Override
    protected void initView(View view) {

        // Color resource IDs handed to the adapter as they are. How they map onto rows is decided
        // inside QualityManager_Adapter1.
        int[] colors = new int[]{R.color.bg_green_50p, R.color.bg_bule1, R.color.red_color};
        title.setText("受限空间申报分类(已审批/正在审批/重新审批)");
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped before the 500 ms delayed reload. From then on the
                // loading dialog from getInfo is the only progress shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        getInfo();
                    }
                }, 500);
            }
        });

        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.makescrollerbetter(recy);
        adapter1 = new QualityManager_Adapter1(mActivity, list, colors, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int viewType) {
                Intent intent = new Intent(mActivity, Saftymanager_ByTypesActivity.class);
                intent.putExtra("typebeans", typebeans);
                // position indexes list, which after a load is the same object as adapter1.mData,
                // so the extras match the tapped row.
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
    public void onClick(View view) {

    }

    @Override
    protected void RefreshInfo() {

    }

    public void getInfo() {
        // Shows the dialog that onDataSuccess and onDataFailure both dismiss, whatever the
        // outcome.
        mActivity.showLoadingDialog("");
        paramsPost.clear();
        // Needs mActivity.appl.loginbean to be set before the first load.
        paramsPost.put("projectID", mActivity.appl.loginbean.getProject());
        LogUtils.e(new Gson().toJson(paramsPost));
        // The request code passed to enqueue comes back in the callbacks, which is how
        // onDataSuccess recognises this reply.
        NetWorkRequest.getRequestManager().post().url(HttpConfig.statisticsSecurity)
                .params(paramsPost).tag(this).enqueue(HttpConfig.statisticsSecurity_Code, this);
    }

    @Override
    public void onDataSuccess(int requestCode, Object data, String json) {
        // Progress UI is cleared before the request code is checked, so it also stops for any
        // other code that reaches here.
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        if (requestCode == HttpConfig.statisticsSecurity_Code) {
            LogUtils.e("安全受限空间申报分类结果：" + getLongJson(json));
            try {
                Type type1 = new TypeToken<kule_BaseBean<StatisticsQualityBean>>() {
                }.getType();
                kule_BaseBean<StatisticsQualityBean> bean = new Gson().fromJson(json, type1);
                // A non-zero code leaves the rows and the empty view unchanged and shows no
                // message.
                if (bean != null && bean.getCode() == 0) {
                    typebeans = bean.getData();
                    // The chained assignment points the field and the adapter at the same response
                    // list. A null list shows the empty view.
                    list = adapter1.mData = bean.getData().getGroupByCatForApprovalStatusCount();
                    adapter1.notifyDataSetChanged();

                    if (adapter1.mData == null || adapter1.mData.size() == 0) {
                        normalLiner.setVisibility(View.VISIBLE);
                    } else {
                        normalLiner.setVisibility(View.GONE);
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                mActivity.showToastMessage("返回数据有误!请重试或联系客服");
            }
        }
    }

    @Override
    public void onDataFailure(int requestCode, int errorCode, String message, boolean hasData) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        // Failure handling and messages are left to the host's commonFail.
        mActivity.commonFail(message, hasData);
    }

    @Override
    protected void onLazyLoad() {
        getInfo();
    }
}
