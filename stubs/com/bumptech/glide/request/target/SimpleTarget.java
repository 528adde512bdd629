// Stand-in for Glide 4's SimpleTarget: receives the loaded resource (on the main looper).
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.transition.Transition;

public abstract class SimpleTarget<Z> {

    /** The stand-in shows no transition, so transition is always null. */
    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);
}
