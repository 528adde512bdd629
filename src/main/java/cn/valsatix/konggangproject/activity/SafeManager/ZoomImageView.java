package cn.valsatix.konggangproject.activity.SafeManager;

import android.content.Context;
import android.util.AttributeSet;

import cn.valsatix.konggangproject.photoview.PhotoView;

/**
 * Zoomable page of the report screens' photo viewers: the same pinch, double-tap and drag
 * behaviour as PhotoView.
 */
public class ZoomImageView extends PhotoView {

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
