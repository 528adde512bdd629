/*
 * Attaches each view field of QualityMangerTableFileActivity to the view with the matching
 * resource id, and later detaches them all. The one-argument constructor passes the window's decor
 * view to the two-argument constructor, which searches that tree for every id and casts each view
 * to the requested class. unbind then nulls every field and the saved target. Binding only works
 * once the activity's layout is in the searched tree, and unbind can succeed only once per
 * binding.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class QualityMangerTableFileActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; null after unbind, which marks the bindings as
   * cleared.
   */
  private QualityMangerTableFileActivity target;

  /**
   * The decor view is the root of the whole window, so ids anywhere in the activity's content are
   * found; getWindow needs the activity to be attached already.
   */
  public QualityMangerTableFileActivity_ViewBinding(QualityMangerTableFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source can be any view whose subtree holds every id listed below.
   */
  public QualityMangerTableFileActivity_ViewBinding(QualityMangerTableFileActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is absent
    // from source or its view is not of the requested class, so the layout must contain all of
    // these ids.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.tt3 = Utils.findRequiredViewAsType(source, R.id.tt3, "field 'tt3'", TextView.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.tt4 = Utils.findRequiredViewAsType(source, R.id.tt4, "field 'tt4'", TextView.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.tt5 = Utils.findRequiredViewAsType(source, R.id.tt5, "field 'tt5'", TextView.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    target.tt6 = Utils.findRequiredViewAsType(source, R.id.tt6, "field 'tt6'", TextView.class);
    target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
    target.tt7 = Utils.findRequiredViewAsType(source, R.id.tt7, "field 'tt7'", TextView.class);
    target.ed7 = Utils.findRequiredViewAsType(source, R.id.ed7, "field 'ed7'", EditText.class);
    target.tt8 = Utils.findRequiredViewAsType(source, R.id.tt8, "field 'tt8'", TextView.class);
    // ed8 is requested as TextView, while ed1 to ed7 and ed9, ed10 are EditText, so only a
    // TextView is needed in the layout and the field must accept one.
    target.ed8 = Utils.findRequiredViewAsType(source, R.id.ed8, "field 'ed8'", TextView.class);
    target.tt9 = Utils.findRequiredViewAsType(source, R.id.tt9, "field 'tt9'", TextView.class);
    target.ed9 = Utils.findRequiredViewAsType(source, R.id.ed9, "field 'ed9'", EditText.class);
    target.tt10 = Utils.findRequiredViewAsType(source, R.id.tt10, "field 'tt10'", TextView.class);
    target.ed10 = Utils.findRequiredViewAsType(source, R.id.ed10, "field 'ed10'", EditText.class);
    target.tt11 = Utils.findRequiredViewAsType(source, R.id.tt11, "field 'tt11'", TextView.class);
    // ed11 through ed17 are likewise looked up as TextView rather than EditText.
    target.ed11 = Utils.findRequiredViewAsType(source, R.id.ed11, "field 'ed11'", TextView.class);
    target.tt12 = Utils.findRequiredViewAsType(source, R.id.tt12, "field 'tt12'", TextView.class);
    target.ed12 = Utils.findRequiredViewAsType(source, R.id.ed12, "field 'ed12'", TextView.class);
    target.tt13 = Utils.findRequiredViewAsType(source, R.id.tt13, "field 'tt13'", TextView.class);
    target.ed13 = Utils.findRequiredViewAsType(source, R.id.ed13, "field 'ed13'", TextView.class);
    target.tt14 = Utils.findRequiredViewAsType(source, R.id.tt14, "field 'tt14'", TextView.class);
    target.ed14 = Utils.findRequiredViewAsType(source, R.id.ed14, "field 'ed14'", TextView.class);
    target.tt15 = Utils.findRequiredViewAsType(source, R.id.tt15, "field 'tt15'", TextView.class);
    target.ed15 = Utils.findRequiredViewAsType(source, R.id.ed15, "field 'ed15'", TextView.class);
    target.tt16 = Utils.findRequiredViewAsType(source, R.id.tt16, "field 'tt16'", TextView.class);
    target.ed16 = Utils.findRequiredViewAsType(source, R.id.ed16, "field 'ed16'", TextView.class);
    target.tt17 = Utils.findRequiredViewAsType(source, R.id.tt17, "field 'tt17'", TextView.class);
    target.ed17 = Utils.findRequiredViewAsType(source, R.id.ed17, "field 'ed17'", TextView.class);
    target.rootly = Utils.findRequiredViewAsType(source, R.id.rootly, "field 'rootly'", RelativeLayout.class);
    target.tabTt4 = Utils.findRequiredViewAsType(source, R.id.tab_tt4, "field 'tabTt4'", TextView.class);
    target.tabTt5 = Utils.findRequiredViewAsType(source, R.id.tab_tt5, "field 'tabTt5'", TextView.class);
    // The field name tabLy2 and the id kule_tab_ly2 differ, so renaming either side means changing
    // this line.
    target.tabLy2 = Utils.findRequiredViewAsType(source, R.id.kule_tab_ly2, "field 'tabLy2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QualityMangerTableFileActivity target = this.target;
    // A second unbind call fails here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above rejects any later call.
    this.target = null;

    // Nulling every view reference lets the views be collected even if the activity object
    // outlives its layout.
    target.navigationBar = null;
    target.title = null;
    target.tt1 = null;
    target.ed1 = null;
    target.tt2 = null;
    target.ed2 = null;
    target.tt3 = null;
    target.ed3 = null;
    target.tt4 = null;
    target.ed4 = null;
    target.tt5 = null;
    target.ed5 = null;
    target.tt6 = null;
    target.ed6 = null;
    target.tt7 = null;
    target.ed7 = null;
    target.tt8 = null;
    target.ed8 = null;
    target.tt9 = null;
    target.ed9 = null;
    target.tt10 = null;
    target.ed10 = null;
    target.tt11 = null;
    target.ed11 = null;
    target.tt12 = null;
    target.ed12 = null;
    target.tt13 = null;
    target.ed13 = null;
    target.tt14 = null;
    target.ed14 = null;
    target.tt15 = null;
    target.ed15 = null;
    target.tt16 = null;
    target.ed16 = null;
    target.tt17 = null;
    target.ed17 = null;
    target.rootly = null;
    target.tabTt4 = null;
    target.tabTt5 = null;
    target.tabLy2 = null;
  }
}
