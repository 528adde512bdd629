/*
 * Fills the multi-screen preview's navigation bar and play state fields from its layout and clears
 * them in unbind; the binding holds the activity only between those calls.
 */
package cn.valsatix.konggangproject.activity.Ezviz.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

import com.android.lib.widget.NavigationBar;

/**
 * Binds MultiScreenPreviewActivity's view fields by id. Each view is required, so a missing id or a wrong
 * view type throws during binding.
 */
public class MultiScreenPreviewActivity_ViewBinding implements Unbinder {
    private MultiScreenPreviewActivity target;

    @UiThread
    public MultiScreenPreviewActivity_ViewBinding(MultiScreenPreviewActivity target) {
        // Looks the ids up under the window's decor view, which covers the whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MultiScreenPreviewActivity_ViewBinding(MultiScreenPreviewActivity target, View source) {
        this.target = target;

        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
        target.playState = Utils.findRequiredViewAsType(source, R.id.play_state, "field 'playState'", TextView.class);
    }

    @Override
    public void unbind() {
        MultiScreenPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first makes any later unbind throw instead of clearing twice.
        this.target = null;

        // Leaves the fields null; the activity must not use them after unbinding.
        target.navigationBar = null;
        target.playState = null;
    }
}
