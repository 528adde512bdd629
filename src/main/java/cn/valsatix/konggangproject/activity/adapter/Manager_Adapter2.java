/*
 * Fills a two-text row from demo beans, taking S1 and S2 in order. Taps on the item layout are
 * forwarded to the supplied listener as type 1 with the row position.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.DemoBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

/**
 *desc   : demo 样例 B
 */
public class Manager_Adapter2 extends BaseRecyclerViewAdapter<DemoBean> {


    public Manager_Adapter2(Context context, List<DemoBean> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.adapter_manager2, onViewClickListener);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, DemoBean data, int position) {
        holder.setText(R.id.t1, data.getS1());
        holder.setText(R.id.t2, data.getS2());
        // A fresh listener is created on each bind, so a recycled row reports the position it was
        // most recently bound to, not the position it first had.
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
    }


    private static class ViewListener implements View.OnClickListener {
        OnViewClickListener onViewClickListener;
        int position, type;

        public ViewListener(OnViewClickListener onViewClickListener, int position, int type) {
            this.onViewClickListener = onViewClickListener;
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // If the adapter was built with a null listener, taps are ignored here instead of
            // throwing.
            if (onViewClickListener != null)
                onViewClickListener.onViewClick(position, type);
        }
    }

}
