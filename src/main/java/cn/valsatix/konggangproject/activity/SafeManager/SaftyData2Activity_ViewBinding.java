/*
 * Looks up the navigation bar, list and refresh layout of a SaftyData2Activity by resource id,
 * assigns them to its fields, and clears those fields in unbind. With only the activity given, the
 * search root is its window decor view.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class SaftyData2Activity_ViewBinding implements Unbinder {
  private SaftyData2Activity target;

  @UiThread
  public SaftyData2Activity_ViewBinding(SaftyData2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaftyData2Activity_ViewBinding(SaftyData2Activity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, with the quoted field name in the message.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaftyData2Activity target = this.target;
    // A second unbind throws, because target is nulled below after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.recy = null;
    target.swipeRefreshLayout = null;
  }
}
