/*
 * Binds and releases the fragment's two ButterKnife view fields: the constructor assigns them from
 * the inflated view, and unbind clears them.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

public class CalenderMonth_Fragment_ViewBinding implements Unbinder {
  private CalenderMonth_Fragment target;

  public CalenderMonth_Fragment_ViewBinding(CalenderMonth_Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either view is missing or of the wrong type.
    target.weekRecy = Utils.findRequiredViewAsType(source, R.id.week_recy, "field 'weekRecy'", RecyclerView.class);
    target.itemrootLy = Utils.findRequiredViewAsType(source, R.id.itemroot_ly, "field 'itemrootLy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CalenderMonth_Fragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weekRecy = null;
    target.itemrootLy = null;
  }
}
