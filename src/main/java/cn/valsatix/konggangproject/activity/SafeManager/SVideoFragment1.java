/*
 * Loads the list of safety education videos from the saftyVideo endpoint and shows it in a
 * RecyclerView, with a placeholder layout when nothing comes back. onLazyLoad and pull-to-refresh
 * both go through getInfo, and the result arrives in onDataSuccess or onDataFailure on this
 * fragment. Tapping a row opens SaftyData2Activity and passes it the tapped video bean.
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
import cn.valsatix.konggangproject.activity.adapter.SVideo_Adapter1;
import cn.valsatix.konggangproject.bean.SaftyVideoBean;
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
import java.util.List;

public class SVideoFragment1 extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;

    /**
     * Replaced wholesale on each successful load, so the click handler reads the current field
     * value, the same list it also assigns to the adapter.
     */
    List<SaftyVideoBean> list = new ArrayList<>();
    SVideo_Adapter1 adapter1;
    private static final String TAG = "ManagerFragment1";

    public SVideoFragment1() {
    }

    private SVideoManagerActivity mActivity;

    /**
     * The cast throws ClassCastException unless the activity is an SVideoManagerActivity; onAttach
     * reassigns mActivity from the context with the same cast.
     */
    public SVideoFragment1(BaseActivity activity) {
        mActivity = (SVideoManagerActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SVideoManagerActivity) context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment1_manager;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        int[] color = {R.color.bg_green_50p, R.color.bg_bule1, R.color.red_color};
        title.setText("安全教育任务分类");
        //设置下拉刷新按钮的变色
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        //设置下拉刷新按钮的监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //延迟500（ms）执行run方法中的代码
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //将下拉刷新按钮的子项隐藏

                        swipeRefreshLayout.setRefreshing(false);
                        getInfo();
                    }
                }, 500);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.makescrollerbetter(recy);
        // A new adapter is built every time initView runs, starting from whatever the list
        // currently holds.
        adapter1 = new SVideo_Adapter1(mActivity, list, color, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int type) {
                Intent intent = new Intent(mActivity, SaftyData2Activity.class);
                // This putExtra overload compiles only because SaftyVideoBean is Serializable or
                // Parcelable; the receiving activity reads it back under the key "databean".
                intent.putExtra("databean",list.get(position));
                ScreenManager.getScreenManager().startPage(mActivity, intent, true);

            }
        });
        recy.setAdapter(adapter1);

        recy.setLayoutAnimation(MyAnimationUtils.getInstance().getListAnim(150));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onLazyLoad() {
        getInfo();
    }

    public void getInfo() {
        mActivity.showLoadingDialog("");
        // Sends no body parameters; the request code saftyVideo_Code routes the reply in
        // onDataSuccess.
        NetWorkRequest.getRequestManager().post().url(HttpConfig.saftyVideo).tag(this).enqueue(HttpConfig.saftyVideo_Code, this);

    }

    @Override
    protected void RefreshInfo() {

    }

    @Override
    public void onDataSuccess(int requestCode, Object object, String response) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        if (requestCode == HttpConfig.saftyVideo_Code) {
            LogUtils.e("安全教育结果：" + getLongJson(response));
            try {
                Type type = new TypeToken<kule_BaseBean<List<SaftyVideoBean>>>() {
                }.getType();
                kule_BaseBean entity = new Gson().fromJson(response, type);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        // The parsed data may be null when the response has no data field, and the
                        // emptiness check below covers that case.
                        list = (List<SaftyVideoBean>) entity.getData();
                        adapter1.mData = list;
                        adapter1.notifyDataSetChanged();
                        // The placeholder is shown when the result is null or empty and hidden
                        // otherwise, so it never stays visible after a non-empty load.
                        if(adapter1.mData==null||adapter1.mData.size()==0)
                        {
                            normalLiner.setVisibility(View.VISIBLE);
                        }else
                        {
                            normalLiner.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JsonSyntaxException e) {
                // On a parse failure the old list stays on screen and the user gets a toast.
                e.printStackTrace();
                mActivity.showToastMessage("返回数据有误!请重试或联系客服");
            }

        }
    }

    @Override
    public void onDataFailure(int requestCode, int httpStatusCode, String errorContent, boolean isInternetError) {
        // Clears the dialog and spinner, then leaves error reporting to the activity.
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        mActivity.commonFail(errorContent, isInternetError);
    }


}
