package cn.valsatix.konggangproject.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseFragment;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.MyApplication;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.MessageActivity;
import cn.valsatix.konggangproject.activity.SQDailyCheckActivity;
import cn.valsatix.konggangproject.activity.adapter.SysNotify_Adapter_new;
import cn.valsatix.konggangproject.bean.SysNotifyBean;
import cn.valsatix.konggangproject.util.LogUtils;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模块名称 : 消息中心。Three tabs: quality approvals (QmessageFragment), safety approvals
 * (SmessageFragment) and system notifications. The unread counts are shown on the tabs and, as a
 * total, on MainActivity's badge.
 * Unread count types sent to UnReadMessageCount: 0 system notifications, 1 quality, 2 safety.
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener, NetworkOkHttpResponse {

    private static final String TAG = "MessageFragment";
    public static final int TYPE_SYS = 0;
    public static final int TYPE_QUALITY = 1;
    public static final int TYPE_SAFTY = 2;
    /**
     * The unread count answers arrive under UNREAD_CODE + type.
     */
    private static final int UNREAD_CODE = 10180;

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.msg_tab1)
    TextView msgTab1;
    @BindView(R.id.msg_tab2)
    TextView msgTab2;
    @BindView(R.id.msg_tab3)
    TextView msgTab3;
    @BindView(R.id.message_pager)
    ViewPager messagePager;
    @BindView(R.id.sys_ly)
    LinearLayout sysLy;
    @BindView(R.id.sys_swip)
    SwipeRefreshLayout sysSwip;
    @BindView(R.id.sys_recy)
    RecyclerView sysRecy;
    @BindView(R.id.sys_nodata)
    TextView sysNodata;

    TextView readAll;

    private MainActivity mActivity;

    QmessageFragment qmessageFragment;
    SmessageFragment smessageFragment;
    List<Fragment> pages = new ArrayList<>();

    List<SysNotifyBean> sysList = new ArrayList<>();
    SysNotify_Adapter_new sysAdapter;
    LoadMoreWrapperAdapter mLoadMoreWrapperAdapter;
    int mPage = 1;
    int TotalPage = 0;

    /**
     * Selected tab: TYPE_QUALITY, TYPE_SAFTY or TYPE_SYS.
     */
    int seleTab = TYPE_QUALITY;
    public int Sysunreadnum = 0, Qunreadnum = 0, Sunreadnum = 0;
    /**
     * Set when a notification was opened, so the list and counts are reloaded on return.
     */
    boolean notifyOpened = false;

    HashMap<String, String> paramsPost = new HashMap<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (MainActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(View view) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        navigationBar.hideBackButton();
        navigationBar.setTitle("消息");
        readAll = new TextView(mActivity);
        readAll.setPadding(8, 3, 3, 10);
        readAll.setText("一键已读");
        readAll.setTextSize(12);
        readAll.setOnClickListener(this);
        navigationBar.getmRightLinearLayout().addView(readAll);

        msgTab1.setOnClickListener(this);
        msgTab2.setOnClickListener(this);
        msgTab3.setOnClickListener(this);

        qmessageFragment = QmessageFragment.newInstance();
        smessageFragment = SmessageFragment.newInstance();
        pages.add(qmessageFragment);
        pages.add(smessageFragment);
        messagePager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        messagePager.setOffscreenPageLimit(pages.size());
        messagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (seleTab != TYPE_SYS) {
                    seleTab = position == 0 ? TYPE_QUALITY : TYPE_SAFTY;
                    showTabs();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        sysRecy.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.makescrollerbetter(sysRecy);
        sysAdapter = new SysNotify_Adapter_new(mActivity, sysList, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int type) {
                SysNotifyBean bean = sysAdapter.mData.get(position);
                Intent intent;
                // 安全质量考勤 (types 5 and 6) are the daily confined-space checks sent from
                // CheckFragment; they open the check record, the others the plain notification.
                if (bean.getType() == 5 || bean.getType() == 6) {
                    intent = new Intent(mActivity, SQDailyCheckActivity.class);
                } else {
                    intent = new Intent(mActivity, MessageActivity.class);
                }
                intent.putExtra("SysMessage", bean);
                notifyOpened = true;
                ScreenManager.getScreenManager().startPage(mActivity, intent, true);
            }
        });
        mLoadMoreWrapperAdapter = new LoadMoreWrapperAdapter(sysAdapter);
        sysRecy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (mPage < TotalPage) {
                    mLoadMoreWrapperAdapter.setLoadState(1);
                    mPage++;
                    getSysNotifications();
                } else {
                    mLoadMoreWrapperAdapter.setLoadState(3);
                }
            }
        });
        sysRecy.setAdapter(mLoadMoreWrapperAdapter);

        sysSwip.setColorSchemeResources(R.color.text_selected);
        sysSwip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPage = 1;
                        getSysNotifications();
                    }
                }, 500);
            }
        });

        showTabs();
    }

    @Override
    protected void initData() {
        mPage = 1;
        getSysNotifications();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a notification: it has been marked read, so reload the list and the count.
        if (notifyOpened) {
            notifyOpened = false;
            mPage = 1;
            getSysNotifications();
        }
    }

    private boolean isLogined() {
        MyApplication app = MyApplication.getInstance();
        return app.loginbean != null && app.loginbean.getUser() != null;
    }

    @Override
    public void onClick(View v) {
        if (v == msgTab1) {
            seleTab = TYPE_QUALITY;
            messagePager.setCurrentItem(0);
            showTabs();
        } else if (v == msgTab2) {
            seleTab = TYPE_SAFTY;
            messagePager.setCurrentItem(1);
            showTabs();
        } else if (v == msgTab3) {
            seleTab = TYPE_SYS;
            showTabs();
        } else if (v == readAll) {
            clearUnreadSysNotifications();
        }
    }

    /**
     * Colours the selected tab, writes the unread counts into the labels and shows the pager or
     * the notification list.
     */
    private void showTabs() {
        if (msgTab1 == null) return;
        msgTab1.setText("质量检测" + countText(Qunreadnum));
        msgTab2.setText("安全管理" + countText(Sunreadnum));
        msgTab3.setText("系统通知" + countText(Sysunreadnum));
        msgTab1.setTextColor(getResources().getColor(seleTab == TYPE_QUALITY ? R.color.text_selected : R.color.gray9));
        msgTab2.setTextColor(getResources().getColor(seleTab == TYPE_SAFTY ? R.color.text_selected : R.color.gray9));
        msgTab3.setTextColor(getResources().getColor(seleTab == TYPE_SYS ? R.color.text_selected : R.color.gray9));
        messagePager.setVisibility(seleTab == TYPE_SYS ? View.GONE : View.VISIBLE);
        sysLy.setVisibility(seleTab == TYPE_SYS ? View.VISIBLE : View.GONE);
        readAll.setVisibility(seleTab == TYPE_SYS ? View.VISIBLE : View.GONE);
    }

    private String countText(int n) {
        return n > 0 ? "(" + n + ")" : "";
    }

    /**
     * 刷新未读数。type 0 system notifications, 1 quality approvals, 2 safety approvals.
     */
    public void UnreadCount(int type) {
        if (!isLogined()) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("projectID", MyApplication.getInstance().loginbean.getProject());
        params.put("username", MyApplication.getInstance().loginbean.getUser().getPhone());
        NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.UnReadMessageCount)
                .params(params)
                .tag(this)
                .enqueue(UNREAD_CODE + type, this);
    }

    private void showUnreadTotal() {
        showTabs();
        mActivity.setUnreadCount(Qunreadnum + Sunreadnum + Sysunreadnum);
    }

    /**
     * 系统通知列表，10 per page.
     */
    public void getSysNotifications() {
        if (!isLogined()) {
            if (sysSwip != null) sysSwip.setRefreshing(false);
            return;
        }
        UnreadCount(TYPE_SYS);
        paramsPost.clear();
        paramsPost.put("projectID", MyApplication.getInstance().loginbean.getProject());
        paramsPost.put("username", MyApplication.getInstance().loginbean.getUser().getPhone());
        paramsPost.put("pageSize", "10");
        paramsPost.put("pageNo", mPage + "");
        sysSwip.setRefreshing(true);
        NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.querySysNotification)
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.querySysNotification_Code, this);
    }

    /**
     * 一键已读
     */
    public void clearUnreadSysNotifications() {
        if (!isLogined()) return;
        mActivity.showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("projectID", MyApplication.getInstance().loginbean.getProject());
        paramsPost.put("username", MyApplication.getInstance().loginbean.getUser().getPhone());
        NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.ClearUnReadSysNotifycation)
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.ClearUnReadSysNotifycation_Code, this);
    }

    @Override
    public void onDataSuccess(int requestCode, Object obj, String result) {
        switch (requestCode) {
            case UNREAD_CODE + TYPE_SYS:
            case UNREAD_CODE + TYPE_QUALITY:
            case UNREAD_CODE + TYPE_SAFTY:
                LogUtils.e("未读消息数(" + (requestCode - UNREAD_CODE) + ")：" + result);
                try {
                    Type type = new TypeToken<kule_BaseBean<Integer>>() {
                    }.getType();
                    kule_BaseBean<Integer> bean = new Gson().fromJson(result, type);
                    if (bean != null && bean.getCode() == 0) {
                        int n = bean.getData() == null ? 0 : bean.getData();
                        if (requestCode == UNREAD_CODE + TYPE_SYS) Sysunreadnum = n;
                        else if (requestCode == UNREAD_CODE + TYPE_QUALITY) Qunreadnum = n;
                        else Sunreadnum = n;
                        showUnreadTotal();
                    } else if (bean != null) {
                        ErrLoginAction(bean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case HttpConfig.querySysNotification_Code:
                if (sysSwip != null) sysSwip.setRefreshing(false);
                LogUtils.e("系统通知列表：" + getLongJson(result));
                try {
                    Type type = new TypeToken<kule_BaseBean<List<SysNotifyBean>>>() {
                    }.getType();
                    kule_BaseBean<List<SysNotifyBean>> bean = new Gson().fromJson(result, type);
                    if (bean != null && bean.getCode() == 0) {
                        TotalPage = bean.getTotalPages();
                        if (mPage == 1) sysList.clear();
                        if (bean.getData() != null) sysList.addAll(bean.getData());
                        sysAdapter.mData = sysList;
                        mLoadMoreWrapperAdapter.setLoadState(2);
                        mLoadMoreWrapperAdapter.notifyDataSetChanged();
                        sysNodata.setVisibility(sysList.size() == 0 ? View.VISIBLE : View.GONE);
                    } else if (bean != null) {
                        ErrLoginAction(bean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case HttpConfig.ClearUnReadSysNotifycation_Code:
                mActivity.dismissLoadingDialog();
                LogUtils.e("一键已读：" + result);
                try {
                    Type type = new TypeToken<kule_BaseBean<Object>>() {
                    }.getType();
                    kule_BaseBean<Object> bean = new Gson().fromJson(result, type);
                    if (bean != null && bean.getCode() == 0) {
                        mPage = 1;
                        getSysNotifications();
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
    public void onDataFailure(int requestCode, int errorCode, String errorMsg, boolean isNetError) {
        if (sysSwip != null) sysSwip.setRefreshing(false);
        mActivity.dismissLoadingDialog();
        // Count failures stay quiet; the lists already report theirs.
        if (requestCode >= UNREAD_CODE && requestCode <= UNREAD_CODE + TYPE_SAFTY) {
            LogUtils.e(TAG + " 未读消息数获取失败：" + errorMsg);
            return;
        }
        if (requestCode == HttpConfig.querySysNotification_Code && mPage > 1) {
            mPage--;
            mLoadMoreWrapperAdapter.setLoadState(2);
        }
        mActivity.commonFail(errorMsg, isNetError);
    }

    /**
     * After a login the project is chosen and "loginSuccess" comes with content: reload the
     * approval lists and the notifications. On logout ("gone") everything is emptied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean bean) {
        if ("loginSuccess".equals(bean.getType()) && bean.getContent() != null) {
            if (qmessageFragment.getView() != null) qmessageFragment.getQulaityMessages();
            if (smessageFragment.getView() != null) smessageFragment.getSaftyMessages();
            mPage = 1;
            getSysNotifications();
        } else if ("gone".equals(bean.getType())) {
            Qunreadnum = 0;
            Sunreadnum = 0;
            Sysunreadnum = 0;
            sysList.clear();
            if (sysAdapter != null) {
                sysAdapter.mData = sysList;
                mLoadMoreWrapperAdapter.notifyDataSetChanged();
            }
            if (sysNodata != null) sysNodata.setVisibility(View.VISIBLE);
            showUnreadTotal();
        }
    }
}
