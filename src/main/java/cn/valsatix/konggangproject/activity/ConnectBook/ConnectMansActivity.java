/*
 * Shows the contacts of one group, of all groups, or those matching a search, and by intent flags
 * lets the user open a contact's detail page, pick exactly one contact, or toggle several before
 * confirming. initView reads the launch extras, wires the list, pull-to-refresh and search box,
 * and calls getinfo when nothing is loaded. getinfo posts the filters, and the reply comes back to
 * onDataSuccess or onDataFailure, which replace the list shared with the adapter. Chosen contacts
 * leave through an EventBus event tagged AfterMansSeletced before the page closes. Search terms
 * are kept as a persisted history, shown as clickable tags while the search box has focus.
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
import cn.valsatix.konggangproject.activity.adapter.LWConnectMans_Adapter;
import cn.valsatix.konggangproject.bean.ConnectManBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConnectMansActivity extends BaseActivity implements View.OnClickListener, ICallBack, NetworkOkHttpResponse {
    @BindView(R.id.et_search)
    ClearEditText etSearch;//搜索文本框
    @BindView(R.id.et_search_but)
    ImageView etSearchBut;//搜索按钮
    @BindView(R.id.search_his_recy)
    RecyclerView searchHisRecy;//搜索布局
    @BindView(R.id.recy)
    RecyclerView recy;//联系人列表
    @BindView(R.id.search_block)
    LinearLayout searchBlock;//搜索布局
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;//下拉刷新
    @BindView(R.id.location_txt)
    TextView locationTxt;//位置显示
    LWConnectMans_Adapter adapter;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    TextView sureSele;
    TextView nodata;
    @BindView(R.id.normal_liner)
    LinearLayout normalLiner;
    @BindView(R.id.search_ly)
    RelativeLayout searchLy;
    @BindView(R.id.search_his_tagly)
    TagLayout searchHisTagly;
    @BindView(R.id.search_View)
    SearchView searchView;
    @BindView(R.id.searchview_ly)
    RelativeLayout searchviewLy;
    @BindView(R.id.search_View1)
    RelativeLayout searchView1;
    @BindView(R.id.t1)
    TextView t1;
    /**
     * Selection carried in from the launching page under the SqSeleMansBean extra; multi-select
     * mode adds and removes contacts in its list, and the confirm button posts that list, so it
     * must be non-null whenever ifSeleMans is true.
     */
    public ListSeleMansBean bean;
    public boolean ifSeleMans=false;//是否可以多选
    public boolean ifSeleMan=false;//是否可以单选
    /**
     * Always the same object as adapter.mData, because click handlers index this list with adapter
     * positions; onDataSuccess reassigns both together.
     */
    List<ConnectManBean> list =  new ArrayList<>();//数据
    /**
     * Group whose contacts are listed; its id filters the request and its name is used in the
     * breadcrumb and the success log, so those paths expect it to be present.
     */
    ConnectTypesBean FatherFloderBean;
    String loaction;//位置信息
    /**
     * Used only in single-select mode: it is cleared and refilled with the one tapped contact
     * before being posted.
     */
    List<ConnectManBean> seleMans = new ArrayList<>();
    @BindView(R.id.deleimg)
    ImageView deleimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bimgis_activity_connectlist;
    }

    //EventBus 注册时至少需要一个订阅方法
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean event) {
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        ifSeleMans = getIntent().getBooleanExtra("ifSeleMans",false);
        ifSeleMan = getIntent().getBooleanExtra("ifSeleMan",false);
        bean = (ListSeleMansBean) getIntent().getSerializableExtra("SqSeleMansBean");
        FatherFloderBean = (ConnectTypesBean) getIntent().getSerializableExtra("ParentFloderBean");
        loaction = getIntent().getStringExtra("loaction");
        // With no incoming location the breadcrumb is just the root label; otherwise the group
        // name is appended, e.g. "通讯录" plus group "劳务" gives "通讯录 > 劳务".
        loaction = TextUtils.isEmpty(loaction)?"通讯录":loaction+" > "+FatherFloderBean.getName();
        setLocationTxt();
        if (ifSeleMans){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels, so this 12 is not scaled by screen density.
            layoutParams.setMargins(12,0,0,0);
            sureSele = new TextView(this);
            sureSele.getPaint().setFakeBoldText(true);
            sureSele.setLayoutParams(layoutParams);
            sureSele.setTextColor(getResources().getColor(R.color.bg_ablue));//设置字体的颜色
            sureSele.setText("确定");
            sureSele.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //当点确定按钮的时候会执行此内容
                    EventBus.getDefault().post(new EventBusBean("AfterMansSeletced", bean.getList()));
                    ScreenManager.getScreenManager().goBlackPage();
                    finish();
                }
            });
            navigationBar.getmRightLinearLayout().addView(sureSele);
        }
        navigationBar.setTitle("通讯录");
        // normalLiner is the empty-state block: child 0 must be its image and child 1 its message
        // text, so reordering that layout breaks both lines.
        Glide.with(this).load(R.mipmap.bimgis_ic_res_nullres).fitCenter().into((ImageView) normalLiner.getChildAt(0));
        nodata = (TextView) normalLiner.getChildAt(1);
        //构造下拉刷新监听器

        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(() -> {


            // Waits 500 ms, stops the spinner, then reloads; getinfo turns the spinner back on
            // until the reply arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    //结束刷新
                    swipeRefreshLayout.setRefreshing(false);
                    getinfo();
                }
            },500);



        });
        recy.setLayoutManager(new LinearLayoutManager(this));
        makescrollerbetter(recy);
        adapter = new LWConnectMans_Adapter(this, list, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int postion, int subPostion) {
                // Three modes follow: single-select finishes at once with one contact,
                // multi-select toggles membership in bean's list, and the default opens the detail
                // page.
                if (ifSeleMan){
                    seleMans.clear();
                    seleMans.add(list.get(postion));
                    EventBus.getDefault().post(new EventBusBean("AfterMansSeletced", seleMans));
                    ScreenManager.getScreenManager().goBlackPage();
                    LogUtils.e("!!!!!!!!!killed _connect man");
                    finish();
                }else if (ifSeleMans){
                    if (list.get(postion).isIfSeleted()){
                        // The loop variable shadows the bean field, which is why the removal goes
                        // through ConnectMansActivity.this.bean; matching is by id because the
                        // entries in bean's list can be different objects from those in list.
                        for (ConnectManBean bean:bean.getList()){
                            if (bean.getId().equals(list.get(postion).getId())){
                                ConnectMansActivity.this.bean.getList().remove(bean);
                                // Stops iterating right after the removal, so the for-each never
                                // advances over the changed list.
                                break;
                            }
                        }
                    }else{
                        bean.getList().add(list.get(postion));
                    }

                    // Flips the flag after the list update so the row redraws with its new state;
                    // the adapter is expected to render it from isIfSeleted.
                    list.get(postion).setIfSeleted(!list.get(postion).isIfSeleted());
                    adapter.notifyItemChanged(postion);

                }else {
                    Intent intent = new Intent(ConnectMansActivity.this,Connect_Detail_Activity.class);
                    intent.putExtra("ConnectMan",list.get(postion));
                    ScreenManager.getScreenManager().startPage(ConnectMansActivity.this, intent, true);
                }
            }

        });
        adapter.setIfFolder(true);
        recy.setAdapter(adapter);
        searchView.getEt_search().setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    navigationBar.setTitle("搜索");
                    searchLy.setVisibility(View.VISIBLE);
                    // Tags are rebuilt from search_his each time focus arrives, and removed when
                    // it leaves, so the row never holds the same term twice.
                    for (String s : search_his) {
                        addHisTag(s);
                    }
                    showFilterView(searchviewLy);
                    if (searchHisTagly.getChildCount() > 0) {
                        searchHisTagly.setVisibility(View.VISIBLE);
                        // Highlights the first tag only when it matches the term of the last
                        // executed search.
                        if (!TextUtils.isEmpty(searchView.getSearchContent()) && search_his.get(0).equals(searchContent)) {
                            searchHisTagly.getChildAt(0).setBackground(getResources().getDrawable(R.drawable.kule_concer_bule_bg));
                            ((TextView) searchHisTagly.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));
                        }
                    } else {
                        searchHisTagly.setVisibility(View.GONE);
                    }
                } else {
                    navigationBar.setTitle("通讯录");
                        searchLy.setVisibility(View.GONE);
                        // Losing focus happens when the overlay is tapped or back is pressed,
                        // since both call clearFocus through searchLy.
                        hideSoftInput(ConnectMansActivity.this, searchView.getEt_search());
                    searchHisTagly.removeAllViews();

                }

            }
        });
        searchView.setOnClickSearch(this);
        searchView1.setOnClickListener(this);
        deleimg.setOnClickListener(this);
        searchLy.setOnClickListener(this);
        // On first display list is the initial empty array, so the first load is always requested
        // here.
        if (list != null && list.size() != 0) {
            normalLiner.setVisibility(View.GONE);
        } else {
            getinfo();

        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView so the activity is not kept as a subscriber
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // One LayoutParams instance is shared by every history tag, so these margins apply to all
        // of them.
        layoutParams.setMargins(12,10,12,10);
        // Restores the persisted history; a missing entry becomes an empty list so later code can
        // index and add without null checks.
        search_his = (List<String>) SPUtil.getObject(this, "laowu_connectmans_search_history");
        if (search_his == null) {
            search_his = new ArrayList<>();
        }

    }
    public void setLocationTxt() {
        // The first six characters of loaction are "通讯录 > " and are drawn in blue; the rest
        // follows in plain colour. E.g. "通讯录 > 劳务" (length 8) shows the blue prefix then "劳务",
        // while "通讯录" (length 3) shows only the blue root label.
        locationTxt.setText(Html.fromHtml("<font color=\"#657BE9\">" + (loaction.length()>3?("通讯录" + " > "):"通讯录") + "</font>" + (loaction.length()>6 ? loaction.substring(6) : "")));
    }
    /**
     * Term of the last executed search; getinfo sends it as the name filter and the empty-state
     * message quotes it.
     */
    String searchContent;
    boolean ifexit;
    List<String> search_his;
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    @Override
    public void searchAction(String searchcontent) {
        // The request is sent even for an empty term, which reloads the unfiltered list; only
        // history updating is skipped for empty input.
        searchContent = searchcontent;
        getinfo();
        if (TextUtils.isEmpty(searchcontent)) {
            return;
        }
        ifexit = false;
        for (int i = 0; i < search_his.size(); i++) {
            if (search_his.get(i).equals(searchcontent)) {
                search_his.remove(i);
                // A repeated term is taken out and the search field's current text is put at index
                // 0; no tag is added, so the tag row shows the new order only after it is rebuilt
                // on the next focus.
                search_his.add(0, searchView.getEt_search().getText().toString());
                SPUtil.setObject(this, "laowu_connectmans_search_history", search_his);
                ifexit = true;
                break;
            }
        }
        if (ifexit==false) {
            // Keeps the history at 16 entries at most: with 15 entries nothing is dropped and the
            // new term makes 16; with 16 the oldest goes before the new one is added, leaving 16.
            if (search_his.size() > 15) {
                search_his.remove(search_his.size() - 1);
            }
            search_his.add(0, searchcontent);
            SPUtil.setObject(this, "laowu_connectmans_search_history", search_his);
            // The new tag is appended at the end of the row although the term sits first in
            // search_his.
            addHisTag(searchcontent);

        }

    }

    public void addHisTag(String s) {
        searchHisTagly.setVisibility(View.VISIBLE);
        TextView tag = new TextView(this);
        tag.setLayoutParams(layoutParams);
        tag.setTextColor(getResources().getColor(R.color.black60));
        tag.setBackground(getResources().getDrawable(R.drawable.kule_corner_bg_smokewhite));
        tag.setText(s);
        tag.setPadding(dip2px(8), dip2px(3), dip2px(8), dip2px(3));
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a tag runs the search through the search view, which leads back to
                // searchAction with the tag's text.
                searchView.gosearch(((TextView) view).getText().toString());
            }
        });
        // The tag stores its position in the row at the time it was added.
        tag.setTag(searchHisTagly.getChildCount());
        searchHisTagly.addView(tag);
    }

    public void getinfo() {
        swipeRefreshLayout.setRefreshing(true);
        showLoadingDialog("");
        // paramsPost is reused across requests, so clearing it drops a name or group filter left
        // from the previous call.
        paramsPost.clear();
        if (!TextUtils.isEmpty(searchContent))
         paramsPost.put("name",searchContent);
        // The project filter is always sent; the name and group filters only when present.
        paramsPost.put("projectId", appl.loginbean.getProject());
        if (FatherFloderBean!=null&&!TextUtils.isEmpty(FatherFloderBean.getId())){
            paramsPost.put("groupCuid",FatherFloderBean.getId());}
        ((PostBuilder) NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.ConnectMan))
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.ConnectMan_Code,this);
    }


    /**
     * Holds the form fields for the contact request; rebuilt on every getinfo call.
     */
    Map<String, String> paramsPost = new HashMap<>();

    @Override
    public void onDataSuccess(int requestCode, Object response, String url) {
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        if (requestCode==HttpConfig.ConnectMan_Code){
            // The url argument is what gets parsed as the JSON reply body below.
            LogUtils.e("劳务"+FatherFloderBean.getName()+"分类下联系人列表："+getLongJson(url));
            try {
                Type type = new TypeToken<kule_BaseBean<List<ConnectManBean>>>() {
                }.getType();
                kule_BaseBean<List<ConnectManBean>> baseModel = new Gson().fromJson(url, type);
                if (baseModel!=null) {
                    // Code 0 is the success code of the server envelope; any other code is passed
                    // with its message to ErrLoginAction.
                    if (baseModel.getCode() == 0) {//成功
                        List<ConnectManBean> listss = baseModel.getData();
                        // Before showing the new page, rows already in the carried selection are
                        // marked selected by id, so toggles made on other pages stay visible.
                        if (bean!=null&&bean.getList()!=null&&bean.getList().size()>0){
                            for (ConnectManBean connectManBean:baseModel.getData()){
                                for (ConnectManBean bean1:bean.getList()){
                                    if (connectManBean.getId().equals(bean1.getId())){
                                        connectManBean.setIfSeleted(true);
                                        break;
                                    }
                                }
                            }
                        }
                        // Replaces the list reference rather than copying into it, keeping adapter
                        // and activity on one list.
                        adapter.mData = list = listss;
                        adapter.notifyDataSetChanged();
                        if (list != null && list.size() != 0) {
                            normalLiner.setVisibility(View.GONE);
                        } else {
                            normalLiner.setVisibility(View.VISIBLE);
                            // Empty results after a search quote the term in the message; without
                            // a search a plain no-data text is shown.
                            nodata.setText(!TextUtils.isEmpty(searchContent) ? Html.fromHtml("未搜索到<font color=\"#FFC600\"><big>“" + searchContent + "”</big></font>相关内容") : "暂无数据");
                        }
                    } else {
                        ErrLoginAction(baseModel.getMsg());
                    }

                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                return;
            }

        }

    }

    @Override
    public void onDataFailure(int requestCode, int state, String msg, boolean onNetWorkListener) {
        // Stops the spinner and dialog before the shared failure handler so a failed refresh does
        // not leave them showing.
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        commonFail(msg, onNetWorkListener);
    }

    /**
     * 显示筛选视图（自顶部滑入）
     */
    private void showFilterView(View view) {
        LogUtils.e("正在执行隐藏操作的说");
        // The view slides in from the top; setVisibility makes it visible while the animation set
        // here runs.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_top);
        view.setAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 显示筛选视图，并监听动画
     */
    private void showFilterView(View view, Animation.AnimationListener listener) {
        LogUtils.e("正在执行隐藏操作的说");
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_top);
        // The listener lets callers act when the slide-in starts or ends.
        animation.setAnimationListener(listener);
        view.setAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏筛选视图（向顶部滑出）
     */
    private void dismissFilterView(View view) {
        LogUtils.e("正在执行显示操作的说");
        // The view becomes GONE at once while the slide-out animation plays.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.abc_slide_out_top);
        view.setAnimation(animation);
        view.setVisibility(View.GONE);

    }

    public void onClick(View view) {

        if (view == searchView1) {

        } else if (view == deleimg) {
            // Clearing an empty history only shows a hint and returns.
            if (search_his.size() == 0) {
                ToastUtil.showToast(this, "您还未搜索过任何内容");
                return;
            }
            search_his.clear();
            searchHisTagly.removeAllViews();
            searchHisTagly.setVisibility(View.GONE);
            // Persists the empty list so the cleared history stays cleared after restart.
            SPUtil.setObject(this, "laowu_connectmans_search_history", search_his);

        } else if (view == searchLy) {
            // Tapping the overlay puts the last executed term back in the box and drops focus,
            // which closes the overlay through the focus listener.
            searchView.getEt_search().setText(searchContent);
            searchView.getEt_search().clearFocus();
        }
    }

    /**
     * 设置翻转动画
     * @param context 上下文
     * @param view
     * @param view2
     * @param view3
     */
    public void setFlipAnimation(Context context, View view, View view2, View view3) {
        //设置摄像机
        setCameraDistance(context, view, view);
        // view3 gets the same camera distance as view and view2, so all three flip with the same
        // depth.
        setCameraDistance(context, view2, view3);
        //围绕Y轴旋转一整圈

        setRotateAnimation(view, "rotationY", 0, 360, 0, 600, false);

        //围绕X轴旋转
        if (view2 != null)
            setRotateAnimation(view2, "rotationX", 0, 180, 0, 1000, false);
        // view2 and view3 turn half a turn in opposite directions over 1000 ms, while view makes a
        // full turn on Y in 600 ms.
        if (view3 != null)
            setRotateAnimation(view3, "rotationX", 0, -180, 0, 1000, false);

    }

    /**
     * Animates the view's 2D rotation from from to to over 150 ms with deceleration; below API 11
     * it does nothing.
     */
    private void rotationExpandIcon(final View view, float from, float to) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{from, to});
            valueAnimator.setDuration(150L);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    view.setRotation(((Float) valueAnimator.getAnimatedValue()).floatValue());
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * 设置摄像机
     * @param context
     * @param view1
     * @param view2
     */
    private void setCameraDistance(Context context, View view1, View view2) {
        // Distance scales with density, e.g. density 2 gives 32000, so the 3D depth looks the same
        // across screens.
        final float cameraDistance = context.getResources().getDisplayMetrics().density * 16000;

        //动画期间camera离view的高度一直固定，值越大分离感越弱，值如果显著降低时分离感就明显了
        if (view1 != null)
            view1.setCameraDistance(cameraDistance);
        if (view2 != null)
            view2.setCameraDistance(cameraDistance);
    }

    /**
     * 绕X轴与Y轴的旋转
     * @param v             旋转的View
     * @param axis          旋转的轴，为rotationX和rotationY
     * @param delay         控制多久才开始旋转
     * @param duration      旋转的时长，越长越慢
     * @param overshoot     是否使用回弹插值器
     */
    public void setRotateAnimation(View v, String axis, float start, float end, long delay, long duration,boolean overshoot) {
        // Only "rotationX" and "rotationY" are accepted; any other axis string throws before an
        // animator is built.
        ObjectAnimator rotateAni = null;
        if ("rotationX".equals(axis)) {
            rotateAni = ObjectAnimator.ofFloat(v,"rotationX",start,end);
        } else if ("rotationY".equals(axis)) {
            rotateAni = ObjectAnimator.ofFloat(v,"rotationY",start,end);
        } else {
            throw new RuntimeException("rotate can not be else string, except 'rotationY,rotationX'");
        }

        if (overshoot){
            // Tension 1.5 makes the rotation pass its end angle slightly and spring back.
            rotateAni.setInterpolator(new OvershootInterpolator(1.5f));
        }
        rotateAni.setDuration(duration).setStartDelay(delay);
        rotateAni.start();
    }

    /**
     * dp/px转化操作
     */

    private int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 3 dp at density 1.5 is
        // 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // While the search overlay is open, back closes it through the overlay's click handler
            // instead of leaving the page.
            if (searchLy.getVisibility() == View.VISIBLE) {
                searchLy.performClick();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
