/*
 * Connects each view field of RealNameKaoqinFragment to its view under a given root and clears
 * them again. The constructor looks up all nineteen ids; each lookup fails with an exception
 * naming the field if the view is absent or of the wrong type, so the fragment's layout must
 * contain every one of them. unbind sets the same nineteen fields to null and may be called only
 * once.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class RealNameKaoqinFragment_ViewBinding implements Unbinder {
  private RealNameKaoqinFragment target;

  /**
   * There is no single-argument constructor here: the caller supplies the fragment's inflated view
   * as source.
   */
  public RealNameKaoqinFragment_ViewBinding(RealNameKaoqinFragment target, View source) {
    this.target = target;

    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", RelativeLayout.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.ly2 = Utils.findRequiredViewAsType(source, R.id.ly2, "field 'ly2'", RelativeLayout.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.ly3 = Utils.findRequiredViewAsType(source, R.id.ly3, "field 'ly3'", RelativeLayout.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    target.tt3 = Utils.findRequiredViewAsType(source, R.id.tt3, "field 'tt3'", TextView.class);
    // line is declared as a plain View, so it is looked up without a type check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tt4 = Utils.findRequiredViewAsType(source, R.id.tt4, "field 'tt4'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    target.tt5 = Utils.findRequiredViewAsType(source, R.id.tt5, "field 'tt5'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recy2'", RecyclerView.class);
    target.rootly = Utils.findRequiredViewAsType(source, R.id.rootly, "field 'rootly'", RelativeLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // navigationBar is bound even though initView immediately hides it.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
  }

  @Override
  public void unbind() {
    RealNameKaoqinFragment target = this.target;
    // A null target means unbind already ran; the second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views, so any code touching them
    // after this sees null.
    target.t1 = null;
    target.ly1 = null;
    target.t2 = null;
    target.ly2 = null;
    target.t3 = null;
    target.ly3 = null;
    target.tt1 = null;
    target.tt2 = null;
    target.tt3 = null;
    target.line = null;
    target.tt4 = null;
    target.t4 = null;
    target.recy1 = null;
    target.tt5 = null;
    target.t5 = null;
    target.recy2 = null;
    target.rootly = null;
    target.scrollview = null;
    target.navigationBar = null;
  }
}
