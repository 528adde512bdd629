/*
 * Looks up the views a CheckFragment needs from an inflated layout, stores each one in a field of
 * that fragment, and can later clear those fields again. The constructor does every lookup at once
 * through ButterKnife's Utils.findRequiredViewAsType, which throws if an id is absent or its view
 * is not of the requested class. The quoted field description is included in that error message.
 * The only state is the reference to the fragment, so a binding is built once and unbound at most
 * once.
 */
package cn.valsatix.konggangproject.activity.fragment;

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

public class CheckFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; it is set to null on unbind, which marks this binding as cleared.
   */
  private CheckFragment target;

  /**
   * The source must be a view whose hierarchy holds every id below, and the target's fields must
   * be reachable from this package because they are assigned directly.
   */
  public CheckFragment_ViewBinding(CheckFragment target, View source) {
    this.target = target;

    // Lookups run in sequence, so the first missing or mistyped view aborts the constructor and
    // leaves any later fields unassigned.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.edt1, "field 'edt1'", EditText.class);
    target.tt4 = Utils.findRequiredViewAsType(source, R.id.tt4, "field 'tt4'", TextView.class);
    target.tc1 = Utils.findRequiredViewAsType(source, R.id.tc1, "field 'tc1'", TextView.class);
    target.tc2 = Utils.findRequiredViewAsType(source, R.id.tc2, "field 'tc2'", TextView.class);
    target.tc3 = Utils.findRequiredViewAsType(source, R.id.tc3, "field 'tc3'", TextView.class);
    target.tc4 = Utils.findRequiredViewAsType(source, R.id.tc4, "field 'tc4'", TextView.class);
    target.tc5 = Utils.findRequiredViewAsType(source, R.id.tc5, "field 'tc5'", TextView.class);
    target.tc6 = Utils.findRequiredViewAsType(source, R.id.tc6, "field 'tc6'", TextView.class);
    target.linely = Utils.findRequiredViewAsType(source, R.id.linely, "field 'linely'", RelativeLayout.class);
    // The field name and the id spelling differ here (imgRecy against img_recy), so renaming
    // either side means changing this line.
    target.imgRecy = Utils.findRequiredViewAsType(source, R.id.img_recy, "field 'imgRecy'", RecyclerView.class);
    target.tt3 = Utils.findRequiredViewAsType(source, R.id.tt3, "field 'tt3'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.nobut = Utils.findRequiredViewAsType(source, R.id.nobut, "field 'nobut'", TextView.class);
    target.nextbut = Utils.findRequiredViewAsType(source, R.id.nextbut, "field 'nextbut'", TextView.class);
    // The layout element must be an ObservableScrollView or a subclass of it, or the typed lookup
    // fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.canclePhoto = Utils.findRequiredViewAsType(source, R.id.cancle_photo, "field 'canclePhoto'", TextView.class);
    target.goCamera = Utils.findRequiredViewAsType(source, R.id.go_camera, "field 'goCamera'", TextView.class);
    target.goAlbum = Utils.findRequiredViewAsType(source, R.id.go_album, "field 'goAlbum'", TextView.class);
    target.getphotoLay = Utils.findRequiredViewAsType(source, R.id.getphoto_lay, "field 'getphotoLay'", RelativeLayout.class);
    target.getphotoLay1 = Utils.findRequiredViewAsType(source, R.id.getphoto_lay1, "field 'getphotoLay1'", RelativeLayout.class);
    // The same type rule holds for the custom HackViewPager.
    target.photoviewpager = Utils.findRequiredViewAsType(source, R.id.photoviewpager, "field 'photoviewpager'", HackViewPager.class);
    target.showimgcount = Utils.findRequiredViewAsType(source, R.id.showimgcount, "field 'showimgcount'", TextView.class);
    target.photoviewly = Utils.findRequiredViewAsType(source, R.id.photoviewly, "field 'photoviewly'", RelativeLayout.class);
    target.t1Ly = Utils.findRequiredViewAsType(source, R.id.t1_ly, "field 't1Ly'", RelativeLayout.class);
    target.addmen = Utils.findRequiredViewAsType(source, R.id.addmen, "field 'addmen'", ImageView.class);
    target.menRecy = Utils.findRequiredViewAsType(source, R.id.men_recy, "field 'menRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local first, so the null check and the clearing below use the
    // same reference after the field is reset.
    CheckFragment target = this.target;
    // A second unbind call lands here, because the first call set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped before the view fields are cleared.
    this.target = null;

    // Clearing the fields means the fragment no longer keeps these views reachable, so code that
    // runs after unbind must not read them.
    target.navigationBar = null;
    target.t1 = null;
    target.tt2 = null;
    target.edt1 = null;
    target.tt4 = null;
    target.tc1 = null;
    target.tc2 = null;
    target.tc3 = null;
    target.tc4 = null;
    target.tc5 = null;
    target.tc6 = null;
    target.linely = null;
    target.imgRecy = null;
    target.tt3 = null;
    target.t2 = null;
    target.t3 = null;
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
    target.t1Ly = null;
    target.addmen = null;
    // This list has to match the assignments in the constructor one for one, or a bound view would
    // survive unbind.
    target.menRecy = null;
  }
}
