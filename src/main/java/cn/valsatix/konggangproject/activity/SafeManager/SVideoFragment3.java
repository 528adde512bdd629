/*
 * Shows how many safety-education videos have been watched. A single parameterless POST returns
 * per-category counts, which onDataSuccess sums into three rows: all, watched and not watched.
 * Those rows feed both the RecyclerView adapter and a two-slice pie chart. The loading dialog
 * shown by getInfo is closed by whichever callback answers. initView also splits the header row
 * into three equal column widths once its first layout is known.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.annotation.SuppressLint;
import android.content.Context;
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
import cn.valsatix.konggangproject.bean.SaftyVideoBean;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.MyAnimationUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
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
import java.util.List;

public class SVideoFragment3 extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {
    private static final String TAG = "ManagerFragment1";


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
    private SVideoManagerActivity mActivity;
    SQ_Adapter adapter;
    /**
     * After a successful reply this always holds three rows in a fixed order: total, watched, not
     * watched. The pie chart reads rows 1 and 2 by index.
     */
    List<DemoBean> beanlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment3_manager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (SVideoManagerActivity) context;

    }

    public SVideoFragment3() {
        // Required empty public constructor
    }

    @SuppressLint("ValidFragment")
    public SVideoFragment3(BaseActivity activity) {
        mActivity = (SVideoManagerActivity) activity;
    }


    @Override
    protected void initData() {
    }


    @Override
    protected void initView(View view) {
        //设置刷新时动画的颜色，可以设置4个
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        // The spinner is stopped before refetching, and the loading dialog shown by getInfo covers
        // the wait instead.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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
        // 表头子视图平分表头宽度
        headerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so the widths are set only once, from the first
                // measured header width.
                headerview.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int screen_weight = headerview.getWidth();
                LogUtils.e("", "**********************************************************screen_weight=" + screen_weight);
                for (int i = 0; i < headerview.getChildCount(); i++) {
                    ViewGroup.LayoutParams layoutParams = headerview.getChildAt(i).getLayoutParams();
                    // Integer division: a 1080 px header gives each child 360 px, while 1000 px
                    // gives 333, leaving 1 px unused.
                    layoutParams.width = screen_weight / 3;
                    headerview.getChildAt(i).setLayoutParams(layoutParams);
                }
            }
        });
        // If the view is rebuilt while this fragment keeps its adapter, the adapter is pointed at
        // beanlist again and attached to the new RecyclerView.
        if (adapter == null) {
            adapter = new SQ_Adapter(mActivity, beanlist, new BaseRecyclerViewAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(int position, int feature) {
                }
            });
            recy.setAdapter(adapter);
        } else {
            adapter.mData = beanlist;
            recy.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Builds the pie from rows 1 and 2 of beanlist, so it must run after those rows are added.
     * Only the first two of the three colours are used.
     */
    private void showhodlePieChart() {
        int[] color = new int[]{R.color.bg_green_50p, R.color.bg_bule1, R.color.red_color};
        List<PieEntry> options = new ArrayList<>();
        options.add(new PieEntry(beanlist.get(1).getI1(), "已观看"));
        options.add(new PieEntry(beanlist.get(2).getI1(), "未观看"));
        List<Integer> colory = new ArrayList<>();
        colory.add(mActivity.getResources().getColor(color[0]));
        colory.add(mActivity.getResources().getColor(color[1]));
        PieChartManagger managger = new PieChartManagger(pieview);
        managger.showSolidPieChart(options, colory);
    }


    @Override
    protected void onLazyLoad() {
        getInfo();
    }

    @Override
    protected void RefreshInfo() {
    }


    /**
     * Sends no parameters. The reply comes back under saftyVideo_Code.
     */
    public void getInfo() {

        mActivity.showLoadingDialog("");
        NetWorkRequest.getRequestManager().post().url(HttpConfig.saftyVideo).tag(this).enqueue(HttpConfig.saftyVideo_Code, this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataSuccess(int requestCode, Object o, String s) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);

        if (requestCode == HttpConfig.saftyVideo_Code) {
            LogUtils.e("安全教育分类结果：" + getLongJson(s));
            try {

                Type type = new TypeToken<kule_BaseBean<List<SaftyVideoBean>>>() {
                }.getType();
                kule_BaseBean<List<SaftyVideoBean>> bean = new Gson().fromJson(s, type);
                if (bean != null) {
                    // The rows, chart and list are rebuilt only when the code is 0. Other codes
                    // and malformed JSON leave what is already shown.
                    if (bean.getCode() == 0) {
                        beanlist.clear();
                        DemoBean bean1 = new DemoBean();
                        bean1.setS1("全部");
                        DemoBean save = new DemoBean();
                        save.setS1("已观看");
                        save.setI1(0);
                        DemoBean bean2 = new DemoBean();
                        bean2.setS1("未观看");
                        // A missing data array counts as empty, which gives every row a total of
                        // 0.
                        List<SaftyVideoBean> data = bean.getData() != null ? bean.getData() : new ArrayList<SaftyVideoBean>();
                        for (SaftyVideoBean item : data) {
                            // Counts arrive as strings and are summed. For example, items with
                            // watched "3" and "1" raise save's I1 from 0 to 4.
                            save.setI1(save.getI1() + Integer.parseInt(item.getWatched()));
                            bean2.setI1(bean2.getI1() + Integer.parseInt(item.getNotWatched()));

                        }
                        // Every row stores the grand total in I2 and its own count in I1. With 4
                        // watched and 6 not watched, the rows read 10/10, 4/10 and 6/10.
                        int sum = save.getI1() + bean2.getI1();
                        bean1.setI1(sum);
                        bean1.setI2(sum);
                        save.setI2(sum);
                        bean2.setI2(sum);
                        beanlist.add(bean1);
                        beanlist.add(save);
                        beanlist.add(bean2);
                        showhodlePieChart();

                        adapter.mData = beanlist;
                        adapter.notifyDataSetChanged();
                    }

                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike onDataSuccess, this checks no request code; every failure goes to commonFail.
     */
    @Override
    public void onDataFailure(int requestCode, int statusCode, String s, boolean b) {
        mActivity.dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);

        mActivity.commonFail(s, b);
    }
}
