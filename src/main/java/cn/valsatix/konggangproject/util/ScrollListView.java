/*
 * Lets a ListView measure itself at the full height of all its rows, rather than scrolling inside
 * a bounded height.
 */
package cn.valsatix.konggangproject.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ScrollListView  extends ListView {

    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 使 ListView 可以完全展开
     */
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting Integer.MAX_VALUE right by two keeps the size inside a MeasureSpec's 30-bit
        // size field, because the top two bits hold the mode. With AT_MOST, ListView measures
        // every row and sizes itself to their total height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
