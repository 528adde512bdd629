/*
 * Looks up the statistics screen's views by resource id and stores them in fields of the given
 * KQTongJiActivity, then clears those fields when unbind is called. Both constructors end in the
 * two-argument one, which does every assignment in a single pass. The wrapper keeps the activity
 * in its target field, and that field tells unbind whether clearing has already happened. Calls
 * must go in this order: bind once, then unbind once.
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

public class KQTongJiActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null, and that null marks the
   * bindings as cleared.
   */
  private KQTongJiActivity target;

  public KQTongJiActivity_ViewBinding(KQTongJiActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds every id listed below; the target is stored
   * before the lookups run.
   */
  public KQTongJiActivity_ViewBinding(KQTongJiActivity target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException if the id is absent from source, and
    // the quoted field description goes into that message; a view of the wrong class also fails
    // here.
    target.lastMonth = Utils.findRequiredViewAsType(source, R.id.last_month, "field 'lastMonth'", TextView.class);
    target.monthTxt = Utils.findRequiredViewAsType(source, R.id.month_txt, "field 'monthTxt'", TextView.class);
    target.nextMonth = Utils.findRequiredViewAsType(source, R.id.next_month, "field 'nextMonth'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    // Only this lookup returns a plain View with no cast, so any widget type with this id is
    // accepted.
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
    KQTongJiActivity target = this.target;
    // A second unbind call reaches this check with a null target and throws rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a later call is rejected even though this method
    // keeps using its local copy.
    this.target = null;

    // Every reference assigned in the constructor is nulled, so the activity stops holding its
    // views after unbinding.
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
