/*
 * Shows a paged list of operation-log records for the logged-in user's project, optionally
 * filtered by a start date in t1 and an end date in t2. getInfo builds the POST parameters from
 * the shared fields mPage, type and the two date labels, then enqueues the request with this
 * fragment as the callback. onDataSuccess and onDataFailure dismiss the loading dialog and refresh
 * spinner, then either merge the page into the shared list or roll mPage back. Pull-to-refresh and
 * an accepted date pick reload from page 1, and scrolling to the end requests the next page while
 * mPage is below TotalPage. A label counts as holding a date only when its text contains "-".
 */
package cn.valsatix.konggangproject.activity.QualityManager;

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

public class QManagerFragment2 extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {
    private static final String TAG = "ManagerFragment2";
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.tt)
    TextView tt;
    private BaseActivity mActivity;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;


    ActionDialog_Adapter adapter;
    LoadMoreWrapperAdapter mLoadMoreWrapperAdapter;
    /**
     * One-based page number sent as pageNo. It is raised before a load-more request and lowered
     * again when that request is rejected or fails, so the next scroll asks for the same page.
     */
    int mPage = 1;
    /**
     * Page count from the last successful response. It is 0 until then, so a load-more before the
     * first reply finds 1 < 0 false and only sets the end-of-list state.
     */
    int TotalPage = 0;
    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;

    /**
     * Rows shared with the adapter. Page 1 replaces its contents and later pages append to it.
     */
    List<ActionDialogBean> list = new ArrayList<>();


    /**
     * Gives the date each picker opens on. Nothing here moves it, so every picker opens on the
     * date at which this fragment was created.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);

    // 添加HashMap集合并添加键值对
    HashMap<String, String> paramsPost = new HashMap<>();
    /**
     * Sent as "type". Only the two-argument constructor sets it; the no-argument constructor
     * leaves it at 0.
     */
    int type;

    public QManagerFragment2() {

    }

    /**
     * Stores the activity early. onAttach later overwrites it with the attached context.
     */
    public QManagerFragment2(BaseActivity activity, int type) {
        mActivity = activity;
        this.type = type;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a BaseActivity, otherwise this cast throws ClassCastException.
        mActivity = (BaseActivity) context;
    }


    @Override
    protected void onLazyLoad() {
        getInfo();
    }

    @Override
    protected void RefreshInfo() {

    }



    /**
     * 初始化控件方法
     *
     * @param view 当前Fragment的视图对象
     */
    @Override
    protected void initView(View view) {


        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads page 1 after 500 ms. The spinner stays visible because getInfo sets
                // refreshing to true again.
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

        // Item clicks are ignored.
        adapter = new ActionDialog_Adapter(mActivity, list, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int type) {

            }
        });
        // The wrapper, not the inner adapter, is the one set on the RecyclerView, so list changes
        // are notified through it.
        mLoadMoreWrapperAdapter = new LoadMoreWrapperAdapter(adapter);
        recy.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                LogUtils.e("??????????????????????mPage=" + mPage + "|||||TotalPage2=" + TotalPage);
                // Example: with mPage 2 and TotalPage 3, the load state is set to 1 and page 3 is
                // requested. Once mPage reaches 3, only state 3 is set.
                if (mPage < TotalPage) {
                    mLoadMoreWrapperAdapter.setLoadState(1);
                    mPage += 1;
                    getInfo();
                } else {

                    mLoadMoreWrapperAdapter.setLoadState(3);
                }
            }
        });
        recy.setAdapter(mLoadMoreWrapperAdapter);
        recy.setLayoutAnimation(MyAnimationUtils.getInstance().getListAnim(150));
        t1.setOnClickListener(this);
        t2.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == t1 || v == t2) {
            showDatePickerDialog(mActivity, 4, (TextView) v, calendar);
        }

    }

    /**
     * Pads a value to two digits: 7 becomes "07" and 12 stays "12".
     */
    public String timeformat(int l) {
        return (l < 10 ? "0" : "") + l;

    }

    public void showDatePickerDialog(Activity activity, int themeResId, final TextView tv, Calendar calendar) {
        DatePickerDialog dialog = new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // 此处得到选择的时间，可以进行你想要的操作
                tv.setText(year + "-" + timeformat((month + 1)) + "-" + timeformat(dayOfMonth));

                // If the end date is picked while a start date is set and isDate2Bigger does not
                // accept the pair, the end label is reset and the method returns without
                // reloading. If the start date is picked after an end date that no longer follows
                // it, the end label is reset silently and the reload goes ahead with only the
                // start date.
                if (tv == t2 && t1.getText().toString().contains("-") && !TimeUtils.isDate2Bigger(t1.getText().toString(), t2.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"))) {
                    ToastUtils.show("结束时间要晚于开始时间！");
                    t2.setText("结束时间");
                    return;
                } else if (tv == t1 && t2.getText().toString().contains("-") && !TimeUtils.isDate2Bigger(t1.getText().toString(), t2.getText().toString(), new SimpleDateFormat("yyyy-MM-dd"))) {

                    t2.setText("结束时间");
                }
                // Any accepted pick restarts from page 1, which replaces the list.
                mPage = 1;
                getInfo();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    /**
     * 数据初始化方法
     */
    @Override
    protected void initData() {

    }

    /**
     * Shows the loading dialog and the refresh spinner; both callbacks dismiss them. Each page
     * holds 20 rows. The start and end dates are included only when their label contains "-", so
     * placeholder text is never sent.
     */
    public void getInfo() {
        mActivity.showLoadingDialog("");
        swipeRefreshLayout.setRefreshing(true);
        paramsPost.clear();
        paramsPost.put("type", type + "");
        paramsPost.put("projectID", mActivity.appl.loginbean.getProject());
        paramsPost.put("pageSize", "20");
        paramsPost.put("pageNo", mPage + "");
        if (t1.getText().toString().contains("-")) {
            paramsPost.put("start", t1.getText().toString());
        }
        if (t2.getText().toString().contains("-")) {
            paramsPost.put("end", t2.getText().toString());
        }

        // The response comes back to onDataSuccess or onDataFailure along with
        // queryUserActionRecordList_Code.
        NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.queryUserActionRecordList)
                .params(paramsPost)
                .tag(this).enqueue(HttpConfig.queryUserActionRecordList_Code, this);
    }

    @Override
    public void onDataSuccess(int requestCode, Object data, String response) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        // Any other request code is ignored once the indicators have been dismissed.
        if (requestCode == HttpConfig.queryUserActionRecordList_Code) {
            LogUtils.e("查询材料质量操作日志列表结果：" + getLongJson(response));
            try {
                Type beanType = new TypeToken<kule_BaseBean<List<ActionDialogBean>>>() {
                }.getType();
                kule_BaseBean<List<ActionDialogBean>> bean = new Gson().fromJson(response, beanType);
                // Only code 0 is handled as data. It updates TotalPage, merges the rows and
                // toggles the empty view.
                if (bean != null && bean.getCode() == 0) {
                    TotalPage = bean.getTotalPages();
                    if (mPage == 1) {
                        list.clear();
                    }

                    list.addAll(bean.getData());
                    // Page 1 clears the list before adding, and later pages append to it.
                    mLoadMoreWrapperAdapter.setLoadState(2);
                    mLoadMoreWrapperAdapter.notifyDataSetChanged();
                    // The empty-state layout is shown only when no rows remain after the merge.
                    if (list.size() == 0) normalLiner.setVisibility(View.VISIBLE);
                    else normalLiner.setVisibility(View.GONE);
                } else if (bean != null) {
                    // On a non-zero code the page advance is undone, so the next scroll retries
                    // the same page. The server message is then passed to ErrLoginAction.
                    if (mPage > 1) mPage -= 1;
                    mLoadMoreWrapperAdapter.setLoadState(2);
                    ErrLoginAction(bean.getMsg());
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON only prints the stack trace; the list is left unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataFailure(int requestCode, int error, String errorInfo, boolean QueryState) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        // A network failure undoes the page advance in the same way and passes the error to
        // commonFail.
        if (mPage > 1) mPage -= 1;
        mLoadMoreWrapperAdapter.setLoadState(2);
        mActivity.commonFail(errorInfo, QueryState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment2_manager2;
    }



}
