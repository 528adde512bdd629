/*
 * Assigns QManagerFragment1's four view fields from the given root view and sets them back to null
 * on unbind. Each lookup is required and throws if the id is missing or the view has another type.
 * There is only one constructor, and it takes an explicit root view.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

public class QManagerFragment1_ViewBinding implements Unbinder {
  private QManagerFragment1 target;

  public QManagerFragment1_ViewBinding(QManagerFragment1 target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.normalLiner = Utils.findRequiredViewAsType(source, R.id.normal_liner, "field 'normalLiner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QManagerFragment1 target = this.target;
    // target becomes null after the first unbind, so a second call throws and the fields are not
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recy = null;
    target.swipeRefreshLayout = null;
    target.normalLiner = null;
  }
}
