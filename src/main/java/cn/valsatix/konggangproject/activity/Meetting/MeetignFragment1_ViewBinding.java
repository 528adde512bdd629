/*
 * Binds MeetignFragment1's fourteen view fields to the views with matching ids in the inflated
 * layout, and sets all fourteen back to null on unbind.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

public class MeetignFragment1_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MeetignFragment1 target;

  public MeetignFragment1_ViewBinding(MeetignFragment1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", LinearLayout.class);
    target.normalLiner = Utils.findRequiredViewAsType(source, R.id.normal_liner, "field 'normalLiner'", LinearLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.joinmeeting = Utils.findRequiredViewAsType(source, R.id.joinmeeting, "field 'joinmeeting'", TextView.class);
    target.pwdedit = Utils.findRequiredViewAsType(source, R.id.pwdedit, "field 'pwdedit'", EditText.class);
    target.pwdsure = Utils.findRequiredViewAsType(source, R.id.pwdsure, "field 'pwdsure'", TextView.class);
    target.pwdly = Utils.findRequiredViewAsType(source, R.id.pwdly, "field 'pwdly'", RelativeLayout.class);
    target.delemeeting = Utils.findRequiredViewAsType(source, R.id.delemeeting, "field 'delemeeting'", TextView.class);
    target.dialogLy = Utils.findRequiredViewAsType(source, R.id.dialog_ly, "field 'dialogLy'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeetignFragment1 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the fragment's null checks on swipeRefreshLayout skip any
    // late list update.
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.ly1 = null;
    target.normalLiner = null;
    target.recy = null;
    target.joinmeeting = null;
    target.pwdedit = null;
    target.pwdsure = null;
    target.pwdly = null;
    target.delemeeting = null;
    target.dialogLy = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
  }
}
