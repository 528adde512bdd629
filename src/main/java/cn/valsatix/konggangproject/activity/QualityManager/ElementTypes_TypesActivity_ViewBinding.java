/*
 * Binds the activity's seven annotated view fields to views looked up by id, and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the root, so it can only
 * succeed once the activity's content view has been set.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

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

public class ElementTypes_TypesActivity_ViewBinding implements Unbinder {
  private ElementTypes_TypesActivity target;

  public ElementTypes_TypesActivity_ViewBinding(ElementTypes_TypesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElementTypes_TypesActivity_ViewBinding(ElementTypes_TypesActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from the
    // layout or the view found has a different type.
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
    ElementTypes_TypesActivity target = this.target;
    // target doubles as the bound flag: it is nulled first, so a second unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly1 = null;
    target.mscrollView = null;
    target.swipeRefreshLayout = null;
    target.navigationBar = null;
    target.mtitlely = null;
    target.titleBgImg = null;
    target.rootLy = null;
  }
}
