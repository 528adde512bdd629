/*
 * Looks up each view the daily-check screen needs from a root view, stores it in a field of the
 * activity, and clears those fields again on unbind. The constructors do all the lookups once, and
 * unbind undoes them; it may run only once, after which every view field of the activity is null.
 * Each lookup is required: with ButterKnife's Utils, a missing id or a view of the wrong type
 * stops construction with an exception whose message names the field given in the string argument.
 */
package cn.valsatix.konggangproject.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.HackViewPager;
import cn.valsatix.konggangproject.View.ObservableScrollView;

import com.android.lib.widget.NavigationBar;

public class SQDailyCheckActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is kept so unbind can clear them, and set to null
   * there to mark the binding as used up.
   */
  private SQDailyCheckActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups find nothing and throw.
   */
  public SQDailyCheckActivity_ViewBinding(SQDailyCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source is the root that each id is searched under. Lookups run top to bottom and stop at the
   * first failure, so fields bound before a failing id stay set.
   */
  public SQDailyCheckActivity_ViewBinding(SQDailyCheckActivity target, View source) {
    this.target = target;

    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t1Ly = Utils.findRequiredViewAsType(source, R.id.t1_ly, "field 't1Ly'", RelativeLayout.class);
    // A plain View lookup with no cast, used for separators and spacer views that are not read
    // through a subtype; line5, bottomview, line4, lineCs and middleview are bound the same way.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.edt1, "field 'edt1'", EditText.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.tt4 = Utils.findRequiredViewAsType(source, R.id.tt4, "field 'tt4'", TextView.class);
    target.tc1 = Utils.findRequiredViewAsType(source, R.id.tc1, "field 'tc1'", TextView.class);
    target.tc2 = Utils.findRequiredViewAsType(source, R.id.tc2, "field 'tc2'", TextView.class);
    target.tc3 = Utils.findRequiredViewAsType(source, R.id.tc3, "field 'tc3'", TextView.class);
    target.linely = Utils.findRequiredViewAsType(source, R.id.linely, "field 'linely'", RelativeLayout.class);
    target.tc4 = Utils.findRequiredViewAsType(source, R.id.tc4, "field 'tc4'", TextView.class);
    target.imgRecy = Utils.findRequiredViewAsType(source, R.id.img_recy, "field 'imgRecy'", RecyclerView.class);
    target.bottomview = Utils.findRequiredView(source, R.id.bottomview, "field 'bottomview'");
    target.tc5 = Utils.findRequiredViewAsType(source, R.id.tc5, "field 'tc5'", TextView.class);
    target.tc6 = Utils.findRequiredViewAsType(source, R.id.tc6, "field 'tc6'", TextView.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", RelativeLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.tt3 = Utils.findRequiredViewAsType(source, R.id.tt3, "field 'tt3'", TextView.class);
    target.ttCs = Utils.findRequiredViewAsType(source, R.id.tt_cs, "field 'ttCs'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.lineCs = Utils.findRequiredView(source, R.id.line_cs, "field 'lineCs'");
    target.nextmanly = Utils.findRequiredViewAsType(source, R.id.nextmanly, "field 'nextmanly'", RelativeLayout.class);
    target.tt5 = Utils.findRequiredViewAsType(source, R.id.tt5, "field 'tt5'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.shenpily = Utils.findRequiredViewAsType(source, R.id.shenpily, "field 'shenpily'", RelativeLayout.class);
    target.rootLy = Utils.findRequiredViewAsType(source, R.id.root_ly, "field 'rootLy'", RelativeLayout.class);
    target.middleview = Utils.findRequiredView(source, R.id.middleview, "field 'middleview'");
    target.nobut = Utils.findRequiredViewAsType(source, R.id.nobut, "field 'nobut'", TextView.class);
    target.nextbut = Utils.findRequiredViewAsType(source, R.id.nextbut, "field 'nextbut'", TextView.class);
    // The cast requires the custom ObservableScrollView, so swapping the layout's scroll widget
    // for another class fails here at runtime, not at compile time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.canclePhoto = Utils.findRequiredViewAsType(source, R.id.cancle_photo, "field 'canclePhoto'", TextView.class);
    target.goCamera = Utils.findRequiredViewAsType(source, R.id.go_camera, "field 'goCamera'", TextView.class);
    target.goAlbum = Utils.findRequiredViewAsType(source, R.id.go_album, "field 'goAlbum'", TextView.class);
    target.getphotoLay = Utils.findRequiredViewAsType(source, R.id.getphoto_lay, "field 'getphotoLay'", RelativeLayout.class);
    target.getphotoLay1 = Utils.findRequiredViewAsType(source, R.id.getphoto_lay1, "field 'getphotoLay1'", RelativeLayout.class);
    target.photoviewpager = Utils.findRequiredViewAsType(source, R.id.photoviewpager, "field 'photoviewpager'", HackViewPager.class);
    target.showimgcount = Utils.findRequiredViewAsType(source, R.id.showimgcount, "field 'showimgcount'", TextView.class);
    target.photoviewly = Utils.findRequiredViewAsType(source, R.id.photoviewly, "field 'photoviewly'", RelativeLayout.class);
    target.addmen = Utils.findRequiredViewAsType(source, R.id.addmen, "field 'addmen'", ImageView.class);
    target.menRecy = Utils.findRequiredViewAsType(source, R.id.men_recy, "field 'menRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the views can still be cleared through it after this.target
    // is nulled.
    SQDailyCheckActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so this binding no longer keeps
    // the views reachable through the activity. A field added to the constructor needs a matching
    // line here.
    target.navigationBar = null;
    target.tt1 = null;
    target.t1 = null;
    target.t1Ly = null;
    target.line1 = null;
    target.tt2 = null;
    target.edt1 = null;
    target.line5 = null;
    target.tt4 = null;
    target.tc1 = null;
    target.tc2 = null;
    target.tc3 = null;
    target.linely = null;
    target.tc4 = null;
    target.imgRecy = null;
    target.bottomview = null;
    target.tc5 = null;
    target.tc6 = null;
    target.ly1 = null;
    target.line4 = null;
    target.tt3 = null;
    target.ttCs = null;
    target.t2 = null;
    target.lineCs = null;
    target.nextmanly = null;
    target.tt5 = null;
    target.t3 = null;
    target.shenpily = null;
    target.rootLy = null;
    target.middleview = null;
    target.nobut = null;
    target.nextbut = null;
    target.scrollView = null;
    target.swipeRefreshLayout = null;
    target.canclePhoto = null;
    target.goCamera = null;
    target.goAlbum = null;
    target.getphotoLay = null;
    target.getphotoLay1 = null;
    target.photoviewpager = null;
    target.showimgcount = null;
    target.photoviewly = null;
    target.addmen = null;
    target.menRecy = null;
  }
}
