/*
 * A clickable span without underline over the privacy statement words in the PhoneVerification
 * consent text. Taps pass through onClick into the UiHook click aspect as an AspectJ join point.
 * The body in onClick_aroundBody0 routes to the in-app privacy page with the privacy statement URL
 * and title, mirroring the service agreement span.
 */
package com.huawei.hwmconf.presentation.view.component;

import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmmobileconfui.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PhoneVerification$4 extends ClickableSpan {
    /**
     * Static join point description for onClick, built once when the class loads and reused for
     * each click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    /**
     * Owning view passed in by the constructor; no code in this span reads it.
     */
    final PhoneVerification owner;

    static {
        ajc$preClinit();
    }

    // Join point describing onClick for the UiHook click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("PhoneVerification.java", PhoneVerification$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                "com.huawei.hwmconf.presentation.view.component.PhoneVerification$4", "android.view.View", "widget", "",
                "void"), 207);
    }

    PhoneVerification$4(PhoneVerification phoneVerification) {
        this.owner = phoneVerification;
    }

    /**
     * Leaves out super, so the default link color and underline are not drawn. Only the underline
     * is switched off here, and the color comes from the owner's ForegroundColorSpan.
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }

    // Opens the privacy statement page, run through the UiHook click aspect
    static final void onClick_aroundBody0(PhoneVerification$4 span, View view, JoinPoint joinPoint) {
        // HWMBizSdk's privacy API maps the resource URL to the one actually opened, and encoding
        // keeps the URL and title intact as single query values.
        Router.openUrl("cloudlink://hwmeeting/launcher?page=Privacy&requestUrl="
            + Uri.encode(HWMBizSdk.getPrivacyApi().getPrivacyUrl(Utils.getResContext().getString(R.string.hwmconf_privacy_privacy_url)))
            + "&pageTitle=" + Uri.encode(Utils.getResContext().getString(R.string.hwmconf_privacy_page_privacy_title)));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            UiHook hook = UiHook.aspectOf();
            Object[] args = {this, view, joinPoint};
            hook.aroundJoinClickPoint(new PhoneVerification$4$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows checked or unchecked throwables without wrapping them, relying on generic erasure.
     * The return type exists only so the call site can use throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
