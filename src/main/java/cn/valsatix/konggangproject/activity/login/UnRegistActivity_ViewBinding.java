/*
 * Binds the account cancellation screen's navigation bar and three text views to an
 * UnRegistActivity's fields, and clears them again. Each view is required and type-checked, so a
 * layout without one of these ids fails when binding. A binding can be unbound only once.
 */
package cn.valsatix.konggangproject.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class UnRegistActivity_ViewBinding implements Unbinder {
  private UnRegistActivity target;

  public UnRegistActivity_ViewBinding(UnRegistActivity target) {
    // With no root view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UnRegistActivity_ViewBinding(UnRegistActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.unregist = Utils.findRequiredViewAsType(source, R.id.unregist, "field 'unregist'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t7 = Utils.findRequiredViewAsType(source, R.id.t7, "field 't7'", TextView.class);
  }

  @Override
  public void unbind() {
    UnRegistActivity target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.unregist = null;
    target.t1 = null;
    target.t7 = null;
  }
}
