/*
 * Shows the details of one safety check that was opened from a system notification. initView reads
 * the notification extra, then sets up a four-column attachment grid, a horizontal recipient strip
 * and a full-screen photo pager. initData sends two POST requests that both read that
 * notification, so initView must have set it first: one marks the message read, the other fetches
 * the check detail. Both replies come back to onDataSuccess, keyed by request code. The detail
 * reply fills the text views, rebuilds the recipients through setSendToMen and refills the
 * attachment list that the grid and the pager share. The bar's back button and the back key first
 * close any visible photo overlay and only then leave the screen.
 */
package cn.valsatix.konggangproject.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.View.HackViewPager;
import cn.valsatix.konggangproject.View.ObservableScrollView;
import cn.valsatix.konggangproject.activity.ConnectBook.Connect_Detail_Activity;
import cn.valsatix.konggangproject.activity.SafeManager.ZoomImageView;
import cn.valsatix.konggangproject.activity.adapter.Check_Pic_Adapter1;
import cn.valsatix.konggangproject.activity.adapter.MansSeleted_Adapter;
import cn.valsatix.konggangproject.bean.AttachmentsBean;
import cn.valsatix.konggangproject.bean.ConnectManBean;
import cn.valsatix.konggangproject.bean.ListSeleMansBean;
import cn.valsatix.konggangproject.bean.SQCheckDetailBean;
import cn.valsatix.konggangproject.bean.SysNotifyBean;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.util.ScreenManager;
import com.android.lib.widget.NavigationBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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

/**
 * The activity is its own network callback and click listener, so every reply and the bar's back
 * button are handled by the methods below.
 */
public class SQDailyCheckActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {

