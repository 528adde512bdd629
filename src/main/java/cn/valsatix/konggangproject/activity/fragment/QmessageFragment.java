/*
 * Shows a paged list of quality messages filtered by approval state, with three tabs whose labels
 * carry per-state counts from the server. Every reload (tab click, pull-to-refresh, sticky event,
 * first view setup, scroll to the end) goes through getQulaityMessages, which first requests the
 * state counts, then posts the page request. Both responses come back through onDataSuccess and
 * are told apart by request code. mPage1, TotalPage1 and state are shared by the scroll listener,
 * the tab handler and the response handler. Page 1 replaces the list and later pages append to it,
 * while paramsPost is cleared and refilled for each request.
 */
package cn.valsatix.konggangproject.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseLazyFragment;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.MyApplication;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityManager_ReportActivity;
import cn.valsatix.konggangproject.activity.adapter.Message_Adapter_quality;
import cn.valsatix.konggangproject.bean.QualityMessageBean;
import cn.valsatix.konggangproject.bean.StateMessageCount;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.Logger;
import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.LoadMoreWrapperAdapter;
import com.android.lib.listener.EndlessRecyclerOnScrollListener;
import com.android.lib.util.ScreenManager;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模块名称 : 质量消息
 */

public class QmessageFragment extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {

    private static final String TAG = "MessageFragment";

    //整体控件
    @BindView(R.id.tabbar1)
    TextView tabbar1;   //审批中
    @BindView(R.id.tabbar2)
    TextView tabbar2;    //已审批
    @BindView(R.id.tabbar3)
    TextView tabbar3;    //已驳回
    @BindView(R.id.tabbarly)
    LinearLayout tabbarly;   //tab切换的整体布局
    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;   //默认情况
    @BindView(R.id.recy)
    RecyclerView recy;  //内容recy1
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;  //刷新控件

    TextView removeUnreadCount;

    //data
    List<QualityMessageBean> mlist1 = new ArrayList<>();
    Message_Adapter_quality adapter1;               //适配器1
    LoadMoreWrapperAdapter mLoadMoreWrapperAdapter1;   //第一个adapter分页

    /**
     * 1-based page sent as pageNo; reset to 1 for every full reload, raised by the scroll listener
     * and lowered again if that page's request fails.
     */
    int mPage1 = 1;     //第一个page
    /**
     * Taken from the last successful list response; while it is 0 the scroll listener reports the
     * end instead of loading more.
     */
    int TotalPage1 = 0; //第一个总页数

    //标题状态
    int state = 0;//0、审核中  1、已通过 2、已驳回

    //对象
    HashMap<String, String> paramsPost = new HashMap<>();   //post查询对象

    /**
     * Reset to false by each StateCount call.
     */
    boolean ifQunreadGot = false;
    boolean ifSunreadGot = false;

    public int Sysunreadnum = -1, Qunreadnum = -1, Sunreadnum = -1;

    /**
     * initLoadData runs loadData at most once, and only after initData has set mInitLayout and the
     * page is visible.
     */
    private boolean mInitLayout; // 是否初始化完成
    private boolean mInitData; // 是否加载过数据

    /**
     * Set in onAttach by a cast, so hosting this fragment in any activity other than MainActivity
     * throws ClassCastException there.
     */
    private MainActivity mActivity;

    public static QmessageFragment newInstance() {
        return new QmessageFragment();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
    }

