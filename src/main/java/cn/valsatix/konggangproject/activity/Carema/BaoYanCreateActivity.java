/*
 * Shows the same three report types twice, once as a vertical list and once as a three-column
 * grid, and opens a report or management screen when an entry is tapped. initView reads the photo
 * path from the launching intent, styles the navigation bar and builds both adapters over list1
 * and list2. initData then fills those lists and notifies the adapters, so the adapters must
 * already exist when initData runs. Both click handlers use the same position-to-screen mapping
 * and pass the stored path onward.
 */
package cn.valsatix.konggangproject.activity.Carema;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.QualityManager.QualityManagerActivity;
import cn.valsatix.konggangproject.activity.QualityManager.QualityManager_ReportActivity;
import cn.valsatix.konggangproject.activity.SafeManager.SaftyManager_ReportActivity;
import cn.valsatix.konggangproject.activity.adapter.JustATxtAdapter;
import cn.valsatix.konggangproject.bean.DemoBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.ScreenManager;
import com.android.lib.widget.NavigationBar;
import com.hjq.toast.ToastUtils;

import common.android.https.response.NetworkOkHttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 报验类型界面
 */
public class BaoYanCreateActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {


    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;

    @BindView(R.id.t1)
    TextView t1;

    @BindView(R.id.tt1)
    TextView tt1;


    @BindView(R.id.line1)
    View line1;

    @BindView(R.id.recy1)
    RecyclerView recy1;

    @BindView(R.id.ly1)
    RelativeLayout ly1;

    @BindView(R.id.tt2)
    TextView tt2;


    @BindView(R.id.line2)
    View line2;

    @BindView(R.id.recy2)
    RecyclerView recy2;

    @BindView(R.id.ly2)
    RelativeLayout ly2;


    @BindView(R.id.title_ly)
    RelativeLayout titleLy;

    /**
     * Photo path received under the "photo_path" extra and forwarded to the report screens opened
     * from entries 0 and 2. It is null if the launching intent carried no such extra.
     */
    String path;
    /**
     * Size pair handed to adapter1 together with the "left" mode; how the two values are applied
     * is up to JustATxtAdapter.
     */
    int[] size1 = new int[]{43, 45};
    /**
     * Size pair handed to adapter2 together with the "top" mode.
     */
    int[] size2 = new int[]{129, 134};


    /**
     * Backing lists for the two adapters. The adapters keep these exact instances, so initData
     * fills them in place rather than replacing them.
     */
    List<DemoBean> list1 = new ArrayList<>();
    List<DemoBean> list2 = new ArrayList<>();
    JustATxtAdapter adapter1;
    JustATxtAdapter adapter2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creatbaoyan;
    }

    @Override
    protected void initView() {
        path = getIntent().getStringExtra("photo_path");

        // The cast assumes the navigation bar's parent is a LinearLayout; any other parent makes
        // it throw ClassCastException. The top margin comes from the application-wide
        // screenTopMargin value.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) navigationBar.getLayoutParams();
        params1.setMargins(0, appl.screenTopMargin, 0, 0);
        navigationBar.setLayoutParams(params1);
        navigationBar.mLeftTextView.setText("项目申报");
        navigationBar.mLeftTextView.setVisibility(View.VISIBLE);
        navigationBar.mLeftTextView.setLetterSpacing((float) 0.2);
        navigationBar.mLeftTextView.getPaint().setFakeBoldText(true);
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);


        recy1.setLayoutManager(new LinearLayoutManager(this));
        // Position 0 opens the quality report screen and position 2 the safety report screen, both
        // with the photo path, but only for users with role 11. Any other role gets a toast and
        // returns before navigating. Position 1 opens QualityManagerActivity for every role and
        // passes no path.
        adapter1 = new JustATxtAdapter(this, "left", size1, list1, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int id) {

                Intent intent = null;
                if (position == 0) {
                    if (appl.loginbean.getUser().getRole()==11) {
                        intent = new Intent(BaoYanCreateActivity.this, QualityManager_ReportActivity.class);
                        intent.putExtra("photo_path", path);
                    } else {
                        ToastUtils.show("您没有申请任务的权限");
                        return;
                    }
                } else if (position == 1) {
                    intent = new Intent(BaoYanCreateActivity.this, QualityManagerActivity.class);


                } else if (position == 2) {
                  if (appl.loginbean.getUser().getRole()==11) {
                      intent = new Intent(BaoYanCreateActivity.this, SaftyManager_ReportActivity.class);
                          intent.putExtra("photo_path",path);
                  } else {
                      ToastUtils.show("您没有申请任务的权限");
                      return;
                  }
                }
                // Reached only when no branch returned early, so intent carries whichever screen
                // the position selected.
                ScreenManager.getScreenManager().startPage(BaoYanCreateActivity.this, intent, true);
            }
        });
        recy1.setAdapter(adapter1);
        makescrollerbetter(recy1);
        // Three columns, so the three entries fill exactly one row.
        recy2.setLayoutManager(new GridLayoutManager(this, 3));
        // Repeats the list adapter's mapping. A change to which screen or role goes with a
        // position has to be made in both handlers.
        adapter2 = new JustATxtAdapter(this, "top", size2, list2, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int id) {
                Intent intent = null;
                if (position == 0) {
                    if (appl.loginbean.getUser().getRole()==11) {
                        intent = new Intent(BaoYanCreateActivity.this, QualityManager_ReportActivity.class);
                        intent.putExtra("photo_path",path);
                    } else {
                        ToastUtils.show("您没有申请任务的权限");
                        return;
                    }
                } else if (position == 1) {

                     intent = new Intent(BaoYanCreateActivity.this, QualityManagerActivity.class);


                } else if (position == 2) {
                    if (appl.loginbean.getUser().getRole()==11) {
                        intent = new Intent(BaoYanCreateActivity.this, SaftyManager_ReportActivity.class);
                        intent.putExtra("photo_path",path);
                    } else {
                        ToastUtils.show("您没有申请任务的权限");
                        return;
                    }
                }
                ScreenManager.getScreenManager().startPage(BaoYanCreateActivity.this, intent,true);
            }
        });
        recy2.setAdapter(adapter2);
        makescrollerbetter(recy2);
    }

    @Override
    protected void initData() {
        // The same three bean objects go into both lists, so changing a bean changes both the list
        // and the grid.
        DemoBean bean1 = new DemoBean();
        bean1.setS1("质量检测");
        bean1.setI1(R.mipmap.kg_ic_bpimg1);
        DemoBean bean2 = new DemoBean();
        bean2.setS1("检验报告");
        bean2.setI1(R.mipmap.kg_ic_bpimg2);
        DemoBean bean3 = new DemoBean();
        bean3.setS1("安全报批");
        bean3.setI1(R.mipmap.kg_ic_bpimg3);
        list1.add(bean1);
        list1.add(bean2);
        list1.add(bean3);

        list2.add(bean1);
        list2.add(bean2);
        list2.add(bean3);

        // Needed because both adapters were built on the lists while they were still empty, in
        // initView.
        adapter1.notifyDataSetChanged();
        adapter2.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class's
        // creation steps run.
        setFitsyswindow(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDataSuccess(int requestType, Object data, String message) {

    }

    @Override
    public void onDataFailure(int requestType, int responseCode, String message, boolean showNextPage) {

    }

    @Override
    public void onClick(View view) {

    }
}
