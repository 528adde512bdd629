// Plain stand-in for the Huawei cloud-meeting SDK (media picker): base of its screens. onCreate
// reads the extras (initParamsFromIntent), shows bindLayout() under a navigation bar, then calls
// initNavigation, initView and initData; onDestroy calls destroy. The bar's left text goes back
// (onBackClicked), its right text confirms (onSureClicked).
package com.huawei.hwmmediapicker.mediapicker.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseActivity extends Activity {
    protected NavigationBar navigationBar;

    private LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPresenter();
        initParamsFromIntent(getIntent() == null ? null : getIntent().getExtras());
        rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(bindLayout(), rootLayout, true);
        setContentView(rootLayout);
        initNavigation();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        destroy();
        super.onDestroy();
    }

    public abstract void setPresenter();

    public abstract void initParamsFromIntent(Bundle extras);

    public abstract int bindLayout();

    public abstract void initNavigation();

    public abstract void initView();

    public abstract void initData();

    /**
     * Releases what the screen holds; called from onDestroy. Public, as it overrides the hidden
     * Context.destroy() that android-all exposes.
     */
    public abstract void destroy();

    protected void onBackClicked() {
        onBackPressed();
    }

    protected void onSureClicked() {
    }

    /**
     * Puts the navigation bar on top of the screen, with the back and confirm texts.
     */
    protected void initNavigationBar(String backText, String sureText) {
        if (navigationBar == null) {
            navigationBar = new NavigationBar(this);
            rootLayout.addView(navigationBar, 0, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        navigationBar.setBackTextView(backText);
        navigationBar.setSureTextView(sureText);
    }

    public class NavigationBar extends LinearLayout {
        private final TextView backTextView;
        private final TextView sureTextView;

        NavigationBar(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            setPadding(padding, padding, padding, padding);
            backTextView = new TextView(context);
            backTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            backTextView.setOnClickListener(v -> onBackClicked());
            addView(backTextView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            sureTextView = new TextView(context);
            sureTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            sureTextView.setGravity(Gravity.END);
            sureTextView.setOnClickListener(v -> onSureClicked());
            addView(sureTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void setBackTextView(String text) {
            backTextView.setText(text);
        }

        public void setSureTextView(String text) {
            sureTextView.setText(text);
        }
    }
}
