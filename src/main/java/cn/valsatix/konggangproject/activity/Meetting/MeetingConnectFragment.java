/*
 * Shows the top level of a contact directory inside MeetingActivity. It posts to the contact-type
 * endpoint, fills a RecyclerView with the returned groups, and opens another screen when a group
 * is tapped. A search box reruns the same request with a name filter and keeps a search history,
 * stored through SPUtil, that is drawn as tags while the box has focus and removed when it loses
 * focus. getinfo starts each request, and onDataSuccess or onDataFailure ends it; both stop the
 * refresh spinner and the loading dialog. The rotation and flip helpers at the end build animators
 * on whatever views they are given.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseLazyFragment;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.TagLayout;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectListActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectMansActivity;
import cn.valsatix.konggangproject.activity.adapter.LWConnectDepartment_Adapter;
import cn.valsatix.konggangproject.bean.ConnectTypesBean;
import cn.valsatix.konggangproject.listener.ICallBack;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.SPUtil;
import cn.valsatix.konggangproject.util.SearchView;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.ClearEditText;
import com.android.lib.util.ScreenManager;
import com.android.lib.util.ToastUtil;
import com.android.lib.widget.NavigationBar;
import com.bumptech.glide.Glide;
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
import java.util.Map;

/**
 * The fragment is its own search callback (searchAction), click listener and network response
 * handler, so all three kinds of event come back to this instance.
 */
