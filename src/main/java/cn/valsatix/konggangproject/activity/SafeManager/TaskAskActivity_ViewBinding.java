/*
 * Binds TaskAskActivity's four view fields by resource id under a root view and nulls them in
 * unbind. The lookups are required, so a missing or wrongly typed view throws during binding.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;
import com.google.android.material.tabs.TabLayout;

public class TaskAskActivity_ViewBinding implements Unbinder {
    private TaskAskActivity target;

    /**
     * Uses the activity window's decor view as the root for the lookups.
     */
    public TaskAskActivity_ViewBinding(TaskAskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TaskAskActivity_ViewBinding(TaskAskActivity target, View source) {
        this.target = target;

        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
        target.tabLy = Utils.findRequiredViewAsType(source, R.id.tab_ly, "field 'tabLy'", TabLayout.class);
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TaskAskActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationBar = null;
        target.tabLy = null;
        target.line = null;
        target.viewPager = null;
    }
}
