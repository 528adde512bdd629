/*
 * Fills the web page screen's navigation bar, web view and text fields and empties them again in
 * unbind. Both constructors must run on the main thread, as their annotation states.
 */
package cn.valsatix.konggangproject.activity.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

/**
 * Binds About_Activity's view fields by id. Each view is required, so a missing id or a wrong
 * view type throws during binding.
 */
public class About_Activity_ViewBinding implements Unbinder {
    private About_Activity target;

    @UiThread
    public About_Activity_ViewBinding(About_Activity target) {
        // Without an explicit root, the lookup runs over the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public About_Activity_ViewBinding(About_Activity target, View source) {
        this.target = target;

        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.aboutTxt = Utils.findRequiredViewAsType(source, R.id.about_txt, "field 'aboutTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        About_Activity target = this.target;
        // A second unbind throws here, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationBar = null;
        // Only the field is cleared here; the WebView itself is not destroyed by this call.
        target.webview = null;
        target.aboutTxt = null;
    }
}
