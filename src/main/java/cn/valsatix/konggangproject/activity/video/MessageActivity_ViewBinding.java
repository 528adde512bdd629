/*
 * Binds the notification screen's navigation bar, time and content text views to a
 * MessageActivity's fields, and clears them on unbind. Each lookup is required and type-checked,
 * so a layout lacking one of these views fails at bind time. Bindings can be cleared only once.
 */
package cn.valsatix.konggangproject.activity.video;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // Lookups start from the activity window's decor view when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.time = null;
    target.content = null;
  }
}
