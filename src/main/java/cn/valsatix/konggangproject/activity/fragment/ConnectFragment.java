/*
 * Shows the project's contact categories in a pull-to-refresh list and lets the user filter them
 * by name. getinfo posts the project id, plus the last submitted search term, to the category
 * endpoint. onDataSuccess parses the reply with Gson, swaps the rows into the adapter and toggles
 * the empty-state panel. Loads start from initView when the list is empty, from pull-to-refresh,
 * from a sticky loginSuccess event and from each search. Submitted search terms are kept
 * newest-first in SPUtil and shown as tappable tags while the search field has focus; the host
 * context must be a MainActivity.
 */
package cn.valsatix.konggangproject.activity.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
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

import cn.valsatix.konggangproject.Base_element.BaseFragment;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.TagLayout;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectListActivity;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectMansActivity;
import cn.valsatix.konggangproject.activity.MainActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ： 劳务联系人分类列表
 */
public class ConnectFragment extends BaseFragment implements View.OnClickListener, ICallBack, NetworkOkHttpResponse {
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
     * Breadcrumb source for setLocationTxt; initView assigns it before the first call, so it must
     * be non-null whenever that method runs.
     */
    String loaction;

    /**
     * Rows shown by the adapter; onDataSuccess replaces this reference with each reply's data,
     * which may be null, and points adapter.mData at the same list.
     */
    List<ConnectTypesBean> list = new ArrayList<>();
    LWConnectDepartment_Adapter adapter;
    /**
     * Second child of normalLiner, looked up in initView; shows either the no-result message for a
     * search or the default empty text.
     */
    TextView nodata;

    /**
     * Last term passed to searchAction; getinfo sends it as the name filter when non-empty, and an
     * empty search clears the filter.
     */
    String searchContent;

    /**
     * Search history, newest first, persisted under one SPUtil key; initData and onVisible reload
     * it, turning a missing stored value into an empty list.
     */
    List<String> search_his;
    /**
     * Reused for every request and cleared at the start of getinfo, so a name filter from an
     * earlier search never leaks into an unfiltered reload.
     */
    Map<String, String> paramsPost = new HashMap<>();

    protected boolean isVisible;
    MainActivity mActivity;

    /**
     * Shared by every history tag built in addHisTag; initData sets its margins, so tags added
     * afterwards all carry them.
     */
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    public ConnectFragment() {

    }

    public static ConnectFragment newInstance() {
        ConnectFragment fragment = new ConnectFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity;
        // later code relies on MainActivity helpers and its appl.loginbean.
        mActivity= (MainActivity) context;
    }

