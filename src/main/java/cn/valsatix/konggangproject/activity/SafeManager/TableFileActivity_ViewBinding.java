/*
 * Wires TableFileActivity's bound view fields to views found by resource id under a root view, and
 * clears them all in unbind. The one-argument constructor uses the activity window's decor view as
 * that root. Each lookup is required, so a missing id or a view of the wrong type throws during
 * binding instead of leaving a null field. unbind can run only once per binding, because it drops
 * its target and a second call throws.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

/**
 * ButterKnife.bind locates this class by the activity's class name plus _ViewBinding, so renaming
 * either side breaks binding.
 */
public class TableFileActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private TableFileActivity target;

    public TableFileActivity_ViewBinding(TableFileActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The activity fields assigned here must not be private, since this class writes them directly
     * from the same package.
     */
    public TableFileActivity_ViewBinding(TableFileActivity target, View source) {
        this.target = target;

        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Plain View fields use findRequiredView, which skips the type check done by the typed
        // lookups.
        target.middleView = Utils.findRequiredView(source, R.id.middle_view, "field 'middleView'");
        target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", TextView.class);
        target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", TextView.class);
        // ed3 is looked up as EditText to match its field type, so the layout must hold an
        // EditText under this id.
        target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
        target.middleview1 = Utils.findRequiredView(source, R.id.middleview1, "field 'middleview1'");
        target.ed41 = Utils.findRequiredViewAsType(source, R.id.ed4_1, "field 'ed41'", TextView.class);
        target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", TextView.class);
        target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", TextView.class);
        target.rly1 = Utils.findRequiredViewAsType(source, R.id.rly1, "field 'rly1'", RelativeLayout.class);
        target.rly2Tt1 = Utils.findRequiredViewAsType(source, R.id.rly2_tt1, "field 'rly2Tt1'", TextView.class);
        target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
        target.middleview2 = Utils.findRequiredView(source, R.id.middleview2, "field 'middleview2'");
        target.ed70 = Utils.findRequiredViewAsType(source, R.id.ed7_0, "field 'ed70'", TextView.class);
        target.ed7 = Utils.findRequiredViewAsType(source, R.id.ed7, "field 'ed7'", TextView.class);
        target.ed8 = Utils.findRequiredViewAsType(source, R.id.ed8, "field 'ed8'", TextView.class);
        target.rly2 = Utils.findRequiredViewAsType(source, R.id.rly2, "field 'rly2'", RelativeLayout.class);
        target.rly3Tt1 = Utils.findRequiredViewAsType(source, R.id.rly3_tt1, "field 'rly3Tt1'", TextView.class);
        target.ed9 = Utils.findRequiredViewAsType(source, R.id.ed9, "field 'ed9'", EditText.class);
        target.middleview3 = Utils.findRequiredView(source, R.id.middleview3, "field 'middleview3'");
        target.ed100 = Utils.findRequiredViewAsType(source, R.id.ed10_0, "field 'ed100'", TextView.class);
        target.ed10 = Utils.findRequiredViewAsType(source, R.id.ed10, "field 'ed10'", TextView.class);
        target.ed11 = Utils.findRequiredViewAsType(source, R.id.ed11, "field 'ed11'", TextView.class);
        target.rly3 = Utils.findRequiredViewAsType(source, R.id.rly3, "field 'rly3'", RelativeLayout.class);
        target.rootly = Utils.findRequiredViewAsType(source, R.id.rootly, "field 'rootly'", RelativeLayout.class);
        target.tabLy1 = Utils.findRequiredViewAsType(source, R.id.tab_ly1, "field 'tabLy1'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the nulling below still
        // reaches the activity.
        TableFileActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here; a field added to one list must also be
        // added to the other.
        target.navigationBar = null;
        target.title = null;
        target.middleView = null;
        target.ed1 = null;
        target.ed2 = null;
        target.ed3 = null;
        target.middleview1 = null;
        target.ed41 = null;
        target.ed4 = null;
        target.ed5 = null;
        target.rly1 = null;
        target.rly2Tt1 = null;
        target.ed6 = null;
        target.middleview2 = null;
        target.ed70 = null;
        target.ed7 = null;
        target.ed8 = null;
        target.rly2 = null;
        target.rly3Tt1 = null;
        target.ed9 = null;
        target.middleview3 = null;
        target.ed100 = null;
        target.ed10 = null;
        target.ed11 = null;
        target.rly3 = null;
        target.rootly = null;
        target.tabLy1 = null;
    }
}
