/*
 * Binds SVideoFragment2's six view fields to views found by resource ID in the inflated layout,
 * and clears them again on unbind.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

public class SVideoFragment2_ViewBinding implements Unbinder {
  private SVideoFragment2 target;

  @UiThread
  public SVideoFragment2_ViewBinding(SVideoFragment2 target, View source) {
    this.target = target;

    // Each Butter Knife lookup throws if the ID is missing or the view has another type. The
    // quoted field name labels that error.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.normalLiner = Utils.findRequiredViewAsType(source, R.id.normal_liner, "field 'normalLiner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    // Nulling the fields drops the fragment's references to the old views.
    SVideoFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.t1 = null;
    target.tt = null;
    target.t2 = null;
    target.recy = null;
    target.swipeRefreshLayout = null;
    target.normalLiner = null;
  }
}
