/*
 * Shows a paged, pull-to-refresh list of safety materials for the category passed in as the
 * databean extra, and opens ResDetailsActivity when an item is clicked. getInfo posts the
 * category, a page size of 10 and the current mPage to HttpConfig.querySecurityTeachList.
 * onDataSuccess parses the reply into beanlist and records the total page count, while
 * onDataFailure rolls mPage back. The scroll listener and the refresh listener both drive mPage,
 * and all of these share beanlist, mPage, TotalPage and paramsPost.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.adapter.SaftyData2_Adapter;
import cn.valsatix.konggangproject.bean.SaftyDateDetailBean;
import cn.valsatix.konggangproject.bean.SaftyVideoBean;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.MyAnimationUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.LoadMoreWrapperAdapter;
import com.android.lib.listener.EndlessRecyclerOnScrollListener;
import com.android.lib.util.ScreenManager;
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

/**
 * 安全教育--安全资料详情列表
 */
public class SaftyVideo2Activity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {
    String TAG = "kule";
    /**
     * This is read from the Serializable extra databean, and getInfo dereferences it on every
     * request, so the extra is required.
     */
    SaftyVideoBean databean;
    /**
     * This is the single list the adapter shows; onDataSuccess fills it and reassigns it to
     * adapter.mData.
     */
    List<SaftyDateDetailBean> beanlist = new ArrayList<>();
    SaftyData2_Adapter adapter;
    LoadMoreWrapperAdapter mLoadMoreWrapperAdapter;
    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * The one-based page last requested. Refresh resets it to 1, load-more increments it before
     * requesting, and a failed later page decrements it.
     */
    int mPage = 1;
    /**
     * The page count from the last successful response. It is 0 until then, so a load-more before
     * the first reply finds mPage >= TotalPage (1 >= 0) and requests nothing.
     */
    int TotalPage;
    /**
     * This map is reused for every request and cleared first, so no key from an earlier call
     * survives.
     */
    HashMap<String, String> paramsPost = new HashMap<>();

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initView() {
        //接受参数
        databean = (SaftyVideoBean) getIntent().getSerializableExtra("databean");
        navigationBar.setNavigationBarBackgroundColor(R.color.white);
        navigationBar.mLeftTextView.setText("安全资料");
        navigationBar.mLeftTextView.setVisibility(View.VISIBLE);
        navigationBar.mLeftTextView.setTextColor(getResources().getColor(R.color.black));
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);
        //下拉刷新设置
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset and reload run 500 ms after the gesture, on a Handler for the thread
                // running onRefresh; the spinner is stopped in onDataSuccess or onDataFailure.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPage = 1;
                        getInfo();
                    }
                }, 500);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(this));
        makescrollerbetter(recy);
        recy.setLayoutAnimation(MyAnimationUtils.getInstance().getListAnim(150));
        adapter = new SaftyData2_Adapter(this, beanlist, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int viewId, int potion) {
                // Opens the detail screen, passing an element of adapter.mData under the key
                // ResFileSelectedBean.
                Intent intent = new Intent(SaftyVideo2Activity.this, ResDetailsActivity.class);
                intent.putExtra("ResFileSelectedBean", adapter.mData.get(viewId));
                ScreenManager.getScreenManager().startPage(SaftyVideo2Activity.this, intent, true);
            }
        });
        // The wrapper, not the inner adapter, is set on the RecyclerView, so load-state changes
        // and notifyDataSetChanged go through it.
        mLoadMoreWrapperAdapter = new LoadMoreWrapperAdapter(adapter);
        recy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // For example, with TotalPage 3 and mPage 3, nothing is requested and state 3 is
                // set; with mPage 2, state 1 is set and page 3 is requested.
                if (mPage >= TotalPage) {
                    mLoadMoreWrapperAdapter.setLoadState(3);
                } else {
                    mLoadMoreWrapperAdapter.setLoadState(1);
                    mPage++;
                    getInfo();
                }
            }
        });
        recy.setAdapter(mLoadMoreWrapperAdapter);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    // 获取安全资料列表
    public void getInfo() {
        // The dialog opened here is closed in both response callbacks.
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("catID", databean.getCatID());
        paramsPost.put("type", "2");
        paramsPost.put("pageSize", "10");
        // The page number is sent as a string, as are all other values in the map.
        paramsPost.put("pageNo", mPage + "");
        LogUtils.e(new Gson().toJson(paramsPost));
        ((PostBuilder) NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.querySecurityTeachList))
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.querySecurityTeachList_Code, this);
    }

    @Override
    public void onDataSuccess(final int what, Object bean, String result) {
        dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        // Responses for other request codes only stop the dialog and the refresh spinner.
        if (what == HttpConfig.querySecurityTeachList_Code) {
            LogUtils.e("安全资料列表结果：" + getLongJson(result));
            try {
                Type type = new TypeToken<kule_BaseBean<List<SaftyDateDetailBean>>>() {}.getType();
                kule_BaseBean<List<SaftyDateDetailBean>> baseBean = new Gson().fromJson(result, type);
                // A null result or a non-zero code leaves the list, TotalPage and the load state
                // unchanged.
                if (baseBean != null && baseBean.getCode() == 0) {
                    // Page 1 replaces beanlist; later pages are appended to it.
                    List<SaftyDateDetailBean> data = baseBean.getData();
                    if (mPage == 1) {
                        beanlist.clear();
                    }
                    if (data != null) {
                        beanlist.addAll(data);
                    }
                    // TotalPage is overwritten on every successful page, so a changed total from
                    // the server moves the point where load-more stops.
                    TotalPage = baseBean.getTotalPages();
                    adapter.mData = beanlist;
                    mLoadMoreWrapperAdapter.setLoadState(2);
                    mLoadMoreWrapperAdapter.notifyDataSetChanged();
                }
            } catch (JsonSyntaxException e) {
                // Only malformed JSON is caught here, and the list then keeps its previous
                // contents.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataFailure(int what, int httpcode, String result, boolean failed) {
        dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        commonFail(result, failed);
        // Rolling back mPage makes the next load-more ask for the same page again: a failed page 3
        // leaves mPage at 2, so the next scroll requests 3. Page 1 is never rolled back.
        if (what == HttpConfig.querySecurityTeachList_Code && mPage > 1) {
            mPage--;
            mLoadMoreWrapperAdapter.setLoadState(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the @BindView views up in the window's decor view, so it only
        // succeeds once the layout named by getLayoutId has been set there; until it runs, those
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saftydata2;
    }


}
