/*
 * Fetches the project's inspection categories as a tree and shows each top-level category as a
 * titled section of tappable tags, one tag per child, with the child's count as a badge. initView
 * wires the collapsing title, pull-to-refresh and EventBus. initData and each refresh call
 * getinfo, whose response arrives in onDataSuccess and is turned into sections by addview and
 * addTags. Tapping a tag posts the chosen bean on EventBus and closes the screen. When the intent
 * flag ifFormCreateQualityReport is set, children with a count of zero and sections left with no
 * tags are hidden.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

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

public class ElementTypes_TypesActivity extends ScrollerChangedTilteActivity implements NetworkOkHttpResponse {
    @BindView(R.id.ly1)
    RelativeLayout ly1;
    @BindView(R.id.scrollView)
    ObservableScrollView mscrollView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.titlely)
    RelativeLayout mtitlely;
    @BindView(R.id.title_bg_img)
    ImageView titleBgImg;
    @BindView(R.id.root_ly)
    LinearLayout rootLy;
    boolean ifFormCreateQualityReport=false;//是否从创建质量报验单来
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    Map<String, String> paramsPost = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place while the base class runs
        // its own creation.
        setFitsyswindow(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        ifFormCreateQualityReport=getIntent().getBooleanExtra("ifFormCreateQualityReport",false);
        EventBus.getDefault().register(this);
        // The base-class title field is filled before super.initView runs, whereas the navigation
        // bar and scroll view fields below are filled only after it returns.
        titlely = mtitlely;
        super.initView();
        mnavigationBar = navigationBar;
        scrollView = mscrollView;
        navigationBar.mLeftTextView.setText("检测项目");
        navigationBar.mLeftTextView.setVisibility(View.VISIBLE);
        navigationBar.mLeftTextView.setLetterSpacing(0.2f);
        navigationBar.mLeftTextView.getPaint().setFakeBoldText(true);
        navigationBar.setTextColorWhite();
        titleBgImg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once, so the threshold is computed only on the first layout pass.
                titleBgImg.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                // The title starts changing once the scroll passes the image height less 85dp; for
                // example, a 600px image with dip2px returning 255 gives 345.
                title_bg_img_Height = titleBgImg.getHeight() - dip2px(ElementTypes_TypesActivity.this, 85);   //滚动开始效果临界高度
                // The scroll listener is attached only here, after the height is known, so no
                // scroll callback sees an unset threshold.
                scrollView.setScrollViewListener(ElementTypes_TypesActivity.this);
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.text_selected);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                        // Old sections are removed before the reload because onDataSuccess only
                        // appends; without this, every refresh would duplicate the list.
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
        // These margins, in pixels, apply to the single LayoutParams object that addTags gives to
        // every tag view.
        layoutParams.setMargins(5, 5, 5, 5);
    }

    public void addTags(ElementTypes_Bean bean, final TagLayout tagLayout, int count) {
        View view2 = LayoutInflater.from(this).inflate(R.layout.element_item, null, false);
        view2.setLayoutParams(layoutParams);
        final RelativeLayout itemLayout = (RelativeLayout) view2.findViewById(R.id.element_item_ly);
        final TextView t1 = (TextView) view2.findViewById(R.id.tag_t);
        t1.setText(bean.getLabel());

        // The bean rides on the text view's tag, so the click handler can post it without keeping
        // another reference.
        t1.setTag(bean);
        TextView tag_num = (TextView) view2.findViewById(R.id.tag_num);
        tag_num.setText(count + "");
        // Counts of 100 or more get a smaller font so three digits fit in the badge; a zero count
        // hides the badge but keeps its space.
        tag_num.setTextSize(count < 100 ? 11 : 9.5f);
        tag_num.setVisibility(count == 0 ? View.INVISIBLE : View.VISIBLE);
        itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(ElementTypes_TypesActivity.this, "您选择了" + t1.getText().toString());
                // Delivers the choice to whichever screen listens for "limitedspace_types", then
                // finishes so the user lands back there.
                EventBus.getDefault().post(new EventBusBean("limitedspace_types", (ElementTypes_Bean) t1.getTag()));
                finish();
            }
        });
        tagLayout.addView(itemLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_limitedspace_types;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void receiveEventBusBean(EventBusBean bean) {
    }

    @Override
    public void getinfo() {
        showLoadingDialog("");
        // paramsPost is a shared field, so it is cleared first to drop any values left over from
        // an earlier call.
        paramsPost.clear();
        paramsPost.put("projectID", appl.loginbean.getProject());
        paramsPost.put("withTree", "true");
        paramsPost.put("type", "1");
        ((PostBuilder) NetWorkRequest.getRequestManager().post()
                .url(HttpConfig.GetTypesById_whihNum)).params(paramsPost).tag(this).enqueue(HttpConfig.GetTypesById_whihNum_Code, this);
    }

    @Override
    public void onDataSuccess(int requestCode, Object requestData, String responseString) {
        // The spinner and loading dialog are stopped for every response, before the request code
        // is checked.
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        if (requestCode == HttpConfig.GetTypesById_whihNum_Code) {
            LogUtils.e("查询质量管理分类列表结果：" + getLongJson(responseString));
            try {
                // A TypeToken keeps the nested generic type, which would otherwise be lost to
                // erasure and leave Gson producing untyped maps.
                Type listType4 = new TypeToken<kule_BaseBean<List<ElementTypes_Bean>>>() {
                }.getType();
                kule_BaseBean<List<ElementTypes_Bean>> bean = new Gson().fromJson(responseString, listType4);
                // A code of 0 counts as success; any other code shows the server's message and
                // adds nothing. An empty body parses to null and is silently ignored.
                if (bean != null && bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        for (ElementTypes_Bean bean1 : bean.getData()) {
                            addview(bean1);
                        }
                    }

                } else if (bean != null) {
                    showToastMessage(bean.getMsg());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                showToastMessage("数据解析失败");
                return;
            }
        }
    }

    @Override
    public void onDataFailure(int requestCode, int responseCode, String errorMessage, boolean ifNetworkError) {
        swipeRefreshLayout.setRefreshing(false);
        dismissLoadingDialog();
        commonFail(errorMessage, ifNetworkError);
    }

    public void addview(ElementTypes_Bean bean) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_types, null);
        TextView titleText = view.findViewById(R.id.t1);
        titleText.setText(bean.getLabel());
        TagLayout tagLayout = view.findViewById(R.id.tagly);
        // Each child is given its parent's label before it becomes a tag, so the bean posted on a
        // tap also carries its section name.
        for (ElementTypes_Bean elementTypes_bean : bean.getChildren()) {
            elementTypes_bean.setParentName(bean.getLabel());
            if(ifFormCreateQualityReport) {//如果是添加检验单则未上报的不显示
                    if (elementTypes_bean.getValue()>0)
                    addTags(elementTypes_bean, tagLayout, elementTypes_bean.getValue());
            }else{
                addTags(elementTypes_bean, tagLayout, elementTypes_bean.getValue());
            }
        }
        // In filtered mode a section appears only if some child had a count above zero: children
        // counted 0 and 3 give one tag, while all zeros drop the section. Otherwise every section
        // is shown, even an empty one.
        if(ifFormCreateQualityReport) {//如果是添加检验单则未上报的不显示
            if (tagLayout.getChildCount() > 0) {
                rootLy.addView(view);
            }
        }else{
            rootLy.addView(view);
        }
    }
}
