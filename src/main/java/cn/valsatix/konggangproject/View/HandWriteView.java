package cn.valsatix.konggangproject.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Signature pad: the finger draws black strokes. The drawing is what the view shows, so a
 * snapshot of the view (drawing cache) is the signature bitmap.
 */
public class HandWriteView extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    private boolean ifDrawAnything = false;

    public HandWriteView(Context context) {
        super(context);
        init();
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HandWriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /**
     * True once a stroke has been drawn since the last reset.
     */
    public boolean isIfDrawAnything() {
        return ifDrawAnything;
    }

    /**
     * Clears the drawing.
     */
    public void reset() {
        path.reset();
        ifDrawAnything = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // keep the surrounding dialog or scroll view from taking the stroke
                getParent().requestDisallowInterceptTouchEvent(true);
                path.moveTo(x, y);
                // a tap leaves a dot
                path.lineTo(x + 0.1f, y + 0.1f);
                ifDrawAnything = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // smooth the stroke through the midpoints
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
