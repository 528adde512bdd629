/*
 * Connects QualityMainActivity's eleven view fields to the views with matching IDs, and nulls all
 * of them again on unbind.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class QualityMainActivity_ViewBinding implements Unbinder {
  private QualityMainActivity target;

  public QualityMainActivity_ViewBinding(QualityMainActivity target) {
    // Uses the activity window's decor view as the default search root.
    this(target, target.getWindow().getDecorView());
  }

  public QualityMainActivity_ViewBinding(QualityMainActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing view, or a view of another type, makes binding fail,
    // with the quoted field name in the message. The fields set here include views hidden at
    // runtime, such as ly3, so the layout must still contain them.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", RelativeLayout.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", RelativeLayout.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly3, "field 'ly3'", RelativeLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
  }

  @Override
  public void unbind() {
    QualityMainActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be released together with the activity.
    target.img = null;
    target.navigationBar = null;
    target.t1 = null;
    target.ly1 = null;
    target.t2 = null;
    target.ly2 = null;
    target.t3 = null;
    target.ly3 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
  }
}
