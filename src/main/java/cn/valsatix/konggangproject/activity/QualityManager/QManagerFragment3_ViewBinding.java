/*
 * Assigns each @BindView field of QManagerFragment3 from the inflated layout by id, checking each
 * view's type. unbind releases the fields again. The colorly field has no binding here, so neither
 * method touches it.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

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

public class QManagerFragment3_ViewBinding implements Unbinder {
  private QManagerFragment3 target;

  public QManagerFragment3_ViewBinding(QManagerFragment3 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class. The quoted
    // field name appears in the error message.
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
    QManagerFragment3 target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views after unbind.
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
