/*
 * Quality-management home screen: a transparent title bar above two visible entry tiles. The first
 * tile opens QualityManagerActivity and the second opens QMakePlaneActivity. initView sets the
 * tiles' labels, the second tile's image and the click listeners. onClick picks the target
 * activity for the tapped tile and starts it. The network callbacks and initData are empty, so
 * this screen loads no data itself.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;

import com.android.lib.util.ScreenManager;
import com.android.lib.widget.NavigationBar;
import com.bumptech.glide.Glide;

import common.android.https.response.NetworkOkHttpResponse;

public class QualityMainActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.ly1)
    RelativeLayout ly1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.ly2)
    RelativeLayout ly2;
    @BindView(R.id.t3)
    TextView t3;
    @BindView(R.id.ly3)
    RelativeLayout ly3;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFitsyswindow(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDataSuccess(int requestCode, Object response, String msg) {

    }

    @Override
    public void onDataFailure(int requestCode, int stateCode, String msg, boolean isNetError) {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // The third tile is hidden, leaving two entries on screen.
        ly3.setVisibility(View.GONE);

        // Pushes the navigation bar down by appl.screenTopMargin. The cast assumes the bar's
        // parent is a LinearLayout.
        LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) navigationBar.getLayoutParams();
        params3.setMargins(0, appl.screenTopMargin, 0, 0);//4个参数按顺序分别是左上右下
        navigationBar.setLayoutParams(params3);

        navigationBar.setTitle("质量管理");
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);
        navigationBar.setTextColorWhite();

        ly1.setOnClickListener(this);
        ly2.setOnClickListener(this);
        ly3.setOnClickListener(this);

        t1.setText("质量检测");
        t2.setText("制定计划");

        // Only the second tile's image is loaded here; the other images keep whatever the layout
        // gives them.
        Glide.with(this).load(R.mipmap.kg_ic_makeplane).into(img2);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_safemanager;
    }

    @Override
    public void onClick(View v) {
        if (v == ly1) {
            intent = new Intent(QualityMainActivity.this, QualityManagerActivity.class);
        } else if (v == ly2) {
            intent = new Intent(QualityMainActivity.this, QMakePlaneActivity.class);
        }
        // intent holds the target chosen by the branches above, and the page is started with it.
        ScreenManager.getScreenManager().startPage(this, intent, true);
    }
}
