/*
 * Connects MainActivity's view fields to the views in its layout by id and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument form searches a
 * given view, so binding works against any subtree that holds these ids. unbind reverses every
 * assignment and can succeed only once.
 */
package cn.valsatix.konggangproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.ViewPagerSlide;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails with an exception
        // whose message uses the field text given here. Layout ids and field types must therefore
        // match the layout's views.
        target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewPager, "field 'tabViewPager'", ViewPagerSlide.class);
        target.mainTabsLayout = Utils.findRequiredViewAsType(source, R.id.main_tabs_layout, "field 'mainTabsLayout'", RelativeLayout.class);
        // Each tab is bound as three views, an ImageView, a TextView and its RelativeLayout
        // container, for tabs 1 to 4, with middimg bound between tab 2 and tab 3.
        target.tab1Img = Utils.findRequiredViewAsType(source, R.id.tab1_img, "field 'tab1Img'", ImageView.class);
        target.tab1Txt = Utils.findRequiredViewAsType(source, R.id.tab1_txt, "field 'tab1Txt'", TextView.class);
        target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", RelativeLayout.class);
        target.tab2Img = Utils.findRequiredViewAsType(source, R.id.tab2_img, "field 'tab2Img'", ImageView.class);
        target.tab2Txt = Utils.findRequiredViewAsType(source, R.id.tab2_txt, "field 'tab2Txt'", TextView.class);
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", RelativeLayout.class);
        target.middimg = Utils.findRequiredViewAsType(source, R.id.middimg, "field 'middimg'", ImageView.class);
        target.tab3Img = Utils.findRequiredViewAsType(source, R.id.tab3_img, "field 'tab3Img'", ImageView.class);
        target.tab3Txt = Utils.findRequiredViewAsType(source, R.id.tab3_txt, "field 'tab3Txt'", TextView.class);
        target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", RelativeLayout.class);
        target.tab4Img = Utils.findRequiredViewAsType(source, R.id.tab4_img, "field 'tab4Img'", ImageView.class);
        target.tab4Txt = Utils.findRequiredViewAsType(source, R.id.tab4_txt, "field 'tab4Txt'", TextView.class);
        target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab4, "field 'tab4'", RelativeLayout.class);
        target.unread = Utils.findRequiredViewAsType(source, R.id.unread, "field 'unread'", TextView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity no longer references these views, and code reading the
        // fields sees null.
        target.tabViewPager = null;
        target.mainTabsLayout = null;
        target.tab1Img = null;
        target.tab1Txt = null;
        target.tab1 = null;
        target.tab2Img = null;
        target.tab2Txt = null;
        target.tab2 = null;
        target.middimg = null;
        target.tab3Img = null;
        target.tab3Txt = null;
        target.tab3 = null;
        target.tab4Img = null;
        target.tab4Txt = null;
        target.tab4 = null;
        target.unread = null;
    }
}
