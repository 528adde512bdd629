/*
 * Fills and clears the navigationBar, recy and swipeRefreshLayout fields of SaftyVideo2Activity
 * for ButterKnife, looking each id up in a source view and checking its type. unbind() nulls these
 * fields again and throws if called a second time.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class SaftyVideo2Activity_ViewBinding implements Unbinder {
  private SaftyVideo2Activity target;

  public SaftyVideo2Activity_ViewBinding(SaftyVideo2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of another class, throws IllegalStateException naming the quoted
   * field.
   */
  public SaftyVideo2Activity_ViewBinding(SaftyVideo2Activity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SaftyVideo2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat unbind() throw above.
    this.target = null;

    target.navigationBar = null;
    target.recy = null;
    target.swipeRefreshLayout = null;
  }
}
