/*
 * Wires the login activity's view fields to views in its layout and clears them again on unbind.
 * The one-argument constructor uses the activity window's decor view as the root, and the
 * two-argument one searches any root it is given, so the activity's layout must already be set
 * before either runs. unbind drops its activity reference before clearing the fields, so a second
 * call throws instead of clearing twice.
 */
package cn.valsatix.konggangproject.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.util.ClearEditTextVib;

public class AccountLogin_Activity_ViewBinding implements Unbinder {
  private AccountLogin_Activity target;

  public AccountLogin_Activity_ViewBinding(AccountLogin_Activity target) {
    // The decor view is the window's top-level view, so every id below is searched across the
    // whole layout the activity has set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountLogin_Activity_ViewBinding(AccountLogin_Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name only labels that error. One missing view therefore stops binding at its line,
    // with the fields above it already assigned.
    target.bgimg = Utils.findRequiredViewAsType(source, R.id.bgimg, "field 'bgimg'", ImageView.class);
    target.imglogo = Utils.findRequiredViewAsType(source, R.id.imglogo, "field 'imglogo'", ImageView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", ClearEditTextVib.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.pwd_edit, "field 'pwdEdit'", EditText.class);
    target.showpwdImg = Utils.findRequiredViewAsType(source, R.id.showpwd_img, "field 'showpwdImg'", ImageView.class);
    target.forgetpwdTxt = Utils.findRequiredViewAsType(source, R.id.forgetpwd_txt, "field 'forgetpwdTxt'", TextView.class);
    target.codeLogin = Utils.findRequiredViewAsType(source, R.id.code_login, "field 'codeLogin'", TextView.class);
    target.loginBut = Utils.findRequiredViewAsType(source, R.id.login_but, "field 'loginBut'", Button.class);
    target.userXieyiTxt = Utils.findRequiredViewAsType(source, R.id.user_xieyi_txt, "field 'userXieyiTxt'", TextView.class);
    target.privacypolicyTxt = Utils.findRequiredViewAsType(source, R.id.privacypolicy_txt, "field 'privacypolicyTxt'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.securityCodeEdit = Utils.findRequiredViewAsType(source, R.id.security_code_edit, "field 'securityCodeEdit'", EditText.class);
    target.securityCodeImg = Utils.findRequiredViewAsType(source, R.id.security_code_img, "field 'securityCodeImg'", ImageView.class);
    target.bottomly = Utils.findRequiredViewAsType(source, R.id.bottomly, "field 'bottomly'", LinearLayout.class);
    target.keeppwd = Utils.findRequiredViewAsType(source, R.id.keeppwd, "field 'keeppwd'", TextView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local so the field can be cleared before the views are
    // released.
    AccountLogin_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before releasing the views makes the check above reject any later unbind.
    this.target = null;

    // After this the activity no longer holds references to its views.
    target.bgimg = null;
    target.imglogo = null;
    target.t1 = null;
    target.phoneEdit = null;
    target.t2 = null;
    target.pwdEdit = null;
    target.showpwdImg = null;
    target.forgetpwdTxt = null;
    target.codeLogin = null;
    target.loginBut = null;
    target.userXieyiTxt = null;
    target.privacypolicyTxt = null;
    target.t3 = null;
    target.securityCodeEdit = null;
    target.securityCodeImg = null;
    target.bottomly = null;
    target.keeppwd = null;
  }
}
