/*
 * Wires views from a layout into fields of a KQTongJiFragment and later releases them. The
 * constructor looks up each view by id under a root view and stores it on the fragment. unbind
 * then nulls those same fields and drops the fragment reference, and it can succeed only once per
 * instance.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class KQTongJiFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind knows whose fields to clear; unbind sets it to null, and that null is how
   * a repeated call is detected.
   */
  private KQTongJiFragment target;

  /**
   * Every lookup searches source's subtree, so source must contain all the ids below; a missing
   * view throws an error that names the field from its quoted description.
   */
  public KQTongJiFragment_ViewBinding(KQTongJiFragment target, View source) {
    this.target = target;

    // Each typed lookup also checks the view against the given class, so a layout that uses
    // another widget type for this id fails here rather than later when the field is used.
    target.lastMonth = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonth'", TextView.class);
    target.monthTxt = Utils.findRequiredViewAsType(source, R.id.month_txt, "field 'monthTxt'", TextView.class);
    target.nextMonth = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'nextMonth'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    // line is fetched as a plain View with no type check, so any widget type is accepted for this
    // id.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.week1 = Utils.findRequiredViewAsType(source, R.id.week1, "field 'week1'", TextView.class);
    target.week2 = Utils.findRequiredViewAsType(source, R.id.week2, "field 'week2'", TextView.class);
    target.week3 = Utils.findRequiredViewAsType(source, R.id.week3, "field 'week3'", TextView.class);
    target.week4 = Utils.findRequiredViewAsType(source, R.id.week4, "field 'week4'", TextView.class);
    target.week5 = Utils.findRequiredViewAsType(source, R.id.week5, "field 'week5'", TextView.class);
    target.week6 = Utils.findRequiredViewAsType(source, R.id.week6, "field 'week6'", TextView.class);
    target.week7 = Utils.findRequiredViewAsType(source, R.id.week7, "field 'week7'", TextView.class);
    target.weekRecy = Utils.findRequiredViewAsType(source, R.id.week_recy, "field 'weekRecy'", RecyclerView.class);
    target.weekly = Utils.findRequiredViewAsType(source, R.id.weekly, "field 'weekly'", RelativeLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.zhouTxt = Utils.findRequiredViewAsType(source, R.id.zhou_txt, "field 'zhouTxt'", TextView.class);
    target.yueTxt = Utils.findRequiredViewAsType(source, R.id.yue_txt, "field 'yueTxt'", TextView.class);
    target.weekMontnLy = Utils.findRequiredViewAsType(source, R.id.week_montn_ly, "field 'weekMontnLy'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the shared field be cleared first while the fragment's fields are
    // still reachable.
    KQTongJiFragment target = this.target;
    // A second unbind finds the reference already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the views can be collected even while the fragment lives on, and any code
    // reading these fields will see null.
    target.lastMonth = null;
    target.monthTxt = null;
    target.nextMonth = null;
    target.img = null;
    target.name = null;
    target.tt1 = null;
    target.tt2 = null;
    target.line = null;
    target.week1 = null;
    target.week2 = null;
    target.week3 = null;
    target.week4 = null;
    target.week5 = null;
    target.week6 = null;
    target.week7 = null;
    target.weekRecy = null;
    target.weekly = null;
    target.recy = null;
    target.navigationBar = null;
    target.zhouTxt = null;
    target.yueTxt = null;
    target.weekMontnLy = null;
    target.scrollview = null;
    target.swipeRefreshLayout = null;
  }
}
