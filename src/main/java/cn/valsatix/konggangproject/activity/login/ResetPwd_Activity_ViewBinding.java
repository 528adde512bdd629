/*
 * Binds the reset-password screen's navigation bar, three password inputs and next button to the
 * matching fields of a ResetPwd_Activity, and clears them again. Each lookup is required and
 * type-checked, so a missing or mistyped view fails when the binding is built rather than later.
 * unbind may run only once per binding.
 */
package cn.valsatix.konggangproject.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class ResetPwd_Activity_ViewBinding implements Unbinder {
  private ResetPwd_Activity target;

  public ResetPwd_Activity_ViewBinding(ResetPwd_Activity target) {
    // With no explicit root, views are searched from the activity window's decor view, so the
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwd_Activity_ViewBinding(ResetPwd_Activity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.oldPasswordEdit = Utils.findRequiredViewAsType(source, R.id.old_password_edit, "field 'oldPasswordEdit'", EditText.class);
    target.newPasswordEdit = Utils.findRequiredViewAsType(source, R.id.new_password_edit, "field 'newPasswordEdit'", EditText.class);
    target.morePasswordEdit = Utils.findRequiredViewAsType(source, R.id.more_password_edit, "field 'morePasswordEdit'", EditText.class);
    target.updatepasswordNextBut = Utils.findRequiredViewAsType(source, R.id.updatepassword_next_but, "field 'updatepasswordNextBut'", Button.class);
  }

  @Override
  public void unbind() {
    ResetPwd_Activity target = this.target;
    // A second unbind finds target null and throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBar = null;
    target.oldPasswordEdit = null;
    target.newPasswordEdit = null;
    target.morePasswordEdit = null;
    target.updatepasswordNextBut = null;
  }
}
