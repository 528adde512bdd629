/*
 * Shows a scrollable, pull-to-refresh list of type groups fetched from the server and lets the
 * user pick one item. getinfo posts the request, and onDataSuccess parses the reply into a list of
 * beans. addview then builds one group per bean, and addTags turns each bean's children into
 * clickable tags. Tapping a tag posts an EventBusBean with key "limitedspace_types" carrying that
 * bean and closes the activity, so the choice is handed back through the event bus. The title area
 * reacts to scrolling once the header image's height is measured.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.EventBusBean;
import cn.valsatix.konggangproject.Base_element.kule_BaseBean;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.ObservableScrollView;
import cn.valsatix.konggangproject.View.TagLayout;
import cn.valsatix.konggangproject.activity.ScrollerChangedTilteActivity;
import cn.valsatix.konggangproject.bean.ElementTypes_Bean;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.util.ToastUtil;
import com.android.lib.widget.NavigationBar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import common.android.https.builder.PostBuilder;
import common.android.https.config.HttpConfig;
import common.android.https.network.NetWorkRequest;
import common.android.https.response.NetworkOkHttpResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 安全要素  返回事件类型
 */
public class SafeElement_TypesActivity extends ScrollerChangedTilteActivity implements NetworkOkHttpResponse {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    /**
     * One params object is shared by every tag view, so changing it changes all tags. Its margins,
     * in pixels, are set in initData.
     */
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Reused for every request and cleared before each fill.
     */
    Map<String, String> paramsPost = new HashMap<>();
    @BindView(R.id.root_ly)
    LinearLayout rootLy;
    @BindView(R.id.titlely)
    RelativeLayout mtitlely;
    @BindView(R.id.scrollView)
    ObservableScrollView mscrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title_bg_img)
    ImageView titleBgImg;
    @BindView(R.id.ly1)
    RelativeLayout ly1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFitsyswindow(false);
        super.onCreate(savedInstanceState);
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receiveEventBusBean(EventBusBean event) {

    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // titlely is set before super.initView() runs, while mnavigationBar and scrollView are set
        // only after it.
        titlely = mtitlely;
        super.initView();
        mnavigationBar = navigationBar;
        scrollView = mscrollView;
        navigationBar.mLeftTextView.setText("受限空间");
        navigationBar.mLeftTextView.setVisibility(View.VISIBLE);
        navigationBar.mLeftTextView.setLetterSpacing(0.2f);
        navigationBar.mLeftTextView.getPaint().setFakeBoldText(true);
        navigationBar.setTextColorWhite();

        titleBgImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleBgImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The scroll range for the title effect is the header image height minus 85 dp
                // converted by dip2px. For example, a 600 px image at density 3 gives 600 - 255 =
                // 345.
                title_bg_img_Height = titleBgImg.getHeight() - dip2px(SafeElement_TypesActivity.this, 85);
                // The scroll listener is attached only after this height is known, so scroll
                // callbacks never see an unmeasured value.
                scrollView.setScrollViewListener(SafeElement_TypesActivity.this);
            }
        });


        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // After a 500 ms delay the old groups are cleared before refetching, so the reply
                // does not append a second copy of every group.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        rootLy.removeAllViews();
                        getinfo();
                    }
                }, 500);
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        getinfo();

        // Every tag gets margins of left 15, top 13, right 13 and bottom 15 pixels.
        layoutParams.setMargins(15, 13, 13, 15);
    }

    public void addTags(ElementTypes_Bean elementTypes_bean, TagLayout tagLayout) {
        TextView textView = new TextView(this);
        textView.setLayoutParams(layoutParams);
        textView.setText(elementTypes_bean.getLabel());
        textView.setTextSize(13);
        textView.setPadding(dip2px(this, 12), dip2px(this, 6), dip2px(this, 12), dip2px(this, 6));
        textView.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // The bean is stored on the view so the click handler can post it without another lookup.
        textView.setTag(elementTypes_bean);
        textView.setBackground(getResources().getDrawable(R.drawable.kule_corner_bg_smokewhite));
        textView.setTextColor(getResources().getColor(R.color.black60));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(SafeElement_TypesActivity.this, "您选择了" + textView.getText().toString());

                // Subscribers match on the event key "limitedspace_types", and finish() then
                // closes the picker.
                EventBus.getDefault().post(new EventBusBean("limitedspace_types", (ElementTypes_Bean) textView.getTag()));
                finish();

            }
        });
        tagLayout.addView(textView);
    }

    @Override
    public void getinfo() {
        showLoadingDialog("");
        paramsPost.clear();
        // withTree=true and type=4 are the only parameters. The reply comes back to onDataSuccess
        // under GetTypesById_Code.
        paramsPost.put("withTree", "true");
        paramsPost.put("type", "4");
        ((PostBuilder) NetWorkRequest.getRequestManager().post().url(HttpConfig.GetTypesById)).params(paramsPost).tag(this).enqueue(HttpConfig.GetTypesById_Code, this);

    }


    @Override
    public void onDataSuccess(int requestCode, Object resultData, String resultDesc) {
        // The spinner and loading dialog are stopped on every reply, including replies for other
        // request codes.
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        if (requestCode == HttpConfig.GetTypesById_Code) {
            LogUtils.e("查询质量管理分类列表结果：" + getLongJson(resultDesc));
            try {
                Type type = new TypeToken<kule_BaseBean<List<ElementTypes_Bean>>>() {
                }.getType();
                kule_BaseBean<List<ElementTypes_Bean>> bean = new Gson().fromJson(resultDesc, type);
                // A code of 0 counts as success. Any other code shows the server's msg, and a null
                // bean shows nothing. A null data list adds no groups.
                if (bean != null && bean.getCode() == 0) {
                    if (bean.getData() != null)
                        for (ElementTypes_Bean elementTypes_bean : bean.getData()) {
                            addview(elementTypes_bean);
                        }
                } else if (bean != null)
                    showToastMessage(bean.getMsg());
            } catch (JsonSyntaxException e) {
                // Malformed JSON is reported with a toast instead of crashing the screen.
                e.printStackTrace();
                showToastMessage("数据解析失败");
            }
        }
    }

    @Override
    public void onDataFailure(int requestCode, int serverCode, String errorMessage, boolean connceted) {
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        commonFail(errorMessage, connceted);
    }

    public void addview(ElementTypes_Bean elementTypes_bean) {
        // Each bean becomes one inflated view_types group, with its label in t1 and one tag per
        // child in tagly. Groups are appended to rootLy in reply order.
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_types, null);
        ((TextView) view.findViewById(R.id.t1)).setText(elementTypes_bean.getLabel());
        TagLayout tagLayout = view.findViewById(R.id.tagly);  //标签容器


        //标签
        for (ElementTypes_Bean elementTypes_bean1 : elementTypes_bean.getChildren()) {
            addTags(elementTypes_bean1, tagLayout);
        }


        rootLy.addView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limitedspace_types;
    }

}
