/*
 * Shows a paged operation-log list (操作日志) for the logged-in project, filtered by an optional start
 * and end date. initView wires up swipe-to-refresh, scroll-to-end paging and the two date labels.
 * Each of these, and the first lazy load, ends in getInfo, which posts the page number and
 * filters; the reply arrives in onDataSuccess or onDataFailure. mPage and TotalPage are shared by
 * all these paths: a new query resets mPage to 1, loading more raises it, and a failed or
 * unparseable reply steps it back.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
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
import cn.valsatix.konggangproject.activity.adapter.ActionDialog_Adapter;
import cn.valsatix.konggangproject.bean.ActionDialogBean;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.MyAnimationUtils;
import cn.valsatix.konggangproject.util.TimeUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.LoadMoreWrapperAdapter;
import com.android.lib.listener.EndlessRecyclerOnScrollListener;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 操作日志
 */
public class SVideoFragment2 extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {
    private static final String TAG = "ManagerFragment2";
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.tt)
    TextView tt;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;

    /**
     * Host activity, set in onAttach or in the second constructor. Its loading dialog, scroll
     * helper, login data and failure handler are all used below.
     */
    private SVideoManagerActivity mActivity;
    LoadMoreWrapperAdapter mLoadMoreWrapperAdapter;
    ActionDialog_Adapter adapter;

    /**
     * 1-based page to request next. TotalPage comes from the last successful reply and starts at
     * 0, so no load-more fetch can happen before the first reply arrives.
     */
    int mPage = 1;
    int TotalPage = 0;

    /**
     * Rows behind the adapter. This list is cleared or extended in place and never replaced.
     */
    List<ActionDialogBean> list = new ArrayList<>();
    /**
     * Only ever read, so every date picker opens on the day this fragment instance was created.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Request parameters, reused and cleared at the start of each getInfo call.
     */
    HashMap<String, String> paramsPost = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment2_manager2;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast throws ClassCastException if the fragment is attached to any activity other
        // than SVideoManagerActivity.
        mActivity = (SVideoManagerActivity) context;

    }

    public SVideoFragment2() {
        // Required empty public constructor
    }

    @SuppressLint("ValidFragment")
    public SVideoFragment2(BaseActivity activity) {
        mActivity = (SVideoManagerActivity) activity;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        //设置刷新时动画的颜色，可以设置4个
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        // After a 500 ms delay the list restarts from page 1 with the current date filters.
        // getInfo turns the spinner back on until a reply arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPage = 1;
                        getInfo();
                    }
                }, 500);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.makescrollerbetter(recy);
        adapter = new ActionDialog_Adapter(mActivity, list, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int feature) {
            }
        });
        mLoadMoreWrapperAdapter = new LoadMoreWrapperAdapter(adapter);
        recy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                LogUtils.e("??????????????????????mPage=" + mPage + "|||||TotalPage2=" + TotalPage);

                // With TotalPage 3, scrolling to the end fetches page 2 and then page 3. Once
                // mPage reaches 3, the wrapper gets state 3 and nothing more is fetched.
                if (mPage < TotalPage) {
                    mLoadMoreWrapperAdapter.setLoadState(1);
                    mPage += 1;
                    getInfo();
                } else {
                    mLoadMoreWrapperAdapter.setLoadState(3);

                }
            }
        });
        // The wrapper, not the inner adapter, is attached, so load states and change notifications
        // go through it.
        recy.setAdapter(mLoadMoreWrapperAdapter);
        recy.setLayoutAnimation(MyAnimationUtils.getInstance().getListAnim(150));

        t1.setOnClickListener(this);
        t2.setOnClickListener(this);
    }


    @Override
    protected void onLazyLoad() {
        getInfo();
    }

    @Override
    protected void RefreshInfo() {
    }

    @Override
    public void onClick(View v) {

        // Both labels open the same picker. The tapped label is the one that receives the chosen
        // date.
        if (v == t1 || v == t2) {
            showDatePickerDialog(mActivity, 4, ((TextView) v), calendar);
        }
    }

    /**
     * Zero-pads to two digits: 7 becomes "07" and 12 stays "12".
     */
    public String timeformat(int num) {
        return (num < 10 ? "0" : "") + num;
    }

    public void showDatePickerDialog(Activity activity, int themeResId, final TextView tv, Calendar calendar) {
        // 直接创建一个DatePickerDialog对话框实例，并将它显示出来
        new DatePickerDialog(activity, themeResId,
                // 绑定监听器
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker months are 0-based, so monthOfYear 2 is written as "03". This
                        // yyyy-MM-dd text is also what getInfo sends to the server.
                        tv.setText(year + "-" + timeformat(monthOfYear + 1) + "-" + timeformat(dayOfMonth));
                        // A label holds a "-" only once a date has been picked. This check runs
                        // whenever both a start date and an end date exist.
                        if (t1.getText().toString().contains("-") && t2.getText().toString().contains("-")) {
                            if (!TimeUtils.isDate2Bigger(t1.getText().toString(), t2.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"))) {
                                t2.setText("结束时间");
                                // A start past the end clears the end and still reloads; a
                                // rejected end date is reset to its placeholder, and no reload
                                // happens.
                                if (tv == t2) {
                                    ToastUtils.show("结束时间要晚于开始时间！");
                                    return;
                                }
                            }
                        }
                        // Any accepted pick restarts the list at page 1 with the new filters.
                        mPage = 1;
                        getInfo();

                    }
                }
                // 设置初始日期
                , calendar.get(calendar.YEAR), calendar.get(calendar.MONTH)
                , calendar.get(calendar.DAY_OF_MONTH)).show();
    }


    /**
     * Shows the loading dialog and spinner, then posts type 3, the login's project, 10 rows per
     * page and the current page.
     */
    public void getInfo() {

        mActivity.showLoadingDialog("");
        swipeRefreshLayout.setRefreshing(true);

        paramsPost.clear();
        paramsPost.put("type", "3");
        paramsPost.put("projectID", mActivity.appl.loginbean.getProject());
        paramsPost.put("pageSize", "10");
        paramsPost.put("pageNo", "" + mPage);
        // Placeholder labels contain no "-", so a filter is only sent once a date has been chosen.
        if (t1.getText().toString().contains("-")) {
            paramsPost.put("start", t1.getText().toString());
        }
        if (t2.getText().toString().contains("-")) {
            paramsPost.put("end", t2.getText().toString());
        }
        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.queryUserActionRecordList)).params(paramsPost)
                .tag(this).enqueue(HttpConfig.queryUserActionRecordList_Code, this);
    }


    /**
     * Parses the kule_BaseBean envelope, stores its total page count and merges the rows. It
     * always stops the dialog and spinner first, whatever the result.
     */
    @Override
    public void onDataSuccess(int requestCode, Object o, String s) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);

        if (requestCode == HttpConfig.queryUserActionRecordList_Code) {
            LogUtils.e("查询材料质量操作日志列表结果：" + getLongJson(s));
            try {

                Type type = new TypeToken<kule_BaseBean<List<ActionDialogBean>>>() {
                }.getType();
                kule_BaseBean<List<ActionDialogBean>> bean = new Gson().fromJson(s, type);
                if (bean != null) {
                    if (bean.getCode() == 0) {
                        TotalPage = bean.getTotalPages();
                        // Page 1 means a new query, so old rows are dropped; later pages append to
                        // them.
                        if (mPage == 1) {

                            list.clear();
                        }
                        list.addAll(bean.getData());
                        mLoadMoreWrapperAdapter.setLoadState(2);
                        mLoadMoreWrapperAdapter.notifyDataSetChanged();
                        // The empty-state layout is shown only when no rows remain after merging.
                        if (list.size() == 0) {
                            normalLiner.setVisibility(View.VISIBLE);
                        } else {
                            normalLiner.setVisibility(View.GONE);
                        }

                    } else {
                        // A non-zero code passes the server message to ErrLoginAction and leaves
                        // both the rows and mPage unchanged.
                        ErrLoginAction(bean.getMsg());

                    }

                }
            } catch (JsonSyntaxException e) {
                // A malformed body is logged and a pending page is rolled back. The rows already shown stay.
                e.printStackTrace();
                if (mPage > 1) {
                    mPage -= 1;
                }
                mLoadMoreWrapperAdapter.setLoadState(2);
            }
        }
    }

    /**
     * Undoes the page increase made by onLoadMore. For example, a failed fetch of page 3 leaves
     * mPage at 2, so the next scroll retries page 3. commonFail runs for every request code.
     */
    @Override
    public void onDataFailure(int requestCode, int statusCode, String s, boolean b) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);

        if (requestCode == HttpConfig.queryUserActionRecordList_Code) {
            if (mPage > 1) {
                mPage -= 1;
            }
            mLoadMoreWrapperAdapter.setLoadState(2);
        }
        mActivity.commonFail(s, b);
    }
}