public class MeetingConnectFragment extends BaseLazyFragment implements View.OnClickListener, ICallBack, NetworkOkHttpResponse {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.et_search_but)
    ImageView etSearchBut;
    @BindView(R.id.search_block)
    LinearLayout searchBlock;
    @BindView(R.id.search_View)
    SearchView searchView;
    @BindView(R.id.search_View1)
    RelativeLayout searchView1;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.deleimg)
    ImageView deleimg;
    @BindView(R.id.search_his_recy)
    RecyclerView searchHisRecy;
    @BindView(R.id.search_his_tagly)
    TagLayout searchHisTagly;
    @BindView(R.id.searchview_ly)
    RelativeLayout searchviewLy;
    @BindView(R.id.search_ly)
    RelativeLayout searchLy;
    @BindView(R.id.location_txt)
    TextView locationTxt;

    /**
     * Rows shown by the adapter. onDataSuccess reassigns this list and the adapter's mData
     * together, and the row click handler indexes into it, so both must refer to the same list.
     */
    List<ConnectTypesBean> list = new ArrayList();
    /**
     * Set in onAttach; used for dialogs, hiding the keyboard, dp conversion and starting pages.
     */
    MeetingActivity mActivity;//activity
    LWConnectDepartment_Adapter adapter;
    Map<String, String> paramsPost = new HashMap<>();
    /**
     * Second child of normalLiner, holding the empty-state message.
     */
    TextView nodata;
    ConnectTypesBean InsideSelectedFloderBean;
    Intent intent;
    /**
     * Layout params shared by every history tag; initData gives them margins of 12 and 10 pixels.
     */
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Search history, newest first; it is loaded in initData and saved under the same key after
     * each change.
     */
    List<String> search_his;
    /**
     * Last submitted search text; getinfo sends it as the name filter when it is not empty.
     */
    String searchContent;
    /**
     * Breadcrumb source read by setLocationTxt.
     */
    String loaction;
    /**
     * Scratch flag for searchAction, set when the submitted term is already in the history.
     */
    boolean ifexit = false;

    public static MeetingConnectFragment newInstance() {
        MeetingConnectFragment fragment = new MeetingConnectFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to MeetingActivity, so attaching to any other activity throws
        // ClassCastException.
        mActivity = (MeetingActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bimgis_activity_connectlist;
    }

    @Override
    protected void RefreshInfo() {

    }

    @Override
    protected void initView(View view) {
        // The breadcrumb starts at the root label, whose length of 3 makes setLocationTxt show
        // only the blue root title.
        loaction = "通讯录";
        setLocationTxt();
        TextView textView = new TextView(mActivity);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setTextSize(15);
        textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        textView.setText("通讯录");
        textView.setPadding(mActivity.dip2px(mActivity, 15), 0, 0, 0);
        navigationBar.hideBackButton();
        navigationBar.addLeftView(textView);
        navigationBar.setVisibility(View.GONE);
        //无数据布局
        Glide.with(this).load(R.mipmap.bimgis_ic_res_nullres).fitCenter().into((ImageView) normalLiner.getChildAt(0));
        // The empty-state layout must keep the image at child 0 and the message TextView at child
        // 1, because both are fetched by index.
        nodata = (TextView) normalLiner.getChildAt(1);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull spinner is stopped after 500 ms, and getinfo turns it straight back on
                // for the real request; onDataSuccess or onDataFailure stops it again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        getinfo();
                    }
                }, 500);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        mActivity.makescrollerbetter(recy);
        adapter = new LWConnectDepartment_Adapter(mActivity, list, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int i, int i2) {
                // The tapped row is read from list, so list must match what the adapter displays.
                InsideSelectedFloderBean = list.get(i);
                // A spare6 value of 1 opens ConnectListActivity and any other value opens
                // ConnectMansActivity; the tapped bean and the current breadcrumb text travel as
                // extras.
                intent = new Intent(mActivity, InsideSelectedFloderBean.getSpare6() == 1 ? ConnectListActivity.class : ConnectMansActivity.class);
                intent.putExtra("ParentFloderBean", InsideSelectedFloderBean);
                intent.putExtra("loaction", locationTxt.getText().toString());
                ScreenManager.getScreenManager().startPage(mActivity, intent, true);
            }
        });
        adapter.setIfFolder(true);
        recy.setAdapter(adapter);
        searchView.getEt_search().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    //获取到焦点的时候
                    navigationBar.setTitle("搜索");
                    searchLy.setVisibility(View.VISIBLE);
                    // History tags are rebuilt from search_his each time focus is gained, and the
                    // focus-lost branch removes them all, so the tags are not doubled.
                    for (String s : search_his) addHisTag(s);
                    showFilterView(searchviewLy);
                    if (searchHisTagly.getChildCount() > 0) {
                        searchHisTagly.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(searchView.getSearchContent())) {
                            // When the box still holds text and the newest history entry equals
                            // the last search, that first tag is highlighted with a blue
                            // background and white text.
                            if (search_his.get(0).equals(searchContent)) {
                                searchHisTagly.getChildAt(0).setBackground(getResources().getDrawable(R.drawable.kule_concer_bule_bg));
                                ((TextView) searchHisTagly.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                            }
                        }
                    } else searchHisTagly.setVisibility(View.GONE);
                } else {
                    //失去焦点的时候
                    navigationBar.setTitle("通讯录");
                    searchLy.setVisibility(View.GONE);
                    mActivity.hideSoftInput(mActivity, searchView.getEt_search());
                    searchHisTagly.removeAllViews();
                }
            }
        });
        // Submitting the search box calls searchAction on this fragment.
        searchView.setOnClickSearch(this);
        searchView1.setOnClickListener(this);
        deleimg.setOnClickListener(this);
        searchLy.setOnClickListener(this);
    }

    public void setLocationTxt() {
        // The root label is always drawn in blue. A label longer than 3 characters adds " > ", and
        // any characters after index 6 are appended as the trailing path. For example, the initial
        // label has length 3, so only the root is shown.
        locationTxt.setText(Html.fromHtml("<font color=\"#657BE9\">" + (loaction.length() > 3 ? "通讯录 > " : "通讯录") + "</font>" + (loaction.length() > 6 ? loaction.substring(6) : "")));
    }

    @Override
    protected void initData() {
        layoutParams.setMargins(12, 10, 12, 10);
        // History is read back from SPUtil; when nothing is stored yet, an empty list is used.
        search_his = (List<String>) SPUtil.getObject(mActivity, "laowu_connectlist_search_history");
        if (search_his == null) search_his = new ArrayList<>();
    }

    @Override
    protected void onLazyLoad() {
        // Data loads only when there are no rows yet, so returning to the tab keeps the earlier
        // result.
        if (list == null || list.size() == 0) getinfo();
        else normalLiner.setVisibility(View.GONE);
    }


    @Override
    public void searchAction(String searchContent) {
        // The request runs on every submit, including an empty one, which drops the name filter;
        // only non-empty text changes the history.
        this.searchContent = searchContent;
        getinfo();
        if (TextUtils.isEmpty(searchContent)) return;
        ifexit = false;
        // An existing term is moved to index 0, re-inserted from the box text, and saved. No tag
        // is added here, because tags are rebuilt whenever focus is gained.
        for (int i = 0; i < search_his.size(); i++) {
            if (search_his.get(i).equals(searchContent)) {
                search_his.remove(i);
                search_his.add(0, searchView.getEt_search().getText().toString());
                SPUtil.setObject(mActivity, "laowu_connectlist_search_history", search_his);
                ifexit = true;
                break;
            }
        }
        if (!ifexit) {
            // For a new term, a list already over 15 entries first loses its last (oldest) entry.
            // For example, 16 entries become 15 and then 16 again after the insert. The new tag is
            // then appended to the visible layout.
            if (search_his.size() > 15) search_his.remove(search_his.size() - 1);
            search_his.add(0, searchContent);
            SPUtil.setObject(mActivity, "laowu_connectlist_search_history", search_his);
            addHisTag(searchContent);
        }
    }

    public void addHisTag(String searchContent) {
        searchHisTagly.setVisibility(View.VISIBLE);
        // Each tag reruns the search with its own text when tapped; its view tag records its
        // position in the layout at creation time.
        TextView textView = new TextView(mActivity);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(getResources().getColor(R.color.black60));
        textView.setBackground(getResources().getDrawable(R.drawable.kule_corner_bg_smokewhite));
        textView.setText(searchContent);
        textView.setPadding(mActivity.dip2px(8), mActivity.dip2px(3), mActivity.dip2px(8), mActivity.dip2px(3));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.gosearch(((TextView) view).getText().toString());
            }
        });
        textView.setTag(searchHisTagly.getChildCount());
        searchHisTagly.addView(textView);
    }

    public void getinfo() {
        // The spinner and loading dialog are shown here and stopped in onDataSuccess or
        // onDataFailure.
        swipeRefreshLayout.setRefreshing(true);
        mActivity.showLoadingDialog("");
        // Params are cleared first, so an earlier name filter does not carry over into an
        // unfiltered request.
        paramsPost.clear();
        if (!TextUtils.isEmpty(searchContent)) paramsPost.put("name", searchContent);
        // The request is tagged with this fragment and carries ConnectType_Code, which
        // onDataSuccess switches on.
        NetWorkRequest.getRequestManager().post().url(HttpConfig.ConnectType)
                .params(paramsPost).tag(this).enqueue(HttpConfig.ConnectType_Code, this);
    }

    @Override
    public void onDataSuccess(int i, Object o, String s) {
        swipeRefreshLayout.setRefreshing(false);
        mActivity.dismissLoadingDialog();
        // Only ConnectType_Code responses are handled; any other code does nothing beyond stopping
        // the spinner and dialog.
        switch (i) {
            case HttpConfig.ConnectType_Code:
                LogUtils.e("劳务联系人分类列表：" + getLongJson(s));
                kule_BaseBean<List<ConnectTypesBean>> baseBean;
                Type beanType;
                try {
                    beanType = new TypeToken<kule_BaseBean<List<ConnectTypesBean>>>() {
                    }.getType();
                    baseBean = new Gson().fromJson(s, beanType);
                    // Code 0 means success. list and adapter.mData then receive the same reference
                    // before the redraw, and a non-zero code passes the server message to
                    // ErrLoginAction.
                    if (baseBean != null && baseBean.getCode() == 0) {
                        list = baseBean.getData();
                        adapter.mData = list;
                        adapter.notifyDataSetChanged();
                        // A null or empty result shows the empty view, and names the search term
                        // when one was used.
                        if (list != null && list.size() != 0)
                            normalLiner.setVisibility(View.GONE);
                        else {
                            normalLiner.setVisibility(View.VISIBLE);
                            nodata.setText(!TextUtils.isEmpty(searchContent) ?
                                    Html.fromHtml("未搜索到<font color=\"#FFC600\"><big>“" + searchContent + "”</big></font>相关内容")
                                    : "暂无数据");
                        }
                    } else if (baseBean != null) ErrLoginAction(baseBean.getMsg());
                } catch (JsonSyntaxException e) {
                    // Malformed JSON is only logged, and the list keeps its previous contents.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onDataFailure(int i, int i1, String s, boolean b) {
        // A failure also stops the spinner and dialog, then hands the message and flag to the
        // activity's shared failure handler.
        swipeRefreshLayout.setRefreshing(false);
        mActivity.dismissLoadingDialog();
        mActivity.commonFail(s, b);
    }

    /**
     * 显示筛选布局
     */
    private void showFilterView(View filterView) {
        LogUtils.e("正在执行隐藏操作的说");
        // The slide-in animation is attached before the view becomes visible, so it plays as the
        // view appears.
        filterView.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.abc_slide_in_top));
        filterView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示筛选布局
     */
    private void showFilterView(View filterView, Animation.AnimationListener animationListener) {
        LogUtils.e("正在执行隐藏操作的说");
        // Works like the one-argument form, but adds a listener that reports the slide-in's
        // progress and end.
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.abc_slide_in_top);
        animation.setAnimationListener(animationListener);
        filterView.setAnimation(animation);
        filterView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏筛选布局
     */
    private void dismissFilterView(View filterView) {
        LogUtils.e("正在执行显示操作的说");
        // The slide-out is attached, and the view is set to GONE at once.
        filterView.setAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.abc_slide_out_top));
        filterView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // Clearing the history empties the list, the tags and the stored copy; when there is
        // nothing to clear, it only shows a toast.
        if (view == deleimg) {
            if (search_his.size() == 0) {
                ToastUtil.showToast(mActivity, "您还未搜索过任何内容");
                return;
            }
            search_his.clear();
            searchHisTagly.removeAllViews();
            searchHisTagly.setVisibility(View.GONE);
            SPUtil.setObject(mActivity, "laowu_connectlist_search_history", search_his);
        } else if (view == searchLy) {
            // Tapping the overlay restores the last submitted text and drops focus. That runs the
            // focus-lost branch, which hides the overlay and the keyboard.
            searchView.getEt_search().setText(searchContent);
            searchView.getEt_search().clearFocus();
        }
    }

    public void setFlipAnimation(Context ctx, View rootLayout, View firstView, View SecondView) {
        // Camera distance is raised on all three views first. The root then spins 360 degrees on Y
        // over 600 ms, while the two children turn 180 degrees on X in opposite directions over
        // 1000 ms.
        setCameraDistance(ctx, rootLayout, rootLayout);
        setCameraDistance(ctx, firstView, SecondView);
        setRotateAnimation(rootLayout, "rotationY", 0, 360, 0, 600, false);
        if (firstView != null) {
            setRotateAnimation(firstView, "rotationX", 0, 180, 0, 1000, false);
        }
        if (SecondView != null) {
            setRotateAnimation(SecondView, "rotationX", 0, -180, 0, 1000, false);
        }
    }


    private void rotationExpandIcon(View view, float from, float to) {
        // Runs only on Honeycomb or later; it rotates the view from "from" to "to" over 150 ms,
        // easing out.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(150);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    view.setRotation(value);
                }
            });
            valueAnimator.start();
        }
    }

    private void setCameraDistance(Context ctx, View firstView, View secondView) {
        int distance = 16000;
        // The distance is scaled by screen density; for example, a density of 2 gives 32000.
        float scale = ctx.getResources().getDisplayMetrics().density * distance;
        if (firstView != null) firstView.setCameraDistance(scale);
        if (secondView != null) secondView.setCameraDistance(scale);
    }


    public void setRotateAnimation(final View target, String type, float startValue, float endValue, long start, long duration, boolean smoothOut) {
        ObjectAnimator anim;
        // Only "rotationX" and "rotationY" are accepted; any other string throws RuntimeException
        // before an animator is built.
        if ("rotationX".equals(type)) {
            anim = ObjectAnimator.ofFloat(target, "rotationX", startValue, endValue);
        } else if ("rotationY".equals(type)) {
            anim = ObjectAnimator.ofFloat(target, "rotationY", startValue, endValue);
        } else {
            throw new RuntimeException("rotate can not be else string, except 'rotationY,rotationX'");
        }
        // smoothOut adds an overshoot past endValue with tension 1.5; start is the delay before
        // the animation begins, in milliseconds.
        if (smoothOut) anim.setInterpolator(new OvershootInterpolator(1.5f));
        anim.setDuration(duration).setStartDelay(start);
        anim.start();
    }

    private int dp2px(Context ctx, float dp) {
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 1.5 gives 15.5, which the cast
        // truncates to 15.
        return (int) (dp * scale + 0.5f);
    }
}
