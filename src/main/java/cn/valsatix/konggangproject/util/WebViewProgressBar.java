/*
 * Draws a horizontal progress bar as a filled rectangle from the left edge, default red.
 * onSizeChanged caches the view size, setProgress stores a percentage and requests a redraw, and
 * onDraw sizes the bar from both.
 */
package cn.valsatix.konggangproject.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WebViewProgressBar extends View {
    private Paint mPaint;
    private int mWidth, mHeight;
    private int progress;

    public WebViewProgressBar(Context context) {
        this(context, null);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebViewProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(10);
        mPaint.setColor(Color.RED);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mWidth = w;
        mHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * The bar width is mWidth * progress / 100 with multiplication first, so a 1080-pixel view at
     * 45 draws 486 pixels. Progress is not clamped, so 0 draws nothing and values above 100 reach
     * past the view's right edge.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 按进度百分比绘制已完成部分
        canvas.drawRect(0, 0, mWidth * (progress) / 100, mHeight, mPaint);

        super.onDraw(canvas);
    }

    public void setProgress(int p) {
        this.progress = p;
        // invalidate only schedules onDraw and must run on the UI thread.
        invalidate();
    }

    /**
     * Changing the colour does not trigger a redraw, so it appears on the next draw.
     */
    public void setColor(int color) {
        mPaint.setColor(color);
    }
}
