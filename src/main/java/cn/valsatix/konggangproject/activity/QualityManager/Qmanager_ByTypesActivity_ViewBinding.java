/*
 * Links Qmanager_ByTypesActivity's five view fields to views in its layout and clears those fields
 * again on unbind.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class Qmanager_ByTypesActivity_ViewBinding implements Unbinder {
  private Qmanager_ByTypesActivity target;

  public Qmanager_ByTypesActivity_ViewBinding(Qmanager_ByTypesActivity target) {
    // With no explicit root given, views are searched for in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Qmanager_ByTypesActivity_ViewBinding(Qmanager_ByTypesActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this ID and of this type. The quoted field name identifies
    // the failing field in the error if the view is missing.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.typetxt = Utils.findRequiredViewAsType(source, R.id.typetxt, "field 'typetxt'", TextView.class);
    target.normalLiner = Utils.findRequiredViewAsType(source, R.id.normal_liner, "field 'normalLiner'", LinearLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Qmanager_ByTypesActivity target = this.target;
    // A second unbind throws, because the first call has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.typetxt = null;
    target.normalLiner = null;
    target.recy = null;
    target.swipeRefreshLayout = null;
  }
}
