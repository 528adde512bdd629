package cn.valsatix.konggangproject.activity.Dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Common base of the app's dialogs; each subclass builds its own content.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
