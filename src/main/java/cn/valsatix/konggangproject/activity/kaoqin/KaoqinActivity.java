/*
 * Hosts the punch, statistics and real-name attendance pages in a pager with three icon tabs, and
 * drives the shared location client for punching. The activity registers its listener on
 * appl.locationService in initView and removes it in onDestroy. dakaPending ties one requested fix
 * to one dakaAction call, and appl.location holds the last result. Both swipes and tab clicks end
 * in showTab through the page listener.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseFragmentAdapter;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.LocationService;
import cn.valsatix.konggangproject.bean.LocationBean;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.util.CommonAlertDialog;
import com.android.lib.widget.NavigationBar;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.hjq.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤：打卡、统计、实名考勤 三个页面。It owns the location listener DakaFragment relies on: a
 * punch starts a fresh location (startReLocation) and the fix leads on to dakaFragment.dakaAction().
 */
public class KaoqinActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.tab3)
    TextView tab3;
    @BindView(R.id.tab_ly)
    RelativeLayout tabLy;

    DakaFragment dakaFragment;
    KQTongJiFragment kqTongJiFragment;
    RealNameKaoqinFragment realNameKaoqinFragment;
    List<Fragment> tabFragments;

    CommonAlertDialog.Builder builder, builder1;
    /**
     * Shows "已定位成功！" once after the next usable fix.
     */
    boolean ifshowtost = true;
    /**
     * Taken from the application in initView. When it is null, startReLocation and the settings
     * return do nothing.
     */
    LocationService locationService;
    /**
     * Request code of the system location settings screen.
     */
    int location_SetGPS = 99;
    /**
     * True between startReLocation and the fix it asked for; only that fix goes on to the punch.
     */
    boolean dakaPending = false;

    /**
     * Icon size passed to setTextviewDraw for each tab's top drawable.
     */
    int imgsize = 60;
    /**
     * Indexed by page position to set the navigation bar title.
     */
    String[] titles = {"考勤", "考勤统计", "实名考勤"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaoqin;
    }

    @Override
    protected void initView() {
        navigationBar.setTitle(titles[0]);
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);

        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);

        // Each of the three tabs gets a third of the bar.
        tabLy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the widths are set on the first layout only. Setting layout
                // params asks for another layout, which would call this listener again.
                tabLy.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                for (int i = 0; i < 3; i++) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tabLy.getChildAt(i).getLayoutParams();
                    // Integer division: a 1080-pixel bar gives 360 per tab, and a 1081-pixel bar
                    // also gives 360, with one pixel left over.
                    params.width = tabLy.getWidth() / 3;
                    tabLy.getChildAt(i).setLayoutParams(params);
                }
            }
        });

        locationService = appl.locationService;
        // Registered before any start, so the first fix reaches mListener.
        if (locationService != null) locationService.registerListener(mListener);

        // Each fragment is given this activity when it is constructed.
        dakaFragment = new DakaFragment(this);
        kqTongJiFragment = new KQTongJiFragment(this);
        realNameKaoqinFragment = new RealNameKaoqinFragment(this);
        tabFragments = new ArrayList<>();
        tabFragments.add(dakaFragment);
        tabFragments.add(kqTongJiFragment);
        tabFragments.add(realNameKaoqinFragment);
        viewPager.setAdapter(new ContentPagerAdapter(this));
        // A limit of three keeps all three pages alive, so none is rebuilt while swiping.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tab clicks change the page through setCurrentItem, which also arrives here, so
                // clicks and swipes share this update.
                showTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The listener is not called for the starting page, so the first tab is drawn here.
        showTab(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        if (v == tab1) {
            viewPager.setCurrentItem(0);
        } else if (v == tab2) {
            viewPager.setCurrentItem(1);
        } else if (v == tab3) {
            viewPager.setCurrentItem(2);
        }
    }

    private void showTab(int position) {
        navigationBar.setTitle(titles[position]);
        setTextviewDraw("top", imgsize, tab1, position == 0 ? R.mipmap.kg_ic_kq_tab1_sele : R.mipmap.kg_ic_kq_tab1_unsele);
        setTextviewDraw("top", imgsize, tab2, position == 1 ? R.mipmap.kg_ic_kq_tab2_sele : R.mipmap.kg_ic_kq_tab2_unsele);
        setTextviewDraw("top", imgsize, tab3, position == 2 ? R.mipmap.kg_ic_kq_tab3_sele : R.mipmap.kg_ic_kq_tab3_unsele);
        tab1.setTextColor(getResources().getColor(position == 0 ? R.color.text_selected : R.color.gray9));
        tab2.setTextColor(getResources().getColor(position == 1 ? R.color.text_selected : R.color.gray9));
        tab3.setTextColor(getResources().getColor(position == 2 ? R.color.text_selected : R.color.gray9));
    }

    /**
     * 重新定位：drops the old location and asks for a new fix, which then goes on to the punch.
     */
    public void startReLocation() {
        if (locationService == null) return;
        // Clearing the old result means that a TypeServerError answer leaves appl.location null
        // rather than stale.
        appl.location = null;
        dakaPending = true;
        // If the client is already running, start does nothing, and the fix from the running
        // request completes the punch.
        locationService.start();
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result is ignored and leaves dakaPending set, so the next fix still leads to
            // the punch.
            if (location == null) return;
            LogUtils.e("考勤定位：" + location.getLocType() + " " + location.getAddrStr());
            // One answer is enough.
            locationService.stop();
            // TypeServerError (167) means locating is off or not allowed: no location, and the
            // pending punch goes on to dakaAction, which offers the location settings.
            if (location.getLocType() != BDLocation.TypeServerError) {
                LocationBean bean = new LocationBean();
                bean.setAddrc(location.getAddrStr());
                bean.setCity(location.getCity());
                bean.setCitycode(location.getCityCode());
                // Longitude goes into jingdu, and latitude into weidu.
                bean.setJingdu(location.getLongitude());
                bean.setWeidu(location.getLatitude());
                appl.location = bean;
                // A fix without an address is still stored, but it shows the GPS hint instead of
                // the success toast.
                if (TextUtils.isEmpty(bean.getAddrc())) {
                    ToastUtils.show("定位失败，请打开GPS后重试！");
                } else if (ifshowtost) {
                    ifshowtost = false;
                    ToastUtils.show("已定位成功！");
                }
            }
            if (dakaPending) {
                // Cleared before dakaAction, so a later fix, such as one after returning from
                // settings, does not punch a second time.
                dakaPending = false;
                dakaFragment.dakaAction();
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings screen's request code restarts locating. dakaPending is left as it is,
        // so this fix punches only if a punch is still waiting.
        if (requestCode == location_SetGPS && locationService != null) {
            // Back from the location settings: locate again.
            ifshowtost = true;
            locationService.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (locationService != null) {
            // The client is shared through the application, so the listener is removed and
            // locating is stopped before this activity goes away.
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        super.onDestroy();
    }

    class ContentPagerAdapter extends BaseFragmentAdapter {
        public ContentPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in initView, so the page order is dakaFragment,
            // kqTongJiFragment, then realNameKaoqinFragment.
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }
}
