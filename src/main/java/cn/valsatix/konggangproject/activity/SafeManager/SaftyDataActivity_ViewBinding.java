/*
 * Finds the seven views a SaftyDataActivity uses, including its pie chart and empty-state layout,
 * by resource id, stores them in its fields, and nulls those fields in unbind. The one-argument
 * constructor searches the activity window's decor view, so the content view has to be in place
 * first.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;
import com.github.mikephil.charting.charts.PieChart;

public class SaftyDataActivity_ViewBinding implements Unbinder {
  private SaftyDataActivity target;

  @UiThread
  public SaftyDataActivity_ViewBinding(SaftyDataActivity target) {
    // Searching the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaftyDataActivity_ViewBinding(SaftyDataActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.pieview = Utils.findRequiredViewAsType(source, R.id.pieview, "field 'pieview'", PieChart.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The id normal_liner fills the field normalLiner. The message string names the field, so an
    // error points to the Java side rather than the layout id.
    target.normalLiner = Utils.findRequiredViewAsType(source, R.id.normal_liner, "field 'normalLiner'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaftyDataActivity target = this.target;
    // target doubles as the bound flag. Null means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity no longer refers to the views it was bound to.
    target.navigationBar = null;
    target.pieview = null;
    target.title = null;
    target.recy = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.normalLiner = null;
  }
}
