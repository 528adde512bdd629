/*
 * Connects SafeElement_TypesActivity's seven view fields to views by id and clears them on unbind.
 * Each lookup is required and checked against the declared class, so a missing id or a wrong view
 * type fails at binding time. mscrollView and mtitlely are bound here from the ids scrollView and
 * titlely, and the activity later copies them into its parent's scrollView and titlely fields.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.ObservableScrollView;

import com.android.lib.widget.NavigationBar;

public class SafeElement_TypesActivity_ViewBinding implements Unbinder {
  private SafeElement_TypesActivity target;

  public SafeElement_TypesActivity_ViewBinding(SafeElement_TypesActivity target) {
    // Searches the activity window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  public SafeElement_TypesActivity_ViewBinding(SafeElement_TypesActivity target, View source) {
    this.target = target;

    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", RelativeLayout.class);
    target.mscrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mscrollView'", ObservableScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.mtitlely = Utils.findRequiredViewAsType(source, R.id.titlely, "field 'mtitlely'", RelativeLayout.class);
    target.titleBgImg = Utils.findRequiredViewAsType(source, R.id.title_bg_img, "field 'titleBgImg'", ImageView.class);
    target.rootLy = Utils.findRequiredViewAsType(source, R.id.root_ly, "field 'rootLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SafeElement_TypesActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are nulled, so the activity holds no view references after unbinding.
    target.ly1 = null;
    target.mscrollView = null;
    target.swipeRefreshLayout = null;
    target.navigationBar = null;
    target.mtitlely = null;
    target.titleBgImg = null;
    target.rootLy = null;
  }
}
