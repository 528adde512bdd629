/*
 * Binds SVideoFragment3's eight view fields, including the header row, scroll view and pie chart,
 * to views found by resource ID in the inflated layout. It releases them again on unbind.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.github.mikephil.charting.charts.PieChart;

public class SVideoFragment3_ViewBinding implements Unbinder {
  private SVideoFragment3 target;

  @UiThread
  public SVideoFragment3_ViewBinding(SVideoFragment3 target, View source) {
    this.target = target;

    // Each Butter Knife lookup throws if the ID is missing or the view is not of the requested
    // class. The quoted field name identifies the failing field in that error.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.headerview = Utils.findRequiredViewAsType(source, R.id.headerview, "field 'headerview'", RelativeLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.pieview = Utils.findRequiredViewAsType(source, R.id.pieview, "field 'pieview'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is nulled before the fields are cleared, so calling unbind twice throws instead
    // of silently running again. Clearing the fields lets the old views, chart included, be
    // released while the fragment lives on.
    SVideoFragment3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt1 = null;
    target.txt2 = null;
    target.txt3 = null;
    target.headerview = null;
    target.recy = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.pieview = null;
  }
}
