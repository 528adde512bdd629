/*
 * Binds JoinMeetingActivity's view fields to the views in its layout and clears them on unbind.
 * Both constructors end in the two-argument one, which looks up each view by resource ID under a
 * root and assigns it to the activity's package-visible @BindView field. unbind then releases the
 * activity and nulls every field it set.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class JoinMeetingActivity_ViewBinding implements Unbinder {
  private JoinMeetingActivity target;

  public JoinMeetingActivity_ViewBinding(JoinMeetingActivity target) {
    // Using the decor view as the root requires the activity's content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public JoinMeetingActivity_ViewBinding(JoinMeetingActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another class throws, and the message
    // names the field.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", EditText.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", RelativeLayout.class);
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    target.pwdedit = Utils.findRequiredViewAsType(source, R.id.pwdedit, "field 'pwdedit'", EditText.class);
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", RelativeLayout.class);
    target.tt3 = Utils.findRequiredViewAsType(source, R.id.tt3, "field 'tt3'", TextView.class);
    target.nicnameedit = Utils.findRequiredViewAsType(source, R.id.nicnameedit, "field 'nicnameedit'", EditText.class);
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly3, "field 'ly3'", RelativeLayout.class);
    target.switchMic = Utils.findRequiredViewAsType(source, R.id.switch_mic, "field 'switchMic'", Switch.class);
    target.switchCamera = Utils.findRequiredViewAsType(source, R.id.switch_camera, "field 'switchCamera'", Switch.class);
    target.joinBut = Utils.findRequiredViewAsType(source, R.id.join_but, "field 'joinBut'", TextView.class);
  }

  @Override
  public void unbind() {
    JoinMeetingActivity target = this.target;
    // A second unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor so the activity keeps no views; keep this list in
    // step with the lookups above.
    target.navigationBar = null;
    target.tt1 = null;
    target.subject = null;
    target.ly1 = null;
    target.tt2 = null;
    target.pwdedit = null;
    target.ly2 = null;
    target.tt3 = null;
    target.nicnameedit = null;
    target.ly3 = null;
    target.switchMic = null;
    target.switchCamera = null;
    target.joinBut = null;
  }
}
