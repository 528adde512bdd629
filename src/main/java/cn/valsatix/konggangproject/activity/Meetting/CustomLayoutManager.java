/*
 * A linear layout manager that scales each vertical scroll distance by a settable ratio, so the
 * list moves faster or slower than the gesture.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLayoutManager extends LinearLayoutManager {
    /**
     * Multiplier applied to each vertical dy; it starts at 0 until setSpeedRatio is called.
     */
    private double speedRatio;

    public CustomLayoutManager(Context context) {
        super(context);
    }

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CustomLayoutManager(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setSpeedRatio(double speed) {
        speedRatio = speed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Example: with a ratio of 0.5 and dy of 40, the parent is asked to scroll 20. If it moves
        // all 20, the full 40 is returned as consumed. At an edge it might move only 12, and then
        // 12 is returned. The cast truncates toward zero.
        int scrollRange = super.scrollVerticallyBy((int)(speedRatio * dy), recycler, state);
        return scrollRange == (int)(speedRatio * dy) ? dy : scrollRange;
    }
}
