/*
 * Looks up eight views of a SafeMainActivity by resource id, stores them in its fields, and sets
 * those fields back to null on unbind. The one-argument constructor searches the activity window's
 * decor view, so the content view must already be set when it runs. Each binding object can be
 * unbound only once.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class SafeMainActivity_ViewBinding implements Unbinder {
  private SafeMainActivity target;

  @UiThread
  public SafeMainActivity_ViewBinding(SafeMainActivity target) {
    // Using the decor view as the search root lets any view in the activity's whole window be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SafeMainActivity_ViewBinding(SafeMainActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field in its message, if the id is not under source or
    // the view there has another type. A layout that drops one of these ids therefore fails at
    // bind time rather than later.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", RelativeLayout.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", RelativeLayout.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly3, "field 'ly3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SafeMainActivity target = this.target;
    // target doubles as the bound flag. After the first unbind it is null, so a second call throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to the old views.
    target.img = null;
    target.navigationBar = null;
    target.t1 = null;
    target.ly1 = null;
    target.t2 = null;
    target.ly2 = null;
    target.t3 = null;
    target.ly3 = null;
  }
}
