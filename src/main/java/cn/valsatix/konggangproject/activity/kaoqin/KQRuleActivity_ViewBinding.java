/*
 * Finds the navigation bar and RecyclerView by id in a source view and assigns them to the
 * activity's bound fields. The one-argument constructor uses the activity window's decor view as
 * that source.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class KQRuleActivity_ViewBinding implements Unbinder {
  private KQRuleActivity target;

  public KQRuleActivity_ViewBinding(KQRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KQRuleActivity_ViewBinding(KQRuleActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KQRuleActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.recy = null;
  }
}
