/*
 * Assigns QMakePlaneActivity's five view fields from a root view and sets them back to null on
 * unbind. The one-argument constructor uses the activity window's decor view as the root. Each
 * lookup is required and throws if the id is missing or the view has another type.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class QMakePlaneActivity_ViewBinding implements Unbinder {
  private QMakePlaneActivity target;

  public QMakePlaneActivity_ViewBinding(QMakePlaneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QMakePlaneActivity_ViewBinding(QMakePlaneActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.recyLeft = Utils.findRequiredViewAsType(source, R.id.recy_left, "field 'recyLeft'", RecyclerView.class);
    target.recyRight = Utils.findRequiredViewAsType(source, R.id.recy_right, "field 'recyRight'", RecyclerView.class);
    target.makeplane = Utils.findRequiredViewAsType(source, R.id.makeplane, "field 'makeplane'", TextView.class);
    target.resetplane = Utils.findRequiredViewAsType(source, R.id.resetplane, "field 'resetplane'", TextView.class);
  }

  @Override
  public void unbind() {
    QMakePlaneActivity target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.recyLeft = null;
    target.recyRight = null;
    target.makeplane = null;
    target.resetplane = null;
  }
}
