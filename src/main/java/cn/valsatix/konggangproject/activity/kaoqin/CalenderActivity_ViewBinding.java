/*
 * Connects CalenderActivity's annotated view fields to the inflated layout and releases them
 * later. The constructor looks up each view by its resource id, either in the given root view or
 * in the window's decor view, and stores it in the matching field of the activity. unbind sets the
 * same fields to null and can run only once per binding.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class CalenderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, then becomes null as the marker that the bindings are
   * gone.
   */
  private CalenderActivity target;

  /**
   * Convenience form that searches the whole window, so the content view must already be set.
   */
  public CalenderActivity_ViewBinding(CalenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception naming the field if the id is missing under source or the
   * view is not of the expected type, so a layout change surfaces here rather than later as a null
   * field.
   */
  public CalenderActivity_ViewBinding(CalenderActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tt0 = Utils.findRequiredViewAsType(source, R.id.tt0, "field 'tt0'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    target.tt3 = Utils.findRequiredViewAsType(source, R.id.tt3, "field 'tt3'", TextView.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", RelativeLayout.class);
    target.tt4 = Utils.findRequiredViewAsType(source, R.id.tt4, "field 'tt4'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rootLy = Utils.findRequiredViewAsType(source, R.id.root_ly, "field 'rootLy'", RelativeLayout.class);
    target.week1 = Utils.findRequiredViewAsType(source, R.id.week1, "field 'week1'", TextView.class);
    target.week2 = Utils.findRequiredViewAsType(source, R.id.week2, "field 'week2'", TextView.class);
    target.week3 = Utils.findRequiredViewAsType(source, R.id.week3, "field 'week3'", TextView.class);
    target.week4 = Utils.findRequiredViewAsType(source, R.id.week4, "field 'week4'", TextView.class);
    target.week5 = Utils.findRequiredViewAsType(source, R.id.week5, "field 'week5'", TextView.class);
    target.week6 = Utils.findRequiredViewAsType(source, R.id.week6, "field 'week6'", TextView.class);
    target.week7 = Utils.findRequiredViewAsType(source, R.id.week7, "field 'week7'", TextView.class);
    target.weekly = Utils.findRequiredViewAsType(source, R.id.weekly, "field 'weekly'", RelativeLayout.class);
    target.infoly = Utils.findRequiredViewAsType(source, R.id.infoly, "field 'infoly'", LinearLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.ruleTxt = Utils.findRequiredViewAsType(source, R.id.rule_txt, "field 'ruleTxt'", TextView.class);
  }

  /**
   * Releases the view references so the activity stops holding views after its layout is gone.
   */
  @Override
  public void unbind() {
    CalenderActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding forgets it even though the field
    // resets come afterwards.
    this.target = null;

    // Sets every field bound in the constructor back to null; a field added there must also be
    // reset here.
    target.navigationBar = null;
    target.tt0 = null;
    target.t2 = null;
    target.t1 = null;
    target.t3 = null;
    target.tt2 = null;
    target.tt1 = null;
    target.tt3 = null;
    target.ly1 = null;
    target.tt4 = null;
    target.viewpager = null;
    target.recy = null;
    target.ly2 = null;
    target.swipeRefreshLayout = null;
    target.rootLy = null;
    target.week1 = null;
    target.week2 = null;
    target.week3 = null;
    target.week4 = null;
    target.week5 = null;
    target.week6 = null;
    target.week7 = null;
    target.weekly = null;
    target.infoly = null;
    target.arrow = null;
    target.ruleTxt = null;
  }
}
