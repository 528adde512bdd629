/*
 * Fetches a project's safety approval statistics, sums them into four rows (a total plus three
 * approval states), and shows those rows as a list and a pie chart. Both onLazyLoad and the
 * pull-to-refresh callback call getInfo, which posts the project ID with this fragment as the
 * response listener, so the answer arrives in onDataSuccess or onDataFailure. The rows live in the
 * shared beanlist, which the adapter, the row click handler and showhodlePieChart all read by
 * index. The list and chart are redrawn only after a response with code 0, and onDataSuccess
 * relies on the adapter that initView creates.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseLazyFragment;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.PieChartManagger;
import cn.valsatix.konggangproject.activity.adapter.SQ_Adapter;
import cn.valsatix.konggangproject.bean.DemoBean;
import cn.valsatix.konggangproject.bean.StatisticsQualityBean;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.MyAnimationUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.ScreenManager;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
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

public class SManagerFragment3 extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {

    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;
    @BindView(R.id.txt3)
    TextView txt3;
    @BindView(R.id.headerview)
    RelativeLayout headerview;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.pieview)
    PieChart pieview;

    SQ_Adapter adapter;
    /**
     * Only ever cleared and refilled in place, never replaced, so the adapter and click handler
     * keep seeing the same list; after a successful load it holds exactly four rows in a fixed
     * order.
     */
    List<DemoBean> beanlist = new ArrayList<>();
    /**
     * Reused across requests and cleared in getInfo, so each request carries only the current
     * projectID.
     */
    HashMap<String, String> paramsPost = new HashMap<>();
    private static final String TAG = "ManagerFragment1";
    public SManagerFragment3() {
    }

    private SManagerActivity mActivity;

    /**
     * The cast throws ClassCastException unless the activity passed in is an SManagerActivity;
     * onAttach later overwrites mActivity from the context with the same cast.
     */
    public SManagerFragment3(BaseActivity activity) {
        mActivity = (SManagerActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SManagerActivity) context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment3_manager;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        //设置下拉刷新按钮的变色
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        //设置下拉刷新按钮的监听
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //延迟500（ms）执行run方法中的代码
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //将下拉刷新按钮的子项隐藏

                        swipeRefreshLayout.setRefreshing(false);
                        getInfo();
                    }
                }, 500);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.makescrollerbetter(recy);
        recy.setLayoutAnimation(MyAnimationUtils.getInstance().getListAnim(150));
        ViewTreeObserver vto = headerview.getViewTreeObserver();

        // headerview has no width until it is laid out, so sizing waits for the first global
        // layout. The listener removes itself so it runs once, then gives each child a third of
        // the width: 1080 px gives 360 px each, while 1000 px gives 333 px each and drops the
        // remainder through integer division.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int viewWidth = headerview.getWidth();
                LogUtils.e("", "**********************************************************screen_weight=" + viewWidth);
                for (int i = 0; i < headerview.getChildCount(); i++) {
                    View this_ = headerview.getChildAt(i);
                    ViewGroup.LayoutParams params = this_.getLayoutParams();
                    params.width = viewWidth / 3;
                    headerview.getChildAt(i).setLayoutParams(params);
                }

            }
        });
        // If an adapter already exists when initView runs again, it is reused: it is pointed at
        // beanlist and attached to the freshly bound RecyclerView instead of being rebuilt.
        if (adapter == null) {
            adapter = new SQ_Adapter(mActivity, beanlist, new BaseRecyclerViewAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(int position, int type) {

                    Intent intent = new Intent(mActivity, Saftymanager_ByTypesActivity.class);
                    // Maps the row position to a type id: row 0 (the total) sends "-1", rows 1 and
                    // 2 send "0" and "1", and any other position sends "2"; the row's label goes
                    // along as "type".
                    intent.putExtra("typeid", position == 0 ? "-1" : position == 1 ? "0" : position == 2 ? "1" : "2");
                    intent.putExtra("type", beanlist.get(position).getS1());
                    intent.putExtra("typestate", true);
                    ScreenManager.getScreenManager().startPage(mActivity, intent, true);
                }
            });
            recy.setAdapter(adapter);
        } else {
            adapter.mData = beanlist;
            recy.setAdapter(adapter);

            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Reads beanlist indices 1 to 3 and skips the total at index 0, so the list must already hold
     * four rows; only onDataSuccess calls it, after filling them. Colours are added in the same
     * order as the entries, so green, blue and red match the three states in turn.
     */
    private void showhodlePieChart() {
        int[] color = {R.color.bg_green_50p, R.color.bg_bule1, R.color.red_color};
        List<PieEntry> strings = new ArrayList<>();
        // index 0 of beanlist holds the total, the three states follow it
        strings.add(new PieEntry(beanlist.get(1).getI1(), "已审批"));
        strings.add(new PieEntry(beanlist.get(2).getI1(), "正在审批"));
        strings.add(new PieEntry(beanlist.get(3).getI1(), "重新审批"));
        List<Integer> colors = new ArrayList<>();
        colors.add(mActivity.getResources().getColor(color[0]));
        colors.add(mActivity.getResources().getColor(color[1]));
        colors.add(mActivity.getResources().getColor(color[2]));
        PieChartManagger pieChartManagger = new PieChartManagger(pieview);
        pieChartManagger.showSolidPieChart(strings, colors);
    }


    @Override
    protected void onLazyLoad() {
        getInfo();
    }

    /**
     * Shows the loading dialog and posts the project ID to statisticsSecurity, passing this
     * fragment as both tag and callback; statisticsSecurity_Code is how onDataSuccess recognises
     * the reply.
     */
    public void getInfo() {
        mActivity.showLoadingDialog("");
        paramsPost.clear();
        paramsPost.put("projectID", mActivity.appl.loginbean.getProject());
        LogUtils.e(new Gson().toJson(paramsPost));
        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.statisticsSecurity)).params(paramsPost).tag(this).enqueue(HttpConfig.statisticsSecurity_Code, this);

    }

    @Override
    protected void RefreshInfo() {

    }

    @Override
    public void onDataSuccess(int requestCode, Object object, String response) {
        // The dialog and spinner are closed before any checks, so they close even when the code is
        // non-zero or parsing fails.
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        if (requestCode == HttpConfig.statisticsSecurity_Code) {
            LogUtils.e("安全受限空间申报分类结果：" + getLongJson(response));
            try {
                // The TypeToken keeps the generic argument, so Gson builds the data field as a
                // StatisticsQualityBean rather than a generic map.
                Type type = new TypeToken<kule_BaseBean<StatisticsQualityBean>>() {
                }.getType();
                kule_BaseBean entity = new Gson().fromJson(response, type);
                if (entity != null) {
                    // Any other code leaves the previous rows and chart untouched.
                    if (entity.getCode() == 0) {
                        beanlist.clear();
                        DemoBean all = new DemoBean();
                        all.setS1("全部");
                        all.setI1(0);
                        DemoBean demoBean = new DemoBean();
                        demoBean.setS1("已审批");
                        DemoBean demoBean1 = new DemoBean();
                        demoBean1.setS1("正在审批");
                        DemoBean demoBean2 = new DemoBean();
                        demoBean2.setS1("重新审批");
                        StatisticsQualityBean bean = (StatisticsQualityBean) entity.getData();
                        List<StatisticsQualityBean.GroupByCatForApprovalStatusCountBean> list = bean.getGroupByCatForApprovalStatusCount();
                        // Each state's count is summed over all categories: categories (3,1,0) and
                        // (2,2,1) for approved, approving and reapproval give 5, 3 and 1.
                        for (StatisticsQualityBean.GroupByCatForApprovalStatusCountBean i : list) {
                            demoBean.setI1(demoBean.getI1() + i.getApprovalded());
                            demoBean1.setI1(demoBean1.getI1() + i.getApprovaling());
                            demoBean2.setI1(demoBean2.getI1() + i.getReapproval());
                        }
                        // With the example above, num is 9. It becomes the total row's count, and
                        // every row's second value holds this same grand total.
                        int num = demoBean.getI1() + demoBean1.getI1() + demoBean2.getI1();
                        all.setI1(num);
                        all.setI2(num);
                        demoBean.setI2(num);
                        demoBean1.setI2(num);
                        demoBean2.setI2(num);
                        // The order matters: showhodlePieChart reads indices 1 to 3 and the click
                        // handler maps positions to type ids, both assuming the total comes first.
                        beanlist.add(all);
                        beanlist.add(demoBean);
                        beanlist.add(demoBean1);
                        beanlist.add(demoBean2);

                        showhodlePieChart();
                        adapter.mData = beanlist;
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (JsonSyntaxException e) {
                // A malformed response is only logged; the list and chart keep their earlier
                // contents.
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onDataFailure(int requestCode, int httpStatusCode, String errorContent, boolean isInternetError) {
        // Clears both progress indicators and passes the error text and network flag to the
        // activity's common failure handling.
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        mActivity.commonFail(errorContent, isInternetError);
    }


}
