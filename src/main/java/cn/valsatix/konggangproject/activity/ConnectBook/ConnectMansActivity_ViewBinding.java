/*
 * Fills sixteen view fields of ConnectMansActivity: the one-argument constructor searches the
 * activity's decor view, the two-argument one any given root, and each id found is stored, already
 * cast, in its field. unbind() then drops the activity reference and sets the same sixteen fields
 * back to null, so it can run only once per binding.
 */
package cn.valsatix.konggangproject.activity.ConnectBook;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.View.TagLayout;
import cn.valsatix.konggangproject.util.SearchView;

import com.android.lib.util.ClearEditText;
import com.android.lib.widget.NavigationBar;

/**
 * Binds each annotated view of ConnectMansActivity by id and clears the bindings again on unbind.
 */
public class ConnectMansActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private ConnectMansActivity target;

  public ConnectMansActivity_ViewBinding(ConnectMansActivity target) {
    // Searches the whole window, so setContentView must already have run, or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public ConnectMansActivity_ViewBinding(ConnectMansActivity target, View source) {
    this.target = target;

    // The quoted field name goes into the exception message when the id is missing or the view has
    // another type, so a layout edit that breaks binding names the field at fault.
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.etSearchBut = Utils.findRequiredViewAsType(source, R.id.et_search_but, "field 'etSearchBut'", ImageView.class);
    target.searchBlock = Utils.findRequiredViewAsType(source, R.id.search_block, "field 'searchBlock'", LinearLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_View, "field 'searchView'", SearchView.class);
    target.searchView1 = Utils.findRequiredViewAsType(source, R.id.search_View1, "field 'searchView1'", RelativeLayout.class);
    // recy and searchHisRecy are two separate RecyclerViews with their own ids; swapping the ids
    // would put the result list and the history list in each other's place.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.normalLiner = Utils.findRequiredViewAsType(source, R.id.normal_liner, "field 'normalLiner'", LinearLayout.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.deleimg = Utils.findRequiredViewAsType(source, R.id.deleimg, "field 'deleimg'", ImageView.class);
    target.searchHisRecy = Utils.findRequiredViewAsType(source, R.id.search_his_recy, "field 'searchHisRecy'", RecyclerView.class);
    target.searchHisTagly = Utils.findRequiredViewAsType(source, R.id.search_his_tagly, "field 'searchHisTagly'", TagLayout.class);
    target.searchviewLy = Utils.findRequiredViewAsType(source, R.id.searchview_ly, "field 'searchviewLy'", RelativeLayout.class);
    target.searchLy = Utils.findRequiredViewAsType(source, R.id.search_ly, "field 'searchLy'", RelativeLayout.class);
    target.locationTxt = Utils.findRequiredViewAsType(source, R.id.location_txt, "field 'locationTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    ConnectMansActivity target = this.target;
    // A repeated unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so once this check has passed, a repeated call
    // on this binding throws.
    this.target = null;

    // Any use of these fields by the activity after unbind is a NullPointerException; code in late
    // callbacks must check for null.
    target.navigationBar = null;
    target.etSearch = null;
    target.etSearchBut = null;
    target.searchBlock = null;
    target.searchView = null;
    target.searchView1 = null;
    target.recy = null;
    target.swipeRefreshLayout = null;
    target.normalLiner = null;
    target.t1 = null;
    target.deleimg = null;
    target.searchHisRecy = null;
    target.searchHisTagly = null;
    target.searchviewLy = null;
    target.searchLy = null;
    target.locationTxt = null;
  }
}
