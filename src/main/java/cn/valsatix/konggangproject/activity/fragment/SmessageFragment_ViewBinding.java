/*
 * Connects a SmessageFragment to the views in its inflated layout. The constructor finds seven
 * views inside source by resource id, casts each to its expected type and stores it in the
 * matching fragment field. unbind() later sets all seven fields back to null so the fragment no
 * longer references the views.
 */
package cn.valsatix.konggangproject.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

public class SmessageFragment_ViewBinding implements Unbinder {
    private SmessageFragment target;

    public SmessageFragment_ViewBinding(SmessageFragment target, View source) {
        this.target = target;

        // Throws at once if the id is missing or the view has another type; the quoted field name
        // appears in that error.
        target.tabbar1 = Utils.findRequiredViewAsType(source, R.id.tabbar1, "field 'tabbar1'", TextView.class);
        target.tabbar2 = Utils.findRequiredViewAsType(source, R.id.tabbar2, "field 'tabbar2'", TextView.class);
        target.tabbar3 = Utils.findRequiredViewAsType(source, R.id.tabbar3, "field 'tabbar3'", TextView.class);
        target.tabbarly = Utils.findRequiredViewAsType(source, R.id.tabbarly, "field 'tabbarly'", LinearLayout.class);
        target.normalLiner = Utils.findRequiredViewAsType(source, R.id.normal_liner, "field 'normalLiner'", LinearLayout.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SmessageFragment target = this.target;
        // A second unbind() call fails here, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabbar1 = null;
        target.tabbar2 = null;
        target.tabbar3 = null;
        target.tabbarly = null;
        target.normalLiner = null;
        target.recy = null;
        target.swip = null;
    }
}
