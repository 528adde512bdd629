/*
 * Connects a KaoqinActivity's view fields to the views in its layout and later clears them. Either
 * constructor looks up each id once and assigns the field, and unbind nulls those same six fields.
 * unbind may be called only once, since a second call finds target already cleared and throws.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class KaoqinActivity_ViewBinding implements Unbinder {
  private KaoqinActivity target;

  /**
   * Uses the window's decor view as the root to search, so the activity's content must already be
   * set when this runs.
   */
  public KaoqinActivity_ViewBinding(KaoqinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaoqinActivity_ViewBinding(KaoqinActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TextView.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", TextView.class);
    target.tabLy = Utils.findRequiredViewAsType(source, R.id.tab_ly, "field 'tabLy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    KaoqinActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.viewPager = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tabLy = null;
  }
}