    @BindView(R.id.root_ly)
    RelativeLayout rootLy;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollView)
    ObservableScrollView scrollView;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t1_ly)
    RelativeLayout t1Ly;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line4)
    View line4;
    @BindView(R.id.img_recy)
    RecyclerView imgRecy;
    Check_Pic_Adapter1 adapter;
    @BindView(R.id.edt1)
    EditText edt1;
    @BindView(R.id.tc1)
    TextView tc1;
    @BindView(R.id.tt1)
    TextView tt1;
    @BindView(R.id.tc2)
    TextView tc2;
    @BindView(R.id.tt2)
    TextView tt2;
    @BindView(R.id.tc3)
    TextView tc3;
    @BindView(R.id.tt3)
    TextView tt3;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.addmen)
    ImageView addmen;
    @BindView(R.id.men_recy)
    RecyclerView menRecy;
    @BindView(R.id.linely)
    RelativeLayout linely;
    @BindView(R.id.ly1)
    RelativeLayout ly1;
    @BindView(R.id.nextbut)
    TextView nextbut;
    @BindView(R.id.nobut)
    TextView nobut;
    @BindView(R.id.nextmanly)
    RelativeLayout nextmanly;
    @BindView(R.id.tc4)
    TextView tc4;
    @BindView(R.id.tt4)
    TextView tt4;
    @BindView(R.id.line5)
    View line5;
    @BindView(R.id.tc5)
    TextView tc5;
    @BindView(R.id.tt5)
    TextView tt5;

    @BindView(R.id.go_camera)
    TextView goCamera;
    @BindView(R.id.go_album)
    TextView goAlbum;
    @BindView(R.id.cancle_photo)
    TextView canclePhoto;
    @BindView(R.id.getphoto_lay)
    RelativeLayout getphotoLay;
    @BindView(R.id.middleview)
    View middleview;
    @BindView(R.id.bottomview)
    View bottomview;
    @BindView(R.id.getphoto_lay1)
    RelativeLayout getphotoLay1;

    @BindView(R.id.photoviewpager)
    HackViewPager photoviewpager;
    @BindView(R.id.shenpily)
    RelativeLayout shenpily;
    @BindView(R.id.photoviewly)
    RelativeLayout photoviewly;
    @BindView(R.id.showimgcount)
    TextView showimgcount;
    @BindView(R.id.tt_cs)
    TextView ttCs;
    @BindView(R.id.line_cs)
    View lineCs;
    @BindView(R.id.tc6)
    TextView tc6;

    /**
     * This is the single attachment list that the grid adapter, the pager adapter and the detail
     * reply all use. It is cleared and refilled in place rather than replaced, so views built over
     * it see each new reply.
     */
    List<AttachmentsBean> list = new ArrayList<>();
    /**
     * Both request methods reuse this map, and each one clears it before putting in its own keys.
     */
    HashMap<String, String> paramsPost = new HashMap<>();
    MansSeleted_Adapter madapter;
    SamplePagerAdapter samplePagerAdapter;
    SQCheckDetailBean detail;
    SysNotifyBean message;

    @Override
    protected void initView() {
        // Both requests in initData call methods on this object, so a missing "SysMessage" extra
        // leaves it null and they throw NullPointerException.
        message = (SysNotifyBean) getIntent().getSerializableExtra("SysMessage");


        navigationBar.mBackButton.setOnClickListener(this);
        navigationBar.setTitle("安全检测详情");

        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh sends no new request. The spinner is simply turned off after
                // 500 ms.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 500);
            }
        });

        imgRecy.setLayoutManager(new GridLayoutManager(this, 4));
        makescrollerbetter(imgRecy);
        setTextviewDraw("left", 30, tc1, R.mipmap.bimgis_man_sele);
        setTextviewDraw("left", 30, tc5, R.mipmap.bimgis_man_sele);

        samplePagerAdapter = new SamplePagerAdapter(list);
        photoviewpager.setAdapter(samplePagerAdapter);
        photoviewpager.setCurrentItem(2);
        photoviewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is one-based. For example, position 0 in a pager of 5 pages reads
                // "1/5".
                showimgcount.setText((position + 1) + "/" + samplePagerAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // The grid adapter is given imgRecy's width, which is only measured after layout, so the
        // adapter is built in the first global-layout callback. The listener removes itself first
        // so the adapter is created only once.
        imgRecy.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imgRecy.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                adapter = new Check_Pic_Adapter1(SQDailyCheckActivity.this, list, imgRecy.getWidth(), new BaseRecyclerViewAdapter.OnViewClickListener() {
                    @Override
                    public void onViewClick(int position, int i) {


                        // A tap points the pager at the shared list and refreshes it. Because
                        // getItemPosition returns POSITION_NONE, every page is rebuilt. The
                        // overlay is then shown and the pager jumps to the tapped index.
                        samplePagerAdapter.setImgurl(list);
                        samplePagerAdapter.notifyDataSetChanged();
                        photoviewly.setVisibility(View.VISIBLE);
                        photoviewpager.setCurrentItem(position);
                        showimgcount.setText((position + 1) + "/" + samplePagerAdapter.getCount());


                    }
                });
                imgRecy.setAdapter(adapter);

            }
        });

        menRecy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        makescrollerbetter(menRecy);

    }

    /**
     * Each attachment is mapped, in order, to BASE_URL_file followed by its file name. An empty
     * input gives an empty list.
     */
    private List<Object> getListObject(List<AttachmentsBean> list) {
        List<Object> list1 = new ArrayList<>();
        for (AttachmentsBean item : list) {
            list1.add(HttpConfig.BASE_URL_file + item.getFileName());
        }
        return list1;
    }

    @Override
    protected void initData() {
        getMessageRead();
        getSQCheckDeatil();
    }

    /**
     * The check is looked up by the notification's fid and createTime. The reply arrives in
     * onDataSuccess under QueryQuerySecurityCheckWorkAttendance_Code.
     */
    public void getSQCheckDeatil() {
        paramsPost.clear();
        paramsPost.put("id", message.getFid());
        paramsPost.put("createTime", message.getCreateTime());
        NetWorkRequest.getRequestManager().post().
                url(HttpConfig.QueryQuerySecurityCheckWorkAttendance)//接口地址
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.QueryQuerySecurityCheckWorkAttendance_Code, SQDailyCheckActivity.this);
    }

    /**
     * The notification is marked read for the logged-in user's project, using its type and id. The
     * reply is matched by Qmessage_read_Code.
     */
    public void getMessageRead() {
        paramsPost.clear();
        paramsPost.put("projectID", appl.loginbean.getProject());
        paramsPost.put("type", message.getType() + "");
        paramsPost.put("id", message.getId());
        NetWorkRequest.getRequestManager().post().
                url(HttpConfig.Qmessage_read)//接口地址
                .params(paramsPost)
                .tag(this)
                .enqueue(HttpConfig.Qmessage_read_Code, SQDailyCheckActivity.this);
    }

    /**
     * The first call creates the recipient adapter over selebean's list and attaches it to
     * menRecy. Later calls hand it the list again and redraw every row. A click of type 1 opens
     * the contact detail page for that person. Any other type removes the row.
     */
    public void setSendToMen() {
        if (madapter == null) {
            madapter = new MansSeleted_Adapter(SQDailyCheckActivity.this, selebean.getList(), false, new BaseRecyclerViewAdapter.OnViewClickListener() {
                @Override
                public void onViewClick(int position, int type) {
                    if (type == 1) {
                        Intent intent = new Intent(SQDailyCheckActivity.this, Connect_Detail_Activity.class);
                        intent.putExtra("ConnectMan", madapter.mData.get(position));
                        ScreenManager.getScreenManager().startPage(SQDailyCheckActivity.this, intent, true);

                    } else {
                        madapter.mData.remove(position);
                        madapter.notifyItemRemoved(position);
                        // Rows after the removed one shift down, so they are rebound with their
                        // new positions. For example, removing index 1 from 4 items leaves 3, and
                        // 2 rows starting at index 1 are refreshed.
                        madapter.notifyItemRangeChanged(position, madapter.mData.size() - position);
                        // When the last recipient is removed, the strip is hidden.
                        menRecy.setVisibility(madapter.mData.size() == 0 ? View.GONE : View.VISIBLE);
                    }
                }
            });
            menRecy.setAdapter(madapter);

        } else {
            madapter.mData = selebean.getList();
            madapter.notifyDataSetChanged();
        }


    }

    /**
     * This list is filled from sendToUsers on each detail reply. It is cleared first, so a
     * repeated reply does not add duplicate people.
     */
    ListSeleMansBean selebean = new ListSeleMansBean();

    /**
     * Each branch parses msg as a kule_BaseBean JSON body of its own type. Malformed JSON is
     * caught and only printed, so the screen keeps whatever it showed before.
     */
    @Override
    public void onDataSuccess(int code, Object message, String msg) {
        Type listType;
        switch (code) {
            case HttpConfig.QueryQuerySecurityCheckWorkAttendance_Code:
                LogUtils.e("获取安全质量检查详情=" + msg);
                try {
                    listType = new TypeToken<kule_BaseBean<SQCheckDetailBean>>() {
                    }.getType();
                    kule_BaseBean<SQCheckDetailBean> baseBean = new Gson().fromJson(msg, listType);
                    // Fields are applied only when the body carries data and code 0. Any other
                    // non-null body has its msg shown as a toast.
                    if (baseBean != null && baseBean.getData() != null&&baseBean.getCode()==0) {

                        detail=baseBean.getData();
                        t1.setText(detail.getSecurityID());

                        edt1.setText(detail.getDesc());

                        tc2.setText(detail.getCheckUnit());

                        // The text shows lastModifyTime without its first five characters. For
                        // example, a 16-character value shows its last 11 characters, and a
                        // 5-character value shows an empty string.
                        tc3.setText(detail.getLastModifyTime().substring(5,detail.getLastModifyTime().length()));

                        selebean.getList().clear();
                        for (SQCheckDetailBean.SendToUsersBean item : detail.getSendToUsers()) {

                            // Each user entry's get_$0 and get_$1 values become one
                            // ConnectManBean, in the order the reply lists them.
                            selebean.getList().add(new ConnectManBean(item.get_$0(), item.get_$1()));

                        }
                        setSendToMen();
                        list.clear();
                        // at most 8 attachments are shown
                        for(int i=0;i<8&&i<detail.getAttachments().size();i++){
                            list.add(detail.getAttachments().get(i));
                        }
                        t2.setText(detail.getSendToUser());

                        // Before the first layout there is no adapter yet; it is then built over this list.
                        if (adapter != null) {
                            adapter.mData = list;
                            adapter.notifyDataSetChanged();
                        }

                        // A result of 1 shows the "consistent, passed" text. Any other value,
                        // including 0, shows the "inconsistent, failed" text.
                        t3.setText(detail.getResult()==1?"检查结果与申报备案情况一致，检查合格":"检查结果与申报备案情况不一致，检查不合格");

                    } else if (baseBean != null) {
                        showToastMessage(baseBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }



                break;

            // For the read receipt, only a non-zero code is surfaced, as a toast. A successful
            // reply stays silent.
            case HttpConfig.Qmessage_read_Code:
                LogUtils.e("系统通知消息已读=" + msg);
                try {
                    listType = new TypeToken<kule_BaseBean<Object>>() {
                    }.getType();
                    kule_BaseBean<Object> baseBean = new Gson().fromJson(msg, listType);
                    if (baseBean != null && baseBean.getCode() != 0) {
                        showToastMessage(baseBean.getMsg());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

                break;

        }
    }

    @Override
    public void onDataFailure(int code, int BusiCode, String msg, boolean dataIsNull) {
        // A failure of either request comes here. The loading dialog is dismissed and the message
        // and empty-data flag are passed to commonFail.
        dismissLoadingDialog();
        commonFail(msg, dataIsNull);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sq_daily_check;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        // If the photo picker or the photo viewer is showing, the first press only hides both. The
        // activity finishes only when neither is visible.
        if (v == navigationBar.mBackButton) {
            if (getphotoLay1.getVisibility() == View.VISIBLE || photoviewly.getVisibility() == View.VISIBLE) {
                getphotoLay1.setVisibility(View.GONE);
                photoviewly.setVisibility(View.GONE);
                return;
            }
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // The hardware back key follows the same rule. Returning true consumes the press so the
        // activity stays open, while every other key goes to the base class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getphotoLay1.getVisibility() == View.VISIBLE || photoviewly.getVisibility() == View.VISIBLE) {
                getphotoLay1.setVisibility(View.GONE);
                photoviewly.setVisibility(View.GONE);
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * This adapter drives the full-screen photo viewer. Each page is a new ZoomImageView whose
     * image is loaded from the attachment's file URL.
     */
    class SamplePagerAdapter extends PagerAdapter {

        List<AttachmentsBean> imgurl;

        public SamplePagerAdapter(List<AttachmentsBean> imgurl) {
            this.imgurl = imgurl;
        }

        public List<AttachmentsBean> getImgurl() {
            return imgurl;
        }

        public void setImgurl(List<AttachmentsBean> imgurl) {
            this.imgurl = imgurl;
        }

        @Override
        public int getCount() {
            // The count is the size of whichever list was last set. With the shared list it ranges
            // from 0 to 8.
            return imgurl.size();
        }

        @Override
        public Object instantiateItem(final ViewGroup container, int position) {
            // The view is returned at once so isViewFromObject can match it. It is added to the
            // container at once and gets its bitmap when loading finishes.
            final ZoomImageView photoView = new ZoomImageView(getApplicationContext());
            container.addView(photoView);
            // Glide is given the application context, so the load follows the application's
            // lifecycle rather than this activity's.
            Glide.with(SQDailyCheckActivity.this.getApplicationContext())
                    .asBitmap()
                    .load(HttpConfig.BASE_URL_file + imgurl.get(position).getFileName())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            photoView.setImageBitmap(resource);
                        }
                    });
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page is identified by its view, because instantiateItem returns the view itself as
            // the page key.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // When the pager drops a page, its view is taken out of the container, which balances
            // the addView in instantiateItem.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE; // 返回值为POSITION_NONE时会重新加载该页面
        }
    }
}
