/*
 * The footer always sits at the position equal to the wrapped adapter's count. Every position
 * below it passes unchanged to the wrapped adapter for view type, creation and binding, so inner
 * positions keep their meaning. The wrapper does not forward the inner adapter's change
 * notifications. New rows therefore reach the screen through this wrapper's own notify calls, such
 * as the notifyDataSetChanged in setLoadState.
 */
package com.android.lib.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps a list adapter and adds a footer row after its rows, showing the paging state set by
 * setLoadState: 1 loading, 2 loaded (footer empty), 3 nothing more to load.
 */
public class LoadMoreWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;
    public static final int LOADING_END = 3;

    /**
     * If the wrapped adapter ever returned this same type for a real row, onCreateViewHolder would
     * build a footer holder for it and the row would be bound as a footer.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter adapter;
    /**
     * The adapter starts in the loaded state, so the footer stays an empty padded row until
     * setLoadState changes it.
     */
    private int loadState = LOADING_COMPLETE;

    public LoadMoreWrapperAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == adapter.getItemCount()) {
            return TYPE_FOOTER;
        }
        return adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(parent.getContext());
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer is recognised by its holder class rather than its position, so it is bound
        // correctly wherever RecyclerView places it.
        if (holder instanceof FootViewHolder) {
            FootViewHolder footer = (FootViewHolder) holder;
            switch (loadState) {
                case LOADING:
                    footer.progressBar.setVisibility(View.VISIBLE);
                    footer.text.setVisibility(View.VISIBLE);
                    footer.text.setText("正在加载...");
                    break;
                case LOADING_END:
                    footer.progressBar.setVisibility(View.GONE);
                    footer.text.setVisibility(View.VISIBLE);
                    footer.text.setText("已经到底了");
                    break;
                // LOADING_COMPLETE, and any value other than the three constants, hide both views,
                // leaving only the padding.
                default:
                    footer.progressBar.setVisibility(View.GONE);
                    footer.text.setVisibility(View.GONE);
                    break;
            }
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer. With an empty inner list the count is 1 and position 0 is
        // the footer.
        return adapter.getItemCount() + 1;
    }

    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    private static class FootViewHolder extends RecyclerView.ViewHolder {
        final ProgressBar progressBar;
        final TextView text;

        FootViewHolder(Context context) {
            this(context, new LinearLayout(context));
        }

        private FootViewHolder(Context context, LinearLayout layout) {
            super(layout);
            // The padding is 12 dp and the progress bar is a square twice that size. At density 3
            // that gives 36 px of padding and a 72 px bar.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER);
            layout.setPadding(pad, pad, pad, pad);
            layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            progressBar = new ProgressBar(context);
            int size = pad * 2;
            layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));
            text = new TextView(context);
            text.setPadding(pad, 0, 0, 0);
            layout.addView(text);
        }
    }
}
