/*
 * Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView library),
 * written for this project from its call sites: places the RecyclerView's rows in a vertical grid
 * of spanCount equal columns, row after row, and scrolls vertically.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
    }

    @Override
    ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    void measure(int widthSpec, int heightSpec) {
        RecyclerView rv = mRecyclerView;
        int padH = rv.getPaddingLeft() + rv.getPaddingRight();
        int padV = rv.getPaddingTop() + rv.getPaddingBottom();
        int columnWidth = columnWidth(widthSpec, padH);
        int count = rv.mHolders.size();
        int totalHeight = 0;
        int widest = 0;
        for (int rowStart = 0; rowStart < count; rowStart += mSpanCount) {
            int rowEnd = Math.min(count, rowStart + mSpanCount);
            int rowHeight = 0;
            for (int i = rowStart; i < rowEnd; i++) {
                View child = rv.mHolders.get(i).itemView;
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int marginH = lp.leftMargin + lp.rightMargin;
                int childWidthSpec = columnWidth >= 0
                        ? ViewGroup.getChildMeasureSpec(
                                View.MeasureSpec.makeMeasureSpec(columnWidth, View.MeasureSpec.EXACTLY), marginH, lp.width)
                        : ViewGroup.getChildMeasureSpec(widthSpec, padH + marginH, lp.width);
                child.measure(childWidthSpec,
                        scrollingChildSpec(heightSpec, padV + lp.topMargin + lp.bottomMargin, lp.height));
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
                widest = Math.max(widest, child.getMeasuredWidth() + marginH);
            }
            // Rows asking to fill their row take the height of the tallest one in it.
            for (int i = rowStart; i < rowEnd; i++) {
                View child = rv.mHolders.get(i).itemView;
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                if (child.getVisibility() != View.GONE && lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    int h = Math.max(0, rowHeight - lp.topMargin - lp.bottomMargin);
                    child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                }
            }
            totalHeight += rowHeight;
        }
        int width = columnWidth >= 0 ? View.resolveSize(columnWidth * mSpanCount + padH, widthSpec)
                : widest * mSpanCount + padH;
        rv.setMeasuredSize(width, View.resolveSize(totalHeight + padV, heightSpec));
    }

    /** Width of one column when the RecyclerView's width is bounded, otherwise -1. */
    private int columnWidth(int widthSpec, int padH) {
        if (View.MeasureSpec.getMode(widthSpec) == View.MeasureSpec.UNSPECIFIED) {
            return -1;
        }
        return Math.max(0, View.MeasureSpec.getSize(widthSpec) - padH) / mSpanCount;
    }

    @Override
    void layout(int width, int height) {
        RecyclerView rv = mRecyclerView;
        int padH = rv.getPaddingLeft() + rv.getPaddingRight();
        // Integer division drops the remainder, so 100 px over 3 spans gives 33 px columns and
        // leaves 1 px unused at the right edge. The library spreads leftover pixels over the
        // columns instead.
        int columnWidth = Math.max(0, width - padH) / mSpanCount;
        int count = rv.mHolders.size();
        int top = rv.getPaddingTop();
        for (int rowStart = 0; rowStart < count; rowStart += mSpanCount) {
            int rowEnd = Math.min(count, rowStart + mSpanCount);
            int rowHeight = 0;
            for (int i = rowStart; i < rowEnd; i++) {
                View child = rv.mHolders.get(i).itemView;
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                int left = rv.getPaddingLeft() + (i - rowStart) * columnWidth + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            top += rowHeight;
        }
        rv.mContentHeight = top - rv.getPaddingTop();
        rv.mContentWidth = Math.max(0, width - padH);
    }
}
