/*
 * Binds the three view fields of TaskAskFragment from a root view and clears them again on unbind.
 * The constructor looks up each id with Butterknife's findRequiredViewAsType, which fails if a
 * view is missing or has another type.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;

public class TaskAskFragment_ViewBinding implements Unbinder {
    private TaskAskFragment target;

    public TaskAskFragment_ViewBinding(TaskAskFragment target, View source) {
        this.target = target;

        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TaskAskFragment target = this.target;
        // unbind may run only once per binding, because the target is nulled below; a second call
        // throws here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy = null;
        target.scrollView = null;
        target.swipeRefreshLayout = null;
    }
}
