// Stand-in for hjq Toast's ToastUtils: shows an Android Toast on the main looper, in the custom view
// given to setView when that view is (or holds) a TextView, else as a plain text toast.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;
    private static View view;
    private static Toast toast;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** The view every later toast shows; its TextView (the view itself or one with id android.R.id.message) gets the text. */
    public static void setView(View toastView) {
        view = toastView;
    }

    public static void show(final CharSequence text) {
        if (application == null || text == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
        TextView textView = view instanceof TextView ? (TextView) view
                : view != null ? (TextView) view.findViewById(android.R.id.message) : null;
        if (textView != null) {
            textView.setText(text);
            toast.setView(view);
        }
        toast.show();
    }
}