    @Override
    protected void initView(View view) {//子类都重写init方法
        // Registered here and unregistered in onDestroy; the subscription is sticky, so a
        // loginSuccess posted before this point is still delivered on registration.
        EventBus.getDefault().register(this);//订阅
        loaction="通讯录";
        setLocationTxt();

        TextView textView = new TextView(mActivity);
        textView.setTextColor(getResources().getColor(R.color.black));
        textView.setTextSize(15);
        textView.getPaint().setFakeBoldText(true);
        textView.setGravity(Gravity.CENTER);
        textView.setText("通讯录");
        textView.setPadding(mActivity.dip2px(mActivity,15),0,0,0);
        navigationBar.hideBackButton();
        navigationBar.addLeftView(textView);

        // Empty-state panel: the first child is the image and the second the message text, so the
        // child order inside normalLiner must not change.
        Glide.with(this)
                .load(R.mipmap.bimgis_ic_res_nullres)
                .fitCenter()
                .into((ImageView) normalLiner.getChildAt(0));
        nodata = (TextView) normalLiner.getChildAt(1);


        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);//设置下拉圆圈的颜色
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Runs after 500 ms on the main thread; the spinner is turned off and getinfo then
                // turns it on again until the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新处理任务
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
            public void onViewClick(int position, int viewtype) {
                // The row decides the target: spare6 equal to 1 opens ConnectListActivity, any
                // other value ConnectMansActivity, and the tapped bean plus the current breadcrumb
                // text travel as extras.
                InsideSelectedFloderBean = list.get(position);
                intent= new Intent(mActivity,InsideSelectedFloderBean.getSpare6()==1?ConnectListActivity.class:ConnectMansActivity.class);
                intent.putExtra("ParentFloderBean",InsideSelectedFloderBean);
                intent.putExtra("loaction",locationTxt.getText().toString());
                ScreenManager.getScreenManager().startPage(mActivity,intent,true);
            }
        });
        adapter.setIfFolder(true);
        recy.setAdapter(adapter);

        searchView.getEt_search().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // On gain the history tags are rebuilt from search_his, because focus loss removes
                // them all; without that removal each new focus would add a duplicate set.
                if (hasFocus) {
                    navigationBar.setTitle("搜索");
                    searchLy.setVisibility(View.VISIBLE);
                    for (String search_one : search_his) {
                        addHisTag(search_one);
                    }
                    showFilterView(searchviewLy);
                    if (searchHisTagly.getChildCount() > 0) {
                        searchHisTagly.setVisibility(View.VISIBLE);
                        // Highlights the first tag only when the field has text and the newest
                        // history entry equals the last submitted term, marking it as the active
                        // search.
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
                    // Losing focus restores the normal title, hides the overlay and keyboard, and
                    // drops the tags so the next focus starts from an empty layout.
                    navigationBar.setTitle("通讯录");
                    searchLy.setVisibility(View.GONE);
                    mActivity.hideSoftInput(mActivity, searchView.getEt_search());
                    searchHisTagly.removeAllViews();
                }
            }
        });
        searchView.setOnClickSearch(this);
        searchView1.setOnClickListener(this);
        deleimg.setOnClickListener(this);
        searchLy.setOnClickListener(this);
        // Fetches only when there are no rows yet; if the fragment kept its list across a view
        // rebuild, the old rows stay and the empty panel is hidden.
        if (list==null || list.size()==0){
            getinfo();
        }else{
            normalLiner.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bimgis_activity_connectlist;
    }

    @Override
    protected void initData() {
        // setMargins takes pixels, not dp.
        layoutParams.setMargins(12,10,12,10);//4个参数按顺序分别是左上右下
        // Stored history may be absent; the null check keeps the later loops and size checks from
        // failing.
        search_his = (List<String>) SPUtil.getObject(mActivity, "laowu_connectlist_search_history");
        if (search_his == null) {//防止空指针
            search_his = new ArrayList<>();
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)//MAIN只能在主线程接收   post可任意线程
    public void receiveEventBusBean(EventBusBean eventBusBean){
        // Only loginSuccess triggers a reload; every other event type is ignored.
        if (eventBusBean.getType().equals("loginSuccess")){
            getinfo();
        }
    }

    public void setLocationTxt(){
        // With loaction at its initial three-character value both conditions are false, so only
        // the coloured root label shows; a value longer than 3 characters adds the " > "
        // separator, and one longer than 6 appends everything from index 6, e.g. an 8-character
        // value appends its last 2 characters.
        locationTxt.setText(Html.fromHtml("<font color=\"#657BE9\">" + (loaction.length()>3?"通讯录 > ":"通讯录") + "</font>" + (loaction.length()>6?loaction.substring(6):"")));
    }

    ConnectTypesBean InsideSelectedFloderBean;
    Intent intent;


    @Override
    public void searchAction(String search) {
        // The term is stored before getinfo so the request uses it; an empty term reloads the full
        // list but is never saved to history.
        searchContent = search;
        getinfo();
        if (TextUtils.isEmpty(search)) {//若是搜索框没有输入内容则不给存历史搜索  也不需要做其他处理
            return;
        }
        ifexit = false;
        for (int i = 0; i < search_his.size(); i++) {
            // A repeated term moves to the head instead of being duplicated, using the search
            // field's current text; the tag views are not touched here, so their order updates on
            // the next focus.
            if (search_his.get(i).equals(search)) {//如果输入的关键字在之前已经搜索过 那就移除原来的 改为在头部插入新的
                search_his.remove(i);
                search_his.add(0, searchView.getEt_search().getText().toString());
                SPUtil.setObject(mActivity, "laowu_connectlist_search_history", search_his);
                ifexit = true;
                break;
            }
        }
        if (!ifexit) {
            // Trimming before adding caps history at 16 entries: at 16 the oldest is dropped and
            // the new one makes 16 again, at 15 nothing is dropped.
            if (search_his.size() > 15) {//最大限制搜索历史长度
                search_his.remove(search_his.size() - 1);
            }
            search_his.add(0, search);
            SPUtil.setObject(mActivity, "laowu_connectlist_search_history", search_his);
            // Only new terms get a tag, appended at the end of the tag layout even though the term
            // sits at the head of search_his.
            addHisTag(search);
        }
    }

    /**
     * Scratch flag for the duplicate scan in searchAction, reset at the start of each non-empty
     * search.
     */
    boolean ifexit;

    public void addHisTag(String hisTag) {
        searchHisTagly.setVisibility(View.VISIBLE);
        TextView textView = new TextView(mActivity);
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(getResources().getColor(R.color.black60));
        textView.setBackground(getResources().getDrawable(R.drawable.kule_corner_bg_smokewhite));
        textView.setText(hisTag);
        textView.setPadding(mActivity.dip2px(8), mActivity.dip2px(3), mActivity.dip2px(8), mActivity.dip2px(3));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a tag reruns the search with that tag's text through the search view.
                searchView.gosearch(((TextView) v).getText().toString());
            }
        });
        // The view tag records the tag's index in the layout at the moment it was added.
        textView.setTag(searchHisTagly.getChildCount());
        searchHisTagly.addView(textView);
    }


    public void getinfo(){
        // Does nothing until a user with a project is logged in; the loginSuccess event calls this
        // again later.
        if (mActivity.appl.loginbean == null || mActivity.appl.loginbean.getUser() == null) return;
        swipeRefreshLayout.setRefreshing(true);
        paramsPost.clear();//防止重载之后传入数据重复
        if (!TextUtils.isEmpty(searchContent)) {
            paramsPost.put("name", searchContent);
        }
        paramsPost.put("projectId", mActivity.appl.loginbean.getProject());//项目id
        // Tagged with this fragment; the reply arrives in onDataSuccess or onDataFailure under
        // ConnectType_Code.
        NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.ConnectType)
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.ConnectType_Code, this);
    }
    @Override
    public void onDataSuccess(int requestCode, Object o, String s) {
        // Spinner and loading dialog are cleared for every request code before the code is
        // checked.
        swipeRefreshLayout.setRefreshing(false);
        mActivity.dismissLoadingDialog();
        if (requestCode== HttpConfig.ConnectType_Code){
            LogUtils.e("劳务联系人分类列表："+getLongJson(s));
            try {
                Type type = new TypeToken<kule_BaseBean<List<ConnectTypesBean>>>() {
                }.getType();
                kule_BaseBean<List<ConnectTypesBean>> bean= new Gson().fromJson(s, type);
                if (bean!=null){
                    // Code 0 means success; any other code hands the server message to
                    // ErrLoginAction. A null parse result or malformed JSON leaves the current
                    // rows unchanged.
                    if (bean.getCode()==0){
                        list=bean.getData();
                        // The adapter holds its own reference to the data, so it must be pointed
                        // at the new list before notifying.
                        adapter.mData = list;
                        adapter.notifyDataSetChanged();
                        if (list==null || list.size()==0){
                            normalLiner.setVisibility(View.VISIBLE);
                            // With a search term the message quotes the term in highlighted text;
                            // otherwise the default no-data text is shown.
                            nodata.setText(!TextUtils.isEmpty(searchContent)?Html.fromHtml("未搜索到<font color=\"#FFC600\"><big>“" + searchContent + "”</big></font>相关内容"):"暂无数据");
                        }else{
                            normalLiner.setVisibility(View.GONE);
                        }
                    }else{
                        ErrLoginAction(bean.getMsg());
                    }
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onDataFailure(int requestCode, int code, String s, boolean haveNet) {
        // Same cleanup as on success, then the message and network flag go to
        // MainActivity.commonFail.
        swipeRefreshLayout.setRefreshing(false);
        mActivity.dismissLoadingDialog();
        mActivity.commonFail(s,haveNet);
    }
    /***
     * dealWith事件搜索控件显示与隐藏的来还去
     *
     * @param view
     */
    private void showFilterView(final View view) {
        LogUtils.e("正在执行隐藏操作的说");
        // Slides the view in from the top; setAnimation attaches the animation, and making the
        // view visible lets it run on the next draw.
        Animation localAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.abc_slide_in_top);
        view.setAnimation(localAnimation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Same slide-in, with the caller's listener told when the animation starts, repeats and ends.
     */
    private void showFilterView(final View view, final Animation.AnimationListener listener) {
        LogUtils.e("正在执行隐藏操作的说");
        Animation localAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.abc_slide_in_top);
        localAnimation.setAnimationListener(listener);
        view.setAnimation(localAnimation);
        view.setVisibility(View.VISIBLE);
    }
    /**
     * Slide-out counterpart: the view becomes GONE at once, with the exit animation attached.
     */
    private void dismissFilterView(final View view) {
        LogUtils.e("正在执行显示操作的说");
        Animation localAnimation = AnimationUtils.loadAnimation(mActivity, R.anim.abc_slide_out_top);
        view.setAnimation(localAnimation);
        view.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if(v==searchView1){

        }else if(v==deleimg){
            // Clearing an empty history only shows a toast; otherwise the list, the tag views and
            // the stored copy are all emptied.
            if (search_his.size()==0){
                ToastUtil.showToast(mActivity,"您还未搜索过任何内容");
                return;
            }else{
                search_his.clear();
                searchHisTagly.removeAllViews();
                searchHisTagly.setVisibility(View.GONE);
                SPUtil.setObject(mActivity,"laowu_connectlist_search_history", search_his);
            }
        }else if(v==searchLy){
            // Tapping the overlay puts the last submitted term back in the field and drops focus,
            // which runs the focus-loss branch and closes the overlay.
            searchView.getEt_search().setText(searchContent);
            searchView.getEt_search().clearFocus();
        }
    }

    /**
     * 设置翻转效果
     *
     * @param context
     * @param rotationView 需要实现翻转动画的View
     * @param frontView    实现翻转动画的正面View
     * @param backView     实现翻转动画的反面View
     */

    public void setFlipAnimation(Context context, View rotationView, View frontView, View backView) {
        //摄像机距离屏幕的距离，如果图片太小，看起来就有有点奇奇怪怪的感觉了
        //于是根据不同的大小来设置摄像机的位置
        setCameraDistance(context, rotationView, rotationView);
        // rotationView receives the camera distance twice through the first call; front and back
        // views receive it only when non-null.
        setCameraDistance(context, frontView, backView);

        // Front and back flip on X over 1000 ms while rotationView spins a full turn on Y in 600
        // ms, all starting at once without overshoot.
        int rotationDuration = 1000;

        // 第一阶段的旋转动画，从0-360：要设置的一种动画效果
        setRotateAnimation(rotationView, "rotationY", 0f, 360f, 0,//
                600, false);
        // 正面的旋转动画0-180
        if (frontView != null)
            setRotateAnimation(frontView, "rotationX", 0f, 180f,//
                    0, rotationDuration, false);

        // 背面的旋转动画0-(-180)
        if (backView != null)
            setRotateAnimation(backView, "rotationX", 0f, -180f, //
                    0, rotationDuration, false);
    }


    private void rotationExpandIcon(final View view, float from, float to) {
        // Turns the view from the from angle to the to angle over 150 ms, decelerating; below API
        // 11 nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(150);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (Float) animation.getAnimatedValue();
                    view.setRotation(value);
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * 根据屏幕密度来设置摄像机的位置，避免因为过大或者过小导致界面太难看
     *
     * @param context
     * @param rotationView
     * @param rotationYView
     */
    private void setCameraDistance(Context context, View rotationView, View rotationYView) {
        int distance = 16000;
        // Distance scales with screen density, e.g. density 3.0 gives 3.0 × 16000 = 48000.
        float scale = context.getResources().getDisplayMetrics().density * distance;

        if (rotationView != null)
            rotationView.setCameraDistance(scale);

        if (rotationYView != null)
            rotationYView.setCameraDistance(scale);
    }

    // 属性动画
    public void setRotateAnimation(View view, String rotation,
                                   float fromDegrees, float toDegrees, long startOffset, long durationMillis,
                                   boolean overshoot) {
        ObjectAnimator anim;
        // Only rotationX and rotationY are accepted; any other property name throws
        // RuntimeException before an animator is built.
        if ("rotationX".equals(rotation)) {
            anim = ObjectAnimator.ofFloat(view, "rotationX",
                    new float[]{fromDegrees, toDegrees});
        } else if ("rotationY".equals(rotation)) {
            anim = ObjectAnimator.ofFloat(view, "rotationY",
                    new float[]{fromDegrees, toDegrees});
        } else {
            throw new RuntimeException(
                    "rotate can not be else string, except 'rotationY,rotationX'");
        }
        // Overshoot tension 1.5 makes the view swing past the end angle before settling.
        if (overshoot)
            anim.setInterpolator(new OvershootInterpolator(1.5f));
        anim.setDuration(durationMillis).setStartDelay(startOffset);
        anim.start();
    }
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible to the user the history is reloaded from storage.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
        }
    }

    public void onVisible() {
        // Replaces the in-memory history with the stored copy, so changes saved under the same key
        // elsewhere are picked up.
        search_his = (List<String>) SPUtil.getObject(mActivity, "laowu_connectlist_search_history");
        if (search_his == null) {//防止空指针
            search_his = new ArrayList<>();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
