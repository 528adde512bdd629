/*
 * Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView library), written
 * for this project from its call sites. It keeps one holder per adapter row (no recycling), lets its
 * LinearLayoutManager or GridLayoutManager measure and place them, scrolls its content, and tells
 * its OnScrollListeners about scrolls and about changes of the visible range after a layout.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    /** One holder per adapter position, in position order; their views are the children in the same order. */
    final List<ViewHolder> mHolders = new ArrayList<>();
    private final List<OnScrollListener> mScrollListeners = new ArrayList<>();
    private final Recycler mRecycler = new Recycler();
    private final State mState = new State();
    private int mScrollState = SCROLL_STATE_IDLE;
    private boolean mBinding;
    private boolean mRebindPending;
    private int mPendingScrollPosition = NO_POSITION;
    private int mLastFirstVisible = NO_POSITION;
    private int mLastLastVisible = NO_POSITION;
    /** Size of the laid-out rows, padding excluded; written by the layout manager. */
    int mContentWidth;
    int mContentHeight;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.mRecyclerViews.remove(this);
        }
        removeAllHolders();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mRecyclerViews.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout == mLayout) {
            return;
        }
        if (layout != null && layout.mRecyclerView != null) {
            throw new IllegalArgumentException("LayoutManager " + layout
                    + " is already attached to a RecyclerView: " + layout.mRecyclerView);
        }
        if (mLayout != null) {
            mLayout.mRecyclerView = null;
        }
        // A new layout manager lays the rows out from the start, with fresh holders.
        removeAllHolders();
        scrollTo(0, 0);
        mLayout = layout;
        if (layout != null) {
            layout.mRecyclerView = this;
        }
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    /**
     * The flag is ignored here. The library uses it to skip relaying out the RecyclerView itself
     * after adapter changes that cannot alter its size.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
        // Every change rebinds all rows and lays them out again, so there is nothing to skip.
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    /**
     * Scrolls the content like a short drag by the user: the state goes to DRAGGING, the layout
     * manager moves the rows (within the content), onScrolled reports the distance, and the state
     * returns to IDLE.
     */
    @Override
    public void scrollBy(int x, int y) {
        if (mLayout == null) {
            return;
        }
        // The stub reports DRAGGING and then IDLE around the move. The library's scrollBy moves
        // the rows without changing the scroll state.
        setScrollState(SCROLL_STATE_DRAGGING);
        scrollByInternal(x, y);
        setScrollState(SCROLL_STATE_IDLE);
    }

    /** Jumps so that the row at position is visible; applied at the next layout. */
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        requestLayout();
    }

    /** Scrolls (at once, reporting SETTLING then IDLE) until the row at position is visible. */
    public void smoothScrollToPosition(int position) {
        if (mLayout == null) {
            return;
        }
        if (!isLaidOut() || isLayoutRequested()) {
            scrollToPosition(position);
            return;
        }
        if (position < 0 || position >= mHolders.size()) {
            return;
        }
        int delta = distanceToShow(position);
        if (delta == 0) {
            return;
        }
        // The stub moves in one jump. The library animates over several frames and calls
        // onScrolled for each step.
        setScrollState(SCROLL_STATE_SETTLING);
        if (mLayout.isVertical()) {
            scrollByInternal(0, delta);
        } else {
            scrollByInternal(delta, 0);
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    private void scrollByInternal(int x, int y) {
        int consumedX = x != 0 ? mLayout.scrollHorizontallyBy(x, mRecycler, mState) : 0;
        int consumedY = y != 0 ? mLayout.scrollVerticallyBy(y, mRecycler, mState) : 0;
        if (consumedX != 0 || consumedY != 0) {
            dispatchOnScrolled(consumedX, consumedY);
        }
    }

    /** Moves the content by delta along one axis, kept within the content; returns the distance moved. */
    int scrollContentBy(boolean vertical, int delta) {
        int viewport = vertical
                ? getHeight() - getPaddingTop() - getPaddingBottom()
                : getWidth() - getPaddingLeft() - getPaddingRight();
        int max = Math.max(0, (vertical ? mContentHeight : mContentWidth) - viewport);
        int current = vertical ? getScrollY() : getScrollX();
        int target = Math.max(0, Math.min(max, current + delta));
        // This moves the View's own scroll offset, so getScrollX and getScrollY become non-zero
        // here. The library offsets the children and leaves the View scroll at 0.
        if (vertical) {
            scrollTo(getScrollX(), target);
        } else {
            scrollTo(target, getScrollY());
        }
        return target - current;
    }

    /** Smallest scroll that brings the row at position fully into view (its start if it is too big). */
    private int distanceToShow(int position) {
        View child = mHolders.get(position).itemView;
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        boolean vertical = mLayout.isVertical();
        int start = vertical ? child.getTop() - lp.topMargin : child.getLeft() - lp.leftMargin;
        int end = vertical ? child.getBottom() + lp.bottomMargin : child.getRight() + lp.rightMargin;
        int viewStart = vertical ? getScrollY() + getPaddingTop() : getScrollX() + getPaddingLeft();
        int viewEnd = vertical
                ? getScrollY() + getHeight() - getPaddingBottom()
                : getScrollX() + getWidth() - getPaddingRight();
        if (start < viewStart || end - start > viewEnd - viewStart) {
            return start - viewStart;
        }
        if (end > viewEnd) {
            return end - viewEnd;
        }
        return 0;
    }

    private void setScrollState(int state) {
        if (state == mScrollState) {
            return;
        }
        mScrollState = state;
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    private void dispatchOnScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(mScrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    // ---- rows -------------------------------------------------------------------------------

    private void removeAllHolders() {
        for (ViewHolder holder : mHolders) {
            if (holder != null) {
                holder.mOwner = null;
                holder.mPosition = NO_POSITION;
            }
        }
        mHolders.clear();
        removeAllViews();
    }

    private void removeHolders(int start, int count) {
        for (int i = Math.min(start + count, mHolders.size()) - 1; i >= start; i--) {
            ViewHolder holder = mHolders.remove(i);
            if (holder != null) {
                removeView(holder.itemView);
                holder.mOwner = null;
                holder.mPosition = NO_POSITION;
            }
        }
    }

    void onItemRangeInserted(int start, int count) {
        if (start >= 0 && start <= mHolders.size()) {
            for (int i = 0; i < count; i++) {
                mHolders.add(start, null);
            }
        }
        rebuild();
    }

    void onItemRangeRemoved(int start, int count) {
        if (start >= 0) {
            removeHolders(start, count);
        }
        rebuild();
    }

    /**
     * Brings the holders in line with the adapter (creating rows that are missing or whose view
     * type changed) and binds every row. Runs again if the adapter is notified while binding.
     */
    @SuppressWarnings("unchecked")
    void rebuild() {
        // Notifying the adapter while binding only queues another pass here. The library throws
        // IllegalStateException when it is notified while computing a layout.
        if (mBinding) {
            mRebindPending = true;
            return;
        }
        mBinding = true;
        try {
            do {
                mRebindPending = false;
                int count = mAdapter == null || mLayout == null ? 0 : mAdapter.getItemCount();
                removeHolders(count, mHolders.size() - count);
                for (int i = 0; i < count; i++) {
                    int type = mAdapter.getItemViewType(i);
                    ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
                    if (holder == null || holder.mItemViewType != type) {
                        if (holder != null) {
                            removeView(holder.itemView);
                            holder.mOwner = null;
                            holder.mPosition = NO_POSITION;
                        }
                        ViewHolder created = mAdapter.onCreateViewHolder(this, type);
                        created.mItemViewType = type;
                        created.mOwner = this;
                        if (i < mHolders.size()) {
                            mHolders.set(i, created);
                        } else {
                            mHolders.add(created);
                        }
                        addView(created.itemView, i);
                    }
                }
                for (int i = 0; i < count; i++) {
                    mHolders.get(i).mPosition = i;
                }
                // Every row is bound on each pass, unlike the library, which binds only the rows
                // it lays out.
                for (int i = 0; i < count && !mRebindPending; i++) {
                    mAdapter.onBindViewHolder(mHolders.get(i), i);
                }
            } while (mRebindPending);
        } finally {
            mBinding = false;
        }
        requestLayout();
        invalidate();
    }

    // ---- measure and layout -----------------------------------------------------------------

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(resolveSize(getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(getPaddingTop() + getPaddingBottom(), heightSpec));
            return;
        }
        mLayout.measure(widthSpec, heightSpec);
    }

    void setMeasuredSize(int width, int height) {
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) {
            return;
        }
        mLayout.layout(r - l, b - t);
        boolean vertical = mLayout.isVertical();
        scrollContentBy(vertical, 0);
        if (mPendingScrollPosition != NO_POSITION) {
            if (mPendingScrollPosition >= 0 && mPendingScrollPosition < mHolders.size()) {
                scrollContentBy(vertical, distanceToShow(mPendingScrollPosition));
            }
            mPendingScrollPosition = NO_POSITION;
        }
        int first = mLayout.findVisible(true);
        int last = mLayout.findVisible(false);
        // onScrolled(0, 0) is posted, so listeners hear it after this layout has returned. The
        // library calls them during its layout pass.
        if (first != mLastFirstVisible || last != mLastLastVisible) {
            mLastFirstVisible = first;
            mLastLastVisible = last;
            // As after a real layout pass, listeners hear of a new visible range as a scroll of 0.
            post(new Runnable() {
                @Override
                public void run() {
                    dispatchOnScrolled(0, 0);
                }
            });
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mLayout != null && mLayout.isVertical() ? mContentHeight : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return mLayout != null && mLayout.isVertical()
                ? getHeight() - getPaddingTop() - getPaddingBottom() : super.computeVerticalScrollExtent();
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return mLayout != null && !mLayout.isVertical() ? mContentWidth : super.computeHorizontalScrollRange();
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return mLayout != null && !mLayout.isVertical()
                ? getWidth() - getPaddingLeft() - getPaddingRight() : super.computeHorizontalScrollExtent();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any MarginLayoutParams is accepted here, whereas the library requires its own
        // RecyclerView.LayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return mLayout != null ? mLayout.generateDefaultLayoutParams()
                : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    // ---- nested types -----------------------------------------------------------------------

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> mRecyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            // This rebinds every row and runs no change animation, while the library rebinds only
            // that position and animates the change.
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        /**
         * Rows appear and disappear at once here, while the library animates insertions and
         * removals by default.
         */
        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            for (RecyclerView rv : new ArrayList<>(mRecyclerViews)) {
                rv.onItemRangeRemoved(positionStart, itemCount);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType;
        RecyclerView mOwner;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        /** The row's position in the adapter, or NO_POSITION when it is not shown by a RecyclerView. */
        public final int getAdapterPosition() {
            return mOwner == null ? NO_POSITION : mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    /**
     * Measures and places the holders' views. Only LinearLayoutManager (and GridLayoutManager,
     * which extends it) implement it.
     */
    public abstract static class LayoutManager {
        RecyclerView mRecyclerView;

        abstract boolean isVertical();

        abstract void measure(int widthSpec, int heightSpec);

        abstract void layout(int width, int height);

        abstract ViewGroup.LayoutParams generateDefaultLayoutParams();

        /** First or last row (at least partly) inside the padded viewport, or NO_POSITION. */
        int findVisible(boolean first) {
            RecyclerView rv = mRecyclerView;
            if (rv == null) {
                return NO_POSITION;
            }
            boolean vertical = isVertical();
            int viewStart = vertical ? rv.getScrollY() + rv.getPaddingTop() : rv.getScrollX() + rv.getPaddingLeft();
            int viewEnd = vertical
                    ? rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom()
                    : rv.getScrollX() + rv.getWidth() - rv.getPaddingRight();
            int count = rv.mHolders.size();
            for (int k = 0; k < count; k++) {
                int i = first ? k : count - 1 - k;
                View child = rv.mHolders.get(i).itemView;
                if (child.getVisibility() == GONE) {
                    continue;
                }
                int start = vertical ? child.getTop() : child.getLeft();
                int end = vertical ? child.getBottom() : child.getRight();
                if (end > viewStart && start < viewEnd) {
                    return i;
                }
            }
            return NO_POSITION;
        }

        public int scrollHorizontallyBy(int dx, Recycler recycler, State state) {
            return 0;
        }

        public int scrollVerticallyBy(int dy, Recycler recycler, State state) {
            return 0;
        }

        /** Number of rows in the adapter of the RecyclerView this manager is attached to. */
        public int getItemCount() {
            RecyclerView rv = mRecyclerView;
            return rv == null || rv.mAdapter == null ? 0 : rv.mAdapter.getItemCount();
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** Passed to the layout manager's scroll calls; this RecyclerView keeps no pool of views. */
    public static final class Recycler {
    }

    /** Passed to the layout manager's scroll calls. */
    public static class State {
    }
}
