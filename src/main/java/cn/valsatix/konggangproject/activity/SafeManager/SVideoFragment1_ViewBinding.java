/*
 * Connects the four @BindView fields of SVideoFragment1 to their views inside source and nulls
 * them in unbind. findRequiredViewAsType throws if an ID is missing or the view has a different
 * type than the field.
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

public class SVideoFragment1_ViewBinding implements Unbinder {
  private SVideoFragment1 target;

  public SVideoFragment1_ViewBinding(SVideoFragment1 target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.normalLiner = Utils.findRequiredViewAsType(source, R.id.normal_liner, "field 'normalLiner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SVideoFragment1 target = this.target;
    // The target is nulled first, so any unbind after the first throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recy = null;
    target.swipeRefreshLayout = null;
    target.normalLiner = null;
  }
}
