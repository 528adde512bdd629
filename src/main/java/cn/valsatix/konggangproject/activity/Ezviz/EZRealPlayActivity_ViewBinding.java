/*
 * Fills four view fields of the real-play screen from its layout and clears them again in unbind.
 * Construct it once the content view holds these ids, and call unbind once when the screen goes
 * away.
 */
package cn.valsatix.konggangproject.activity.Ezviz;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

/**
 * Binds EZRealPlayActivity's view fields by id. Each view is required, so a missing id or a wrong
 * view type throws during binding.
 */
public class EZRealPlayActivity_ViewBinding implements Unbinder {
    private EZRealPlayActivity target;

    @UiThread
    public EZRealPlayActivity_ViewBinding(EZRealPlayActivity target) {
        // Searches the whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EZRealPlayActivity_ViewBinding(EZRealPlayActivity target, View source) {
        this.target = target;

        // The quoted field name is used only in the error message when the lookup fails.
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
        target.realplaySv = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'realplaySv'", SurfaceView.class);
        target.cameraName = Utils.findRequiredViewAsType(source, R.id.camera_name, "field 'cameraName'", TextView.class);
        target.playState = Utils.findRequiredViewAsType(source, R.id.play_state, "field 'playState'", TextView.class);
    }

    @Override
    public void unbind() {
        EZRealPlayActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code touching them later fails.
        target.navigationBar = null;
        target.realplaySv = null;
        target.cameraName = null;
        target.playState = null;
    }
}
