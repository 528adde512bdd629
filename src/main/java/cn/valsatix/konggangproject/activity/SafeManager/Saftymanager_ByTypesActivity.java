/*
 * Shows a paged, pull-to-refresh list of message records for one project, filtered either by
 * approval state or by a category id, depending on the boolean "typestate" extra passed in the
 * launching intent. initView reads the intent, derives the starting filter and wires the refresh,
 * endless-scroll and item-click listeners; initData then makes the first request. Every request
 * goes through getSaftyMessages, which shares mPage, typeid and the reused paramsPost map with the
 * callbacks. onDataSuccess replaces or appends to mlist depending on whether mPage is 1, and
 * onDataFailure steps mPage back. The header text view opens a bottom dialog, and a sticky
 * EventBus event can also change the filter and reload from page 1.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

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

public class Saftymanager_ByTypesActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {

    /**
     * Statistics object from the "typebeans" intent extra; its category list feeds the category
     * dialog, so that extra is needed when typestate is false.
     */
    StatisticsQualityBean typebeans;

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.typetxt)
    TextView typetxt;
    /**
     * Both dialogs are created on the first tap of typetxt and reused afterwards.
     */
    Common_String_BottomDialog jointypes_dialog;
    Common_Object_BottomDialog<StatisticsQualityBean.GroupByCatForApprovalStatusCountBean> types_dialog;
    String typestring;
    boolean typestate;//判断是否是按审批状态分

    /**
     * In state mode this holds the state code as a string ("-1", "0", "1" or "2"); otherwise it
     * holds a category id.
     */
    String typeid;

    /**
     * The order matters: filters map labels to codes through states.get(0..2), and any other label
     * falls through to "2".
     */
    List<String> states = new ArrayList<>();
    List<QualityMessageBean> mlist = new ArrayList<>();
    QTtypes_Adapter qtadapter;
    Message_Adapter_quality adapter;
    LoadMoreWrapperAdapter mLoadMoreWrapperAdapter;

    /**
     * Shared and cleared on every request, so a state or catID key left from an earlier filter
     * never leaks into the next call.
     */
    Map<String, String> paramsPost = new HashMap<>();

    @Override
    protected void initView() {
        // Registered before anything else so the sticky event, if one is already posted, is
        // delivered as soon as the views below are set up.
        EventBus.getDefault().register(this);
        states.add("全部");
        states.add("已审批");
        states.add("正在审批");
        states.add("重新审批");
        typebeans = (StatisticsQualityBean) getIntent().getSerializableExtra("typebeans");
        typestring = getIntent().getStringExtra("type");
        typestate = getIntent().getBooleanExtra("typestate", false);
        // The arrow icon differs by mode: a down arrow for the state picker, a right arrow for the
        // category picker.
        if (typestate) {
            setTextviewDraw("right", 30, typetxt, R.mipmap.ic_arrow_down);
            //审批状态：全部 = -1（不按状态筛选）, 正在审批 = 0, 已审批 = 1, 重新审批 = 2
            typeid = "" + (typestring.contains(states.get(0)) ? -1
                    : typestring.contains(states.get(1)) ? 1
                    : typestring.contains(states.get(2)) ? 0 : 2);
        } else {
            setTextviewDraw("right", 21, 30, typetxt, R.mipmap.kg_ic_tj_arrow_right);
            // In category mode the id comes straight from the intent, unlike state mode where it
            // is derived from the label text.
            typeid = getIntent().getStringExtra("typeid");
        }
        navigationBar.mLeftTextView.setText(typestring);
        navigationBar.mLeftTextView.setTextColor(getResources().getColor(R.color.black));
        typetxt.setText(typestring);
        navigationBar.mLeftTextView.setVisibility(View.VISIBLE);
        navigationBar.mLeftTextView.setLetterSpacing(0.2f);
        navigationBar.mLeftTextView.getPaint().setFakeBoldText(true);

        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The page is reset inside the delayed runnable, so a pull
                                // triggers a full page-1 reload about 500 ms later.
                                mPage = 1;
                                swipeRefreshLayout.setRefreshing(true);
                                getSaftyMessages();
                            }
                        }, 500);
                    }
                });
        recy.setLayoutManager(new LinearLayoutManager(this));
        makescrollerbetter(recy);
        adapter = new Message_Adapter_quality(this, 2, mlist, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int extra) {
                Intent intent = new Intent(Saftymanager_ByTypesActivity.this, SaftyManager_ReportActivity.class);
                // Reads from adapter.mData, which onDataSuccess points at mlist, so the position
                // matches the row shown.
                intent.putExtra("FormMessageBean", adapter.mData.get(position));
                ScreenManager.getScreenManager().startPage(Saftymanager_ByTypesActivity.this, intent, true);
            }
        });
        mLoadMoreWrapperAdapter = new LoadMoreWrapperAdapter(adapter);
        recy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Another page is requested only while mPage is below the TotalPage from the last
                // response; before any response TotalPage is 0, so scrolling asks for nothing.
                if (mPage < TotalPage) {
                    mLoadMoreWrapperAdapter.setLoadState(1);
                    mPage++;
                    getSaftyMessages();
                } else {
                    mLoadMoreWrapperAdapter.setLoadState(3);
                }
            }
        });
        recy.setAdapter(mLoadMoreWrapperAdapter);

        typetxt.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qmanagerinfo_bytypes;
    }

    /**
     * mPage starts at 1; TotalPage stays 0 until a successful response sets it.
     */
    int mPage = 1, TotalPage = 0;

    @Override
    protected void initData() {
        getSaftyMessages();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean bean) {

        // Only events of type "limitedspace_types" are handled; the content is cast to
        // ElementTypes_Bean, and its id replaces typeid before a page-1 reload.
        if (bean.getType().equals("limitedspace_types")) {
            typetxt.setText(((ElementTypes_Bean) bean.getContent()).getLabel());
            typeid = ((ElementTypes_Bean) bean.getContent()).getId();
            mPage = 1;
            getSaftyMessages();
        }

    }

    public void getSaftyMessages() {
        // Shows a loading dialog for each call; both the success and failure callbacks dismiss it.
        showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("projectID", appl.loginbean.getProject());
        paramsPost.put("pageSize", "10");
        paramsPost.put("pageNo", "" + mPage);
        if (typestate) {
            // A typeid of "-1" ("all") is the only value containing "-", so in that case the state
            // key is left out and the server gets no state filter.
            if (!typeid.contains("-")) {
                paramsPost.put("state", typeid);
            }
        } else {
            // Category mode always sends catID, even when typeid came from the intent.
            paramsPost.put("catID", typeid);
        }
        NetWorkRequest.getRequestManager().post().url(HttpConfig.message_Safty_PID).params(paramsPost).tag(this).enqueue(HttpConfig.message_Safty_PID_Code, this);
    }

    @Override
    public void onDataSuccess(int requestCode, Object data, String json) {
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        switch (requestCode) {
            case HttpConfig.message_Safty_PID_Code:
                LogUtils.e("按" + (typestate ? "审批状态" : "空间分类") + "的受限空间申报表消息结果：" + getLongJson(json));
                try {
                    Type type = new TypeToken<kule_BaseBean<List<QualityMessageBean>>>() {
                    }.getType();
                    kule_BaseBean<List<QualityMessageBean>> messageall = new Gson().fromJson(json, type);
                    if (messageall != null && messageall.getCode() == 0) {
                        TotalPage = messageall.getTotalPages();
                        // Page 1 replaces the list (refresh or new filter); later pages append.
                        // For example, with 10 per page, loading page 2 grows mlist from 10 to 20
                        // items.
                        if (mPage == 1) {
                            mlist.clear();
                            mlist.addAll(messageall.getData());
                        } else {
                            mlist.addAll(messageall.getData());
                        }
                        adapter.mData = mlist;
                        mLoadMoreWrapperAdapter.setLoadState(2);
                        mLoadMoreWrapperAdapter.notifyDataSetChanged();
                        // The empty-state layout is shown only when the merged list has no rows.
                        if (mlist.size() == 0) {
                            normalLiner.setVisibility(View.VISIBLE);
                        } else {
                            normalLiner.setVisibility(View.GONE);
                        }
                    } else if (messageall != null) {
                        ErrLoginAction(messageall.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onDataFailure(int requestCode, int errorCode, String message, boolean showError) {
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        // Rolls the page back after a failed load-more, so the next scroll asks for the same page
        // again: page 3 fails, mPage returns to 2, and the next onLoadMore raises it to 3 again.
        if (requestCode == HttpConfig.message_Safty_PID_Code && mPage > 1) {
            mPage--;
            mLoadMoreWrapperAdapter.setLoadState(2);
        }
        commonFail(message, showError);
    }


    @Override
    public void onClick(View v) {
        if (v == typetxt) {
            if (typestate) {
                // The first tap builds the state dialog with the current label preselected; later
                // taps only resync the selection with typetxt.
                if (jointypes_dialog == null) {
                    jointypes_dialog = new Common_String_BottomDialog(this, R.style.full_screen_dialog, "请选择审批状态", typetxt.getText().toString(), states,
                            new Common_String_BottomDialog.OnLevelClickListener() {
                                @Override
                                public void onRight(String selecte_text) {
                                    typetxt.setText(selecte_text);
                                    mPage = 1;
                                    // Same label-to-code mapping as in initView, so both entry
                                    // points produce the same typeid for the same label.
                                    if (selecte_text.contains(states.get(0))) {
                                        typeid = "-1";
                                    } else if (selecte_text.contains(states.get(1))) {
                                        typeid = "1";
                                    } else if (selecte_text.contains(states.get(2))) {
                                        typeid = "0";
                                    } else {
                                        typeid = "2";
                                    }
                                    getSaftyMessages();
                                }

                                @Override
                                public void onLeft() {
                                }
                            });

                } else {
                    jointypes_dialog.setSelected(typetxt.getText().toString());
                }
                jointypes_dialog.show();
            } else {
                // The category adapter and dialog are built once from typebeans; the adapter
                // itself tracks the selected row between openings.
                if (types_dialog == null) {
                    qtadapter = new QTtypes_Adapter(this, typebeans.getGroupByCatForApprovalStatusCount(), new BaseRecyclerViewAdapter.OnViewClickListener() {
                        @Override
                        public void onViewClick(int position, int extra) {
                            qtadapter.setSelepos(position);
                            typetxt.setText(qtadapter.mData.get(position).getName());
                            qtadapter.notifyDataSetChanged();
                            types_dialog.setSelected(position);
                            types_dialog.dismiss();

                            // The chosen category's id becomes the filter, and paging restarts at
                            // 1 so the list is replaced rather than appended.
                            typeid = qtadapter.mData.get(position).getCatID();
                            mPage = 1;
                            getSaftyMessages();
                        }
                    });
                    types_dialog = new Common_Object_BottomDialog<StatisticsQualityBean.GroupByCatForApprovalStatusCountBean>(this, R.style.full_screen_dialog, "请选择检测项目", qtadapter);
                }
                types_dialog.show();
            }


        }
    }

}
