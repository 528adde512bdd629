// Stand-in for Glide 4's Transition: only the type, as SimpleTarget.onResourceReady names it.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
