/*
 * Shows a project's real-name attendance summary inside KaoqinActivity: three totals, then a
 * four-column grid of absent people and one of people at work. onLazyLoad calls DaKaTongji, which
 * posts the project id; the reply comes back to onDataSuccess or onDataFailure, which fill the
 * counts and swap the lists held by both adapters. initView must run before any reply arrives,
 * since the reply handler uses the adapters and text views it sets up. Tapping a grid cell opens
 * KQTongJiActivity for that person, and tapping the second or third summary block scrolls the
 * page.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseLazyFragment;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.adapter.RealNameKQ_abs_Adapter;
import cn.valsatix.konggangproject.activity.adapter.RealNameKQ_work_Adapter;
import cn.valsatix.konggangproject.bean.KaoQinTongJiBean;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.ScreenManager;
import com.android.lib.widget.NavigationBar;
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
import java.util.Map;

public class RealNameKaoqinFragment extends BaseLazyFragment implements View.OnClickListener, NetworkOkHttpResponse {
    private static final String TAG = "ReanlNameKaoqinFragment";
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.ly1)
    RelativeLayout ly1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.ly2)
    RelativeLayout ly2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.ly3)
    RelativeLayout ly3;
    @BindView(R.id.tt1)
    TextView tt1;
    @BindView(R.id.tt2)
    TextView tt2;
    @BindView(R.id.tt3)
    TextView tt3;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tt4)
    TextView tt4;
    @BindView(R.id.t4)
    TextView t4;
    @BindView(R.id.recy1)
    RecyclerView recy1;
    @BindView(R.id.tt5)
    TextView tt5;
    @BindView(R.id.t5)
    TextView t5;
    @BindView(R.id.recy2)
    RecyclerView recy2;
    @BindView(R.id.rootly)
    RelativeLayout rootly;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    private KaoqinActivity mActivity;
    KaoQinTongJiBean tjbean;

    List<KaoQinTongJiBean.WorkUserListBean> workList = new ArrayList<>();
    List<KaoQinTongJiBean.AbsenceUserListBean> absenceList = new ArrayList<>();

    RealNameKQ_work_Adapter workadapter;
    RealNameKQ_abs_Adapter absadapter;
    /**
     * Height in pixels of recy1 after its first layout; stays 0 until then, so an early tap
     * scrolls only by the 18 dp offset.
     */
    int recy1height = 0;

    /**
     * Request parameters, reused and cleared on each call of DaKaTongji.
     */
    Map<String, String> paramsPost = new HashMap<>();


    public RealNameKaoqinFragment() {
    }

    public RealNameKaoqinFragment(BaseActivity activity) {
        mActivity = (KaoqinActivity) activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces any activity given to the constructor with the host; a host other than
        // KaoqinActivity throws ClassCastException here.
        mActivity = (KaoqinActivity) context;
    }

    @Override
    protected void initView(View view) {
        navigationBar.setVisibility(View.GONE);
        mActivity.setTextviewDraw("left", 30, tt4, R.mipmap.kg_ic_kq_yellowpoint);
        mActivity.setTextviewDraw("left", 30, tt5, R.mipmap.kg_ic_kq_bulepoint);

        mActivity.setTextviewDraw("left", 66, 52, t4, R.mipmap.kg_ic_kq_mens);
        mActivity.setTextviewDraw("left", 66, 52, t5, R.mipmap.kg_ic_kq_mens);

        rootly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the layout change below, which triggers another layout pass,
                // runs this only once.
                rootly.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                for (int j = 0; j < 3; j++) {
                    RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) rootly.getChildAt(j).getLayoutParams();
                    // Splits the inner width evenly across the first three children: width 1080
                    // with padding 30 on each side gives (1080 - 60) / 3 = 340 px each; integer
                    // division drops any remainder.
                    param.width = (rootly.getWidth() - rootly.getPaddingLeft() - rootly.getPaddingRight()) / 3;
                    rootly.getChildAt(j).setLayoutParams(param);
                }
            }
        });

        recy1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only the first measured height is kept; later size changes of recy1 are not
                // tracked.
                recy1.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                for (int j = 0; j < 3; j++) {
                    recy1height = recy1.getHeight();
                }
            }
        });


        recy1.setLayoutManager(new GridLayoutManager(mActivity, 4));
        recy2.setLayoutManager(new GridLayoutManager(mActivity, 4));
        mActivity.makescrollerbetter(recy1);
        mActivity.makescrollerbetter(recy2);

        workadapter = new RealNameKQ_work_Adapter(mActivity, workList, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int id, int postion) {
                // The id argument is used as the index into the adapter's current list, and that
                // entry is passed under the key userBean.
                Intent intent = new Intent(mActivity, KQTongJiActivity.class);
                intent.putExtra("userBean",workadapter.mData.get(id));
                ScreenManager.getScreenManager().startPage(mActivity, intent, true);
            }
        });

        absadapter = new RealNameKQ_abs_Adapter(mActivity, absenceList, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int id, int postion) {
                Intent intent = new Intent(mActivity, KQTongJiActivity.class);
                intent.putExtra("userBean",absadapter.mData.get(id));
                ScreenManager.getScreenManager().startPage(mActivity, intent, true);
            }
        });


        // recy1 holds the absent people and recy2 the people at work, matching t4 and t5 as set in
        // onDataSuccess.
        recy1.setAdapter(absadapter);
        recy2.setAdapter(workadapter);


        // ly1 and tt1 get no listener, so only the second and third summary blocks react to taps.
        ly2.setOnClickListener(this);
        tt2.setOnClickListener(this);

        ly3.setOnClickListener(this);
        tt3.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == ly2 || v == tt2) {
            // Scrolls past the absence grid to the work grid: with recy1height 600 and dip2px(18)
            // returning 54 the target is y 654.
            scrollview.smoothScrollTo(0, recy1height + mActivity.dip2px(18));
        } else if (v == ly3 || v == tt3) {
            scrollview.smoothScrollTo(0, 0);
        }

    }


    public void DaKaTongji() {
        mActivity.showLoadingDialog("");
        /**
         * 实名制打卡统计
         */
        paramsPost.clear();
        // Reads the project id from the login data held by the activity's application object; the
        // request is tagged with this fragment and answered through its callbacks.
        paramsPost.put("projectId", mActivity.appl.loginbean.getProject());
        ((PostBuilder) NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.KaoQinInfo)).params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.KaoQinInfo_Code, this);

    }

    @Override
    public void onDataSuccess(int requestId, Object tag, String response) {
        // The dialog is closed for any request id and before parsing, so a parse error still
        // leaves it closed.
        mActivity.dismissLoadingDialog();
        if (requestId == HttpConfig.KaoQinInfo_Code) {
            LogUtils.e("打卡统计结果：" + getLongJson(response));
            try {
                Type type = new TypeToken<kule_BaseBean<KaoQinTongJiBean>>() {
                }.getType();
                kule_BaseBean<KaoQinTongJiBean> kkk = new Gson().fromJson(response, type);
                // Code 0 means success; any other code with a body goes to ErrLoginAction with the
                // server message, and a null parse result changes nothing.
                if (kkk != null && kkk.getCode() == 0) {
                    tjbean = kkk.getData();
                    // Renders the count followed by a blue, twice-reduced unit character, so 12
                    // shows as a large 12 and a small 人.
                    t1.setText(Html.fromHtml(tjbean.getTotalCount() + "<font color=\"#3994FF\"><small><small>人</small></small></font>"));
                    t2.setText(Html.fromHtml(tjbean.getWorkCount() + "<font color=\"#3994FF\"><small><small>人</small></small></font>"));
                    t3.setText(Html.fromHtml(tjbean.getAbsenceCount() + "<font color=\"#3994FF\"><small><small>人</small></small></font>"));



                    t4.setText(tjbean.getAbsenceCount()+"人");
                    t5.setText(tjbean.getWorkCount()+"人");

                    workList = tjbean.getWorkUserList();
                    absenceList = tjbean.getAbsenceUserList();

                    // The fields now point at the lists from the reply, so the adapters must be
                    // given the same lists before notifyDataSetChanged, or they would keep showing
                    // the old ones.
                    workadapter.mData = workList;
                    absadapter.mData = absenceList;

                    workadapter.notifyDataSetChanged();
                    absadapter.notifyDataSetChanged();
                } else if (kkk != null) {
                    ErrLoginAction(kkk.getMsg());
                }
            } catch (JsonSyntaxException j) {
                // Malformed JSON is only logged; the screen keeps its previous values.
                j.printStackTrace();
                return;
            }
        }
    }

    @Override
    public void onDataFailure(int i, int code, String errorMsg, boolean isHuns) {

        // Closes the dialog and lets the activity report the error.
        mActivity.dismissLoadingDialog();
        mActivity.commonFail(errorMsg, isHuns);
    }

    @Override
    protected void onLazyLoad() {

        // Loads the statistics through the lazy-load hook of the base fragment.
        DaKaTongji();


    }

    @Override
    protected void RefreshInfo() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_realname_kaoqin;
    }

    @Override
    protected void initData() {

    }


}
