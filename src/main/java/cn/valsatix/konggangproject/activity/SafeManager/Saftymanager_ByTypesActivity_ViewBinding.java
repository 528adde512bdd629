/*
 * Looks up the five views the activity needs by resource id, either in the activity's decor view
 * or in a given root, and stores them in the activity's fields. unbind sets those fields back to
 * null and clears the held activity reference.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class Saftymanager_ByTypesActivity_ViewBinding implements Unbinder {
    private Saftymanager_ByTypesActivity target;

    public Saftymanager_ByTypesActivity_ViewBinding(Saftymanager_ByTypesActivity target) {
        // The one-argument form searches the whole window, starting from the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public Saftymanager_ByTypesActivity_ViewBinding(Saftymanager_ByTypesActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong class fails here, and the message includes the field
        // name.
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
        target.normalLiner = Utils.findRequiredViewAsType(source, R.id.normal_liner, "field 'normalLiner'", LinearLayout.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.typetxt = Utils.findRequiredViewAsType(source, R.id.typetxt, "field 'typetxt'", TextView.class);
    }

    @Override
    public void unbind() {
        Saftymanager_ByTypesActivity target = this.target;
        // A second call to unbind throws, because the first call already cleared the activity
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.navigationBar = null;
        target.normalLiner = null;
        target.recy = null;
        target.swipeRefreshLayout = null;
        target.typetxt = null;
    }
}
