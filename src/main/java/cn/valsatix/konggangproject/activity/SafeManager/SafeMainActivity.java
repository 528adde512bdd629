/*
 * Safety-management menu screen with three panels, each of which opens a different activity.
 * initView pushes the navigation bar down by the app's top margin, titles it, and makes this class
 * the click handler for all three panels. onClick picks the target activity by which panel was
 * tapped, adds a "title" extra and starts it through ScreenManager. The lifecycle overrides only
 * delegate to the base class.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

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

import common.android.https.response.NetworkOkHttpResponse;

public class SafeMainActivity extends BaseActivity implements NetworkOkHttpResponse, View.OnClickListener {


    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;

    @BindView(R.id.ly1)
    RelativeLayout ly1;
    @BindView(R.id.ly2)
    RelativeLayout ly2;
    @BindView(R.id.ly3)
    RelativeLayout ly3;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.t1)
    TextView t1;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.t3)
    TextView t3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFitsyswindow(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) navigationBar.getLayoutParams();
        // The top margin comes from appl.screenTopMargin, so the transparent bar sits below that
        // offset rather than at the window's top edge.
        layoutParams.setMargins(0, appl.screenTopMargin, 0, 0);
        navigationBar.setLayoutParams(layoutParams);
        navigationBar.setTitle("安全管理");
        navigationBar.setNavigationBarBackgroundColor(R.color.transparent);
        navigationBar.setTextColorWhite();

        ly1.setOnClickListener(this);
        ly2.setOnClickListener(this);
        ly3.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds the last intent built in onClick and is overwritten on each tap.
     */
    Intent intent;

    @Override
    public void onClick(View v) {

        // ly1 opens SManagerActivity, ly2 opens SaftyDataActivity and ly3 opens
        // SVideoManagerActivity. SVideoManagerActivity shows the "title" extra in its navigation
        // bar.
        if (v == ly1) {
            intent = new Intent(this, SManagerActivity.class);
            intent.putExtra("title", "受限空间");
        } else if (v == ly2) {
            intent = new Intent(this, SaftyDataActivity.class);
            intent.putExtra("title", "安全资料");

        } else if (v == ly3) {
            intent = new Intent(this, SVideoManagerActivity.class);
            intent.putExtra("title", "安全教育");


        }
        // The flag true is passed to ScreenManager.startPage unchanged.
        ScreenManager.getScreenManager().startPage(this, intent, true);
    }

    @Override
    public void onDataSuccess(int requestCode, Object resultData, String resultDesc) {

    }

    @Override
    public void onDataFailure(int requestCode, int serverCode, String errorMessage, boolean connceted) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_safemanager;
    }

}