    @Override
    protected void initView(View mRootView) {
        //初始化监听器
        tabbar1.setOnClickListener(this);
        tabbar2.setOnClickListener(this);
        tabbar3.setOnClickListener(this);

        // 注册订阅者
        EventBus.getDefault().register(this);

        // 列表展示数据
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.makescrollerbetter(recy);
        //初始化Adapter样式
        adapter1 = new Message_Adapter_quality(mActivity, 1, mlist1, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int viewType) {
                // position indexes adapter1.mData, which points at mlist1, so the clicked bean is
                // passed to the report screen as "FormMessageBean".
                Intent mIntent = new Intent(mActivity, QualityManager_ReportActivity.class);
                mIntent.putExtra("FormMessageBean", adapter1.mData.get(position));
                ScreenManager.getScreenManager().startPage(mActivity, mIntent, true);
            }
        });

        //初始化裹着的adapter
        mLoadMoreWrapperAdapter1 = new LoadMoreWrapperAdapter(adapter1);

        //分页加载
        recy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                LogUtils.e("??????????????????????mPage1=" + mPage1 + "|||||TotalPage1=" + TotalPage1);
                // Example: TotalPage1=3, mPage1=2 shows loading, moves to page 3 and fetches it;
                // the next call at mPage1=3 shows the end state.
                if (mPage1 < TotalPage1) {
                    mLoadMoreWrapperAdapter1.setLoadState(1); //加载中
                    mPage1++;
                    getQulaityMessages();
                } else {
                    mLoadMoreWrapperAdapter1.setLoadState(3); //加载到底
                }
            }
        });

        //mRecy初始化显示
        recy.setAdapter(mLoadMoreWrapperAdapter1);

        //设置刷新加载
        swip.setColorSchemeResources(R.color.text_selected);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs 500 ms later with the page reset to 1, so its response replaces
                // the list rather than appending.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPage1 = 1;
                        getQulaityMessages();
                    }
                }, 500);
            }
        });

        // First fetch happens here during view setup, independent of the lazy-load flags.
        getQulaityMessages();

    }


    @Override
    protected void RefreshInfo() {
    }

    /**
     * Sticky, so the last posted EventBusBean is delivered as soon as initView registers; a
     * pending "refreshQualityMessageList" event then triggers an extra reload from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean bean) {
        if ("refreshQualityMessageList".equals(bean.getType())) {
            mPage1 = 1;
            getQulaityMessages();
        }
    }

    @Override
    protected void initData() {
        mInitLayout = true;
        initLoadData();
    }

    private void initLoadData() {
        // Only loads when visible, laid out and not yet loaded; once loaded, later calls just log.
        if (getUserVisibleHint() && mInitLayout && !mInitData) {
            // 加载数据
            loadData();
        } else if (mInitData) {
            // 更新数据
            Logger.e(TAG, "更新数据");
        }
    }

    // 默认初始化加载数据
    private void loadData() {
        mInitData = true;
        Logger.e(TAG, "默认初始化加载数据");
    }

    /**
     * Falls back to getActivity when onAttach has not set mActivity.
     */
    private MainActivity getMyActivity() {
        return mActivity == null ? (MainActivity) getActivity() : mActivity;
    }

    @Override
    public void onClick(View v) {
        if (v == tabbar1) {                                    //审批中
            // Clicking the active tab does nothing; since state starts at 0, the onLazyLoad click
            // on tabbar1 returns here unless another tab was chosen.
            if (state == 0) return;
            state = 0;
            tabbar1.setTextColor(getResources().getColor(R.color.white));
            tabbar2.setTextColor(getResources().getColor(R.color.color_dl));
            tabbar3.setTextColor(getResources().getColor(R.color.color_dl));
            tabbar1.setBackground(getResources().getDrawable(R.drawable.kule_leftsides_5round_bg_blue));
            tabbar2.setBackground(getResources().getDrawable(R.drawable.kule_bule_border_bg_common));
            tabbar3.setBackground(getResources().getDrawable(R.drawable.kule_rightsides_round_border_blue));
            // Page 1 makes the response for the new state replace the previous state's list.
            mPage1 = 1;
            getQulaityMessages();
        } else if (v == tabbar2) {                             //已审批
            if (state == 1) return;
            state = 1;
            tabbar1.setTextColor(getResources().getColor(R.color.color_dl));
            tabbar2.setTextColor(getResources().getColor(R.color.white));
            tabbar3.setTextColor(getResources().getColor(R.color.color_dl));
            tabbar1.setBackground(getResources().getDrawable(R.drawable.kule_leftsides_round_border_blue));
            tabbar2.setBackground(getResources().getDrawable(R.color.color_dl));
            tabbar3.setBackground(getResources().getDrawable(R.drawable.kule_rightsides_round_border_blue));
            mPage1 = 1;
            getQulaityMessages();
        } else if (v == tabbar3) {                             //已驳回
            if (state == 2) return;
            state = 2;
            tabbar1.setTextColor(getResources().getColor(R.color.color_dl));
            tabbar2.setTextColor(getResources().getColor(R.color.color_dl));
            tabbar3.setTextColor(getResources().getColor(R.color.white));
            tabbar1.setBackground(getResources().getDrawable(R.drawable.kule_leftsides_round_border_blue));
            tabbar2.setBackground(getResources().getDrawable(R.drawable.kule_bule_border_bg_common));
            tabbar3.setBackground(getResources().getDrawable(R.drawable.kule_rightsides_5round_bg_blue));
            mPage1 = 1;
            getQulaityMessages();
        }
    }


    public void getQulaityMessages() {
        //同时更新标签栏个数统计
        if (MyApplication.getInstance().loginbean == null || MyApplication.getInstance().loginbean.getUser() == null) {
            return;
        }
        // Counts are refreshed alongside every list load, and mActivity.fragment1 is asked to
        // refresh through UnreadCount(1).
        StateCount(1);
        mActivity.fragment1.UnreadCount(1);
        // StateCount just filled paramsPost with its own keys, so they are cleared before the list
        // parameters go in.
        paramsPost.clear();
        swip.setRefreshing(true);
        paramsPost.put("username", MyApplication.getInstance().loginbean.getUser().getPhone()); //登录人手机号
        paramsPost.put("pageSize", "10");   //页容量
        paramsPost.put("pageNo", mPage1 + ""); //当前页
        paramsPost.put("state", state + ""); //消息状态，0审批中，1已通过，2已驳回
        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.message_quality)).params(paramsPost)
                .tag(this).enqueue(HttpConfig.message_quality_Code, this);
    }

    //统计各状态消息数
    public void StateCount(int type) {
        // Only a missing login stops the count request; username is added only when a non-empty
        // phone exists.
        if (MyApplication.getInstance().loginbean == null) {
            return;
        }

        ifQunreadGot = false;
        paramsPost.clear();
        paramsPost.put("type", type + "");
        paramsPost.put("projectID", MyApplication.getInstance().loginbean.getProject()); //当前项目


        if (MyApplication.getInstance().loginbean != null && MyApplication.getInstance().loginbean.getUser() != null && !TextUtils.isEmpty(MyApplication.getInstance().loginbean.getUser().getPhone())) {
            paramsPost.put("username", MyApplication.getInstance().loginbean.getUser().getPhone()); //当前用户登录信息
        }


        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.getMessageCountByState)).params(paramsPost)
                .tag(this).enqueue(HttpConfig.getMessageCountByState_Code, this);
    }

    @Override
    public void onDataSuccess(int requestCode, Object obj, String result) {
        // Runs for every response code, before the view check.
        mActivity.dismissLoadingDialog();
        // The bound views are null once the view is gone, so a late response is dropped.
        if (swip == null) return;
        switch (requestCode) {
            case HttpConfig.message_quality_Code:
                // The spinner stops even if the body later fails to parse.
                swip.setRefreshing(false);
                LogUtils.e("查询质量检测消息列表：" + getLongJson(result));
                try {
                    Type type1 = new TypeToken<kule_BaseBean<List<QualityMessageBean>>>() {
                    }.getType();
                    kule_BaseBean<List<QualityMessageBean>> bean = new Gson().fromJson(result, type1);
                    if (bean != null && bean.getCode() == 0) {
                        // Total pages is refreshed from each successful page, so the scroll limit
                        // follows the server.
                        TotalPage1 = bean.getTotalPages();
                        // Example: page 1 with 10 items then page 2 with 4 gives 14 rows; a reload
                        // at page 1 drops them all first.
                        if (mPage1 == 1) mlist1.clear();
                        mlist1.addAll(bean.getData());
                        // Keeps the click handler's adapter1.mData lookup pointing at the same
                        // list that was just filled.
                        adapter1.mData = mlist1;
                        mLoadMoreWrapperAdapter1.setLoadState(2); //加载完成
                        mLoadMoreWrapperAdapter1.notifyDataSetChanged();
                        // The placeholder layout shows only when the combined list is empty.
                        if (mlist1.size() == 0) {
                            normalLiner.setVisibility(View.VISIBLE);
                        } else {
                            normalLiner.setVisibility(View.GONE);
                        }
                    } else if (bean != null) {
                        // Any nonzero code hands the server message to ErrLoginAction and leaves
                        // the list unchanged.
                        ErrLoginAction(bean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is only printed; the list and page counters keep their
                    // previous values.
                    e.printStackTrace();
                }
                break;
            case HttpConfig.getMessageCountByState_Code://统计三种状态消息的条数
                LogUtils.e("！！查询质量三种状态消息总数结果：" + getLongJson(result));
                try {
                    Type type = new TypeToken<kule_BaseBean<StateMessageCount>>() {
                    }.getType();
                    kule_BaseBean<StateMessageCount> bean = new Gson().fromJson(result, type);
                    if (bean != null && bean.getCode() == 0) {
                        // column0, column1 and column2 map to tabs for states 0, 1 and 2 in that
                        // order.
                        tabbar1.setText("审批中(" + bean.getData().getColumn0() + ")");
                        tabbar2.setText("已审批(" + bean.getData().getColumn1() + ")");
                        tabbar3.setText("已驳回(" + bean.getData().getColumn2() + ")");
                    } else if (bean != null) {
                        ErrLoginAction(bean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDataFailure(int requestCode, int errorCode, String errorMsg, boolean isOnCache) {
        // The null check covers failures that arrive after the view is gone.
        if (swip != null) swip.setRefreshing(false);
        // The scroll listener raised mPage1 before requesting, so a failed page 3 drops back to 2
        // and the next scroll retries page 3; page 1 and count failures are not rolled back.
        if (requestCode == HttpConfig.message_quality_Code && mPage1 > 1) {
            mPage1--;
            mLoadMoreWrapperAdapter1.setLoadState(2); //加载完成
        }
        // Error display is left to the host activity whether or not cached data was involved.
        getMyActivity().commonFail(errorMsg, isOnCache);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allmessage;
    }

    @Override
    protected void onLazyLoad() {
        // Simulates a tap on the first tab, which goes through onClick's same-state check.
        tabbar1.performClick();
    }
}
