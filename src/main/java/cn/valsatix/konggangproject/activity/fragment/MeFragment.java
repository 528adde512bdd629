/*
 * Shows the personal-center page inside MainActivity: a header with avatar, name and role, and a
 * list of menu rows. Login state is read from mActivity.appl.loginbean each time it is needed.
 * onResume repaints the header from it, and clicks lead to the profile, signature-template or
 * settings page when a token exists, or to AccountLogin_Activity otherwise. onAttach must come
 * first, because most handlers dereference the MainActivity it stores. The mInitLayout and
 * mInitData flags let loadData run once, after initData has run and while the fragment is visible.
 */
package cn.valsatix.konggangproject.activity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseFragment;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.MainActivity;
import cn.valsatix.konggangproject.activity.adapter.MineInfo_Adapter;
import cn.valsatix.konggangproject.activity.login.AccountLogin_Activity;
import cn.valsatix.konggangproject.activity.login.MyInfo_Activity;
import cn.valsatix.konggangproject.activity.login.MyNameSign_Activity;
import cn.valsatix.konggangproject.activity.login.MySetting_Activity;
import cn.valsatix.konggangproject.bean.HomeEntity;
import cn.valsatix.konggangproject.util.LogUtils;
import cn.valsatix.konggangproject.util.RoleUtil;

import com.android.lib.Logger;
import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.ScreenManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import common.android.https.config.HttpConfig;
import common.android.https.response.NetworkOkHttpResponse;

import java.util.ArrayList;
import java.util.List;

/***
 * 个人中心
 */
public class MeFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, NetworkOkHttpResponse {
    /**
     * Tag passed to Logger for the load-state messages.
     */
    private static final String TAG = "MeFragment";
    @BindView(R.id.myinfo_logo_image)
    ImageView myinfoLogoImage;
    @BindView(R.id.student_name_text)
    TextView studentNameText;
    /**
     * Shows a role label from RoleUtil.roleList, and is hidden when logged out.
     */
    @BindView(R.id.myinfo_score_text)
    TextView myinfoScoreText;
    @BindView(R.id.myinfo_liner)
    LinearLayout myinfoLiner;
    @BindView(R.id.l1)
    LinearLayout l1;
    @BindView(R.id.recy)
    RecyclerView recy;

    /**
     * Created in initData over mMeEntityList. Row clicks return through the OnViewClickListener
     * given there, not through onItemClick.
     */
    MineInfo_Adapter adapter;
    /**
     * Menu rows in display order. The click handler maps index 0, index 1 and any other index to
     * their pages, so reordering the adds changes where each row leads.
     */
    private List<HomeEntity> mMeEntityList = new ArrayList<>();


    private boolean mInitLayout; // 布局是否初始化
    private boolean mInitData; // 数据是否初始化
    /**
     * Host stored in onAttach. Its appl.loginbean is the login state that every check in this
     * fragment reads.
     */
    private MainActivity mActivity;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    /**
     * The cast throws ClassCastException if the fragment is attached to any activity other than
     * MainActivity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (MainActivity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bimgis_fragment_me;
    }

    /**
     * Both views share onClick, which acts only when there is no loginbean or no token.
     */
    @Override
    protected void initView(View root) {
        myinfoLiner.setOnClickListener(this);
        erweimaImg.setOnClickListener(this);


    }

    @BindView(R.id.erweima_img)
    ImageView erweimaImg;

