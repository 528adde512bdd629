/*
 * Shows one level of a contact directory as a list of folders, loaded by POSTing the project id,
 * an optional parent folder id and an optional name filter. Tapping a folder opens either a deeper
 * copy of this screen or the people screen. Each level receives its parent folder, a breadcrumb
 * string and the selection flags as Intent extras and forwards them, so the breadcrumb grows by
 * one name per level. The search box calls searchAction, which reloads the list and keeps a
 * newest-first history in shared preferences, shown as tags while the box has focus. A sticky
 * EventBus event of type AfterMansSeletced finishes each registered level, and the class also
 * holds rotation and flip animation helpers.
 */
package cn.valsatix.konggangproject.activity.ConnectBook;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.TagLayout;
import cn.valsatix.konggangproject.activity.adapter.LWConnectDepartment_Adapter;
import cn.valsatix.konggangproject.bean.ConnectTypesBean;
import cn.valsatix.konggangproject.bean.ListSeleMansBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own click listener, search callback and network response handler; replies come back
 * through onDataSuccess and onDataFailure and are told apart by request code.
 */
public class ConnectListActivity extends BaseActivity implements View.OnClickListener, ICallBack, NetworkOkHttpResponse {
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
    /**
     * Adapter for recy; after each successful load its mData and the list field point at the same
     * list, so a clicked position indexes the rows on screen.
     */
    LWConnectDepartment_Adapter adapter;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    List<ConnectTypesBean> list = new ArrayList<>();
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
     * FatherFloderBean is the folder whose children this screen lists, read from the
     * ParentFloderBean extra; when it is null or its id is empty, no parentCuid is sent.
     * InsideSelectedFloderBean holds the last tapped row.
     */
    ConnectTypesBean FatherFloderBean, InsideSelectedFloderBean;
    Intent intent;
    //是否可以进行人员选择
    boolean ifSeleMans = false,ifSeleMan=false;
    /**
     * This bean and the two selection flags above are read from extras only to be forwarded
     * unchanged to the next screen.
     */
    ListSeleMansBean bean;
    /**
     * Request parameters reused across calls; getinfo clears the map first, so a search term that
     * was removed is not sent again.
     */
    Map<String, String> paramsPost = new HashMap<>();
    /**
     * Search history, newest first, stored under laowu_connectlist_search_history; initData
     * replaces a null value with an empty list.
     */
    List<String> search_his;
    /**
     * One LayoutParams object shared by every history tag; initData gives it pixel margins.
     */
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    /**
     * searchContent is the last submitted search term, where empty or null means no name filter;
     * loaction is the breadcrumb text built in initView.
     */
    String searchContent, loaction;
    //空数据控件
    TextView nodata;
    /**
     * Set by searchAction when the term is already in the history.
     */
    boolean ifexit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.bimgis_activity_connectlist;
    }

    @Override
    protected void initView() {
        // Unregistered in onDestroy; because the subscriber is sticky, an AfterMansSeletced event
        // posted earlier is delivered as soon as this registers.
        EventBus.getDefault().register(this);
        FatherFloderBean = (ConnectTypesBean) getIntent().getSerializableExtra("ParentFloderBean");
        ifSeleMans = getIntent().getBooleanExtra("ifSeleMans", false);
        ifSeleMan=getIntent().getBooleanExtra("ifSeleMan", false);
        bean = (ListSeleMansBean) getIntent().getSerializableExtra("SqSeleMansBean");
        // Without a loaction extra this is the root screen and the breadcrumb is just 通讯录;
        // otherwise the parent's name is appended, e.g. 通讯录 > A becomes 通讯录 > A > B. A non-empty
        // loaction therefore requires a non-null ParentFloderBean.
        loaction = getIntent().getStringExtra("loaction");
        loaction = TextUtils.isEmpty(loaction) ? "通讯录"
                : loaction + " > " + FatherFloderBean.getName();
        setLocationTxt();
        navigationBar.setTitle("通讯录");
        // normalLiner is the empty-state block: its first child must be the ImageView that
        // receives this placeholder, and its second the TextView kept as nodata.
        Glide.with(this).load(R.mipmap.bimgis_ic_res_nullres).fitCenter().into((ImageView) normalLiner.getChildAt(0));
        nodata = (TextView) normalLiner.getChildAt(1);
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicator is stopped after 500 ms and getinfo turns it back on for the real
                // request, which onDataSuccess or onDataFailure stops again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                        getinfo();
                    }
                }, 500);
            }
        });
        recy.setLayoutManager(new LinearLayoutManager(this));
        makescrollerbetter(recy);
        adapter = new LWConnectDepartment_Adapter(this, list, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int viewType) {
                InsideSelectedFloderBean = list.get(position);
                // Rows whose spare6 is 1 are subfolders and open another ConnectListActivity; any
                // other value opens ConnectMansActivity.
                Class c = InsideSelectedFloderBean.getSpare6() == 1 ? ConnectListActivity.class : ConnectMansActivity.class;
                intent = new Intent(ConnectListActivity.this, c);
                intent.putExtra("ParentFloderBean", InsideSelectedFloderBean);
                // The displayed breadcrumb text is forwarded rather than loaction, so the next
                // level's setLocationTxt strips the same six-character prefix.
                intent.putExtra("loaction", locationTxt.getText().toString());
                intent.putExtra("ifSeleMans", ifSeleMans);
                intent.putExtra("ifSeleMan",ifSeleMan);
                intent.putExtra("SqSeleMansBean", bean);
                ScreenManager.getScreenManager().startPage(ConnectListActivity.this, intent, true);
            }
        });
        adapter.setIfFolder(true);
        recy.setAdapter(adapter);
        searchView.getEt_search().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    navigationBar.setTitle("搜索");
                    searchLy.setVisibility(View.VISIBLE);

                    // Tags are rebuilt from the history on every focus gain, and the else branch
                    // removes them on focus loss, so they are not doubled.
                    for (String tag : search_his) {
                        addHisTag(tag);
                    }

                    showFilterView(searchviewLy);

                    if (searchHisTagly.getChildCount() > 0) {
                        searchHisTagly.setVisibility(View.VISIBLE);
                        // When the last searched term is still the newest history entry, its tag,
                        // the first child, is drawn highlighted.
                        if (!TextUtils.isEmpty(searchView.getSearchContent())) {
                            if (search_his.get(0).equals(searchContent)) {
                                searchHisTagly.getChildAt(0).setBackground(getResources().getDrawable(R.drawable.kule_concer_bule_bg));
                                ((TextView) (searchHisTagly.getChildAt(0))).setTextColor(getResources().getColor(R.color.white));
                            }
                        }
                    } else {
                        searchHisTagly.setVisibility(View.GONE);
                    }
                } else {
                    navigationBar.setTitle("通讯录");
                    searchLy.setVisibility(View.GONE);
                    // Losing focus also hides the keyboard and clears the tag row.
                    hideSoftInput(ConnectListActivity.this, searchView.getEt_search());
                    searchHisTagly.removeAllViews();
                }
            }
        });
        searchView.setOnClickSearch(this);
        searchView1.setOnClickListener(this);
        deleimg.setOnClickListener(this);
        searchLy.setOnClickListener(this);
        // list starts empty, so the first setup always loads from the server.
        if (list == null || list.size() == 0) {
            getinfo();
        } else {
            normalLiner.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the main thread; once people have been chosen further down, each directory screen in
     * the chain that receives this closes itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveEventBusBean(EventBusBean bean) {
        if (bean.getType().equals("AfterMansSeletced")) {
            dismissLoadingDialog();
            LogUtils.e("!!!!!!!!!killed _connect list");
            finish();
        }
    }

    @Override
    protected void initData() {
        // Margins are raw pixels and apply to every tag, since the params object is shared.
        layoutParams.setMargins(12, 10, 12, 10);
        search_his = (List<String>) SPUtil.getObject(this, "laowu_connectlist_search_history");
        if (search_his == null) {
            search_his = new ArrayList<>();
        }
    }

    /**
     * The coloured part is 通讯录 > when loaction is longer than 3 characters, followed uncoloured by
     * everything after the first six characters. For 通讯录 > A > B (length 11) that gives a coloured
     * 通讯录 > and then A > B; for plain 通讯录 (length 3) only the coloured 通讯录 shows.
     */
    public void setLocationTxt() {
        locationTxt.setText(Html.fromHtml("<font color=\"#657BE9\">" + (loaction.length() > 3 ? "通讯录 > " : "通讯录") + "</font>" + (loaction.length() > 6 ? loaction.substring(6) : "")));
    }

    @Override
    public void searchAction(String data) {
        // The list is reloaded even for an empty term, which removes the name filter; only a
        // non-empty term changes the history.
        searchContent = data;
        getinfo();
        if (TextUtils.isEmpty(data)) {
            return;
        }
        ifexit=false;
        // A repeated term is moved to the front using the search box text, and no new tag is
        // added.
        for (int i = 0; i < search_his.size(); i++) {
            if (search_his.get(i).equals(data)) {
                search_his.remove(i);
                search_his.add(0, searchView.getEt_search().getText().toString());
                SPUtil.setObject(this, "laowu_connectlist_search_history", search_his);
                ifexit = true;
                break;
            }
        }
        if (!ifexit) {
            // The last entry is dropped only when more than 15 are stored before the insert, so
            // the history settles at 16: with 16 stored, one is removed and one added.
            if (search_his.size() > 15) {
                search_his.remove(search_his.size() - 1);
            }
            search_his.add(0, data);
            SPUtil.setObject(this, "laowu_connectlist_search_history", search_his);
            // The view is appended at the end of the tag row although the term goes to the front
            // of the list; the row is rebuilt in list order on the next focus gain.
            addHisTag(data);
        }
    }

    public void addHisTag(String tag) {
        searchHisTagly.setVisibility(View.VISIBLE);
        TextView textView = new TextView(ConnectListActivity.this);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(getResources().getColor(R.color.black60));
        textView.setBackground(getResources().getDrawable(R.drawable.kule_corner_bg_smokewhite));
        textView.setText(tag);
        textView.setPadding(dip2px(8), dip2px(3), dip2px(8), dip2px(3));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a tag runs its text through the search view again.
                searchView.gosearch(((TextView) view).getText().toString());
            }
        });
        // The tag is set before addView, so it equals this view's child index.
        textView.setTag(searchHisTagly.getChildCount());
        searchHisTagly.addView(textView);
    }

    public void getinfo() {
        // Parameters are rebuilt on each call: name only for a non-empty term, projectId from the
        // login bean every time, and parentCuid only when a parent with an id is known. The POST
        // is then queued under ConnectType_Code and tagged with this activity.
        swipeRefreshLayout.setRefreshing(true);
        showLoadingDialog("");
        paramsPost.clear();
        if (!TextUtils.isEmpty(searchContent)) {
            paramsPost.put("name", searchContent);
        }
        paramsPost.put("projectId", appl.loginbean.getProject());
        if (FatherFloderBean != null) {
            if (!TextUtils.isEmpty(FatherFloderBean.getId())) {
                paramsPost.put("parentCuid", FatherFloderBean.getId());
            }
        }
        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.ConnectType))
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.ConnectType_Code, this);
    }

    @Override
    public void onDataSuccess(int i, Object o, String s) {
        // Both indicators are stopped for any request code, before the code is checked.
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        if (i == HttpConfig.ConnectType_Code) {
            LogUtils.e("劳务联系人分类列表：" + getLongJson(s));
            Type type;
            try {
                // The reply is parsed as a kule_BaseBean wrapping a list of ConnectTypesBean; code
                // 0 means success.
                type = new TypeToken<kule_BaseBean<List<ConnectTypesBean>>>() {
                }.getType();
                kule_BaseBean baseBean = new Gson().fromJson(s, type);
                if (baseBean != null && baseBean.getCode() == 0) {
                    // Both references are replaced together, so the click handler's
                    // list.get(position) matches the rows shown.
                    adapter.mData = list = (List<ConnectTypesBean>) baseBean.getData();
                    adapter.notifyDataSetChanged();
                    if (list == null || list.size() == 0) {
                        normalLiner.setVisibility(View.VISIBLE);
                        // A search with no hits shows the term, highlighted, in the message;
                        // without a term the message is 暂无数据.
                        nodata.setText(!TextUtils.isEmpty(searchContent) ? Html.fromHtml("未搜索到<font color=\"#FFC600\"><big>“" + searchContent + "”</big></font>相关内容") : "暂无数据");
                    } else {
                        normalLiner.setVisibility(View.GONE);
                    }
                } else if (baseBean != null) {
                    // Any other code passes the server message to ErrLoginAction.
                    ErrLoginAction(baseBean.getMsg());
                }
            } catch (com.google.gson.JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDataFailure(int i, int i1, String s, boolean b) {
        // On failure the same indicators are stopped, and commonFail handles the message and the
        // flag.
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        commonFail(s, b);
    }

    /**
     * Attaches a slide-in-from-top animation before making the view visible, so the animation runs
     * as the view appears.
     */
    private void showFilterView(View view_test) {
        LogUtils.e("正在执行隐藏操作的说");
        view_test.setAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_top));
        view_test.setVisibility(View.VISIBLE);
    }

    /**
     * Same as above, but reports the animation's start, end and repeat to the given listener.
     */
    private void showFilterView(View view_test, Animation.AnimationListener animationListener) {
        LogUtils.e("正在执行隐藏操作的说");
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_top);
        animation.setAnimationListener(animationListener);
        view_test.setAnimation(animation);
        view_test.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of showFilterView: a slide-out-to-top animation, then the view is hidden.
     */
    private void dismissFilterView(View view_test) {
        LogUtils.e("正在执行显示操作的说");
        view_test.setAnimation(AnimationUtils.loadAnimation(this, R.anim.abc_slide_out_top));
        view_test.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view == searchView1) {
        } else if (view == deleimg) {
            // With an empty history only a toast is shown, and nothing is cleared or saved.
            if (search_his.size() == 0) {
                ToastUtil.showToast(this, "您还未搜索过任何内容");
                return;
            }
            search_his.clear();
            searchHisTagly.removeAllViews();
            searchHisTagly.setVisibility(View.GONE);
            // The emptied list is saved so the cleared history survives a restart.
            SPUtil.setObject(this, "laowu_connectlist_search_history", search_his);
        } else if (view == searchLy) {
            // Restores the box to the last submitted term and drops focus, which makes the focus
            // listener hide the overlay and clear the tags.
            searchView.getEt_search().setText(searchContent);
            searchView.getEt_search().clearFocus();
        }
    }

    /**
     * 设置翻转动画
     *
     * @param rootView  要进行动画操作的view，一般为根布局
     * @param frontView 要翻转时显示的view
     * @param backView  要翻转后显示的view
     */
    public void setFlipAnimation(Context context, View rootView, View frontView, View backView) {
        // Camera distance is set first so the 3D turns are viewed from far away. The root then
        // spins a full turn on Y in 600 ms while the front and back views turn 180 degrees in
        // opposite directions on X over 1000 ms.
        setCameraDistance(context, rootView, rootView);
        setCameraDistance(context, frontView, backView);
        setRotateAnimation(rootView, "rotationY", 0, 360, 0, 600, false);
        if (frontView != null)
            setRotateAnimation(frontView, "rotationX", 0, 180, 0, 1000, false);
        if (backView != null)
            setRotateAnimation(backView, "rotationX", 0, -180, 0, 1000, false);
    }

    /**
     * 设置旋转动画
     */
    private void rotationExpandIcon(final View expandIcon, float from, float to) {
        // Runs only on API level 11 and above; on older versions the icon keeps its angle.
        if (Build.VERSION.SDK_INT >= 11) {
            // Animates the value from from to to over 150 ms with deceleration, writing each
            // frame's value to the view's rotation.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(150);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    expandIcon.setRotation((Float) valueAnimator.getAnimatedValue());
                }
            });
            valueAnimator.start();
        }
    }

    private void setCameraDistance(Context mContext, View view, View view2) {
        int distance = 16000;
        // The distance is 16000 scaled by screen density, e.g. 32000 at density 2.0; a null view
        // is skipped.
        float scale = mContext.getResources().getDisplayMetrics().density * distance;
        if (view != null)
            view.setCameraDistance(scale);
        if (view2 != null)
            view2.setCameraDistance(scale);
    }

    /**
     * 3D翻转动画
     *
     * @param rotate           选择翻转方向，“rotationX”为X轴翻转，“rotationY”为Y轴翻转
     * @param valueFrom        翻转起始角度
     * @param valueTo          最终角度
     * @param startDelay       动画延迟执行
     * @param duration         动画周期
     * @param isOvershootEnter 是否执行回弹入屏幕动画
     */
    public void setRotateAnimation(View view, String rotate, float valueFrom, float valueTo, long startDelay, long duration, boolean isOvershootEnter) {
        ObjectAnimator animator;
        // Only rotationX and rotationY are accepted; any other name throws before an animator is
        // created.
        if ("rotationX".equals(rotate))
            animator = ObjectAnimator.ofFloat(view, "rotationX", valueFrom, valueTo);
        else if ("rotationY".equals(rotate))
            animator = ObjectAnimator.ofFloat(view, "rotationY", valueFrom, valueTo);
        else
            throw new RuntimeException("rotate can not be else string, except 'rotationY,rotationX'");
        // An overshoot tension of 1.5 makes the rotation pass its end angle and spring back.
        if (isOvershootEnter)
            animator.setInterpolator(new OvershootInterpolator(1.5f));
        animator.setDuration(duration).setStartDelay(startDelay);
        animator.start();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here balances the registration made in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private int dp2px(Context context, float dpVal) {
        // Rounds to the nearest pixel by adding 0.5 before truncating: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5 px.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields are assigned here, after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // While the search overlay is visible, Back closes it through the searchLy click path
            // instead of leaving the screen.
            if (searchLy.getVisibility() == View.VISIBLE) {
                searchLy.performClick();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
