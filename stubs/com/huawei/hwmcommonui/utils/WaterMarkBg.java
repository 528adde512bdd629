// Plain stand-in for the Huawei cloud-meeting SDK: a background that repeats a watermark text in
// slanted, faint rows.
package com.huawei.hwmcommonui.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class WaterMarkBg extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String waterMarkTxt = "";

    public WaterMarkBg(Context context) {
        paint.setColor(Color.argb(40, 128, 128, 128));
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public Drawable setWaterMarkTxt(String text) {
        waterMarkTxt = text == null ? "" : text;
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (waterMarkTxt.isEmpty()) {
            return;
        }
        Rect bounds = getBounds();
        float textWidth = paint.measureText(waterMarkTxt);
        float step = paint.getTextSize() * 6;
        int diagonal = (int) Math.hypot(bounds.width(), bounds.height());
        canvas.save();
        canvas.rotate(-30, bounds.exactCenterX(), bounds.exactCenterY());
        for (float y = bounds.centerY() - diagonal / 2f; y < bounds.centerY() + diagonal / 2f; y += step) {
            for (float x = bounds.centerX() - diagonal / 2f; x < bounds.centerX() + diagonal / 2f; x += textWidth * 1.5f) {
                canvas.drawText(waterMarkTxt, x, y, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
