/*
 * Fills the fragment's seven bound view fields from the inflated layout by id and sets them all
 * back to null on unbind.
 */
package cn.valsatix.konggangproject.activity.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

public class QmessageFragment_ViewBinding implements Unbinder {
  private QmessageFragment target;

  public QmessageFragment_ViewBinding(QmessageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error.
    target.tabbar1 = Utils.findRequiredViewAsType(source, R.id.tabbar1, "field 'tabbar1'", TextView.class);
    target.tabbar2 = Utils.findRequiredViewAsType(source, R.id.tabbar2, "field 'tabbar2'", TextView.class);
    target.tabbar3 = Utils.findRequiredViewAsType(source, R.id.tabbar3, "field 'tabbar3'", TextView.class);
    target.tabbarly = Utils.findRequiredViewAsType(source, R.id.tabbarly, "field 'tabbarly'", LinearLayout.class);
    target.normalLiner = Utils.findRequiredViewAsType(source, R.id.normal_liner, "field 'normalLiner'", LinearLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    QmessageFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means the fragment is not held once unbinding starts, and any
    // later unbind fails the check above.
    this.target = null;

    // Nulled views make the fragment's swip null checks drop responses that arrive after
    // unbinding.
    target.tabbar1 = null;
    target.tabbar2 = null;
    target.tabbar3 = null;
    target.tabbarly = null;
    target.normalLiner = null;
    target.recy = null;
    target.swip = null;
  }
}
