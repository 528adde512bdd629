// Stand-in for MPAndroidChart's PieChart: a View that draws the slices of its PieData clockwise from
// the top, each with its value (or percentage) and label, an optional centre hole (on by default)
// and a legend of the slice labels under the pie. With wrap_content height it takes a square of its
// width (at most 260 dp) plus the legend. Without data it shows "No chart data available.".
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;
import java.util.Locale;

public class PieChart extends View {

    private static final String NO_DATA_TEXT = "No chart data available.";
    /** Text sizes in dp. */
    private static final float VALUE_TEXT_SIZE = 13f;
    private static final float LEGEND_TEXT_SIZE = 11f;
    private static final float HOLE_RADIUS_PERCENT = 50f;

    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the data and redraws. */
    public void setData(PieData data) {
        this.data = data;
        requestLayout();
        // MPAndroidChart's setData leaves the redraw to the caller's invalidate(); this stub
        // remeasures and redraws by itself.
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** Show each slice's share of the total ("25.0 %") instead of its value. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private List<PieEntry> entries() {
        if (data == null || data.getDataSet() == null) {
            return null;
        }
        return data.getDataSet().getValues();
    }

    /** Legend rows at the given width: each item is a box and its label, wrapped like text. */
    private int legendRows(int width) {
        List<PieEntry> entries = entries();
        if (entries == null || entries.isEmpty() || width <= 0) {
            return 0;
        }
        paint.setTextSize(dp(LEGEND_TEXT_SIZE));
        float x = dp(8);
        int rows = 1;
        for (PieEntry entry : entries) {
            float item = legendItemWidth(entry);
            if (x + item > width - dp(8) && x > dp(8)) {
                rows++;
                x = dp(8);
            }
            x += item;
        }
        return rows;
    }

    private float legendItemWidth(PieEntry entry) {
        String label = entry.getLabel() != null ? entry.getLabel() : "";
        return dp(LEGEND_TEXT_SIZE) + dp(4) + paint.measureText(label) + dp(12);
    }

    private float legendRowHeight() {
        return dp(LEGEND_TEXT_SIZE) * 1.6f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) dp(260);
        }
        // MPAndroidChart's Chart measures to a default of 50 dp, whereas this stub asks for a
        // square of up to 260 dp plus the legend rows. For example, at density 3 with width 1080
        // px and one legend row: 780 + 52.8 + 24 gives 856.
        int desired = (int) (Math.min(width, dp(260)) + legendRows(width) * legendRowHeight() + dp(8));
        setMeasuredDimension(width, resolveSize(desired, heightMeasureSpec));
    }

    /**
     * MPAndroidChart also draws a description label by default and rotates and highlights slices
     * on touch; this stub does neither and handles no touch.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        List<PieEntry> entries = entries();
        float total = 0;
        if (entries != null) {
            for (PieEntry entry : entries) {
                total += Math.max(0, entry.getValue());
            }
        }
        if (total <= 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, width / 2f, height / 2f, paint);
            return;
        }
        PieDataSet set = data.getDataSet();
        float legendHeight = legendRows(width) * legendRowHeight();
        float pieHeight = height - legendHeight;
        float radius = Math.min(width, pieHeight) / 2f - dp(8);
        if (radius <= 0) {
            return;
        }
        float cx = width / 2f;
        float cy = pieHeight / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // Slices, clockwise from the top.
        float angle = 270f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.max(0, entries.get(i).getValue()) / total * 360f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colorAt(set, i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        // No translucent ring is drawn around the hole, although MPAndroidChart draws one at 55 %
        // by default.
        float holeRadius = drawHole ? radius * HOLE_RADIUS_PERCENT / 100f : 0;
        if (drawHole) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, holeRadius, paint);
        }

        // Values and labels at the middle of each slice.
        angle = 270f;
        float textRadius = drawHole ? (radius + holeRadius) / 2f : radius * 0.65f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = Math.max(0, entry.getValue()) / total * 360f;
            if (sweep > 0) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) (textRadius * Math.cos(mid));
                float y = cy + (float) (textRadius * Math.sin(mid));
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                paint.setTextSize(dp(VALUE_TEXT_SIZE));
                canvas.drawText(formatValue(entry.getValue(), total), x, y, paint);
                if (entry.getLabel() != null) {
                    paint.setColor(Color.WHITE);
                    canvas.drawText(entry.getLabel(), x, y + paint.getTextSize() * 1.2f, paint);
                }
            }
            angle += sweep;
        }

        // Legend under the pie.
        if (legendHeight > 0) {
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(dp(LEGEND_TEXT_SIZE));
            float box = dp(LEGEND_TEXT_SIZE);
            float x = dp(8);
            float rowTop = pieHeight;
            for (int i = 0; i < entries.size(); i++) {
                PieEntry entry = entries.get(i);
                float item = legendItemWidth(entry);
                if (x + item > width - dp(8) && x > dp(8)) {
                    x = dp(8);
                    rowTop += legendRowHeight();
                }
                float boxTop = rowTop + (legendRowHeight() - box) / 2f;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colorAt(set, i));
                canvas.drawRect(x, boxTop, x + box, boxTop + box, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(entry.getLabel() != null ? entry.getLabel() : "", x + box + dp(4), boxTop + box * 0.85f, paint);
                x += item;
            }
        }
    }

    private static int colorAt(PieDataSet set, int index) {
        List<Integer> colors = set.getColors();
        return colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size());
    }

    private String formatValue(float value, float total) {
        if (usePercentValues) {
            return String.format(Locale.ROOT, "%.1f %%", value / total * 100f);
        }
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.1f", value);
    }
}
