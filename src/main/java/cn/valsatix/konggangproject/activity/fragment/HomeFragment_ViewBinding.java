/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor looks up each view
 * by resource id under the source view, casts it to the expected widget class and stores it in the
 * matching fragment field. unbind later sets the same fields to null. The binding keeps the
 * fragment in target between those two calls, so unbind works only once; a second call throws
 * IllegalStateException.
 */
package cn.valsatix.konggangproject.activity.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.HandWriteView;
import cn.valsatix.konggangproject.View.ObservableScrollView;

import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. It is kept so unbind can clear those fields, and it
   * is set to null there to mark the binding as spent.
   */
  private HomeFragment target;

  /**
   * Each lookup searches the view tree under source by id and throws if the id is absent or the
   * view is not of the requested class. The layout behind HomeFragment must therefore define every
   * id below, for example R.id.banner as a Banner.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.titlely = Utils.findRequiredViewAsType(source, R.id.titlely, "field 'titlely'", RelativeLayout.class);
    // The quoted field description is used only in the error message of a failed lookup.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // App widget types such as ObservableScrollView are checked the same way as platform widgets,
    // so a plain ScrollView under this id would fail here.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.titleimg = Utils.findRequiredViewAsType(source, R.id.titleimg, "field 'titleimg'", ImageView.class);
    target.hidenwrite = Utils.findRequiredViewAsType(source, R.id.hidenwrite, "field 'hidenwrite'", HandWriteView.class);
    target.hidenWriteHiden = Utils.findRequiredViewAsType(source, R.id.hiden_write_hiden, "field 'hidenWriteHiden'", TextView.class);
    target.hidenWriteReset = Utils.findRequiredViewAsType(source, R.id.hiden_write_reset, "field 'hidenWriteReset'", TextView.class);
    target.hidenwriteLy = Utils.findRequiredViewAsType(source, R.id.hidenwrite_ly, "field 'hidenwriteLy'", RelativeLayout.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TextView.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TextView.class);
    target.t2ly = Utils.findRequiredViewAsType(source, R.id.t2ly, "field 't2ly'", RelativeLayout.class);
    target.t3ly = Utils.findRequiredViewAsType(source, R.id.t3ly, "field 't3ly'", RelativeLayout.class);
    target.t4ly = Utils.findRequiredViewAsType(source, R.id.t4ly, "field 't4ly'", RelativeLayout.class);
    target.t5ly = Utils.findRequiredViewAsType(source, R.id.t5ly, "field 't5ly'", RelativeLayout.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    target.t6 = Utils.findRequiredViewAsType(source, R.id.t6, "field 't6'", TextView.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recy2'", RecyclerView.class);
    target.projectLy = Utils.findRequiredViewAsType(source, R.id.project_ly, "field 'projectLy'", RelativeLayout.class);
    target.ttt1 = Utils.findRequiredViewAsType(source, R.id.ttt1, "field 'ttt1'", TextView.class);
    target.ttt2 = Utils.findRequiredViewAsType(source, R.id.ttt2, "field 'ttt2'", TextView.class);
    target.ttt3 = Utils.findRequiredViewAsType(source, R.id.ttt3, "field 'ttt3'", TextView.class);
    target.ttt4 = Utils.findRequiredViewAsType(source, R.id.ttt4, "field 'ttt4'", TextView.class);
    target.ttt5 = Utils.findRequiredViewAsType(source, R.id.ttt5, "field 'ttt5'", TextView.class);
    target.ttt6 = Utils.findRequiredViewAsType(source, R.id.ttt6, "field 'ttt6'", TextView.class);
    target.ttt7 = Utils.findRequiredViewAsType(source, R.id.ttt7, "field 'ttt7'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before the field is cleared, so the fragment's views can still
    // be nulled after the binding drops its own reference.
    HomeFragment target = this.target;
    // The first call leaves target null, so any repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field releases the old view tree while the fragment object lives on.
    // HomeFragment code that touches these fields after unbind sees null.
    target.t1 = null;
    target.titlely = null;
    target.banner = null;
    target.recy1 = null;
    target.swipeRefreshLayout = null;
    target.scrollView = null;
    target.titleimg = null;
    target.hidenwrite = null;
    target.hidenWriteHiden = null;
    target.hidenWriteReset = null;
    target.hidenwriteLy = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.t2ly = null;
    target.t3ly = null;
    target.t4ly = null;
    target.t5ly = null;
    target.tt1 = null;
    target.t6 = null;
    target.recy2 = null;
    target.projectLy = null;
    target.ttt1 = null;
    target.ttt2 = null;
    target.ttt3 = null;
    target.ttt4 = null;
    target.ttt5 = null;
    target.ttt6 = null;
    target.ttt7 = null;
  }
}
