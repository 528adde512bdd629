// Stand-in for Glide 4's RequestBuilder: resolves the model to an image and delivers it on the main
// looper. Resource ids and Bitmaps are resolved at once; URLs (fetched with okhttp), files and
// content URIs are read and decoded on a background thread. Without a memory or disk cache.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestBuilder<TranscodeType> {

    /** Decoded images are scaled down (by powers of two) until neither side exceeds this. */
    private static final int MAX_SIDE = 2048;

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "glide-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static OkHttpClient client;
    /** The latest request per target, so a slow earlier load never overwrites a later one. */
    private static final Map<Object, RequestBuilder<?>> CURRENT = new WeakHashMap<>();

    private final RequestManager manager;
    private final Class<TranscodeType> type;
    private Object model;
    private int placeholderId;
    private int errorId;
    private ImageView.ScaleType scaleType;
    private CircleCrop circleCrop;

    RequestBuilder(RequestManager manager, Class<TranscodeType> type) {
        this.manager = manager;
        this.type = type;
    }

    public RequestBuilder<TranscodeType> load(String url) {
        model = url;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Integer resourceId) {
        model = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Bitmap bitmap) {
        model = bitmap;
        return this;
    }

    public RequestBuilder<TranscodeType> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<TranscodeType> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder<TranscodeType> error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** Shows the whole image inside the view (applied as the ImageView's scale type). */
    public RequestBuilder<TranscodeType> fitCenter() {
        // Glide's fitCenter() resizes the bitmap as a transformation and leaves the ImageView's
        // scale type alone; this stub only changes the scale type.
        scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    /** Fills the view, cropping the overflow (applied as the ImageView's scale type). */
    public RequestBuilder<TranscodeType> centerCrop() {
        // Likewise, Glide's centerCrop() crops the bitmap itself rather than setting CENTER_CROP
        // on the view.
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    public RequestBuilder<TranscodeType> apply(RequestOptions options) {
        if (options.getCircleCrop() != null) {
            circleCrop = options.getCircleCrop();
        }
        return this;
    }

    public ImageView into(final ImageView view) {
        // An earlier request for the same view is not cancelled: it keeps running and its result
        // is discarded on arrival. Glide instead clears the previous request on the target.
        CURRENT.put(view, this);
        if (scaleType != null) {
            view.setScaleType(scaleType);
        }
        if (placeholderId != 0) {
            view.setImageDrawable(drawable(placeholderId));
        } else if (!isImmediate()) {
            view.setImageDrawable(null);
        }
        start(new Delivery() {
            @Override
            public void ready(Bitmap bitmap, Drawable drawable) {
                if (CURRENT.get(view) != RequestBuilder.this) {
                    return;
                }
                CURRENT.remove(view);
                view.setImageDrawable(drawable != null ? drawable : new BitmapDrawable(manager.context.getResources(), bitmap));
            }

            @Override
            public void failed() {
                if (CURRENT.get(view) != RequestBuilder.this) {
                    return;
                }
                CURRENT.remove(view);
                if (errorId != 0) {
                    view.setImageDrawable(drawable(errorId));
                }
            }
        });
        return view;
    }

    public <Y extends SimpleTarget<TranscodeType>> Y into(final Y target) {
        CURRENT.put(target, this);
        start(new Delivery() {
            @Override
            @SuppressWarnings("unchecked")
            public void ready(Bitmap bitmap, Drawable drawable) {
                if (CURRENT.get(target) != RequestBuilder.this) {
                    return;
                }
                CURRENT.remove(target);
                if (type == Bitmap.class) {
                    target.onResourceReady((TranscodeType) (bitmap != null ? bitmap : toBitmap(drawable)), null);
                } else {
                    target.onResourceReady((TranscodeType) (drawable != null ? drawable
                            : new BitmapDrawable(manager.context.getResources(), bitmap)), null);
                }
            }

            @Override
            public void failed() {
                // On failure this stub only drops the record, and the target is never told,
                // whereas Glide calls the target's onLoadFailed.
                if (CURRENT.get(target) == RequestBuilder.this) {
                    CURRENT.remove(target);
                }
            }
        });
        return target;
    }

    private interface Delivery {
        /** Exactly one of bitmap and drawable is set. */
        void ready(Bitmap bitmap, Drawable drawable);

        void failed();
    }

    /** Resource ids and bitmaps need no I/O, so they are resolved on the calling thread. */
    private boolean isImmediate() {
        return model instanceof Integer || model instanceof Bitmap;
    }

    private void start(final Delivery delivery) {
        if (isImmediate()) {
            Bitmap bitmap = null;
            Drawable drawable = null;
            try {
                if (model instanceof Bitmap) {
                    bitmap = (Bitmap) model;
                } else {
                    drawable = manager.context.getResources().getDrawable((Integer) model, manager.context.getTheme());
                }
            } catch (RuntimeException e) {
                delivery.failed();
                return;
            }
            if (circleCrop != null) {
                bitmap = circleCrop.transform(bitmap != null ? bitmap : toBitmap(drawable));
                drawable = null;
            }
            if (bitmap == null && drawable == null) {
                delivery.failed();
            } else {
                delivery.ready(bitmap, drawable);
            }
            return;
        }
        final Object source = model;
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            Bitmap decoded;
            try {
                decoded = decode(source);
                if (decoded != null && circleCrop != null) {
                    decoded = circleCrop.transform(decoded);
                }
            } catch (IOException | RuntimeException e) {
                decoded = null;
            }
            final Bitmap result = decoded;
            main.post(() -> {
                // A destroyed activity's result is dropped only here, after the fetch and decode
                // have already run; Glide clears such requests through the activity's lifecycle.
                if (manager.activity != null && manager.activity.isDestroyed()) {
                    return;
                }
                if (result == null) {
                    delivery.failed();
                } else {
                    delivery.ready(result, null);
                }
            });
        });
    }

    /** Reads and decodes the model; null when it names nothing decodable. */
    private Bitmap decode(Object source) throws IOException {
        byte[] bytes;
        if (source instanceof File) {
            bytes = read(new FileInputStream((File) source));
        } else if (source instanceof String && !((String) source).isEmpty()) {
            String s = (String) source;
            if (s.startsWith("http://") || s.startsWith("https://")) {
                try (Response response = httpClient().newCall(new Request.Builder().url(s).build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        return null;
                    }
                    bytes = response.body().bytes();
                }
            } else if (s.startsWith("content://") || s.startsWith("android.resource://")) {
                InputStream in = manager.context.getContentResolver().openInputStream(Uri.parse(s));
                if (in == null) {
                    return null;
                }
                bytes = read(in);
            } else {
                String path = s.startsWith("file://") ? Uri.parse(s).getPath() : s;
                File file = new File(path);
                if (!file.isFile()) {
                    return null;
                }
                bytes = read(new FileInputStream(file));
            }
        } else {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int sample = 1;
        // Glide downsamples to the target's size, but here the only bound is MAX_SIDE. For
        // example, 5000×3000 gives sample 4, because 2500 is still over 2048 and 1250 is not.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    private static byte[] read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static synchronized OkHttpClient httpClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    private Drawable drawable(int resourceId) {
        Context context = manager.context;
        try {
            return context.getResources().getDrawable(resourceId, context.getTheme());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
