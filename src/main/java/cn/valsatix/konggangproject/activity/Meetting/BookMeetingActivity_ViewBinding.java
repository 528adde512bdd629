/*
 * Finds the booking screen's views in an Activity's view tree by resource id and stores each one,
 * cast to its expected widget type, in a field of that Activity. Later it sets those same fields
 * back to null when asked. The constructor fills every field in a single pass, and unbind empties
 * them. The held target reference is the only state shared between the two, and it marks whether
 * the bindings are still live. Unbind may run once per binding: a second call finds the target
 * already cleared and throws.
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

/**
 * Implements the ButterKnife Unbinder interface so the owner can release the bindings without
 * knowing this class. It keeps the Activity between binding and unbinding so that unbind knows
 * whose fields to clear.
 */
public class BookMeetingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, and null afterwards; unbind relies on
   * that null to detect a repeated call.
   */
  private BookMeetingActivity target;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched. The
   * Activity's content view must already be set, or every required lookup below fails.
   */
  public BookMeetingActivity_ViewBinding(BookMeetingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is stored before any lookup. If a lookup then throws, the exception leaves this
   * constructor and the binding object is never handed to a caller.
   */
  public BookMeetingActivity_ViewBinding(BookMeetingActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent from the
    // tree or the view is not of the given class. The quoted string names the field in that
    // message, so a layout missing any one of these ids fails here instead of as a later null
    // dereference.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", EditText.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", RelativeLayout.class);
    target.ttStarttime = Utils.findRequiredViewAsType(source, R.id.tt_starttime, "field 'ttStarttime'", TextView.class);
    target.tStarttime = Utils.findRequiredViewAsType(source, R.id.t_starttime, "field 'tStarttime'", TextView.class);
    target.starttimely = Utils.findRequiredViewAsType(source, R.id.starttimely, "field 'starttimely'", RelativeLayout.class);
    target.ttTime = Utils.findRequiredViewAsType(source, R.id.tt_time, "field 'ttTime'", TextView.class);
    target.tTime = Utils.findRequiredViewAsType(source, R.id.t_time, "field 'tTime'", EditText.class);
    target.tt1Time = Utils.findRequiredViewAsType(source, R.id.tt1_time, "field 'tt1Time'", TextView.class);
    target.timely = Utils.findRequiredViewAsType(source, R.id.timely, "field 'timely'", RelativeLayout.class);
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", RelativeLayout.class);
    target.tt3 = Utils.findRequiredViewAsType(source, R.id.tt3, "field 'tt3'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly3, "field 'ly3'", RelativeLayout.class);
    // The switch fields are typed as Switch. A layout that puts a different widget under one of
    // these ids fails this cast at bind time.
    target.switchNeedPassword = Utils.findRequiredViewAsType(source, R.id.switch_need_password, "field 'switchNeedPassword'", Switch.class);
    target.ly4 = Utils.findRequiredViewAsType(source, R.id.ly4, "field 'ly4'", RelativeLayout.class);
    target.tt5 = Utils.findRequiredViewAsType(source, R.id.tt5, "field 'tt5'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    // Only the reference to the list is stored here; no adapter or layout manager is attached in
    // this class.
    target.menrecy = Utils.findRequiredViewAsType(source, R.id.menrecy, "field 'menrecy'", RecyclerView.class);
    target.ly5 = Utils.findRequiredViewAsType(source, R.id.ly5, "field 'ly5'", RelativeLayout.class);
    target.tt6 = Utils.findRequiredViewAsType(source, R.id.tt6, "field 'tt6'", TextView.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextView.class);
    target.ly6 = Utils.findRequiredViewAsType(source, R.id.ly6, "field 'ly6'", RelativeLayout.class);
    target.tt7 = Utils.findRequiredViewAsType(source, R.id.tt7, "field 'tt7'", TextView.class);
    target.switchEnableRecord = Utils.findRequiredViewAsType(source, R.id.switch_enable_record, "field 'switchEnableRecord'", Switch.class);
    target.switchIsAutoRecord = Utils.findRequiredViewAsType(source, R.id.switch_is_auto_record, "field 'switchIsAutoRecord'", Switch.class);
    target.switchEmail = Utils.findRequiredViewAsType(source, R.id.switch_email, "field 'switchEmail'", Switch.class);
    target.switchSms = Utils.findRequiredViewAsType(source, R.id.switch_sms, "field 'switchSms'", Switch.class);
    target.switchEmailCalender = Utils.findRequiredViewAsType(source, R.id.switch_email_calender, "field 'switchEmailCalender'", Switch.class);
    target.moresettingly = Utils.findRequiredViewAsType(source, R.id.moresettingly, "field 'moresettingly'", LinearLayout.class);
    target.attendThirdAccount = Utils.findRequiredViewAsType(source, R.id.attend_third_account, "field 'attendThirdAccount'", EditText.class);
    target.attendNumber = Utils.findRequiredViewAsType(source, R.id.attend_number, "field 'attendNumber'", EditText.class);
    target.attendName = Utils.findRequiredViewAsType(source, R.id.attend_name, "field 'attendName'", EditText.class);
    target.attendView = Utils.findRequiredViewAsType(source, R.id.attend_view, "field 'attendView'", LinearLayout.class);
    // This is the last lookup. Once it succeeds, every field listed in unbind holds a view.
    target.createBut = Utils.findRequiredViewAsType(source, R.id.create_but, "field 'createBut'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local variable so that it can be cleared first, while the views are
    // still reachable through that local.
    BookMeetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so a second unbind call fails the null
    // check above instead of repeating the work.
    this.target = null;

    // After these assignments the Activity no longer points at any bound view, and code that
    // touches these fields after unbind gets null.
    target.navigationBar = null;
    target.tt1 = null;
    target.subject = null;
    target.ly1 = null;
    target.ttStarttime = null;
    target.tStarttime = null;
    target.starttimely = null;
    target.ttTime = null;
    target.tTime = null;
    target.tt1Time = null;
    target.timely = null;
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
    target.switchEnableRecord = null;
    target.switchIsAutoRecord = null;
    target.switchEmail = null;
    target.switchSms = null;
    target.switchEmailCalender = null;
    target.moresettingly = null;
    target.attendThirdAccount = null;
    target.attendNumber = null;
    target.attendName = null;
    target.attendView = null;
    target.createBut = null;
  }
}
