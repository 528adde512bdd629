package cn.valsatix.konggangproject.activity.login;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;

import com.android.lib.util.SystemInfo;
import com.android.lib.widget.NavigationBar;

/**
 * 网页：shows the page of the "url" extra under the "title" extra. Without a url it is the app's
 * short introduction (name and version).
 * PrivacyPolicy_Activity and UserXieYi_Activity show their fixed pages through it.
 */
public class About_Activity extends BaseActivity {

    @BindView(R.id.navigationBar)
    NavigationBar navigationBar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.about_txt)
    TextView aboutTxt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webpage;
    }

    protected String getPageTitle() {
        String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? "简介" : title;
    }

    protected String getPageUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    protected void initView() {
        navigationBar.setTitle(getPageTitle());
        webview.getSettings().setJavaScriptEnabled(true);
        // Links open inside the page instead of in a browser.
        webview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        String url = getPageUrl();
        if (TextUtils.isEmpty(url)) {
            webview.setVisibility(View.GONE);
            aboutTxt.setVisibility(View.VISIBLE);
            aboutTxt.setText(getApplicationInfo().loadLabel(getPackageManager()) + "  v" + SystemInfo.getVersionName(this));
        } else {
            aboutTxt.setVisibility(View.GONE);
            webview.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webview.getVisibility() == View.VISIBLE && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webview.destroy();
        super.onDestroy();
    }
}
