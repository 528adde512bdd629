/*
 * Connects QualityManagerActivity's @BindView fields to views in its layout and later clears them.
 * The constructor looks up each view by id under the given root, which is the window's decor view
 * when only the activity is passed. It fails with an exception if a view is missing or of another
 * type. unbind nulls the same fields and works only once per binding.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class QualityManagerActivity_ViewBinding implements Unbinder {
  private QualityManagerActivity target;

  public QualityManagerActivity_ViewBinding(QualityManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QualityManagerActivity_ViewBinding(QualityManagerActivity target, View source) {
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
    QualityManagerActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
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
