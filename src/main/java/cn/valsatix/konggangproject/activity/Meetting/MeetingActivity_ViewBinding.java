/*
 * Connects MeetingActivity's @BindView fields to the views in its layout, using ButterKnife's
 * Unbinder contract. The constructor looks up each id under a root view and assigns it to the
 * matching field. unbind later clears those fields, and it may run only once. touping and erweima
 * are not bound here because they are created in code.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

public class MeetingActivity_ViewBinding implements Unbinder {
  private MeetingActivity target;

  public MeetingActivity_ViewBinding(MeetingActivity target) {
    // With no root given, the activity window's decor view is searched, which covers the whole
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MeetingActivity_ViewBinding(MeetingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class. The
    // quoted field name is used in that error message.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.titleLy = Utils.findRequiredViewAsType(source, R.id.title_ly, "field 'titleLy'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TextView.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, "field 'tab3'", TextView.class);
    target.tabLy = Utils.findRequiredViewAsType(source, R.id.tab_ly, "field 'tabLy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MeetingActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.navigationBar = null;
    target.titleLy = null;
    target.viewPager = null;
    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tabLy = null;
  }
}
