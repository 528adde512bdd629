/*
 * Binds the six views of SManagerFragment2, including the unused middle label tt, from its
 * inflated layout into the fragment's fields, and nulls them on unbind. Butter Knife's
 * findRequiredViewAsType throws if an ID is missing or the view is of another type, so the layout
 * must keep all six IDs.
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

public class SManagerFragment2_ViewBinding implements Unbinder {
  private SManagerFragment2 target;

  public SManagerFragment2_ViewBinding(SManagerFragment2 target, View source) {
    this.target = target;

    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.normalLiner = Utils.findRequiredViewAsType(source, R.id.normal_liner, "field 'normalLiner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SManagerFragment2 target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently nulling fields
    // twice.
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
