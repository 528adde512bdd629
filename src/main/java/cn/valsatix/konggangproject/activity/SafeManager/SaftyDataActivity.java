/*
 * Shows the safety file categories of the logged-in project, fetched from queryCat with type "5",
 * as a list and as a pie chart of per-category counts. initView sets up the navigation bar,
 * pull-to-refresh and the adapter, then sends the request itself; initData does nothing. A
 * successful reply replaces beanlist, passes the summed count to the adapter, redraws the chart
 * from the new list, and shows an empty-state layout when no categories came back. Tapping a
 * category opens SaftyData2Activity with that SaftyDataBean as the "databean" extra.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.PieChartManagger;
import cn.valsatix.konggangproject.activity.adapter.SaftyData_Adapter;
import cn.valsatix.konggangproject.bean.SaftyDataBean;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.MyAnimationUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.ScreenManager;
import com.android.lib.widget.NavigationBar;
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
import java.util.Random;

public class SaftyDataActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {


    String TAG = "kule";
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.pieview)
    PieChart pieview;
    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    SaftyData_Adapter adapter;

    List<SaftyDataBean> beanlist = new ArrayList<>();
    HashMap<String, String> paramsPost = new HashMap<>();
    TextView sq;

    @Override
    protected void initView() {
        navigationBar.setNavigationBarBackgroundColor(R.color.white);
        navigationBar.mLeftTextView.setText("安全资料");
        navigationBar.mLeftTextView.setVisibility(View.VISIBLE);
        navigationBar.mLeftTextView.setTextColor(getResources().getColor(R.color.black));
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);


        title.setText("安全文件分类");

        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the list screen, the spinner is stopped before the request is
                        // sent. The reload still starts 500 ms after the pull.
                        swipeRefreshLayout.setRefreshing(false);
                        getInfo();
                    }
                }, 500);

            }
        });

        recy.setLayoutManager(new LinearLayoutManager(this));
        makescrollerbetter(recy);
        recy.setLayoutAnimation(MyAnimationUtils.getInstance().getListAnim(150));

        // On first setup the adapter is created over beanlist and attached. If it already exists,
        // it is pointed at the current beanlist and redrawn instead.
        if (adapter == null) {
            adapter = new SaftyData_Adapter(this, beanlist, new BaseRecyclerViewAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(int position, int viewId) {
                    Intent intent = new Intent(SaftyDataActivity.this, SaftyData2Activity.class);
                    intent.putExtra("databean", adapter.mData.get(position));
                    ScreenManager.getScreenManager().startPage(SaftyDataActivity.this, intent, true);

                }
            });
            recy.setAdapter(adapter);
        } else {
            adapter.mData = beanlist;
            adapter.notifyDataSetChanged();
        }


        // The first load happens here, because initData is empty.
        getInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_saftydata;
    }

    @Override
    protected void initData() {

    }


    /**
     * Builds one slice per category in list order, using its count as the value and its name as
     * the label.
     */
    private void showhodlePieChart() {
        int[] pieid = {R.color.bg_green_50p, R.color.bg_bule1, R.color.red_color, R.color.yellow_orag, R.color.alpha_gray, R.color.bg_yellow, R.color.cl_green, R.color.lvse_orag, R.color.littlebule};
        List<PieEntry> entrieslist = new ArrayList<PieEntry>();
        List<Integer> colorlist = new ArrayList<Integer>();
        int i = 0;
        for (SaftyDataBean bean : beanlist) {
            entrieslist.add(new PieEntry(bean.getCount(), bean.getName()));
        }
        // fixed palette first, random colours once it runs out
        for (SaftyDataBean bean : beanlist) {
            // Example: with 11 categories, slices 0 to 8 take the nine palette colours and slices
            // 9 and 10 get random ones, so those two colours change on every reload.
            if (i < pieid.length)
                colorlist.add(getResources().getColor(pieid[i]));
            else
                colorlist.add(Color.parseColor(getRandColor()));
            i++;
        }
        // A new PieChartManagger wraps the same chart view on each redraw.
        PieChartManagger pieChartManagger = new PieChartManagger(pieview);

        pieChartManagger.showSolidPieChart(entrieslist, colorlist);

    }


    /**
     * Builds a "#RRGGBB" string from three random values in 0 to 255. Each channel is padded to
     * two hex digits, so 10 becomes "0A" rather than "A", and Color.parseColor always receives six
     * digits.
     */
    public String getRandColor() {
        String R, G, B;
        Random random = new Random();
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();

        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;

        return "#" + R + G + B;
    }


    public void getInfo() {
        showLoadingDialog("");
        paramsPost.clear();
        // This screen has no paging; the project id and type are the only parameters.
        paramsPost.put("type", "5");
        paramsPost.put("projectID", appl.loginbean.getProject());
        LogUtils.e(new Gson().toJson(paramsPost));

        NetWorkRequest.getRequestManager()
                .post()
                .url(HttpConfig.queryCat)
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.queryCat_Code, this);

    }

    @Override
    public void onDataSuccess(int requestCode, Object object, String json) {
        dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);

        if (requestCode == HttpConfig.queryCat_Code) {
            LogUtils.e("安全资料结果：" + getLongJson(json));
            try {
                Type type = new TypeToken<kule_BaseBean<List<SaftyDataBean>>>() {
                }.getType();
                kule_BaseBean<List<SaftyDataBean>> beanlist1 = new Gson().fromJson(json, type);
                if (beanlist1 != null) {
                    // Any other code leaves the list, chart and empty state as they were.
                    if (beanlist1.getCode() == 0) {
                        int n = 0;
                        // A missing data array counts as an empty list, giving a total of 0 and
                        // showing the empty-state layout.
                        List<SaftyDataBean> data = beanlist1.getData() != null ? beanlist1.getData() : new ArrayList<SaftyDataBean>();
                        for (SaftyDataBean bean : data) {
                            // Example: counts 3, 5 and 2 give 10, which is passed to
                            // adapter.setAll.
                            n += bean.getCount();
                        }
                        adapter.setAll(n);
                        // beanlist is replaced rather than refilled, so the adapter and
                        // showhodlePieChart both read the new list.
                        beanlist = data;
                        adapter.mData = beanlist;
                        showhodlePieChart();
                        adapter.notifyDataSetChanged();

                        if (adapter.mData == null || adapter.mData.size() == 0) {
                            // INVISIBLE keeps the title's space in the layout while the
                            // empty-state layout is shown.
                            title.setVisibility(View.INVISIBLE);
                            normalLiner.setVisibility(View.VISIBLE);
                        } else {
                            title.setVisibility(View.VISIBLE);
                            normalLiner.setVisibility(View.GONE);
                        }
                    }
                }

            } catch (JsonSyntaxException e) {
                // A malformed body is printed, and the screen keeps what it showed before.
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDataFailure(int requestCode, int state, String json, boolean isCache) {
        dismissLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
        // The screen keeps its current list and chart; only the loading dialog and spinner are
        // cleared.
        commonFail(json, isCache);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View view) {
    }


}
