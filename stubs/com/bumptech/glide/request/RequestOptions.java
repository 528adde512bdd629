// Stand-in for Glide 4's RequestOptions: only bitmapTransform(...) with a CircleCrop, as the app uses it.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class RequestOptions {

    private final CircleCrop circleCrop;

    private RequestOptions(CircleCrop circleCrop) {
        this.circleCrop = circleCrop;
    }

    public static RequestOptions bitmapTransform(CircleCrop transformation) {
        return new RequestOptions(transformation);
    }

    public CircleCrop getCircleCrop() {
        return circleCrop;
    }
}
