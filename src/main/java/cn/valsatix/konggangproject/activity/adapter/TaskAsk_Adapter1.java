/*
 * Inflates an item_taskask row for each DemoBean without writing any bean data into it. The only
 * thing it wires up is the row tap, which reaches the shared listener as (position, 1).
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.DemoBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class TaskAsk_Adapter1 extends BaseRecyclerViewAdapter<DemoBean> {


    public TaskAsk_Adapter1(Context context, List<DemoBean> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.item_taskask, onViewClickListener);
    }


    @Override
    protected void onBindData(RecyclerViewHolder holder, DemoBean bean, int position) {
        // A new listener on each bind ties the click to the position this recycled view currently
        // shows.
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
    }

    /**
     * Forwards the captured position and type on click, and does nothing if no listener was
     * supplied.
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
        public void onClick(View v) {
            if (onViewClickListener != null) {
                onViewClickListener.onViewClick(position, type);
            }
        }
    }
}
