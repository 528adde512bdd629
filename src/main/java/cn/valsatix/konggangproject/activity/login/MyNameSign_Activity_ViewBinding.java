/*
 * Looks up the four views that MyNameSign_Activity marks with @BindView and assigns them to its
 * fields, then sets them back to null on unbind.
 */
package cn.valsatix.konggangproject.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class MyNameSign_Activity_ViewBinding implements Unbinder {
  private MyNameSign_Activity target;

  public MyNameSign_Activity_ViewBinding(MyNameSign_Activity target) {
    // Searches from the activity window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyNameSign_Activity_ViewBinding(MyNameSign_Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has the wrong type, naming the field
    // in its message.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.signimg = Utils.findRequiredViewAsType(source, R.id.signimg, "field 'signimg'", ImageView.class);
    target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", TextView.class);
    target.tishitxt = Utils.findRequiredViewAsType(source, R.id.tishitxt, "field 'tishitxt'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNameSign_Activity target = this.target;
    // A second unbind throws, because the first call sets the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.signimg = null;
    target.update = null;
    target.tishitxt = null;
  }
}
