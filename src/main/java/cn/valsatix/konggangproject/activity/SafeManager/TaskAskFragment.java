/*
 * Shows a list of task entries in a pull-to-refresh RecyclerView inside the host TaskAskActivity.
 * initView sets up the refresh gesture, the layout manager, the adapter and the entry animation
 * around the shared list field. initData then fills that same list with three fixed DemoBean
 * entries and tells the adapter to redraw. Network failures reported through NetworkOkHttpResponse
 * go to the activity's commonFail, while success, clicks and lazy loading do nothing.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseLazyFragment;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.adapter.TaskAsk_Adapter1;
import cn.valsatix.konggangproject.bean.DemoBean;
import cn.valsatix.konggangproject.util.MyAnimationUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;

import common.android.https.response.NetworkOkHttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务申请
 */
public class TaskAskFragment extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {
    private static final String TAG = "ManagerFragment1";
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set by casting in both the constructor and onAttach, so the host must be a TaskAskActivity
     * or a ClassCastException follows. initView and onDataFailure call activity methods through
     * it.
     */
    private TaskAskActivity mActivity;
    TaskAsk_Adapter1 adapter1;
    /**
     * The adapter is built over this same instance in initView, so entries added later in initData
     * appear after notifyDataSetChanged without a new adapter.
     */
    List<DemoBean>list=new ArrayList<>();
    public TaskAskFragment() {

    }

    public TaskAskFragment(BaseActivity activity) {
        mActivity = (TaskAskActivity) activity;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mActivity = (TaskAskActivity) activity;
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initView(View view) {
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh gesture only shows the spinner and hides it after 500 ms; nothing is
                // reloaded, so the list stays as initData left it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);

                    }
                }, 500);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.makescrollerbetter(recy);
        adapter1=new TaskAsk_Adapter1(mActivity, list, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int id) {

            }
        });
        recy.setAdapter(adapter1);
        recy.setLayoutAnimation(MyAnimationUtils.getInstance().getListAnim(150));
    }

    @Override
    protected void initData() {
        // Needs adapter1 from initView, or notifyDataSetChanged throws a NullPointerException.
        // Each call appends three more entries, so a second call shows six.
        DemoBean demoBean=new DemoBean();
        demoBean.setS1("密闭设备");
        demoBean.setI1(1);
        demoBean.setI2(7);
        DemoBean demoBean1=new DemoBean();
        demoBean1.setS1("地下受限空间");
        demoBean1.setI1(1);
        demoBean1.setI2(9);
        DemoBean demoBean2=new DemoBean();
        demoBean2.setS1("地上受限空间");
        demoBean2.setI1(1);
        demoBean2.setI2(7);
        list.add(demoBean);
        list.add(demoBean1);
        list.add(demoBean2);
        adapter1.notifyDataSetChanged();
    }

    @Override
    protected void RefreshInfo() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_taskask;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataSuccess(int code, Object result, String message) {

    }

    @Override
    public void onDataFailure(int code, int ErrorCode, String Reason, boolean Net_request_whether_successful) {
        // Only the reason text and the network-success flag are passed on; code and ErrorCode are
        // dropped.
        mActivity.commonFail(Reason,Net_request_whether_successful);
    }

}
