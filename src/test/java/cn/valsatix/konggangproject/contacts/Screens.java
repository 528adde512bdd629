package cn.valsatix.konggangproject.contacts;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.valsatix.konggangproject.MyApplication;

/** Finding and tapping what a screen shows, for the contacts tests. */
class Screens {

    /** Taps the nearest clickable view around the shown text (a list row, a chip, a button). */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) fail("\"" + text + "\" is not shown");
        while (!v.hasOnClickListeners()) {
            if (!(v.getParent() instanceof View)) fail("\"" + text + "\" is not clickable");
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The shown TextView whose text is the given text. */
    static TextView find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    static MyApplication app() {
        return MyApplication.getInstance();
    }
}