    /**
     * mInitLayout is set before initLoadData, so a fragment that is already visible loads at once,
     * and a hidden one waits for setUserVisibleHint(true). Each call appends three rows, so a
     * second call would show them twice.
     */
    @Override
    protected void initData() {
        mInitLayout = true;
        initLoadData(); // 尝试加载数据

        mMeEntityList.add(new HomeEntity(R.mipmap.kg_ic_me_personal_info, "个人信息"));

        mMeEntityList.add(new HomeEntity(R.mipmap.kg_ic_me_setting, "签名模板"));
        mMeEntityList.add(new HomeEntity(R.mipmap.kg_ic_me_setting, "设置"));
        recy.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new MineInfo_Adapter(mActivity, mMeEntityList, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int type) {
                // Every menu page needs a token. With a null loginbean or an empty token, any row
                // opens the login page. Example: position 2 with a token opens MySetting_Activity,
                // and so would any higher position.
                if (mActivity.appl.loginbean != null && !TextUtils.isEmpty(mActivity.appl.loginbean.getToken())) {
                    if (position == 0) {
                        Intent i = new Intent(getMyActivity(), MyInfo_Activity.class);
                        ScreenManager.getScreenManager().startPage(getMyActivity(), i, true);
                    } else if (position == 1) {
                        Intent i = new Intent(getMyActivity(), MyNameSign_Activity.class);
                        ScreenManager.getScreenManager().startPage(getMyActivity(), i, true);
                    } else {
                        Intent i = new Intent(getMyActivity(), MySetting_Activity.class);
                        ScreenManager.getScreenManager().startPage(getMyActivity(), i, true);
                    }
                } else {
                    Intent i = new Intent(getMyActivity(), AccountLogin_Activity.class);
                    ScreenManager.getScreenManager().startPage(getMyActivity(), i, true);
                }
            }
        });


        recy.setAdapter(adapter);
    }

    /**
     * Runs on every return to the page, so changes made on the login or profile pages appear
     * without a refresh. Logged in here means a non-null loginbean, a non-null user and a
     * non-empty token.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mActivity.appl.loginbean != null && mActivity.appl.loginbean.getUser() != null && !TextUtils.isEmpty(mActivity.appl.loginbean.getToken())) {
            // This nickname-or-username text is overwritten a few lines below. The visible name
            // ends up as the username, or as the phone number when the username is empty.
            this.studentNameText.setText(!TextUtils.isEmpty(mActivity.appl.loginbean.getUser().getNickName()) ? mActivity.appl.loginbean.getUser().getNickName() : mActivity.appl.loginbean.getUser().getUsername());
            // Roles are 1-based: role 2 shows roleList[1]. A role of 0, or one past the end of the
            // list, leaves the label's visibility unchanged.
            if (mActivity.appl.loginbean.getUser().getRole() >= 1 && mActivity.appl.loginbean.getUser().getRole() <= RoleUtil.roleList.length) {
                LogUtils.e("!!!!!!!!!!!!!!!!!!!" + RoleUtil.roleList[mActivity.appl.loginbean.getUser().getRole() - 1]);
                this.myinfoScoreText.setText(RoleUtil.roleList[mActivity.appl.loginbean.getUser().getRole() - 1]);
                this.myinfoScoreText.setVisibility(View.VISIBLE);
            }
            // The head-image path is appended to HttpConfig.BASE_URL. The head_image placeholder
            // shows while loading, and kg_ic_tj_headimg shows if the load fails, cropped to a
            // circle.
            Glide.with(getMyActivity()).load(HttpConfig.BASE_URL + mActivity.appl.loginbean.getUser().getHeadImage()).centerCrop().error(R.mipmap.kg_ic_tj_headimg).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.head_image).into(myinfoLogoImage);
            this.studentNameText.setVisibility(View.VISIBLE);
            this.studentNameText.setText(TextUtils.isEmpty(mActivity.appl.loginbean.getUser().getUsername()) ? mActivity.appl.loginbean.getUser().getPhone() : mActivity.appl.loginbean.getUser().getUsername());
            // Same 1-based lookup, bounded by comparing role - 1 with the list length. An
            // out-of-range role sets the text to empty.
            this.myinfoScoreText.setText(mActivity.appl.loginbean.getUser().getRole() >= 1 && mActivity.appl.loginbean.getUser().getRole() - 1 < RoleUtil.roleList.length ? RoleUtil.roleList[mActivity.appl.loginbean.getUser().getRole() - 1] : "");
        } else {
            // Logged-out state: the role is hidden, the name area becomes the login/register
            // prompt, and the avatar returns to the default image.
            myinfoScoreText.setVisibility(View.GONE);
            this.studentNameText.setText("登录/注册");
            this.myinfoScoreText.setText("");
            Glide.with(getMyActivity()).load(R.mipmap.kg_ic_tj_headimg).centerCrop().into(myinfoLogoImage);
        }

    }

    /**
     * Calls loadData only the first time three conditions hold together: the fragment is visible,
     * the layout is ready and data is not yet loaded. Calls made after loading only log.
     */
    private void initLoadData() {
        if (getUserVisibleHint() && mInitLayout && !mInitData) {
            // 当前页面可见，并且布局初始化完成，数据未初始化才进行数据加载
            loadData();
        } else if (mInitData) {
            // 数据已初始化
            Logger.e(TAG, "更新数据");
        }
    }

    private void loadData() {
        // The flag is set first, so later visibility changes do not load again.
        mInitData = true;
        Logger.e(TAG, "默认初始化加载数据");

    }

    /**
     * Becoming visible retries the load. Before initData has run, mInitLayout is false, so nothing
     * loads yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            initLoadData(); // 尝试加载数据
        }
    }

    /**
     * Falls back to getActivity(), with the same MainActivity cast, when onAttach has not stored
     * the host yet.
     */
    private MainActivity getMyActivity() {
        MainActivity activity = this.mActivity;
        return activity == null ? (MainActivity) getActivity() : activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TextUtils.isEmpty(mActivity.appl.loginbean.getToken());
    }

    /**
     * When a token exists, clicks on the header or the code image have no effect.
     */
    @Override
    public void onClick(View view) {
        // 未登录时点击跳转登录页
        if (mActivity.appl.loginbean == null || TextUtils.isEmpty(mActivity.appl.loginbean.getToken())) {
            Intent i = new Intent(getMyActivity(), AccountLogin_Activity.class);
            ScreenManager.getScreenManager().startPage(getMyActivity(), i, true);
        }

    }

    @Override
    public void onDataSuccess(int requestCode, Object entity, String msg) {

    }

    /**
     * Error reporting goes to the host's commonFail, passing along the message and the net flag.
     */
    @Override
    public void onDataFailure(int requestCode, int stateCode, String errorMsg, boolean net) {
        getMyActivity().commonFail(errorMsg, net);
    }

    private void goScan() {

    }

    /**
     * Request code checked in onActivityResult. The two keys below name the extras that carry the
     * decoded text and the bitmap.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    private static final String DECODED_CONTENT_KEY = "codedContent";
    private static final String DECODED_BITMAP_KEY = "codedBitmap";

    /**
     * Reads only a RESULT_OK reply to request 0 that has non-null data, and logs the returned
     * text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                //返回的文本内容
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                //返回的图片
                Bitmap bitmap = data.getParcelableExtra(DECODED_BITMAP_KEY);
                LogUtils.e("二维码扫描返回的结果=" + content);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles permission request 1. An empty grantResults array, as happens when the request
        // is interrupted, counts as denied and shows the toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                goScan();
            } else {
                mActivity.
                        showToastMessage("您已拒绝权限申请，无法打开相机扫码!");
            }
        }
    }
}
