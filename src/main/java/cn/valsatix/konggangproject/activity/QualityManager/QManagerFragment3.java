/*
 * Shows quality-check approval statistics for the current project as four summary rows and a pie
 * chart. getInfo posts only the project id. onDataSuccess sums the per-category approved,
 * in-approval and re-approval counts into three rows, puts a row for their total first, stores
 * that total in every row, redraws the chart from rows 1 to 3 and refreshes the adapter. Tapping a
 * row opens Qmanager_ByTypesActivity with a status id chosen from the row position. The host must
 * be a QualityManagerActivity, because both the constructor and onAttach cast to it.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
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

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QManagerFragment3 extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {
    private static final String TAG = "ManagerFragment1";
    private QualityManagerActivity mActivity;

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

    LinearLayout colorly;
    @BindView(R.id.pieview)
    PieChart pieview;


    SQ_Adapter adapter;
    /**
     * Four rows in a fixed order: total, approved, in approval, re-approval. The pie chart reads
     * indices 1 to 3, and the click handler maps positions by this order.
     */
    List<DemoBean> beanlist = new ArrayList<>();

    // 添加HashMap集合并添加键值对
    HashMap<String, String> paramsPost = new HashMap<>();

    public QManagerFragment3() {

    }

    public QManagerFragment3(BaseActivity activity) {
        mActivity = (QualityManagerActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (QualityManagerActivity) context;
    }


    @Override
    protected void onLazyLoad() {
        getInfo();

    }


    @Override
    protected void RefreshInfo() {

    }

    /**
     * 数据初始化方法
     */
    @Override
    protected void initData() {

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
                // After 500 ms the spinner is hidden before reloading. getInfo does not show the
                // spinner again, so only the loading dialog appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        getInfo();
                    }
                }, 500);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.makescrollerbetter(recy);
        recy.setLayoutAnimation(MyAnimationUtils.getInstance().getListAnim(150));
        // Once the header is laid out, each of its children gets a third of the header's width.
        // The listener removes itself so this runs once. A 1080 px header gives 360 px each; a
        // 1000 px header gives 333 px each, leaving 1 px unused.
        headerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headerview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int screen_weight = headerview.getWidth();
                LogUtils.e("", "**********************************************************screen_weight=" + screen_weight);
                for (int i = 0; i < headerview.getChildCount(); i++) {
                    ViewGroup.LayoutParams mparam = headerview.getChildAt(i).getLayoutParams();
                    mparam.width = screen_weight / 3;
                    headerview.getChildAt(i).setLayoutParams(mparam);
                }

            }
        });
        // The adapter outlives view recreation. If the view is rebuilt, the existing adapter is
        // attached to the new RecyclerView with the current rows.
        if (adapter == null) {
            adapter = new SQ_Adapter(mActivity, beanlist, new BaseRecyclerViewAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(int view, int type) {
                    Intent intent = new Intent(mActivity, Qmanager_ByTypesActivity.class);
                    String id;
                    // The parameter named view is the row position. Rows 0, 1 and 2 map to "-1",
                    // "1" and "0", and any other position maps to "2". The row's label is passed
                    // as "type".
                    switch (view) {
                        case 0:
                            id = "-1";
                            break;
                        case 1:
                            id = "1";
                            break;
                        case 2:
                            id = "0";
                            break;
                        default:
                            id = "2";
                            break;
                    }
                    intent.putExtra("typeid", id);
                    intent.putExtra("type", beanlist.get(view).getS1());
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
     * Sends only projectID, with no paging or dates. The spinner is not set here.
     */
    public void getInfo() {
        mActivity.showLoadingDialog("");

        paramsPost.clear();

        paramsPost.put("projectID", mActivity.appl.loginbean.getProject());
        LogUtils.e(new Gson().toJson(paramsPost));

        NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.statisticsQuality)
                .params(paramsPost)
                .tag(this).enqueue(HttpConfig.statisticsQuality_Code, this);
    }

    @Override
    public void onDataSuccess(int requestCode, Object data, String response) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        if (requestCode == HttpConfig.statisticsQuality_Code) {
            LogUtils.e("质量质量检测分类结果：" + getLongJson(response));
            try {
                Type beanType = new TypeToken<kule_BaseBean<StatisticsQualityBean>>() {
                }.getType();
                kule_BaseBean<StatisticsQualityBean> bean = new Gson().fromJson(response, beanType);
                if (bean != null && bean.getCode() == 0) {
                    // The rows are rebuilt from scratch on each success, so earlier counts are not
                    // carried over.
                    beanlist.clear();
                    DemoBean demoBean = new DemoBean();
                    demoBean.setS1("全部");
                    DemoBean demoBean1 = new DemoBean();
                    demoBean1.setS1("已审批");
                    demoBean1.setI1(0);
                    DemoBean demoBean2 = new DemoBean();
                    demoBean2.setS1("正在审批");
                    DemoBean demoBean3 = new DemoBean();
                    demoBean3.setS1("重新审批");
                    // Example: two categories with approved 3 and 2, in approval 1 and 0, and
                    // re-approval 0 and 4 give 5, 1 and 4, for a total of 10.
                    for (StatisticsQualityBean.GroupByCatForApprovalStatusCountBean statisticsQualityBean : bean.getData().getGroupByCatForApprovalStatusCount()
                    ) {
                        demoBean1.setI1(demoBean1.getI1() + statisticsQualityBean.getApprovalded());
                        demoBean2.setI1(demoBean2.getI1() + statisticsQualityBean.getApprovaling());
                        demoBean3.setI1(demoBean3.getI1() + statisticsQualityBean.getReapproval());
                    }
                    int sum = demoBean1.getI1() + demoBean2.getI1() + demoBean3.getI1();
                    demoBean.setI1(sum);
                    // Every row carries the grand total in I2 alongside its own count in I1.
                    demoBean.setI2(sum);
                    demoBean1.setI2(sum);
                    demoBean2.setI2(sum);
                    demoBean3.setI2(sum);
                    beanlist.add(demoBean);
                    beanlist.add(demoBean1);
                    beanlist.add(demoBean2);
                    beanlist.add(demoBean3);
                    // Must run after the four rows are added, because the chart reads indices 1 to
                    // 3.
                    showhodlePieChart();
                    adapter.mData = beanlist;
                    adapter.notifyDataSetChanged();
                }


            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Builds one slice per status row with the same labels, pairing colors[i] with slice i. The
     * slice order therefore matches rows 1 to 3.
     */
    private void showhodlePieChart() {
        //  布局画表颜色数组
        int colors[] = {
                R.color.bg_green_50p, R.color.bg_bule1,
                R.color.red_color};
// 设置数据
        List<PieEntry> data_pieentry = new ArrayList();
// 对应显示
        data_pieentry.add(new PieEntry(beanlist.get(1).getI1(), "已审批"));
        data_pieentry.add(new PieEntry(beanlist.get(2).getI1(), "正在审批"));
        data_pieentry.add(new PieEntry(beanlist.get(3).getI1(), "重新审批"));
// 颜色添加，这个地方可以是自己总结数据
        List<Integer> colorlist = new ArrayList<Integer>();
        colorlist.add(mActivity.getResources().getColor(colors[0]));
        colorlist.add(mActivity.getResources().getColor(colors[1]));
        colorlist.add(mActivity.getResources().getColor(colors[2]));

        // A new manager is created on each call, but it wraps the same bound PieChart.
        PieChartManagger pieChartManagger = new PieChartManagger(pieview);
        pieChartManagger.showSolidPieChart(data_pieentry, colorlist);
    }

    @Override
    public void onDataFailure(int requestCode, int error, String errorInfo, boolean QueryState) {
        // On failure the previous rows and chart stay as they were.
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        mActivity.commonFail(errorInfo, QueryState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment3_manager;
    }
}
