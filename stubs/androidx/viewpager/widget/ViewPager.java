/*
 * Stand-in for androidx.viewpager.widget.ViewPager (AndroidX ViewPager library), written for this
 * project from its call sites. Once attached and measured it keeps the pages within
 * offscreenPageLimit of the current item alive through its PagerAdapter (instantiateItem,
 * destroyItem, setPrimaryItem, finishUpdate), lays them side by side at full size and scrolls to the
 * current one. setCurrentItem tells the OnPageChangeListeners; there is no swiping.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pages are placed by position alone: a child the adapter does not own gets no layout, and every
 * page is exactly one client width wide.
 */
public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private static final int DEFAULT_OFFSCREEN_PAGES = 1;

    static class ItemInfo {
        Object object;
        int position;
    }

    private PagerAdapter mAdapter;
    private int mCurItem;
    private int mOffscreenPageLimit = DEFAULT_OFFSCREEN_PAGES;
    private final ArrayList<ItemInfo> mItems = new ArrayList<>();
    private OnPageChangeListener mOnPageChangeListener;
    private final List<OnPageChangeListener> mOnPageChangeListeners = new ArrayList<>();
    private final List<OnAdapterChangeListener> mAdapterChangeListeners = new ArrayList<>();
    private int mScrollState = SCROLL_STATE_IDLE;
    private boolean mPopulating;
    private boolean mInLayout;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            dataSetChanged();
        }
    };

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setViewPagerObserver(null);
            mAdapter.startUpdate(this);
            for (ItemInfo ii : mItems) {
                mAdapter.destroyItem(this, ii.position, ii.object);
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
            removeAllViews();
            mCurItem = 0;
            scrollTo(0, 0);
        }
        PagerAdapter oldAdapter = mAdapter;
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setViewPagerObserver(mObserver);
            populate();
            requestLayout();
        }
        for (OnAdapterChangeListener listener : new ArrayList<>(mAdapterChangeListeners)) {
            listener.onAdapterChanged(this, oldAdapter, adapter);
        }
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItemInternal(item, isLaidOut(), false);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        setCurrentItemInternal(item, smoothScroll, false);
    }

    private void setCurrentItemInternal(int item, boolean smoothScroll, boolean always) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        if (!always && mCurItem == item && !mItems.isEmpty()) {
            return;
        }
        item = Math.max(0, Math.min(item, mAdapter.getCount() - 1));
        boolean dispatchSelected = mCurItem != item;
        mCurItem = item;
        populate();
        // The AndroidX pager animates a smooth scroll over time; here SETTLING is reported and
        // then IDLE at once, with the page already in place, so listeners never see a scroll in
        // progress.
        if (smoothScroll && dispatchSelected) {
            setScrollState(SCROLL_STATE_SETTLING);
        }
        if (dispatchSelected) {
            for (OnPageChangeListener listener : pageChangeListeners()) {
                listener.onPageSelected(item);
            }
        }
        int pageWidth = getClientWidth();
        if (pageWidth > 0) {
            // onPageScrolled comes once, with offset 0 for the target page, and only when the
            // pager has a measured width; the AndroidX pager reports each step of the move with
            // fractional offsets.
            scrollTo(item * pageWidth, 0);
            for (OnPageChangeListener listener : pageChangeListeners()) {
                listener.onPageScrolled(item, 0f, 0);
            }
        }
        requestLayout();
        setScrollState(SCROLL_STATE_IDLE);
    }

    /** Keeps this many pages on each side of the current one alive (at least 1). */
    public void setOffscreenPageLimit(int limit) {
        if (limit < DEFAULT_OFFSCREEN_PAGES) {
            limit = DEFAULT_OFFSCREEN_PAGES;
        }
        if (limit != mOffscreenPageLimit) {
            mOffscreenPageLimit = limit;
            populate();
        }
    }

    /** The single listener of the old API; it is told along with those added by addOnPageChangeListener. */
    @Deprecated
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListeners.add(listener);
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        mAdapterChangeListeners.add(listener);
    }

    private List<OnPageChangeListener> pageChangeListeners() {
        List<OnPageChangeListener> all = new ArrayList<>();
        if (mOnPageChangeListener != null) {
            all.add(mOnPageChangeListener);
        }
        all.addAll(mOnPageChangeListeners);
        return all;
    }

    private void setScrollState(int state) {
        if (mScrollState == state) {
            return;
        }
        mScrollState = state;
        for (OnPageChangeListener listener : pageChangeListeners()) {
            listener.onPageScrollStateChanged(state);
        }
    }

    private int getClientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    // ---- pages ------------------------------------------------------------------------------

    private ItemInfo infoForPosition(int position) {
        for (ItemInfo ii : mItems) {
            if (ii.position == position) {
                return ii;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo ii : mItems) {
            if (mAdapter.isViewFromObject(child, ii.object)) {
                return ii;
            }
        }
        return null;
    }

    private void addNewItemIfMissing(int position) {
        if (infoForPosition(position) == null) {
            ItemInfo ii = new ItemInfo();
            ii.position = position;
            ii.object = mAdapter.instantiateItem(this, position);
            mItems.add(ii);
        }
    }

    /**
     * Makes the live pages those within the offscreen limit of the current item: pages outside are
     * destroyed, missing ones made (the current one first, then the left side, then the right
     * side), then the current one is set primary. Does nothing until the pager is in a window.
     */
    void populate() {
        if (mAdapter == null || mPopulating || getWindowToken() == null) {
            return;
        }
        mPopulating = true;
        try {
            mAdapter.startUpdate(this);
            int count = mAdapter.getCount();
            if (count > 0) {
                int cur = Math.max(0, Math.min(mCurItem, count - 1));
                int start = Math.max(0, cur - mOffscreenPageLimit);
                int end = Math.min(count - 1, cur + mOffscreenPageLimit);
                for (int i = mItems.size() - 1; i >= 0; i--) {
                    ItemInfo ii = mItems.get(i);
                    if (ii.position < start || ii.position > end) {
                        mItems.remove(i);
                        mAdapter.destroyItem(this, ii.position, ii.object);
                    }
                }
                addNewItemIfMissing(cur);
                for (int p = cur - 1; p >= start; p--) {
                    addNewItemIfMissing(p);
                }
                for (int p = cur + 1; p <= end; p++) {
                    addNewItemIfMissing(p);
                }
                Collections.sort(mItems, (a, b) -> a.position - b.position);
                ItemInfo curInfo = infoForPosition(cur);
                mAdapter.setPrimaryItem(this, cur, curInfo != null ? curInfo.object : null);
            }
            mAdapter.finishUpdate(this);
        } finally {
            mPopulating = false;
        }
        if (!mInLayout) {
            requestLayout();
        }
    }

    void dataSetChanged() {
        int adapterCount = mAdapter.getCount();
        boolean needPopulate = mItems.size() < mOffscreenPageLimit * 2 + 1 && mItems.size() < adapterCount;
        int newCurrItem = mCurItem;
        boolean isUpdating = false;
        for (int i = 0; i < mItems.size(); i++) {
            ItemInfo ii = mItems.get(i);
            int newPos = mAdapter.getItemPosition(ii.object);
            if (newPos == PagerAdapter.POSITION_UNCHANGED) {
                continue;
            }
            if (newPos == PagerAdapter.POSITION_NONE) {
                mItems.remove(i);
                i--;
                if (!isUpdating) {
                    mAdapter.startUpdate(this);
                    isUpdating = true;
                }
                mAdapter.destroyItem(this, ii.position, ii.object);
                needPopulate = true;
                if (mCurItem == ii.position) {
                    newCurrItem = Math.max(0, Math.min(mCurItem, adapterCount - 1));
                }
                continue;
            }
            if (ii.position != newPos) {
                if (ii.position == mCurItem) {
                    newCurrItem = newPos;
                }
                ii.position = newPos;
                needPopulate = true;
            }
        }
        if (isUpdating) {
            mAdapter.finishUpdate(this);
        }
        Collections.sort(mItems, (a, b) -> a.position - b.position);
        if (needPopulate) {
            setCurrentItemInternal(newCurrItem, false, true);
            requestLayout();
        }
    }

    // ---- measure and layout -----------------------------------------------------------------

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mInLayout) {
            addViewInLayout(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        mInLayout = true;
        populate();
        mInLayout = false;
        int width = Math.max(0, getClientWidth());
        int height = Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getClientWidth();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo ii = mAdapter == null ? null : infoForChild(child);
            // Any child the adapter does not own is skipped and stays unlaid, unlike AndroidX,
            // which places decor views such as a tab strip at the pager's edges.
            if (ii == null || child.getVisibility() == GONE) {
                continue;
            }
            // There is no gap between pages and no adapter page-width factor, unlike AndroidX,
            // which honours a page margin and each page's width factor.
            int left = getPaddingLeft() + ii.position * width;
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                    getPaddingTop() + child.getMeasuredHeight());
        }
        scrollTo(mCurItem * width, 0);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Pages always fill the pager, whatever their layout asks for.
        return new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface OnAdapterChangeListener {
        void onAdapterChanged(ViewPager viewPager, PagerAdapter oldAdapter, PagerAdapter newAdapter);
    }
}
