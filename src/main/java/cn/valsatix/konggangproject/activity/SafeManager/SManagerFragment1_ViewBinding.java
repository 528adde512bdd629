/*
 * Binds the four views of SManagerFragment1 from its inflated layout into the fragment's
 * package-visible fields, and clears them again on unbind. Butter Knife's findRequiredViewAsType
 * throws if an ID is missing from the layout or the view has a different type.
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

public class SManagerFragment1_ViewBinding implements Unbinder {
  private SManagerFragment1 target;

  public SManagerFragment1_ViewBinding(SManagerFragment1 target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.normalLiner = Utils.findRequiredViewAsType(source, R.id.normal_liner, "field 'normalLiner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SManagerFragment1 target = this.target;
    // target is set to null before the fields are cleared, so a second unbind throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recy = null;
    target.swipeRefreshLayout = null;
    target.normalLiner = null;
  }
}
