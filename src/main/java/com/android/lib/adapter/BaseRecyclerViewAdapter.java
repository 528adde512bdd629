/*
 * Every row is inflated from the single layout mLayoutId, so view types are never told apart.
 * onCreateViewHolder wraps each inflated row in a RecyclerViewHolder, and onBindViewHolder hands
 * the row's element and position to the subclass's onBindData. The click listener is only stored
 * here; subclasses decide when to call it and what position and type mean.
 */
package com.android.lib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter over a list (kept by reference, so callers may change or replace mData) with one row
 * layout; subclasses fill a row in onBindData and report clicks through mOnViewClickListener.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    public List<T> mData;
    protected Context mContext;
    protected int mLayoutId;
    protected OnViewClickListener mOnViewClickListener;

    public BaseRecyclerViewAdapter(Context context, List<T> data, int layoutId, OnViewClickListener onViewClickListener) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
        mOnViewClickListener = onViewClickListener;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null context passed to the constructor falls back to the parent's context, so
        // inflation still works.
        Context context = mContext != null ? mContext : parent.getContext();
        View view = LayoutInflater.from(context).inflate(mLayoutId, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindData(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set before any data has arrived.
        return mData == null ? 0 : mData.size();
    }

    protected abstract void onBindData(RecyclerViewHolder holder, T data, int position);

    public interface OnViewClickListener {
        void onViewClick(int position, int type);
    }
}
