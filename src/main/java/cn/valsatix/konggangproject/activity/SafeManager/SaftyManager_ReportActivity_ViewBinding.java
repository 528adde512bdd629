/*
 * Connects the fields of SaftyManager_ReportActivity to the views of its layout and later
 * disconnects them, through ButterKnife's Unbinder contract. The two-argument constructor looks up
 * each resource id in a source view, checks it against the field's declared type and stores it on
 * the target activity. The one-argument constructor supplies the activity's window decor view as
 * that source. unbind() reverses the work by setting the same fields back to null. The private
 * target reference doubles as a flag that binding is still active, so unbind may succeed only once
 * per binding object.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class SaftyManager_ReportActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; it becomes null once unbind() has run, which is how a
   * second unbind() call is detected.
   */
  private SaftyManager_ReportActivity target;

  /**
   * Uses the whole window decor view as the search root, so it must be called after the activity's
   * content view has been set, or the lookups below find nothing and throw.
   */
  public SaftyManager_ReportActivity_ViewBinding(SaftyManager_ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source for the id, and ButterKnife throws IllegalStateException naming
   * the quoted field when the id is absent or the view found is not of the requested class, so the
   * layout and the field types must stay in step. Assignments happen one at a time, so a throw
   * leaves earlier fields set and later ones untouched.
   */
  public SaftyManager_ReportActivity_ViewBinding(SaftyManager_ReportActivity target, View source) {
    this.target = target;

    target.titleBgImg = Utils.findRequiredViewAsType(source, R.id.title_bg_img, "field 'titleBgImg'", ImageView.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    // The line fields use the untyped lookup and are stored as plain View, so any widget type with
    // that id satisfies them; only a missing id throws.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    target.edt1 = Utils.findRequiredViewAsType(source, R.id.edt1, "field 'edt1'", EditText.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.menly = Utils.findRequiredViewAsType(source, R.id.menly, "field 'menly'", LinearLayout.class);
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.tt3 = Utils.findRequiredViewAsType(source, R.id.tt3, "field 'tt3'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.addmen = Utils.findRequiredViewAsType(source, R.id.addmen, "field 'addmen'", ImageView.class);
    target.nextmanly = Utils.findRequiredViewAsType(source, R.id.nextmanly, "field 'nextmanly'", RelativeLayout.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
    target.tt4 = Utils.findRequiredViewAsType(source, R.id.tt4, "field 'tt4'", TextView.class);
    target.picRecy = Utils.findRequiredViewAsType(source, R.id.pic_recy, "field 'picRecy'", RecyclerView.class);
    target.tt5 = Utils.findRequiredViewAsType(source, R.id.tt5, "field 'tt5'", TextView.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.edt2, "field 'edt2'", EditText.class);
    target.rootLy = Utils.findRequiredViewAsType(source, R.id.root_ly, "field 'rootLy'", RelativeLayout.class);
    target.middleview = Utils.findRequiredView(source, R.id.middleview, "field 'middleview'");
    target.nobut = Utils.findRequiredViewAsType(source, R.id.nobut, "field 'nobut'", TextView.class);
    target.nextbut = Utils.findRequiredViewAsType(source, R.id.nextbut, "field 'nextbut'", TextView.class);
    // The field name and the id differ here, since mscrollView reads R.id.scrollView, so renaming
    // either side needs this line changed too; the view must be the custom ObservableScrollView
    // class.
    target.mscrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mscrollView'", ObservableScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    // This is another name mismatch, with mtitlely filled from R.id.titlely.
    target.mtitlely = Utils.findRequiredViewAsType(source, R.id.titlely, "field 'mtitlely'", RelativeLayout.class);
    target.canclePhoto = Utils.findRequiredViewAsType(source, R.id.cancle_photo, "field 'canclePhoto'", TextView.class);
    target.goCamera = Utils.findRequiredViewAsType(source, R.id.go_camera, "field 'goCamera'", TextView.class);
    target.goAlbum = Utils.findRequiredViewAsType(source, R.id.go_album, "field 'goAlbum'", TextView.class);
    target.getphotoLay = Utils.findRequiredViewAsType(source, R.id.getphoto_lay, "field 'getphotoLay'", RelativeLayout.class);
    target.getphotoLay1 = Utils.findRequiredViewAsType(source, R.id.getphoto_lay1, "field 'getphotoLay1'", RelativeLayout.class);
    // The view with this id must be the custom HackViewPager, or a subclass of it, or the type
    // check throws.
    target.photoviewpager = Utils.findRequiredViewAsType(source, R.id.photoviewpager, "field 'photoviewpager'", HackViewPager.class);
    target.showimgcount = Utils.findRequiredViewAsType(source, R.id.showimgcount, "field 'showimgcount'", TextView.class);
    target.photoviewly = Utils.findRequiredViewAsType(source, R.id.photoviewly, "field 'photoviewly'", RelativeLayout.class);
    target.menRecy = Utils.findRequiredViewAsType(source, R.id.men_recy, "field 'menRecy'", RecyclerView.class);
    target.shenpily = Utils.findRequiredViewAsType(source, R.id.shenpily, "field 'shenpily'", RelativeLayout.class);
    target.tably = Utils.findRequiredViewAsType(source, R.id.tably, "field 'tably'", LinearLayout.class);
    // Ids with an underscore map to fields without it (tt4_1 to tt41). The same pattern gives
    // ed41, ed70 and ed100 below, which are separate fields from ed4, ed7 and ed10.
    target.tt41 = Utils.findRequiredViewAsType(source, R.id.tt4_1, "field 'tt41'", TextView.class);
    target.picRecy1 = Utils.findRequiredViewAsType(source, R.id.pic_recy1, "field 'picRecy1'", RecyclerView.class);
    target.stepsRecy = Utils.findRequiredViewAsType(source, R.id.steps_recy, "field 'stepsRecy'", RecyclerView.class);
    target.steply = Utils.findRequiredViewAsType(source, R.id.steply, "field 'steply'", RelativeLayout.class);
    target.ttTabfile = Utils.findRequiredViewAsType(source, R.id.tt_tabfile, "field 'ttTabfile'", TextView.class);
    target.tabfilePicRecy = Utils.findRequiredViewAsType(source, R.id.tabfile_pic_recy, "field 'tabfilePicRecy'", RecyclerView.class);
    // The ed fields mix TextView and EditText, with ed3, ed6, ed9, ed12 and ed15 bound as
    // EditText. Because EditText extends TextView, a TextView field also accepts an EditText in
    // the layout, but an EditText field rejects a plain TextView.
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", TextView.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", TextView.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed41 = Utils.findRequiredViewAsType(source, R.id.ed4_1, "field 'ed41'", TextView.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", TextView.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", TextView.class);
    target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
    target.ed70 = Utils.findRequiredViewAsType(source, R.id.ed7_0, "field 'ed70'", TextView.class);
    target.ed7 = Utils.findRequiredViewAsType(source, R.id.ed7, "field 'ed7'", TextView.class);
    target.ed8 = Utils.findRequiredViewAsType(source, R.id.ed8, "field 'ed8'", TextView.class);
    target.ed9 = Utils.findRequiredViewAsType(source, R.id.ed9, "field 'ed9'", EditText.class);
    target.ed100 = Utils.findRequiredViewAsType(source, R.id.ed10_0, "field 'ed100'", TextView.class);
    target.ed10 = Utils.findRequiredViewAsType(source, R.id.ed10, "field 'ed10'", TextView.class);
    target.ed11 = Utils.findRequiredViewAsType(source, R.id.ed11, "field 'ed11'", TextView.class);
    target.ed4ly = Utils.findRequiredViewAsType(source, R.id.ed4ly, "field 'ed4ly'", LinearLayout.class);
    target.ed7ly = Utils.findRequiredViewAsType(source, R.id.ed7ly, "field 'ed7ly'", LinearLayout.class);
    target.ed10ly = Utils.findRequiredViewAsType(source, R.id.ed10ly, "field 'ed10ly'", LinearLayout.class);
    target.ed13ly = Utils.findRequiredViewAsType(source, R.id.ed13ly, "field 'ed13ly'", LinearLayout.class);
    target.t1New = Utils.findRequiredViewAsType(source, R.id.t1_new, "field 't1New'", TextView.class);
    target.t2New = Utils.findRequiredViewAsType(source, R.id.t2_new, "field 't2New'", TextView.class);
    target.et1New = Utils.findRequiredViewAsType(source, R.id.et1_new, "field 'et1New'", EditText.class);
    target.et2New = Utils.findRequiredViewAsType(source, R.id.et2_new, "field 'et2New'", EditText.class);
    // locationimg is bound as a TextView, so the layout must use a TextView or a subclass for that
    // id.
    target.locationimg = Utils.findRequiredViewAsType(source, R.id.locationimg, "field 'locationimg'", TextView.class);
    target.locationAddres = Utils.findRequiredViewAsType(source, R.id.location_addres, "field 'locationAddres'", TextView.class);
    target.locationAddresTt = Utils.findRequiredViewAsType(source, R.id.location_addres_tt, "field 'locationAddresTt'", TextView.class);
    target.ed12 = Utils.findRequiredViewAsType(source, R.id.ed12, "field 'ed12'", EditText.class);
    target.ed13 = Utils.findRequiredViewAsType(source, R.id.ed13, "field 'ed13'", TextView.class);
    target.ed14 = Utils.findRequiredViewAsType(source, R.id.ed14, "field 'ed14'", TextView.class);
    target.ed15 = Utils.findRequiredViewAsType(source, R.id.ed15, "field 'ed15'", EditText.class);
    target.ed16 = Utils.findRequiredViewAsType(source, R.id.ed16, "field 'ed16'", TextView.class);
    target.ed16ly = Utils.findRequiredViewAsType(source, R.id.ed16ly, "field 'ed16ly'", LinearLayout.class);
    target.ed17 = Utils.findRequiredViewAsType(source, R.id.ed17, "field 'ed17'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // an activity to write to, while any later unbind() sees null and throws.
    SaftyManager_ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here in the same order, so the activity stops
    // referencing the views. A field added to the constructor needs a matching line here, or it
    // keeps its view after unbind.
    target.titleBgImg = null;
    target.tt1 = null;
    target.t1 = null;
    target.line1 = null;
    target.tt2 = null;
    target.edt1 = null;
    target.line2 = null;
    target.img1 = null;
    target.line3 = null;
    target.menly = null;
    target.line4 = null;
    target.tt3 = null;
    target.t2 = null;
    target.addmen = null;
    target.nextmanly = null;
    target.line5 = null;
    target.tt4 = null;
    target.picRecy = null;
    target.tt5 = null;
    target.edt2 = null;
    target.rootLy = null;
    target.middleview = null;
    target.nobut = null;
    target.nextbut = null;
    target.mscrollView = null;
    target.swipeRefreshLayout = null;
    target.navigationBar = null;
    target.mtitlely = null;
    target.canclePhoto = null;
    target.goCamera = null;
    target.goAlbum = null;
    target.getphotoLay = null;
    target.getphotoLay1 = null;
    target.photoviewpager = null;
    target.showimgcount = null;
    target.photoviewly = null;
    target.menRecy = null;
    target.shenpily = null;
    target.tably = null;
    target.tt41 = null;
    target.picRecy1 = null;
    target.stepsRecy = null;
    target.steply = null;
    target.ttTabfile = null;
    target.tabfilePicRecy = null;
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ed41 = null;
    target.ed4 = null;
    target.ed5 = null;
    target.ed6 = null;
    target.ed70 = null;
    target.ed7 = null;
    target.ed8 = null;
    target.ed9 = null;
    target.ed100 = null;
    target.ed10 = null;
    target.ed11 = null;
    target.ed4ly = null;
    target.ed7ly = null;
    target.ed10ly = null;
    target.ed13ly = null;
    target.t1New = null;
    target.t2New = null;
    target.et1New = null;
    target.et2New = null;
    target.locationimg = null;
    target.locationAddres = null;
    target.locationAddresTt = null;
    target.ed12 = null;
    target.ed13 = null;
    target.ed14 = null;
    target.ed15 = null;
    target.ed16 = null;
    target.ed16ly = null;
    target.ed17 = null;
  }
}
