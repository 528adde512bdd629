/*
 * Connects the seven view fields of the contact detail screen to the ids of its layout, and
 * releases them again in unbind().
 */
package cn.valsatix.konggangproject.activity.ConnectBook;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

/**
 * Binds Connect_Detail_Activity's view fields by id. Each view is required, so a missing id or a wrong
 * view type throws during binding.
 */
public class Connect_Detail_Activity_ViewBinding implements Unbinder {
    /**
     * Non-null only between binding and unbind.
     */
    private Connect_Detail_Activity target;

    @UiThread
    public Connect_Detail_Activity_ViewBinding(Connect_Detail_Activity target) {
        // The decor view holds the content view, so this constructor works only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Connect_Detail_Activity_ViewBinding(Connect_Detail_Activity target, View source) {
        this.target = target;

        // The description string is used just for the error message and must match the field name.
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.levelTxt = Utils.findRequiredViewAsType(source, R.id.level_txt, "field 'levelTxt'", TextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.callBut = Utils.findRequiredViewAsType(source, R.id.call_but, "field 'callBut'", TextView.class);
    }

    @Override
    public void unbind() {
        Connect_Detail_Activity target = this.target;
        // A second unbind on the same binding throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are all null; code that runs after unbind must not
        // touch them.
        target.navigationBar = null;
        target.name = null;
        target.levelTxt = null;
        target.remark = null;
        target.phone = null;
        target.email = null;
        target.callBut = null;
    }
}
