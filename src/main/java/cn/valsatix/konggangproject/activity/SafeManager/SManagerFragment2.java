/*
 * Shows a paged list of user action records, optionally filtered by start and end dates picked in
 * t1 and t2. getInfo builds the request from mPage and those two labels. onDataSuccess replaces
 * the list on page 1 or appends on later pages, stores TotalPage and resets the load-more footer.
 * Scrolling to the end raises mPage and fetches the next page, and a failed page is rolled back by
 * undoLoadMore. Pull-to-refresh and every date pick start again from page 1. The host must be an
 * SManagerActivity.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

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

public class SManagerFragment2 extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {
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
    private SManagerActivity mActivity;
    ActionDialog_Adapter adapter;
    /**
     * Wraps adapter to add the load-more footer. The wrapper is what the RecyclerView holds, so
     * change notifications go through it.
     */
    LoadMoreWrapperAdapter mLoadMoreWrapperAdapter;
    /**
     * 1-based page number, sent as pageNo. It points at the last page requested until undoLoadMore
     * rolls it back.
     */
    int mPage = 1;
    /**
     * Set from the server on each successful reply. At 0, before any reply, onLoadMore only sets
     * state 3.
     */
    int TotalPage = 0;
    /**
     * Shared with adapter and changed in place with clear and addAll, so the adapter never needs a
     * new reference.
     */
    List<ActionDialogBean> list = new ArrayList<>();
    /**
     * Only sets the date the picker opens on. It holds the time the fragment was created and is
     * never updated from picks.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Reused and cleared per request, so a date filter that has been cleared is not sent again.
     */
    HashMap<String, String> paramsPost = new HashMap<>();

    public SManagerFragment2() {
    }

    public SManagerFragment2(BaseActivity activity) {
        mActivity = (SManagerActivity) activity;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment2_manager2;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SManagerActivity) context;
    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the first fragment, the spinner is not stopped here; getInfo
                        // turns it on and the reply turns it off.
                        mPage = 1;
                        getInfo();
                    }
                }, 500);
            }
        });

        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.makescrollerbetter(recy);
        // Row clicks are not handled.
        adapter = new ActionDialog_Adapter(mActivity, list, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int viewType) {

            }
        });

        mLoadMoreWrapperAdapter = new LoadMoreWrapperAdapter(adapter);
        recy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                LogUtils.e("??????????????????????mPage=" + mPage + "|||||TotalPage2=" + TotalPage);
                // more pages left: show the loading footer and fetch the next page
                if (mPage < TotalPage) {
                    // State 1 is set before a page is requested, 3 when none remain, and 2 once a
                    // page arrives or fails.
                    mLoadMoreWrapperAdapter.setLoadState(1);
                    mPage++;
                    getInfo();
                } else {
                    mLoadMoreWrapperAdapter.setLoadState(3);
                }
            }
        });

        recy.setAdapter(mLoadMoreWrapperAdapter);
        recy.setLayoutAnimation(MyAnimationUtils.getInstance().getListAnim(150));


        // tt gets no listener; only the two date labels open the picker.
        t1.setOnClickListener(this);
        t2.setOnClickListener(this);
    }

    @Override
    protected void RefreshInfo() {

    }

    @Override
    public void onClick(View view) {
        if (view == t1 || view == t2) {
            // The theme ID 4 is passed through unchanged, and the clicked label receives the
            // result.
            showDatePickerDialog(mActivity, 4, (TextView) view, calendar);
        }
    }

    /**
     * Pads one digit to two, for example 7 becomes "07" and 12 stays "12".
     */
    public String timeformat(int o) {
        return (o < 10 ? "0" : "") + o;
    }


    public void showDatePickerDialog(Activity activity, int themeResId, TextView tv, Calendar calendar) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The picker's month is 0-based, so month 2 and day 5 produce "-03-05" after the
                // year.
                tv.setText(year + "-" + timeformat((month + 1)) + "-" + timeformat(dayOfMonth));
                // A "-" in the text is how a picked date is told apart from the placeholder label.
                // The order check runs whenever both a start date and an end date exist.
                if (t1.getText().toString().contains("-") && t2.getText().toString().contains("-")) {
                    // Both labels are compared with the yyyy-MM-dd pattern they were written in.
                    if (!TimeUtils.isDate2Bigger(t1.getText().toString(), t2.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"))) {
                        t2.setText("结束时间");
                        // A start past the end clears the end and still reloads; a rejected end
                        // date is reset to its placeholder, and no reload happens.
                        if (tv == t2) {
                            ToastUtils.show("结束时间要晚于开始时间！");
                        } else {
                            mPage = 1;
                            getInfo();
                        }
                    } else {
                        mPage = 1;
                        getInfo();
                    }
                } else {
                    // A date picked while the other is unset reloads from the first page with no
                    // order check.
                    mPage = 1;
                    getInfo();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }


    public void getInfo() {
        mActivity.showLoadingDialog("");
        // Both the loading dialog and the swipe spinner run until a callback clears them.
        swipeRefreshLayout.setRefreshing(true);
        paramsPost.clear();
        // Fixed request filter value, sent as is.
        paramsPost.put("type", "2");
        paramsPost.put("projectID", mActivity.appl.loginbean.getProject());
        // Page size is fixed at 15.
        paramsPost.put("pageSize", "15");
        paramsPost.put("pageNo", mPage + "");
        // A label counts as a date only if it contains "-", so a placeholder label is never sent
        // as a filter.
        if (t1.getText().toString().contains("-")) {
            paramsPost.put("start", t1.getText().toString());
        }
        if (t2.getText().toString().contains("-")) {
            paramsPost.put("end", t2.getText().toString());
        }
        NetWorkRequest.getRequestManager().post().url(HttpConfig.queryUserActionRecordList)
                .params(paramsPost).tag(this).enqueue(HttpConfig.queryUserActionRecordList_Code, this);
    }

    @Override
    public void onDataSuccess(int requestCode, Object data, String json) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        if (requestCode == HttpConfig.queryUserActionRecordList_Code) {
            LogUtils.e("查询材料质量操作日志列表结果：" + getLongJson(json));
            try {
                Type type1 = new TypeToken<kule_BaseBean<List<ActionDialogBean>>>() {
                }.getType();
                kule_BaseBean<List<ActionDialogBean>> bean = new Gson().fromJson(json, type1);
                if (bean != null && bean.getCode() == 0) {

                    // Refreshed on every successful page, so onLoadMore always checks against the
                    // latest total.
                    TotalPage = bean.getTotalPages();
                    // Page 1 replaces the list, which covers refresh and date changes. Later pages
                    // append.
                    if (mPage == 1) {
                        list.clear();
                    }
                    list.addAll(bean.getData());

                    // State 2 marks that the requested page has arrived, so the footer stops
                    // showing loading.
                    mLoadMoreWrapperAdapter.setLoadState(2);
                    mLoadMoreWrapperAdapter.notifyDataSetChanged();

                    // The empty view follows the whole accumulated list, not just the page that
                    // was returned.
                    if (list.size() == 0) {
                        normalLiner.setVisibility(View.VISIBLE);
                    } else {
                        normalLiner.setVisibility(View.GONE);
                    }
                } else if (bean != null) {
                    ErrLoginAction(bean.getMsg());
                    undoLoadMore();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataFailure(int requestCode, int errorCode, String message, boolean hasData) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        mActivity.commonFail(message, hasData);
        // Only this fragment's request rolls back the page; other codes only get the common
        // failure handling.
        if (requestCode == HttpConfig.queryUserActionRecordList_Code) {
            undoLoadMore();
        }
    }

    /**
     * Undoes the mPage++ from onLoadMore so the failed page is asked for again on the next scroll.
     * For example, a failed page 3 sets mPage back to 2. On page 1 there is nothing to undo.
     */
    private void undoLoadMore() {
        if (mPage > 1) {
            mPage--;
            mLoadMoreWrapperAdapter.setLoadState(2);
        }
    }

    @Override
    protected void onLazyLoad() {
        getInfo();
    }
}
