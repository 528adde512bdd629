/*
 * Looks up nine views of MessageFragment under the given root view and stores them in the
 * fragment's fields. unbind clears the same nine fields and drops the target. Binding must come
 * after the fragment's view exists, and each construction pairs with one unbind.
 */
package cn.valsatix.konggangproject.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

/**
 * Binds MessageFragment's view fields by id. Each view is required, so a missing id or a wrong
 * view type throws during binding.
 */
public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    /**
     * Unlike the activity bindings, there is no decor-view constructor: the caller passes the
     * fragment's own view, and every lookup searches only below it.
     */
    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        // The navigation bar, the three message tab labels and the pager come first. The remaining
        // four views are the system-message area with its refresh layout, list and empty-state
        // text.
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
        target.msgTab1 = Utils.findRequiredViewAsType(source, R.id.msg_tab1, "field 'msgTab1'", TextView.class);
        target.msgTab2 = Utils.findRequiredViewAsType(source, R.id.msg_tab2, "field 'msgTab2'", TextView.class);
        target.msgTab3 = Utils.findRequiredViewAsType(source, R.id.msg_tab3, "field 'msgTab3'", TextView.class);
        target.messagePager = Utils.findRequiredViewAsType(source, R.id.message_pager, "field 'messagePager'", ViewPager.class);
        target.sysLy = Utils.findRequiredViewAsType(source, R.id.sys_ly, "field 'sysLy'", LinearLayout.class);
        target.sysSwip = Utils.findRequiredViewAsType(source, R.id.sys_swip, "field 'sysSwip'", SwipeRefreshLayout.class);
        target.sysRecy = Utils.findRequiredViewAsType(source, R.id.sys_recy, "field 'sysRecy'", RecyclerView.class);
        target.sysNodata = Utils.findRequiredViewAsType(source, R.id.sys_nodata, "field 'sysNodata'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageFragment target = this.target;
        // Bindings can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field leaves the fragment holding no reference to the old view tree.
        target.navigationBar = null;
        target.msgTab1 = null;
        target.msgTab2 = null;
        target.msgTab3 = null;
        target.messagePager = null;
        target.sysLy = null;
        target.sysSwip = null;
        target.sysRecy = null;
        target.sysNodata = null;
    }
}
