/*
 * Connects MeFragment to its inflated layout. The constructor finds seven views by id under
 * source, checks each against its expected widget class and writes it into the matching fragment
 * field. unbind sets those fields back to null. unbind works once, because it clears target.
 */
package cn.valsatix.konggangproject.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * A missing id or a wrong class makes the lookup throw, for example erweima_img not being an
   * ImageView. MeFragment's layout must define all seven ids.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.myinfoLogoImage = Utils.findRequiredViewAsType(source, R.id.myinfo_logo_image, "field 'myinfoLogoImage'", ImageView.class);
    target.studentNameText = Utils.findRequiredViewAsType(source, R.id.student_name_text, "field 'studentNameText'", TextView.class);
    target.myinfoScoreText = Utils.findRequiredViewAsType(source, R.id.myinfo_score_text, "field 'myinfoScoreText'", TextView.class);
    target.myinfoLiner = Utils.findRequiredViewAsType(source, R.id.myinfo_liner, "field 'myinfoLiner'", LinearLayout.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.erweimaImg = Utils.findRequiredViewAsType(source, R.id.erweima_img, "field 'erweimaImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is copied and cleared before the views are nulled, so a repeated call throws
    // IllegalStateException.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myinfoLogoImage = null;
    target.studentNameText = null;
    target.myinfoScoreText = null;
    target.myinfoLiner = null;
    target.l1 = null;
    target.recy = null;
    target.erweimaImg = null;
  }
}
