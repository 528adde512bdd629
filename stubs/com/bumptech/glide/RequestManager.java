// Stand-in for Glide 4's RequestManager: starts a request for a Drawable (load) or a Bitmap (asBitmap).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class RequestManager {

    final Context context;
    /** The activity behind the context, if any: results are dropped once it is destroyed. */
    final Activity activity;

    RequestManager(Context context) {
        this.context = context;
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        this.activity = c instanceof Activity ? (Activity) c : null;
    }

    public RequestBuilder<Bitmap> asBitmap() {
        return new RequestBuilder<>(this, Bitmap.class);
    }

    public RequestBuilder<Drawable> asDrawable() {
        return new RequestBuilder<>(this, Drawable.class);
    }

    public RequestBuilder<Drawable> load(String url) {
        return asDrawable().load(url);
    }

    public RequestBuilder<Drawable> load(Integer resourceId) {
        return asDrawable().load(resourceId);
    }

    public RequestBuilder<Drawable> load(Bitmap bitmap) {
        return asDrawable().load(bitmap);
    }

    /** Any model: a String (http(s) URL, file path, file:// or content:// URI), Integer, Bitmap or File. */
    public RequestBuilder<Drawable> load(Object model) {
        return asDrawable().load(model);
    }
}
