/*
 * Connects each @BindView field of SManagerFragment3 to the view with the matching ID inside
 * source, and nulls them all again in unbind. findRequiredViewAsType throws if an ID is missing
 * from the layout or the view has a different type, so the source must be the fragment's own
 * inflated layout.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.github.mikephil.charting.charts.PieChart;

public class SManagerFragment3_ViewBinding implements Unbinder {
  private SManagerFragment3 target;

  public SManagerFragment3_ViewBinding(SManagerFragment3 target, View source) {
    this.target = target;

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
  public void unbind() {
    SManagerFragment3 target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding on to views from a layout that has
    // been torn down.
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
