/*
 * Attaches QualityManager_ReportActivity's view fields to the views in its layout and detaches
 * them again. ButterKnife finds this class by the activity's class name and calls the two-argument
 * constructor. That constructor resolves each field from the root view by resource id and casts it
 * to the field's declared type, and unbind sets those same fields back to null. The constructor
 * and unbind cover the same fields in the same order, so a field added to one must be added to the
 * other. An id missing from the layout, or a view of an incompatible class, stops binding with an
 * IllegalStateException, and the later fields are never set.
 */
package cn.valsatix.konggangproject.activity.QualityManager;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.HackViewPager;
import cn.valsatix.konggangproject.View.ObservableScrollView;

import com.android.lib.widget.NavigationBar;

public class QualityManager_ReportActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the binding as already
   * cleared.
   */
  private QualityManager_ReportActivity target;

  /**
   * Uses the activity window's decor view as the search root, so every id is looked up across the
   * whole window content.
   */
  public QualityManager_ReportActivity_ViewBinding(QualityManager_ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom in the order below. A failure on one id leaves all earlier fields
   * assigned and all later ones unassigned.
   */
  public QualityManager_ReportActivity_ViewBinding(QualityManager_ReportActivity target,
      View source) {
    this.target = target;

    // Each call passes a description of the field, which the library puts into its error message,
    // so a failure names the field and not only the numeric id.
    target.titleBgImg = Utils.findRequiredViewAsType(source, R.id.title_bg_img, "field 'titleBgImg'", ImageView.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    // Fields typed as plain View, such as line1, use findRequiredView with no cast, so any view
    // class in the layout satisfies them.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    // EditText lookups need the layout view to be an EditText or a subclass; a plain TextView
    // under that id would fail the type check.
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
    // Only the reference is assigned here; this class sets no adapter or layout manager on the
    // RecyclerView.
    target.picRecy = Utils.findRequiredViewAsType(source, R.id.pic_recy, "field 'picRecy'", RecyclerView.class);
    target.tt5 = Utils.findRequiredViewAsType(source, R.id.tt5, "field 'tt5'", TextView.class);
    target.edt2 = Utils.findRequiredViewAsType(source, R.id.edt2, "field 'edt2'", EditText.class);
    target.rootLy = Utils.findRequiredViewAsType(source, R.id.root_ly, "field 'rootLy'", RelativeLayout.class);
    // middleview, like the line fields, is typed as plain View and found without a cast.
    target.middleview = Utils.findRequiredView(source, R.id.middleview, "field 'middleview'");
    target.nobut = Utils.findRequiredViewAsType(source, R.id.nobut, "field 'nobut'", TextView.class);
    target.nextbut = Utils.findRequiredViewAsType(source, R.id.nextbut, "field 'nextbut'", TextView.class);
    // The field and id names differ here (mscrollView from id scrollView), so renaming the id in
    // the layout must be matched on this line.
    target.mscrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mscrollView'", ObservableScrollView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    // Another case where the field name (mtitlely) and the id (titlely) differ.
    target.mtitlely = Utils.findRequiredViewAsType(source, R.id.titlely, "field 'mtitlely'", RelativeLayout.class);
    target.canclePhoto = Utils.findRequiredViewAsType(source, R.id.cancle_photo, "field 'canclePhoto'", TextView.class);
    target.goCamera = Utils.findRequiredViewAsType(source, R.id.go_camera, "field 'goCamera'", TextView.class);
    target.goAlbum = Utils.findRequiredViewAsType(source, R.id.go_album, "field 'goAlbum'", TextView.class);
    target.getphotoLay = Utils.findRequiredViewAsType(source, R.id.getphoto_lay, "field 'getphotoLay'", RelativeLayout.class);
    target.getphotoLay1 = Utils.findRequiredViewAsType(source, R.id.getphoto_lay1, "field 'getphotoLay1'", RelativeLayout.class);
    // Project view classes are type-checked the same way, so the layout must declare exactly this
    // class or a subclass of it.
    target.photoviewpager = Utils.findRequiredViewAsType(source, R.id.photoviewpager, "field 'photoviewpager'", HackViewPager.class);
    target.showimgcount = Utils.findRequiredViewAsType(source, R.id.showimgcount, "field 'showimgcount'", TextView.class);
    target.photoviewly = Utils.findRequiredViewAsType(source, R.id.photoviewly, "field 'photoviewly'", RelativeLayout.class);
    target.menRecy = Utils.findRequiredViewAsType(source, R.id.men_recy, "field 'menRecy'", RecyclerView.class);
    target.shenpily = Utils.findRequiredViewAsType(source, R.id.shenpily, "field 'shenpily'", RelativeLayout.class);
    // The ed series is not uniform: ed1 to ed7, ed9 and ed10 are cast to EditText, while ed8 and
    // ed11 to ed18 are cast only to TextView.
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed1, "field 'ed1'", EditText.class);
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed2, "field 'ed2'", EditText.class);
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
    target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
    target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed5, "field 'ed5'", EditText.class);
    target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed6'", EditText.class);
    target.ed7 = Utils.findRequiredViewAsType(source, R.id.ed7, "field 'ed7'", EditText.class);
    // Because this cast is to TextView, the layout may hold either a TextView or an EditText under
    // ed8. Changing the field type to EditText would make the requirement stricter.
    target.ed8 = Utils.findRequiredViewAsType(source, R.id.ed8, "field 'ed8'", TextView.class);
    target.ed9 = Utils.findRequiredViewAsType(source, R.id.ed9, "field 'ed9'", EditText.class);
    target.ed10 = Utils.findRequiredViewAsType(source, R.id.ed10, "field 'ed10'", EditText.class);
    target.ed11 = Utils.findRequiredViewAsType(source, R.id.ed11, "field 'ed11'", TextView.class);
    target.ed12 = Utils.findRequiredViewAsType(source, R.id.ed12, "field 'ed12'", TextView.class);
    target.ed13 = Utils.findRequiredViewAsType(source, R.id.ed13, "field 'ed13'", TextView.class);
    target.ed14 = Utils.findRequiredViewAsType(source, R.id.ed14, "field 'ed14'", TextView.class);
    target.ed15 = Utils.findRequiredViewAsType(source, R.id.ed15, "field 'ed15'", TextView.class);
    target.ed16 = Utils.findRequiredViewAsType(source, R.id.ed16, "field 'ed16'", TextView.class);
    target.ed17 = Utils.findRequiredViewAsType(source, R.id.ed17, "field 'ed17'", TextView.class);
    target.tably = Utils.findRequiredViewAsType(source, R.id.tably, "field 'tably'", LinearLayout.class);
    // The id has an underscore (tt4_1) while the field is tt41, so the layout id and this R.id
    // reference must be renamed together.
    target.tt41 = Utils.findRequiredViewAsType(source, R.id.tt4_1, "field 'tt41'", TextView.class);
    target.picRecy1 = Utils.findRequiredViewAsType(source, R.id.pic_recy1, "field 'picRecy1'", RecyclerView.class);
    target.stepsRecy = Utils.findRequiredViewAsType(source, R.id.steps_recy, "field 'stepsRecy'", RecyclerView.class);
    target.steply = Utils.findRequiredViewAsType(source, R.id.steply, "field 'steply'", RelativeLayout.class);
    // ed18 is bound after the step views instead of with the other ed fields, so the lookup order
    // does not follow the numbering.
    target.ed18 = Utils.findRequiredViewAsType(source, R.id.ed18, "field 'ed18'", TextView.class);
    target.thirdmanLine = Utils.findRequiredView(source, R.id.thirdman_line, "field 'thirdmanLine'");
    target.thirdman = Utils.findRequiredViewAsType(source, R.id.thirdman, "field 'thirdman'", TextView.class);
    target.addmen1 = Utils.findRequiredViewAsType(source, R.id.addmen1, "field 'addmen1'", ImageView.class);
    target.thirdmanLy = Utils.findRequiredViewAsType(source, R.id.thirdman_ly, "field 'thirdmanLy'", RelativeLayout.class);
    // The four ttab text views are bound one after another, all as TextView. Each of the four ids
    // must be present in the layout for binding to succeed.
    target.ttabT1 = Utils.findRequiredViewAsType(source, R.id.ttab_t1, "field 'ttabT1'", TextView.class);
    target.ttabT2 = Utils.findRequiredViewAsType(source, R.id.ttab_t2, "field 'ttabT2'", TextView.class);
    target.ttabT3 = Utils.findRequiredViewAsType(source, R.id.ttab_t3, "field 'ttabT3'", TextView.class);
    target.ttabT4 = Utils.findRequiredViewAsType(source, R.id.ttab_t4, "field 'ttabT4'", TextView.class);
    target.thirdTabRootly = Utils.findRequiredViewAsType(source, R.id.third_tab_rootly, "field 'thirdTabRootly'", LinearLayout.class);
    // The capitalised field SwitchReport maps to id third_tab_switch_report, and the view must be
    // a Switch or a subclass of it.
    target.SwitchReport = Utils.findRequiredViewAsType(source, R.id.third_tab_switch_report, "field 'SwitchReport'", Switch.class);
    target.thirdTabLy = Utils.findRequiredViewAsType(source, R.id.third_tab_ly, "field 'thirdTabLy'", RelativeLayout.class);
    target.thirdTabRemove = Utils.findRequiredViewAsType(source, R.id.third_tab_remove, "field 'thirdTabRemove'", RelativeLayout.class);
    target.thirdTabAdd = Utils.findRequiredViewAsType(source, R.id.third_tab_add, "field 'thirdTabAdd'", RelativeLayout.class);
    target.thirdTabRemoveTxt = Utils.findRequiredViewAsType(source, R.id.third_tab_remove_txt, "field 'thirdTabRemoveTxt'", TextView.class);
    // Last lookup; the constructor returns only after every field above has been assigned.
    target.thirdTabAddTxt = Utils.findRequiredViewAsType(source, R.id.third_tab_add_txt, "field 'thirdTabAddTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // second call finds null and throws instead of clearing again.
    QualityManager_ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's reference to every bound view, in the same order the constructor
    // assigned them.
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
    target.ed1 = null;
    target.ed2 = null;
    target.ed3 = null;
    target.ed4 = null;
    target.ed5 = null;
    target.ed6 = null;
    target.ed7 = null;
    target.ed8 = null;
    target.ed9 = null;
    target.ed10 = null;
    target.ed11 = null;
    target.ed12 = null;
    target.ed13 = null;
    target.ed14 = null;
    target.ed15 = null;
    target.ed16 = null;
    target.ed17 = null;
    target.tably = null;
    target.tt41 = null;
    target.picRecy1 = null;
    target.stepsRecy = null;
    target.steply = null;
    target.ed18 = null;
    target.thirdmanLine = null;
    target.thirdman = null;
    target.addmen1 = null;
    target.thirdmanLy = null;
    target.ttabT1 = null;
    target.ttabT2 = null;
    target.ttabT3 = null;
    target.ttabT4 = null;
    target.thirdTabRootly = null;
    target.SwitchReport = null;
    target.thirdTabLy = null;
    target.thirdTabRemove = null;
    target.thirdTabAdd = null;
    target.thirdTabRemoveTxt = null;
    // After this line no bound view field on the activity holds a view, so any later use of one
    // gives a NullPointerException.
    target.thirdTabAddTxt = null;
  }
}
