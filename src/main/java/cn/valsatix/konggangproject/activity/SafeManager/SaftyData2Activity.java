/*
 * Shows a paged list of safety teaching entries for one category picked on the previous screen,
 * loaded ten at a time from querySecurityTeachList. initView reads the "databean" extra, which is
 * either a SaftyDataBean or a SaftyVideoBean, and sets up pull-to-refresh, the list adapter and a
 * load-more wrapper; initData sends the first request. The scroll listener, the refresh handler
 * and the response callbacks share mPage, TotalPage and beanlist. Page 1 replaces the list, later
 * pages append to it, and a page that fails rolls mPage back. Tapping an entry opens a video
 * player or a detail page depending on its fileType.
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
import cn.valsatix.konggangproject.bean.SaftyDataBean;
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

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SaftyData2Activity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {

    String TAG = "kule";

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    SaftyData2_Adapter adapter;

    List<SaftyDateDetailBean> beanlist = new ArrayList<>();

    int mPage = 1;
    int TotalPage;
    HashMap<String, String> paramsPost = new HashMap<>();


    @Override
    protected void initView() {
        // Only one of databean and databean1 is set here. getInfo checks which one is non-null to
        // choose both catID and the "type" parameter.
        if (getIntent().getSerializableExtra("databean") instanceof SaftyDataBean) {
            databean = (SaftyDataBean) getIntent().getSerializableExtra("databean");
        } else {
            databean1 = (SaftyVideoBean) getIntent().getSerializableExtra("databean");
        }

        navigationBar.setNavigationBarBackgroundColor(R.color.white);
        navigationBar.mLeftTextView.setText("安全体验");
        navigationBar.mLeftTextView.setVisibility(View.VISIBLE);
        navigationBar.mLeftTextView.setTextColor(getResources().getColor(R.color.black));
        // This transparent background replaces the white one set above.
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);


        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload starts 500 ms after the pull. Setting mPage to 1 first makes the
                // response replace the list instead of appending to it.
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
                public void onViewClick(int position, int viewId) {
                    // A fileType of "1" opens ResVideoPlayActivity and any other value opens
                    // ResDetailsActivity. Both receive the tapped item under the same extra key.
                    if(adapter.mData.get(position).getFileType().equals("1")){
                        Intent intent = new Intent(SaftyData2Activity.this, ResVideoPlayActivity.class);
                        intent.putExtra("ResFileSelectedBean", adapter.mData.get(position));
                        ScreenManager.getScreenManager().startPage(SaftyData2Activity.this, intent, true);

                    }else {
                        Intent intent = new Intent(SaftyData2Activity.this, ResDetailsActivity.class);
                        intent.putExtra("ResFileSelectedBean", adapter.mData.get(position));
                        ScreenManager.getScreenManager().startPage(SaftyData2Activity.this, intent, true);

                    }

                }
            });

        // The wrapper, not adapter, is the one set on the RecyclerView, so load states and change
        // notifications go through it.
        mLoadMoreWrapperAdapter = new LoadMoreWrapperAdapter(adapter);
            recy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadMore() {
                    // TotalPage stays 0 until the first successful response, so no further page is
                    // asked for before then. Example: with TotalPage 3, reaching the end on page 2
                    // requests page 3; on page 3 the footer switches to "no more".
                    if (mPage < TotalPage) {
                        //更改状态为正在加载更多状态
                        mLoadMoreWrapperAdapter.setLoadState(1);
                        //页码自增，表示请求下一页的数据
                        mPage++;
                        //请求加载更多数据
                        getInfo();
                    } else {
                        //更改状态为"没有更多数据"
                        mLoadMoreWrapperAdapter.setLoadState(3);
                    }
                }
            });
            recy.setAdapter(mLoadMoreWrapperAdapter);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saftydata2;
    }

    LoadMoreWrapperAdapter mLoadMoreWrapperAdapter;
    /**
     * After initView exactly one of these two holds the bean the screen was opened with.
     */
    SaftyDataBean databean;
    SaftyVideoBean databean1;

    @Override
    protected void initData() {
        getInfo();
    }


    public void getInfo() {
        showLoadingDialog("");
        // paramsPost is reused across requests, so it is cleared first. pageNo sends the current
        // mPage, for example "2" for the second page of ten.
        paramsPost.clear();
        paramsPost.put("projectID", appl.loginbean.getProject());
        paramsPost.put("catID", databean != null ? databean.getCatID() : databean1.getCatID());
        // "1" marks a SaftyDataBean category and "2" a SaftyVideoBean one.
        paramsPost.put("type", databean != null ? "1" : "2");
        paramsPost.put("pageSize", "10");
        paramsPost.put("pageNo", mPage + "");

        LogUtils.e(new Gson().toJson(paramsPost));

        // The reply arrives in onDataSuccess or onDataFailure and is recognised by
        // querySecurityTeachList_Code.
        NetWorkRequest.getRequestManager()
                .post()
                .url(HttpConfig.querySecurityTeachList)
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.querySecurityTeachList_Code, this);

    }

    @Override
    public void onDataSuccess(int requestCode, Object object, String json) {
        dismissLoadingDialog();
        // The refresh spinner stops whatever the response code is.
        swipeRefreshLayout.setRefreshing(false);

        if (requestCode == HttpConfig.querySecurityTeachList_Code) {
            LogUtils.e("安全资料列表结果：" + getLongJson(json));
            try {
                // The anonymous TypeToken keeps the generic element type, so Gson builds
                // SaftyDateDetailBean items rather than untyped maps.
                Type type = new TypeToken<kule_BaseBean<List<SaftyDateDetailBean>>>() {
                }.getType();
                kule_BaseBean<List<SaftyDateDetailBean>> beanlist1 = new Gson().fromJson(json, type);

                if (beanlist1 != null) {
                    // Only a response with code 0 changes the list. Page 1 replaces it, later pages
                    // append, and totalPages bounds load-more.
                    if (beanlist1.getCode() == 0) {
                        TotalPage = beanlist1.getTotalPages();
                        if (mPage == 1) beanlist.clear();
                        beanlist.addAll(beanlist1.getData());
                        // beanlist is the same list the adapter was built with. Reassigning it
                        // keeps adapter.mData and beanlist pointing at one object, and the
                        // wrapper's notify below redraws it.
                        adapter.mData =beanlist;
                        // Load state 2 replaces the loading state 1 that onLoadMore set before
                        // this page was requested.
                        mLoadMoreWrapperAdapter.setLoadState(2);
                        mLoadMoreWrapperAdapter.notifyDataSetChanged();
                    } else {
                        undoLoadMore();
                    }
                }

            } catch (JsonSyntaxException e) {
                // A malformed body is printed, and the list keeps its previous contents.
                e.printStackTrace();
                undoLoadMore();
            }
        }

    }

    @Override
    public void onDataFailure(int requestCode, int state, String json, boolean isCache) {
        dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        commonFail(json, isCache);
        if (requestCode == HttpConfig.querySecurityTeachList_Code) {
            // Only this request's failures touch the paging state.
            undoLoadMore();
        }


    }

    /** A page that was asked for and not shown is asked for again on the next scroll to the end. */
    private void undoLoadMore() {
        // Page 1 is never rolled back. Example: if the request for page 3 fails, mPage returns to
        // 2, and the next onLoadMore asks for page 3 again because 2 < TotalPage.
        if (mPage > 1) {
            mPage--;
            mLoadMoreWrapperAdapter.setLoadState(2);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
    }


}
