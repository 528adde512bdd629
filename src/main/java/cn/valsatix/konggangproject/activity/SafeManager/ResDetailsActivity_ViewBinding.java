/*
 * Looks up six views of a ResDetailsActivity by resource id, stores them into its fields, and sets
 * those fields back to null on unbind. The lookups search the given view tree, so the constructors
 * only work once the activity's content view exists. unbind can be called just once per binding.
 */
package cn.valsatix.konggangproject.activity.SafeManager;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.util.Html5Webview;

import com.android.lib.widget.NavigationBar;

public class ResDetailsActivity_ViewBinding implements Unbinder {
    private ResDetailsActivity target;

    /**
     * Uses the window's decor view as the root, so each id is searched across the whole activity
     * layout.
     */
    public ResDetailsActivity_ViewBinding(ResDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ResDetailsActivity_ViewBinding(ResDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so a field is never left null.
        target.mReadFileLy = Utils.findRequiredViewAsType(source, R.id.mReadFile_ly, "field 'mReadFileLy'", FrameLayout.class);
        target.loadingProgressTxt = Utils.findRequiredViewAsType(source, R.id.loading_progress_txt, "field 'loadingProgressTxt'", TextView.class);
        target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", NavigationBar.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.xwebview, "field 'webview'", Html5Webview.class);
        target.moreprecy = Utils.findRequiredViewAsType(source, R.id.moreprecy, "field 'moreprecy'", RecyclerView.class);
        target.toprightDialogRootly = Utils.findRequiredViewAsType(source, R.id.topright_dialog_rootly, "field 'toprightDialogRootly'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ResDetailsActivity target = this.target;
        // A second unbind ends here with an exception, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReadFileLy = null;
        target.loadingProgressTxt = null;
        target.navigationBar = null;
        target.webview = null;
        target.moreprecy = null;
        target.toprightDialogRootly = null;
    }
}
