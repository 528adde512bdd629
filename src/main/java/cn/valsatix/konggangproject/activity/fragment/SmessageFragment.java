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
import cn.valsatix.konggangproject.activity.SafeManager.SaftyManager_ReportActivity;
import cn.valsatix.konggangproject.activity.adapter.Message_Adapter_quality;
import cn.valsatix.konggangproject.bean.QualityMessageBean;
import cn.valsatix.konggangproject.bean.StateMessageCount;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.Logger;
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

//新消息中心
public class SmessageFragment extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {
    /**
     * Log tag only; it does not match the class name.
     */
    private static final String TAG = "MessageFragment";


    public static SmessageFragment newInstance() {
        return new SmessageFragment();
    }

    @BindView(R.id.tabbar1)
    TextView tabbar1;
    @BindView(R.id.tabbar2)
    TextView tabbar2;
    @BindView(R.id.tabbar3)
    TextView tabbar3;
    @BindView(R.id.tabbarly)
    LinearLayout tabbarly;
    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;


    private MainActivity mActivity;


    private boolean mInitLayout;
    private boolean mInitData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
    }

    TextView removeUnreadCount;


    List<QualityMessageBean> mlist1 = new ArrayList<>();

    Message_Adapter_quality adapter1;
    LoadMoreWrapperAdapter mLoadMoreWrapperAdapter1;
    /**
     * Pages are 1-based. TotalPage1 is taken from the last successful list response.
     */
    int mPage1 = 1;
    int TotalPage1 = 0;
    /**
     * Selected tab: 0, 1 or 2 for tabbar1..tabbar3, sent as the "state" request parameter.
     */
    int state = 0;

    /**
     * Shared by getSaftyMessages and StateCount. Each clears it before filling, so the two
     * requests must be built one after the other, not interleaved.
     */
    HashMap<String, String> paramsPost = new HashMap<>();

    boolean ifQunreadGot = false;
    boolean ifSunreadGot = false;
    public int Sysunreadnum = -1, Qunreadnum = -1, Sunreadnum = -1;


    @Override
    protected void initView(View view) {
        tabbar1.setOnClickListener(this);
        tabbar2.setOnClickListener(this);
        tabbar3.setOnClickListener(this);
        // EventBus requires at least one @Subscribe method on a registered object, which is why
        // receiveEventBusBean exists.
        EventBus.getDefault().register(this);

        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.makescrollerbetter(recy);
        adapter1 = new Message_Adapter_quality(mActivity, 2, mlist1, new com.android.lib.adapter.BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int i, int i1) {

                Intent intent = new Intent(mActivity, SaftyManager_ReportActivity.class);
                // Reads from mData, which is replaced by mlist1 after each successful load, so
                // positions follow the merged list.
                intent.putExtra("FormMessageBean", adapter1.mData.get(i));
                ScreenManager.getScreenManager().startPage(mActivity, intent, true);

            }
        });
        mLoadMoreWrapperAdapter1 = new LoadMoreWrapperAdapter(adapter1);
        recy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                LogUtils.e("??????????????????????mPage1=" + mPage1 + "|||||TotalPage1=" + TotalPage1);
                // Fetches the next page only while pages remain. With TotalPage1 = 3, scrolls
                // fetch pages 2 and 3; the next scroll sets load state 3 instead.
                if (mPage1 < TotalPage1) {
                    mLoadMoreWrapperAdapter1.setLoadState(1);
                    mPage1++;
                    getSaftyMessages();
                } else {
                    mLoadMoreWrapperAdapter1.setLoadState(3);
                }
            }
        });
        recy.setAdapter(mLoadMoreWrapperAdapter1);
        swip.setColorSchemeResources(R.color.text_selected);
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // After 500 ms, page 1 is reloaded, so the response replaces the list rather than
                // appending to it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPage1 = 1;
                        getSaftyMessages();
                    }
                }, 500);

            }
        });

        // First fetch on view creation, using the default tab (state 0).
        getSaftyMessages();
    }


    @Override
    protected void RefreshInfo() {
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_allmessage;
    }


    @Override
    protected void initData() {
        mInitLayout = true;
        initLoadData();
    }

    private void initLoadData() {
        // Loads once, and only after initData has run while the fragment is visible.
        if (getUserVisibleHint() && mInitLayout && !mInitData) {
            loadData();
        } else if (mInitData) {
            Logger.e(TAG, "更新数据");
        }
    }

    private void loadData() {
        mInitData = true;
        Logger.e(TAG, "默认初始化加载数据");
    }

    private MainActivity getMyActivity() {
        // Falls back to getActivity() if onAttach has not yet set mActivity.
        return mActivity == null ? (MainActivity) getActivity() : mActivity;
    }

    @Override
    public void onClick(View v) {

        // Tapping the already selected tab returns early with no restyle and no request. Every
        // other tap resets to page 1 so the new state's list replaces the old one.
        if (v == tabbar1) {
            if (0 == state) {
                return;
            }
            state = 0;
            tabbar1.setTextColor(this.getResources().getColor(R.color.white));
            tabbar2.setTextColor(this.getResources().getColor(R.color.color_dl));
            tabbar3.setTextColor(this.getResources().getColor(R.color.color_dl));
            tabbar1.setBackground(this.getResources().getDrawable(R.drawable.kule_leftsides_5round_bg_blue));
            tabbar2.setBackground(this.getResources().getDrawable(R.drawable.kule_bule_border_bg_common));
            tabbar3.setBackground(this.getResources().getDrawable(R.drawable.kule_rightsides_round_border_blue));
            mPage1 = 1;
            getSaftyMessages();
        } else if (v == tabbar2) {
            if (1 == state) {
                return;
            }
            state = 1;
            tabbar1.setTextColor(this.getResources().getColor(R.color.color_dl));
            tabbar2.setTextColor(this.getResources().getColor(R.color.white));
            tabbar3.setTextColor(this.getResources().getColor(R.color.color_dl));
            tabbar1.setBackground(this.getResources().getDrawable(R.drawable.kule_leftsides_round_border_blue));
            tabbar2.setBackground(this.getResources().getDrawable(R.color.color_dl));
            tabbar3.setBackground(this.getResources().getDrawable(R.drawable.kule_rightsides_round_border_blue));
            mPage1 = 1;
            getSaftyMessages();
        } else if (v == tabbar3) {
            if (2 == state) {
                return;
            }
            state = 2;
            tabbar1.setTextColor(this.getResources().getColor(R.color.color_dl));
            tabbar2.setTextColor(this.getResources().getColor(R.color.color_dl));
            tabbar3.setTextColor(this.getResources().getColor(R.color.white));
            tabbar1.setBackground(this.getResources().getDrawable(R.drawable.kule_leftsides_round_border_blue));
            tabbar2.setBackground(this.getResources().getDrawable(R.drawable.kule_bule_border_bg_common));
            tabbar3.setBackground(this.getResources().getDrawable(R.drawable.kule_rightsides_5round_bg_blue));
            mPage1 = 1;
            getSaftyMessages();
        }
    }


    public void getSaftyMessages() {
        // With no logged-in user, nothing is sent and the refresh spinner is not started.
        if (MyApplication.getInstance().loginbean == null || MyApplication.getInstance().loginbean.getUser() == null) {
            return;
        }
        // Tab counts are refreshed with every list fetch. This call clears paramsPost, so the list
        // parameters are put in only after it returns.
        StateCount(2);

        mActivity.fragment1.UnreadCount(2);
        paramsPost.clear();
        swip.setRefreshing(true);
        paramsPost.put("username", MyApplication.getInstance().loginbean.getUser().getPhone());
        // Fixed page size of 10. TotalPage1 comes from the server and is compared against mPage1.
        paramsPost.put("pageSize", "10");
        paramsPost.put("pageNo", mPage1 + "");
        paramsPost.put("state", state + "");

        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.message_Safty))
                .params(paramsPost).tag(this).enqueue(HttpConfig.message_Safty_Code, this);
    }


    /**
     * Requests per-state message counts of the given type. The answer arrives as request 10075.
     */
    public void StateCount(int type) {
        if (MyApplication.getInstance().loginbean == null) {
            return;

        }
        ifQunreadGot = false;

        paramsPost.clear();
        paramsPost.put("type", type + "");

        paramsPost.put("projectID", MyApplication.getInstance().loginbean.getProject());
        // username is sent only when a non-empty phone is available; projectID is always put.
        if (MyApplication.getInstance().loginbean != null && MyApplication.getInstance().loginbean.getUser() != null && !TextUtils.isEmpty(MyApplication.getInstance().loginbean.getUser().getPhone())) {
            paramsPost.put("username", MyApplication.getInstance().loginbean.getUser().getPhone());
        }


        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.getMessageCountByState))
                .params(paramsPost).tag(this).enqueue(HttpConfig.getMessageCountByState_Code, this);

    }


    @Override
    public void onDataSuccess(int requestWhat, Object result, String msg) {
        // The loading dialog is dismissed for every successful request, whatever its code.
        mActivity.dismissLoadingDialog();
        // The bound views are null once the view is gone, so a late response is dropped.
        if (swip == null) return;
        switch (requestWhat) {


            case HttpConfig.message_Safty_Code:
                // The spinner is stopped before parsing, so a parse failure still ends the
                // refresh.
                swip.setRefreshing(false);

                LogUtils.e("查询受限空间消息列表：" + getLongJson(msg));
                Type listTypea = new TypeToken<kule_BaseBean<List<QualityMessageBean>>>() {
                }.getType();

                try {
                    kule_BaseBean<List<QualityMessageBean>> gs = new Gson().fromJson(msg, listTypea);
                    if (gs != null && gs.getCode() == 0) {

                        TotalPage1 = gs.getTotalPages();

                        // Page 1 replaces the list; later pages append. For example, page 2 with
                        // 10 items grows the list from 10 to 20.
                        if (mPage1 == 1) {
                            mlist1.clear();

                        }
                        mlist1.addAll(gs.getData());
                        adapter1.mData = mlist1;
                        mLoadMoreWrapperAdapter1.setLoadState(2);
                        mLoadMoreWrapperAdapter1.notifyDataSetChanged();
                        // The empty placeholder is shown only when the merged list has no items.
                        if (mlist1.size() == 0) {
                            normalLiner.setVisibility(View.VISIBLE);
                        } else {
                            normalLiner.setVisibility(View.GONE);
                        }


                    } else if (gs != null) {
                        // A non-zero code is passed with the server message to ErrLoginAction. A
                        // null parse result is ignored.
                        ErrLoginAction(gs.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                break;

            case HttpConfig.getMessageCountByState_Code:
                LogUtils.e("！！查询安全三种状态消息总数结果：" + getLongJson(msg));
                try {
                    Type listType = new TypeToken<kule_BaseBean<StateMessageCount>>() {
                    }.getType();
                    Gson gson = new Gson();
                    kule_BaseBean<StateMessageCount> s = gson.fromJson(msg, listType);

                    if (s != null && s.getCode() == 0) {
                        // Column0..column2 fill tabbar1..tabbar3 in order, matching state 0, 1 and
                        // 2.
                        tabbar1.setText("审批中(" + s.getData().getColumn0() + ")");
                        tabbar2.setText("已审批(" + s.getData().getColumn1() + ")");
                        tabbar3.setText("已驳回(" + s.getData().getColumn2() + ")");
                    } else if (s != null) {
                        ErrLoginAction(s.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                break;

        }

    }

    @Override
    public void onDataFailure(int requestWhat, int State, String msg, boolean netWork) {
        // The view binding sets swip to null on unbind, so a failure arriving after that must not
        // touch it.
        if (swip != null) {
            swip.setRefreshing(false);
        }
        if (requestWhat == HttpConfig.message_Safty_Code && mPage1 > 1) {
            mPage1--;
            mLoadMoreWrapperAdapter1.setLoadState(2);
        }

        // getMyActivity covers a failure callback that arrives before onAttach has set mActivity.
        getMyActivity().commonFail(msg, netWork);
    }


    /**
     * Sticky, main-thread subscription: a report submitted or approved reloads the list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean eventBusBean) {
        if ("refreshSaftyMessageList".equals(eventBusBean.getType())) {
            mPage1 = 1;
            getSaftyMessages();
        }
    }

    @Override
    protected void onLazyLoad() {
        // If state is already 0, onClick returns early and nothing is fetched or restyled.
        tabbar1.performClick();

    }
}
