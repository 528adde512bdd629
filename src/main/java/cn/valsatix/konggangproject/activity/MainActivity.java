/*
 * Hosts the five main pages in a pager driven by the bottom tab bar and the middle button. It also
 * checks privacy consent, runs a version check and shows the unread badge. initView builds the
 * fragments and the adapter; initData then either starts location and push at once or waits for
 * the privacy dialog. showPage both moves the pager and recolours the four tabs, and both clicks
 * and the logout event go through it. Network answers come back through onDataSuccess and
 * onDataFailure.
 */
package cn.valsatix.konggangproject.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.BaseFragmentAdapter;
import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.fragment.CheckFragment;
import cn.valsatix.konggangproject.activity.fragment.ConnectFragment;
import cn.valsatix.konggangproject.activity.fragment.HomeFragment;
import cn.valsatix.konggangproject.activity.fragment.MeFragment;
import cn.valsatix.konggangproject.activity.fragment.MessageFragment;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.UserGloadDialog;

import com.hjq.toast.ToastUtils;
import com.android.lib.util.SystemInfo;
import com.android.lib.widget.ViewPagerSlide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页：首页、消息、安全检测、通讯录、我的 五个页面，底部四个标签加中间的拍照按钮。
 * Pages in the pager: 0 home, 1 messages (fragment1), 2 daily check, 3 contacts, 4 me.
 * tab1..tab4 show pages 0, 1, 3 and 4; middimg shows page 2.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, NetworkOkHttpResponse {

    @BindView(R.id.tab_viewPager)
    ViewPagerSlide tabViewPager;
    @BindView(R.id.main_tabs_layout)
    RelativeLayout mainTabsLayout;
    @BindView(R.id.tab1_img)
    ImageView tab1Img;
    @BindView(R.id.tab1_txt)
    TextView tab1Txt;
    @BindView(R.id.tab1)
    RelativeLayout tab1;
    @BindView(R.id.tab2_img)
    ImageView tab2Img;
    @BindView(R.id.tab2_txt)
    TextView tab2Txt;
    @BindView(R.id.tab2)
    RelativeLayout tab2;
    @BindView(R.id.middimg)
    ImageView middimg;
    @BindView(R.id.tab3_img)
    ImageView tab3Img;
    @BindView(R.id.tab3_txt)
    TextView tab3Txt;
    @BindView(R.id.tab3)
    RelativeLayout tab3;
    @BindView(R.id.tab4_img)
    ImageView tab4Img;
    @BindView(R.id.tab4_txt)
    TextView tab4Txt;
    @BindView(R.id.tab4)
    RelativeLayout tab4;
    /**
     * Badge over the messages tab; setUnreadCount decides its text and visibility.
     */
    @BindView(R.id.unread)
    TextView unread;

    /**
     * The page numbers are positions in tabFragments, so they must match the order in which
     * initView adds the fragments.
     */
    public static final int PAGE_HOME = 0;
    public static final int PAGE_MESSAGE = 1;
    public static final int PAGE_CHECK = 2;
    public static final int PAGE_CONNECT = 3;
    public static final int PAGE_ME = 4;

    /**
     * 消息中心。QmessageFragment/SmessageFragment call fragment1.UnreadCount from their initView,
     * so it is created before the pager gets its adapter.
     */
    public MessageFragment fragment1;
    HomeFragment homeFragment;
    CheckFragment checkFragment;
    ConnectFragment connectFragment;
    MeFragment meFragment;
    List<Fragment> tabFragments;
    ContentPagerAdapter contentAdapter;

    /**
     * SharedPreferences file and key that remember the privacy consent.
     */
    private static final String PRIVACY_SP = "kg_privacy";
    private static final String PRIVACY_AGREED = "privacy_agreed";
    /**
     * Built only when consent is missing; the click listeners reach the dialog through this field.
     */
    UserGloadDialog privacyDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // it has already happened.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        homeFragment = new HomeFragment();
        fragment1 = new MessageFragment();
        checkFragment = CheckFragment.newInstance();
        connectFragment = new ConnectFragment();
        meFragment = new MeFragment();

        // Changing this order shifts the pages that the PAGE_ constants and the tab clicks open.
        tabFragments = new ArrayList<>();
        tabFragments.add(homeFragment);
        tabFragments.add(fragment1);
        tabFragments.add(checkFragment);
        tabFragments.add(connectFragment);
        tabFragments.add(meFragment);

        contentAdapter = new ContentPagerAdapter(this);
        tabViewPager.setAdapter(contentAdapter);
        // Every page stays alive: the fragments register with EventBus in initView and break when
        // their views are built a second time.
        tabViewPager.setOffscreenPageLimit(tabFragments.size() - 1);

        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);
        tab4.setOnClickListener(this);
        middimg.setOnClickListener(this);

        // Starts on home and hides the badge until a count arrives.
        showPage(PAGE_HOME);
        setUnreadCount(0);
    }

    @Override
    protected void initData() {
        SharedPreferences sp = getSharedPreferences(PRIVACY_SP, Context.MODE_PRIVATE);
        // Consent given on an earlier run skips the dialog and goes straight to location and push
        // setup.
        if (sp.getBoolean(PRIVACY_AGREED, false)) {
            appl.initBaiduLocationAndJpush();
        } else {
            showPrivacyDialog();
        }
    }

    /**
     * 用户隐私政策弹窗：同意后记住并初始化定位和推送，不同意则退出。
     */
    private void showPrivacyDialog() {
        privacyDialog = new UserGloadDialog(this);
        // Not cancelable, so the back key cannot close it; the user has to pick one of the two
        // buttons.
        privacyDialog.setCancelable(false);
        privacyDialog.setLeftButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is written first so that later starts skip the dialog; apply saves it in
                // the background.
                getSharedPreferences(PRIVACY_SP, Context.MODE_PRIVATE).edit().putBoolean(PRIVACY_AGREED, true).apply();
                privacyDialog.dismiss();
                appl.initBaiduLocationAndJpush();
            }
        });
        privacyDialog.setCancelDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();
                // Declining closes this activity without running any setup.
                finish();
            }
        });
        privacyDialog.updateShow();
    }

    @Override
    public void onClick(View v) {
        if (v == tab1) {
            showPage(PAGE_HOME);
        } else if (v == tab2) {
            showPage(PAGE_MESSAGE);
        } else if (v == tab3) {
            showPage(PAGE_CONNECT);
        } else if (v == tab4) {
            showPage(PAGE_ME);
        } else if (v == middimg) {
            // The check page reads the logged-in user as soon as it is shown.
            if (appl.loginbean != null && appl.loginbean.getUser() != null) {
                showPage(PAGE_CHECK);
            } else {
                // Without a logged-in user, the pager stays where it is and a toast appears
                // instead.
                ToastUtils.show("请您先登陆！");
            }
        }
    }

    /**
     * Shows the page and colours the tab that belongs to it; the others turn grey.
     */
    public void showPage(int page) {
        // Passing false jumps without the scroll animation, so the pages in between are not swept
        // past.
        tabViewPager.setCurrentItem(page, false);
        // The check page has no tab, so showPage(PAGE_CHECK) turns all four tabs grey; for
        // PAGE_ME, only tab4 lights up.
        setTab(tab1Img, tab1Txt, page == PAGE_HOME, R.mipmap.kg_ic_tab_home_sele, R.mipmap.kg_ic_tab_home_unsele);
        setTab(tab2Img, tab2Txt, page == PAGE_MESSAGE, R.mipmap.kg_ic_tab_message_sele, R.mipmap.kg_ic_tab_message_unsele);
        setTab(tab3Img, tab3Txt, page == PAGE_CONNECT, R.mipmap.kg_ic_tab_connect_sele, R.mipmap.kg_ic_tab_connect_unsele);
        setTab(tab4Img, tab4Txt, page == PAGE_ME, R.mipmap.kg_ic_tab_me_sele, R.mipmap.kg_ic_tab_me_unsele);
    }

    private void setTab(ImageView img, TextView txt, boolean selected, int seleRes, int unseleRes) {
        img.setImageResource(selected ? seleRes : unseleRes);
        txt.setTextColor(getResources().getColor(selected ? R.color.text_selected : R.color.gray9));
    }

    /**
     * 消息角标：total unread count over approvals and system notifications, hidden at 0.
     */
    public void setUnreadCount(int count) {
        // Guards against a call made before the views are bound or after they are cleared.
        if (unread == null) return;
        if (count > 0) {
            // Counts above 99 are capped: 5 shows 5, and 150 shows 99+. Zero or a negative count
            // hides the badge.
            unread.setText(count > 99 ? "99+" : String.valueOf(count));
            unread.setVisibility(View.VISIBLE);
        } else {
            unread.setVisibility(View.GONE);
        }
    }

    /**
     * 检查版本。Called by HomeFragment after a login; the answer is only logged.
     */
    public void checkVersion() {
        // The request is tagged with this activity, and its answer comes back to onDataSuccess
        // under checkVersionCode.
        NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.checkVersion)
                .addParam("type", "android")
                .addParam("version", SystemInfo.getVersionName(this))
                .tag(this)
                .enqueue(HttpConfig.checkVersionCode, this);
    }

    @Override
    public void onDataSuccess(int requestCode, Object data, String json) {
        // Answers with any other request code are ignored here.
        if (requestCode == HttpConfig.checkVersionCode) {
            LogUtils.e("检查版本结果：" + json);
            try {
                // The anonymous TypeToken subclass keeps the generic type, so Gson can build a
                // kule_BaseBean<Object>.
                Type type = new TypeToken<kule_BaseBean<Object>>() {
                }.getType();
                kule_BaseBean<Object> bean = new Gson().fromJson(json, type);
                // A non-zero code counts as a failure, and its message is logged. A null bean,
                // which Gson returns for empty input, is skipped.
                if (bean != null && bean.getCode() != 0) {
                    LogUtils.e("检查版本失败：" + bean.getMsg());
                }
            } catch (JsonSyntaxException e) {
                // Malformed JSON is only printed, and the screen is not affected.
                e.printStackTrace();
            }
        }
    }

    /**
     * checkVersion is the only request sent from this class, so the version-check log text fits
     * every failure that arrives here.
     */
    @Override
    public void onDataFailure(int requestCode, int errorCode, String msg, boolean isNetError) {
        // A failed version check is not worth a message.
        LogUtils.e("检查版本失败：" + msg);
    }

    /**
     * Logout and account deletion ("gone") bring the user back to the home page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean bean) {
        // Comparing from the literal side keeps a null type from throwing.
        if ("gone".equals(bean.getType())) {
            showPage(PAGE_HOME);
            setUnreadCount(0);
        }
    }

    /**
     * Pages come straight from tabFragments.
     */
    class ContentPagerAdapter extends BaseFragmentAdapter {
        public ContentPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public Fragment getItem(int position) {
            // Each position returns the same fragment instance every time, because the pages are
            // built once in initView.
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
