/*
 * ButterKnife binding for PMCheckActivity: the constructor finds each annotated view by id, checks
 * its type and stores it in the activity's field, and unbind clears those fields. It must be built
 * after the layout is set, and unbind may be called only once.
 */
package cn.valsatix.konggangproject.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.CircularProgressView1;

import com.android.lib.widget.NavigationBar;

public class PMCheckActivity_ViewBinding implements Unbinder {

    private PMCheckActivity target;

    public PMCheckActivity_ViewBinding(PMCheckActivity target) {
        // Without an explicit root, views are looked up from the window's decor view, which
        // contains the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    public PMCheckActivity_ViewBinding(PMCheckActivity target, View source) {
        this.target = target;


        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
        target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
        target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
        target.progressview = Utils.findRequiredViewAsType(source, R.id.progressview, "field 'progressview'", CircularProgressView1.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    }

    @Override
    public void unbind() {
        PMCheckActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so this binding no longer holds the activity.
        this.target = null;


        target.img = null;
        target.navigationBar = null;
        target.titleLy = null;
        target.tt1 = null;
        target.progressview = null;
        target.recy = null;
        target.t1 = null;
    }
}
