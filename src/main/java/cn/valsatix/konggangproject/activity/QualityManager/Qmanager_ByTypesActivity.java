/*
 * Shows a paged, pull-to-refresh list of quality report-form messages for one project. The list is
 * filtered either by approval state or by material category, as chosen by the "typestate" intent
 * extra. initView reads the extras into typeid and wires the refresh and load-more listeners.
 * getQulaityMessages then posts the filter with mPage, and onDataSuccess or onDataFailure update
 * mlist, TotalPage and the footer load state. Every filter change, from the header dialog or from
 * an EventBus event, resets mPage to 1 before refetching, so the reply replaces the list instead
 * of appending to it.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.Dialog.Common_Object_BottomDialog;
import cn.valsatix.konggangproject.activity.Dialog.Common_String_BottomDialog;
import cn.valsatix.konggangproject.activity.adapter.Message_Adapter_quality;
import cn.valsatix.konggangproject.activity.adapter.QTtypes_Adapter;
import cn.valsatix.konggangproject.bean.ElementTypes_Bean;
import cn.valsatix.konggangproject.bean.QualityMessageBean;
import cn.valsatix.konggangproject.bean.StatisticsQualityBean;
import cn.valsatix.konggangproject.util.LogUtils;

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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Qmanager_ByTypesActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.typetxt)
    TextView typetxt;
    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;
    @BindView(R.id.recy)
    RecyclerView recy;

    String typestring;
    /**
     * True when the list is filtered by approval state, with typeid holding a state code sent as
     * "state"; false when filtered by category, with typeid holding a category ID sent as "catID".
     */
    boolean typestate;
    /**
     * Category counts passed in by the caller. They are read only when the category dialog is
     * first built, so they must be non-null whenever typestate is false.
     */
    StatisticsQualityBean typebeans;
    Common_Object_BottomDialog<StatisticsQualityBean.GroupByCatForApprovalStatusCountBean> types_dialog;
    QTtypes_Adapter qtadapter;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Approval-state labels in a fixed order. Their positions drive the label-to-code mapping in
     * initView and in the state dialog, so reordering them changes which code is sent.
     */
    List<String> states = new ArrayList<>();
    List<QualityMessageBean> mlist = new ArrayList<>();
    Message_Adapter_quality adapter;
    /**
     * Reused for every request and cleared first, so a filter key from an earlier request never
     * carries into the next one.
     */
    Map<String, String> paramsPost = new HashMap<>();
    Common_String_BottomDialog jointypes_dialog;

    @Override
    protected void initView() {

        // Registered here, so receiveEventBusBean can fire from this point on, including for a
        // sticky event that was already posted.
        EventBus.getDefault().register(this);

        states.add("全部");
        states.add("已审批");
        states.add("正在审批");
        states.add("重新审批");

        typestring = getIntent().getStringExtra("type");
        typestate = getIntent().getBooleanExtra("typestate", false);
        typebeans = (StatisticsQualityBean) getIntent().getSerializableExtra("typebeans");
        if (typestate) {
            setTextviewDraw("right", 30, typetxt, R.mipmap.ic_arrow_down);
            // Maps the label to a state code by testing the labels in list order. For example,
            // "正在审批" matches neither of the first two labels, matches the third and gives "0". A
            // label matching none of the first three gives "2", and "-1" stands for all states.
            typeid = "" + (typestring.contains(states.get(0)) ? -1 : (typestring.contains(states.get(1)) ? 1 : (typestring.contains(states.get(2)) ? 0 : 2)));
        } else {
            setTextviewDraw("right", 21, 30, typetxt, R.mipmap.kg_ic_tj_arrow_right);
            // Category mode takes the ID straight from the intent, and later requests send it as
            // catID.
            typeid = getIntent().getStringExtra("typeid");
        }

        navigationBar.mLeftTextView.setText(typestring);
        navigationBar.mLeftTextView.setTextColor(getResources().getColor(R.color.black));
        typetxt.setText(typestring);
        navigationBar.mLeftTextView.setVisibility(View.VISIBLE);
        navigationBar.mLeftTextView.setLetterSpacing(0.2f);
        navigationBar.mLeftTextView.getPaint().setFakeBoldText(true);

        //下拉控件
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refetch runs after a 500 ms delay and restarts from page 1, so the reply
                // clears mlist before adding rows.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPage = 1;
                        swipeRefreshLayout.setRefreshing(true);
                        getQulaityMessages();
                    }
                }, 500);
            }
        });

        recy.setLayoutManager(new LinearLayoutManager(this));
        makescrollerbetter(recy);

        adapter = new Message_Adapter_quality(this, 1, mlist, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int index) {
                Intent intent = new Intent(Qmanager_ByTypesActivity.this, QualityManager_ReportActivity.class);
                intent.putExtra("FormMessageBean", adapter.mData.get(position));
                ScreenManager.getScreenManager().startPage(Qmanager_ByTypesActivity.this, intent, true);
            }
        });

        mLoadMoreWrapperAdapter = new LoadMoreWrapperAdapter(adapter);
        recy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                LogUtils.e("******!!??????");
                // Loads the next page only while pages remain. With TotalPage 3 and mPage 3, the
                // footer is set to the all-loaded state 3 and no request is made.
                if (mPage < TotalPage) {
                    // 加载中
                    mLoadMoreWrapperAdapter.setLoadState(1);
                    // mPage is raised before the request, and onDataFailure steps it back if that
                    // request fails.
                    mPage++;
                    getQulaityMessages();
                } else {
                    // 已加载全部
                    mLoadMoreWrapperAdapter.setLoadState(3);
                }
            }
        });
        recy.setAdapter(mLoadMoreWrapperAdapter);
        typetxt.setOnClickListener(this);

    }

    LoadMoreWrapperAdapter mLoadMoreWrapperAdapter;
    String typeid;
    /**
     * Page number sent as pageNo, starting at 1. TotalPage stays 0 until the first successful
     * reply, so load-more requests nothing before then.
     */
    int mPage = 1;
    int TotalPage = 0;

    @Override
    protected void initData() {
        getQulaityMessages();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qmanagerinfo_bytypes;
    }

    /**
     * 获取表单消息
     */
    public void getQulaityMessages() {

        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("projectID", appl.loginbean.getProject());
        paramsPost.put("pageSize", "18");
        paramsPost.put("pageNo", "" + mPage);
        if (typestate) {
            // The "-1" code for all states leaves out the state key entirely, so the request
            // carries no state filter.
            if (!typeid.contains("-"))
                paramsPost.put("state", typeid);
        } else {
            paramsPost.put("catID", typeid);
        }
        ((PostBuilder) NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.message_quality_PID))
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.message_quality_PID_Code, Qmanager_ByTypesActivity.this);

    }

    @Override
    public void onDataSuccess(int requestCode, Object response, String msg) {

        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();

        switch (requestCode) {
            case HttpConfig.message_quality_PID_Code:

                LogUtils.e("按" + (typestate ? "审批状" : "材料分类") + "的申报表消息结果：" + getLongJson(msg));


                try {

                    Type type = new TypeToken<kule_BaseBean<List<QualityMessageBean>>>() {
                    }.getType();
                    kule_BaseBean<List<QualityMessageBean>> bean = new Gson().fromJson(msg, type);

                    // A null parse result or a nonzero code goes to ErrLoginAction with the server
                    // message, or with an empty string when nothing parsed.
                    if (bean == null || bean.getCode() != 0) {
                        ErrLoginAction(bean == null ? "" : bean.getMsg());
                    } else {

                        // TotalPage is refreshed from each reply. Page 1 replaces the list, and
                        // later pages append to it.
                        TotalPage = bean.getTotalPages();
                        if (mPage == 1) {
                            mlist.clear();
                        }
                        mlist.addAll(bean.getData());
                        // The adapter shares mlist itself. The wrapper is notified so the rows and
                        // the footer state redraw together.
                        adapter.mData = mlist;
                        // 加载完成
                        mLoadMoreWrapperAdapter.setLoadState(2);
                        mLoadMoreWrapperAdapter.notifyDataSetChanged();

                        // Shows the empty-state layout when no rows exist once this page is added.
                        if (mlist.size() == 0) {
                            normalLiner.setVisibility(View.VISIBLE);
                        } else {
                            normalLiner.setVisibility(View.GONE);

                        }

                    }
                } catch (JsonSyntaxException e) {
                    // A malformed body is only logged. The spinner and loading dialog were already
                    // cleared above, and the list stays as it was.
                    e.printStackTrace();
                }
                break;


        }

    }

    @Override
    public void onDataFailure(int requestCode, int stateCode, String msg, boolean isNetError) {
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        // Undoes the increment from onLoadMore. If page 2 fails, mPage returns to 1, so the next
        // scroll asks for page 2 again.
        if (mPage > 1) mPage--;
        mLoadMoreWrapperAdapter.setLoadState(2);
        commonFail(msg, isNetError);
    }

    @Override
    public void onClick(View v) {

        if (v == typetxt) {
            if (typestate) {
                // The state dialog is built once. Later opens only preselect the label currently
                // shown in the header.
                if (jointypes_dialog == null)
                    jointypes_dialog = new Common_String_BottomDialog(this, R.style.full_screen_dialog,
                            "请选择审批状态",
                            typetxt.getText().toString(),
                            states, new Common_String_BottomDialog.OnLevelClickListener() {
                        @Override
                        public void onRight(String level) {
                            typetxt.setText(level);
                            mPage = 1;
                            // Same label-to-code mapping as in initView. Both must stay in step
                            // with the order of states.
                            if (level.contains(states.get(0))) {
                                typeid = "-1";
                            } else if (level.contains(states.get(1))) {
                                typeid = "1";
                            } else if (level.contains(states.get(2))) {
                                typeid = "0";
                            } else {
                                typeid = "2";
                            }
                            getQulaityMessages();
                        }

                        @Override
                        public void onLeft() {

                        }
                    });
                else {
                    jointypes_dialog.setSelected(typetxt.getText().toString());
                }

                jointypes_dialog.show();
            } else {

                // The category dialog is also built once, from typebeans. Tapping a row highlights
                // it, shows its name in the header, records the selection in the dialog and closes
                // it. It then refetches page 1 with that row's catID.
                if (types_dialog == null) {
                    qtadapter = new QTtypes_Adapter(this, typebeans.getGroupByCatForApprovalStatusCount(), new BaseRecyclerViewAdapter.OnViewClickListener() {
                        @Override
                        public void onViewClick(int position, int index) {

                            qtadapter.setSelepos(position);
                            typetxt.setText(qtadapter.mData.get(position).getName());
                            qtadapter.notifyDataSetChanged();
                            types_dialog.setSelected(position);
                            types_dialog.dismiss();
                            typeid = qtadapter.mData.get(position).getCatID();
                            mPage = 1;
                            getQulaityMessages();
                        }
                    });
                    types_dialog = new Common_Object_BottomDialog<>(this,
                            R.style.full_screen_dialog, "请选择检测项目", qtadapter);
                }
                types_dialog.show();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to views of the inflated layout once super.onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * 切换分类后刷新申报表
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveEventBusBean(EventBusBean eventBusBean) {

        // Only "limitedspace_types" events are handled, and being sticky, the last such event also
        // arrives on registration. The event's ID replaces typeid unchanged, whichever mode
        // typestate selects.
        if (eventBusBean.getType().equals("limitedspace_types")) {
            typetxt.setText(((ElementTypes_Bean) eventBusBean.getContent()).getLabel());
            typeid = ((ElementTypes_Bean) eventBusBean.getContent()).getId();
            mPage = 1;
            getQulaityMessages();
        }

    }

}
