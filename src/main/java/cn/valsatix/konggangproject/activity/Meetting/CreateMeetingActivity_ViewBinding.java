/*
 * Binds the views of CreateMeetingActivity's layout to the activity's fields, and later clears
 * them. A constructor looks up each view by resource ID under a root view and assigns it to the
 * matching field on the activity. unbind releases the activity and nulls those same fields. The
 * constructor needs the layout to be in place first, and unbind may run only once per binding. The
 * quoted field names in the lookups appear only in exception messages.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class CreateMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value marks the binding as already cleared.
   */
  private CreateMeetingActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public CreateMeetingActivity_ViewBinding(CreateMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root searched for every ID. Each lookup is required, so a missing view, or one
   * of another class, makes Butterknife throw. Fields assigned before the failing lookup stay set
   * and the rest stay unassigned.
   */
  public CreateMeetingActivity_ViewBinding(CreateMeetingActivity target, View source) {
    this.target = target;

    // Each line writes straight into a field of the activity, so those fields cannot be private
    // for this class to reach them.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", EditText.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", RelativeLayout.class);
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", RelativeLayout.class);
    target.tt3 = Utils.findRequiredViewAsType(source, R.id.tt3, "field 'tt3'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly3, "field 'ly3'", RelativeLayout.class);
    target.switchNeedPassword = Utils.findRequiredViewAsType(source, R.id.switch_need_password, "field 'switchNeedPassword'", Switch.class);
    target.ly4 = Utils.findRequiredViewAsType(source, R.id.ly4, "field 'ly4'", RelativeLayout.class);
    target.tt5 = Utils.findRequiredViewAsType(source, R.id.tt5, "field 'tt5'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.menrecy = Utils.findRequiredViewAsType(source, R.id.menrecy, "field 'menrecy'", RecyclerView.class);
    target.ly5 = Utils.findRequiredViewAsType(source, R.id.ly5, "field 'ly5'", RelativeLayout.class);
    target.tt6 = Utils.findRequiredViewAsType(source, R.id.tt6, "field 'tt6'", TextView.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextView.class);
    target.ly6 = Utils.findRequiredViewAsType(source, R.id.ly6, "field 'ly6'", RelativeLayout.class);
    target.tt7 = Utils.findRequiredViewAsType(source, R.id.tt7, "field 'tt7'", TextView.class);
    target.switchEnableMic = Utils.findRequiredViewAsType(source, R.id.switch_enable_mic, "field 'switchEnableMic'", Switch.class);
    target.switchEnableCamera = Utils.findRequiredViewAsType(source, R.id.switch_enable_camera, "field 'switchEnableCamera'", Switch.class);
    target.switchEnableRecord = Utils.findRequiredViewAsType(source, R.id.switch_enable_record, "field 'switchEnableRecord'", Switch.class);
    target.switchIsAutoRecord = Utils.findRequiredViewAsType(source, R.id.switch_is_auto_record, "field 'switchIsAutoRecord'", Switch.class);
    target.moresettingly = Utils.findRequiredViewAsType(source, R.id.moresettingly, "field 'moresettingly'", LinearLayout.class);
    target.attendThirdAccount = Utils.findRequiredViewAsType(source, R.id.attend_third_account, "field 'attendThirdAccount'", EditText.class);
    target.attendNumber = Utils.findRequiredViewAsType(source, R.id.attend_number, "field 'attendNumber'", EditText.class);
    target.attendName = Utils.findRequiredViewAsType(source, R.id.attend_name, "field 'attendName'", EditText.class);
    target.attendView = Utils.findRequiredViewAsType(source, R.id.attend_view, "field 'attendView'", LinearLayout.class);
    target.createBut = Utils.findRequiredViewAsType(source, R.id.create_but, "field 'createBut'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateMeetingActivity target = this.target;
    // Guards against a second unbind; because target is nulled just below, a repeat call always
    // fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference before clearing the fields, so the binding no longer keeps the activity
    // reachable.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity holds no views
    // after unbind. A field added to the constructor needs a matching line here.
    target.navigationBar = null;
    target.tt1 = null;
    target.subject = null;
    target.ly1 = null;
    target.tt2 = null;
    target.t2 = null;
    target.ly2 = null;
    target.tt3 = null;
    target.t3 = null;
    target.ly3 = null;
    target.switchNeedPassword = null;
    target.ly4 = null;
    target.tt5 = null;
    target.t5 = null;
    target.menrecy = null;
    target.ly5 = null;
    target.tt6 = null;
    target.t6 = null;
    target.ly6 = null;
    target.tt7 = null;
    target.switchEnableMic = null;
    target.switchEnableCamera = null;
    target.switchEnableRecord = null;
    target.switchIsAutoRecord = null;
    target.moresettingly = null;
    target.attendThirdAccount = null;
    target.attendNumber = null;
    target.attendName = null;
    target.attendView = null;
    target.createBut = null;
  }
}
