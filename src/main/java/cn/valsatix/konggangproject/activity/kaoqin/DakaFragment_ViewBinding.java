/*
 * Links each @BindView field of DakaFragment to its view in the inflated layout and later clears
 * those links. The constructor resolves every id under source; unbind nulls them again. After
 * unbind, DakaFragment's view fields are null, which is exactly what its ticker's timeNow null
 * check detects.
 */
package cn.valsatix.konggangproject.activity.kaoqin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

public class DakaFragment_ViewBinding implements Unbinder {
  private DakaFragment target;

  /**
   * findRequiredViewAsType fails with the quoted field name in the message if an id is missing or
   * the view has the wrong class; middleview is a plain View, so it uses findRequiredView.
   */
  public DakaFragment_ViewBinding(DakaFragment target, View source) {
    this.target = target;

    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.ly1 = Utils.findRequiredViewAsType(source, R.id.ly1, "field 'ly1'", RelativeLayout.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.middleview = Utils.findRequiredView(source, R.id.middleview, "field 'middleview'");
    target.starttime = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.ly21 = Utils.findRequiredViewAsType(source, R.id.ly2_1, "field 'ly21'", RelativeLayout.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", TextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.ly22 = Utils.findRequiredViewAsType(source, R.id.ly2_2, "field 'ly22'", RelativeLayout.class);
    target.tt3 = Utils.findRequiredViewAsType(source, R.id.tt3, "field 'tt3'", TextView.class);
    target.timeNow = Utils.findRequiredViewAsType(source, R.id.time_now, "field 'timeNow'", TextView.class);
    target.dakaBut = Utils.findRequiredViewAsType(source, R.id.daka_but, "field 'dakaBut'", ImageView.class);
  }

  @Override
  public void unbind() {
    DakaFragment target = this.target;
    // Unbinding is allowed once only: target is nulled first, so a second call finds it null and
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headimg = null;
    target.name = null;
    target.rule = null;
    target.state = null;
    target.project = null;
    target.time = null;
    target.date = null;
    target.ly1 = null;
    target.t1 = null;
    target.middleview = null;
    target.starttime = null;
    target.tt1 = null;
    target.t2 = null;
    target.ly21 = null;
    target.endtime = null;
    target.tt2 = null;
    target.t3 = null;
    target.ly22 = null;
    target.tt3 = null;
    target.timeNow = null;
    target.dakaBut = null;
  }
}
