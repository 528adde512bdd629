/*
 * Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView library),
 * written for this project from its call sites: places the RecyclerView's rows one after another,
 * vertically or horizontally, and scrolls along that direction.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    final int mOrientation;
    final boolean mReverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        mOrientation = orientation;
        mReverseLayout = reverseLayout;
    }

    /** Reads android:orientation from the attributes (vertical when absent). */
    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.orientation},
                defStyleAttr, defStyleRes);
        mOrientation = a.getInt(0, VERTICAL);
        a.recycle();
        // This constructor never reads the reverseLayout attribute, so a manager created from XML
        // never reverses. The library reads reverseLayout and stackFromEnd from the same
        // attributes.
        mReverseLayout = false;
    }

    @Override
    boolean isVertical() {
        return mOrientation == VERTICAL;
    }

    @Override
    ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mOrientation != VERTICAL || mRecyclerView == null) {
            return 0;
        }
        return mRecyclerView.scrollContentBy(true, dy);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mOrientation != HORIZONTAL || mRecyclerView == null) {
            return 0;
        }
        return mRecyclerView.scrollContentBy(false, dx);
    }

    /**
     * Measure spec for a row along the scrolling direction: a fixed size stays, MATCH_PARENT takes
     * the RecyclerView's size when that is bounded, anything else is unbounded.
     */
    static int scrollingChildSpec(int parentSpec, int used, int childDimension) {
        if (childDimension >= 0) {
            return View.MeasureSpec.makeMeasureSpec(childDimension, View.MeasureSpec.EXACTLY);
        }
        int mode = View.MeasureSpec.getMode(parentSpec);
        if (childDimension == ViewGroup.LayoutParams.MATCH_PARENT && mode != View.MeasureSpec.UNSPECIFIED) {
            int size = Math.max(0, View.MeasureSpec.getSize(parentSpec) - used);
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    void measure(int widthSpec, int heightSpec) {
        RecyclerView rv = mRecyclerView;
        int padH = rv.getPaddingLeft() + rv.getPaddingRight();
        int padV = rv.getPaddingTop() + rv.getPaddingBottom();
        int along = 0;
        int across = 0;
        // Every row is measured here, while the library measures only the rows it lays out in the
        // viewport.
        for (RecyclerView.ViewHolder holder : rv.mHolders) {
            View child = holder.itemView;
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int marginH = lp.leftMargin + lp.rightMargin;
            int marginV = lp.topMargin + lp.bottomMargin;
            if (mOrientation == VERTICAL) {
                child.measure(ViewGroup.getChildMeasureSpec(widthSpec, padH + marginH, lp.width),
                        scrollingChildSpec(heightSpec, padV + marginV, lp.height));
                along += child.getMeasuredHeight() + marginV;
                across = Math.max(across, child.getMeasuredWidth() + marginH);
            } else {
                child.measure(scrollingChildSpec(widthSpec, padH + marginH, lp.width),
                        ViewGroup.getChildMeasureSpec(heightSpec, padV + marginV, lp.height));
                along += child.getMeasuredWidth() + marginH;
                across = Math.max(across, child.getMeasuredHeight() + marginV);
            }
        }
        if (mOrientation == VERTICAL) {
            rv.setMeasuredSize(View.resolveSize(across + padH, widthSpec), View.resolveSize(along + padV, heightSpec));
        } else {
            rv.setMeasuredSize(View.resolveSize(along + padH, widthSpec), View.resolveSize(across + padV, heightSpec));
        }
    }

    @Override
    void layout(int width, int height) {
        RecyclerView rv = mRecyclerView;
        int count = rv.mHolders.size();
        int offset = 0;
        int across = 0;
        for (int k = 0; k < count; k++) {
            // With mReverseLayout the last row goes first, at the top or left, and scrolling
            // starts at 0 there. The library starts from the end edge instead, putting row 0 at
            // the bottom or right and showing it first.
            View child = rv.mHolders.get(mReverseLayout ? count - 1 - k : k).itemView;
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mOrientation == VERTICAL) {
                int left = rv.getPaddingLeft() + lp.leftMargin;
                int top = rv.getPaddingTop() + offset + lp.topMargin;
                child.layout(left, top, left + w, top + h);
                offset += h + lp.topMargin + lp.bottomMargin;
                across = Math.max(across, w + lp.leftMargin + lp.rightMargin);
            } else {
                int left = rv.getPaddingLeft() + offset + lp.leftMargin;
                int top = rv.getPaddingTop() + lp.topMargin;
                child.layout(left, top, left + w, top + h);
                offset += w + lp.leftMargin + lp.rightMargin;
                across = Math.max(across, h + lp.topMargin + lp.bottomMargin);
            }
        }
        rv.mContentHeight = mOrientation == VERTICAL ? offset : across;
        rv.mContentWidth = mOrientation == VERTICAL ? across : offset;
    }
}
