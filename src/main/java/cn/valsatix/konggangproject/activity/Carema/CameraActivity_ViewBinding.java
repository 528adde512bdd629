/*
 * Binds CameraActivity's annotated view fields to the views in its layout and releases them on
 * unbind. The constructor resolves each id under a root view and assigns it to a field of the
 * activity that is visible from this package. unbind sets the same fields to null and clears its
 * own reference, so it succeeds only once.
 */
package cn.valsatix.konggangproject.activity.Carema;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.photoview.PhotoView;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Searches from the window's decor view, which requires the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    this.target = target;

    // Field names do not always match the ids. For example, camera is the ClipCamera found under
    // surface_view, and previewCancal comes from preview_cancal. Each lookup throws if its view is
    // missing or has the wrong type.
    target.camera = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'camera'", ClipCamera.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.shoot = Utils.findRequiredViewAsType(source, R.id.shoot, "field 'shoot'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.bottomly = Utils.findRequiredViewAsType(source, R.id.bottomly, "field 'bottomly'", RelativeLayout.class);
    target.bgimg = Utils.findRequiredViewAsType(source, R.id.bgimg, "field 'bgimg'", ImageView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.shuiyin = Utils.findRequiredViewAsType(source, R.id.shuiyin, "field 'shuiyin'", RelativeLayout.class);
    // Checked against the project's own PhotoView class, so the layout must declare that class for
    // this id.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", PhotoView.class);
    target.previewCancal = Utils.findRequiredViewAsType(source, R.id.preview_cancal, "field 'previewCancal'", TextView.class);
    target.previewSave = Utils.findRequiredViewAsType(source, R.id.preview_save, "field 'previewSave'", TextView.class);
    target.preview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'preview'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, every bound field of the activity is null, so any code that runs after
    // unbinding must not touch these views.
    target.camera = null;
    target.cancle = null;
    target.shoot = null;
    target.img = null;
    target.bottomly = null;
    target.bgimg = null;
    target.t1 = null;
    target.t2 = null;
    target.shuiyin = null;
    target.imageView = null;
    target.previewCancal = null;
    target.previewSave = null;
    target.preview = null;
    target.back = null;
  }
}
