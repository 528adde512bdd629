/*
 * Stand-in for androidx.core.view.ViewCompat (AndroidX Core library), written for this project from
 * its call sites.
 */
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    protected ViewCompat() {
    }

    public static void setElevation(View view, float elevation) {
        view.setElevation(elevation);
    }
}
