/*
 * Only a LinearLayoutManager or a subclass of it is handled; any other layout manager makes the
 * listener do nothing. atEnd and countAtEnd record that the end was reached with a given item
 * count. Further scrolling at that same end does not fire again, but a new count, as after rows
 * are appended, allows the next downward scroll to fire.
 */
package com.android.lib.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore() once each time a scroll down brings the last row into view.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private boolean atEnd;
    private int countAtEnd = -1;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int count = manager.getItemCount();
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // Moving away from the last row clears atEnd, so the next arrival there fires again.
        if (count == 0 || last != count - 1) {
            atEnd = false;
            return;
        }
        if (dy > 0 && (!atEnd || count != countAtEnd)) {
            atEnd = true;
            countAtEnd = count;
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
