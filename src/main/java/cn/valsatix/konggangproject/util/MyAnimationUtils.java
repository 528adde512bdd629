package cn.valsatix.konggangproject.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

/**
 * Layout animations for lists: each row fades in while sliding into place, one after another.
 */
public class MyAnimationUtils {
    private static final long DEFAULT_DURATION = 300;
    private static MyAnimationUtils instance;

    public static synchronized MyAnimationUtils getInstance() {
        if (instance == null) {
            instance = new MyAnimationUtils();
        }
        return instance;
    }

    public LayoutAnimationController getListAnim() {
        return getListAnim(DEFAULT_DURATION);
    }

    /**
     * Rows slide in from the right; duration is each row's animation in ms.
     */
    public LayoutAnimationController getListAnim(long duration) {
        return build(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f), duration);
    }

    /**
     * Rows rise from below; duration is each row's animation in ms.
     */
    public LayoutAnimationController getFormBottomListAnim(long duration) {
        return build(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f), duration);
    }

    private LayoutAnimationController build(TranslateAnimation move, long duration) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(move);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        // each row starts when the one before it is half-way
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }
}
