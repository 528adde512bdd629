/*
 * Looks up the six views of MySetting_Activity by id, stores them in its fields, and clears them
 * on unbind. findRequiredViewAsType throws if a view is missing or has another type, so the layout
 * must contain all six ids.
 */
package cn.valsatix.konggangproject.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class MySetting_Activity_ViewBinding implements Unbinder {
  private MySetting_Activity target;

  public MySetting_Activity_ViewBinding(MySetting_Activity target) {
    // Without an explicit root, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MySetting_Activity_ViewBinding(MySetting_Activity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.resetpwd = Utils.findRequiredViewAsType(source, R.id.resetpwd, "field 'resetpwd'", TextView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", TextView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", TextView.class);
    target.unregist = Utils.findRequiredViewAsType(source, R.id.unregist, "field 'unregist'", TextView.class);
  }

  @Override
  public void unbind() {
    MySetting_Activity target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.resetpwd = null;
    target.about = null;
    target.version = null;
    target.logout = null;
    target.unregist = null;
  }
}
