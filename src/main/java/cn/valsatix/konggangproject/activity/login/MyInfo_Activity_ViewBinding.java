/*
 * Fills the profile screen's eight view fields, from the navigation bar and head image to the
 * project text, and clears all of them in unbind. The binding keeps the activity only from
 * construction until unbind, and the activity may use these fields only in that span.
 */
package cn.valsatix.konggangproject.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

/**
 * Binds MyInfo_Activity's view fields by id. Each view is required, so a missing id or a wrong
 * view type throws during binding.
 */
public class MyInfo_Activity_ViewBinding implements Unbinder {
    private MyInfo_Activity target;

    @UiThread
    public MyInfo_Activity_ViewBinding(MyInfo_Activity target) {
        // Delegates with the window's decor view as the root that every id is searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyInfo_Activity_ViewBinding(MyInfo_Activity target, View source) {
        this.target = target;

        // Each lookup stops the binding at the first missing id, so fields after it stay unset.
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headImg'", ImageView.class);
        target.nicknameTxt = Utils.findRequiredViewAsType(source, R.id.nickname_txt, "field 'nicknameTxt'", TextView.class);
        target.usernameTxt = Utils.findRequiredViewAsType(source, R.id.username_txt, "field 'usernameTxt'", TextView.class);
        target.phoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'phoneTxt'", TextView.class);
        target.emailTxt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'emailTxt'", TextView.class);
        target.roleTxt = Utils.findRequiredViewAsType(source, R.id.role_txt, "field 'roleTxt'", TextView.class);
        target.projectTxt = Utils.findRequiredViewAsType(source, R.id.project_txt, "field 'projectTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        MyInfo_Activity target = this.target;
        // Clearing twice is an error: the first unbind nulls target, so the second throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity holds no views after unbinding.
        target.navigationBar = null;
        target.headImg = null;
        target.nicknameTxt = null;
        target.usernameTxt = null;
        target.phoneTxt = null;
        target.emailTxt = null;
        target.roleTxt = null;
        target.projectTxt = null;
    }
}
