/*
 * Binds BaoYanCreateActivity's annotated view fields to views found in its layout and clears them
 * again on unbind. The constructor looks up each id under the given root view and writes the
 * result straight into the activity's fields, so those fields must not be private. unbind sets the
 * same fields to null and can succeed only once.
 */
package cn.valsatix.konggangproject.activity.Carema;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class BaoYanCreateActivity_ViewBinding implements Unbinder {
  private BaoYanCreateActivity target;

  @UiThread
  public BaoYanCreateActivity_ViewBinding(BaoYanCreateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaoYanCreateActivity_ViewBinding(BaoYanCreateActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type, and the
    // quoted field name appears in the error message.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    // line1 and line2 are declared as plain View, so these lookups need no type check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", RelativeLayout.class);
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recy2'", RecyclerView.class);
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", RelativeLayout.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaoYanCreateActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.t1 = null;
    target.tt1 = null;
    target.line1 = null;
    target.recy1 = null;
    target.ly1 = null;
    target.tt2 = null;
    target.line2 = null;
    target.recy2 = null;
    target.ly2 = null;
    target.titleLy = null;
  }
}
