/*
 * Lists safety-data file entries, setting each row's original file name and last-modify time as
 * plain text. A tap on the row's item_ly reaches the constructor's listener through a per-row
 * ViewListener as the position with type 1. The all value set by setAll is kept in the adapter and
 * not read while binding.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.SaftyDateDetailBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class SaftyData2_Adapter extends BaseRecyclerViewAdapter<SaftyDateDetailBean> {
    int all = 0;


    public SaftyData2_Adapter(Context context, List<SaftyDateDetailBean> list, OnViewClickListener onViewClickListener) {
        super(context, list, R.layout.adapter_safedata_detail, onViewClickListener);
    }

    public void setAll(int all) {
        this.all = all;
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, SaftyDateDetailBean bean, final int position) {
        holder.setText(R.id.txt1,bean.getOriginalFileName()) ;
        // The time is shown exactly as the bean returns it, with no formatting here.
        holder.setText(R.id.txt2,bean.getLastModifyTime()) ;



        // Type 1 is the only click type this adapter emits, and the position is the one captured
        // at bind time.
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
    }

    /**
     * Stores the listener, position and type for a single row. Clicks are ignored when the
     * listener is null.
     */
    private static class ViewListener implements View.OnClickListener {
        OnViewClickListener onViewClickListener;
        int position;
        int type;

        public ViewListener(OnViewClickListener onViewClickListener, int position, int type) {
            this.onViewClickListener = onViewClickListener;
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View view) {
            if (onViewClickListener != null) {
                onViewClickListener.onViewClick(position, type);
            }
        }
    }
}
