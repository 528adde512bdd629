/*
 * Fills item_pm rows from DemoBean, drawing the icon from getI1 above t1 at a width chosen by row
 * position and putting getS1 and getS2 into t1 and t2. A tap on the row reaches the
 * OnViewClickListener as (position, 1). The icon call goes through the context cast to
 * BaseActivity, so the adapter must be created with one.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.DemoBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class PMAdapter extends BaseRecyclerViewAdapter<DemoBean> {

    public PMAdapter(Context mContext, List<DemoBean> data,
                     OnViewClickListener onViewClickListener) {
        super(mContext, data, R.layout.item_pm, onViewClickListener);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, DemoBean itemdata, final int position) {
        // icon width per item position
        int res = 0;
        if (position == 0) {
            res = 39;
        } else if (position == 1) {
            res = 50;
        } else if (position == 2) {
            res = 65;
        } else if (position == 3 || position == 4) {
            res = 63;
        } else {
            res = 66;
        }


        ((BaseActivity) mContext).setTextviewDraw("top", res, 65, (TextView) holder.getView(R.id.t1), itemdata.getI1());

        holder.setText(R.id.t1, itemdata.getS1());
        holder.setText(R.id.t2, itemdata.getS2());
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
    }

    /**
     * Captures the position and type when the row binds and hands them to the listener on click,
     * skipping the call when no listener was supplied.
     */
    private static class ViewListener implements android.view.View.OnClickListener {
        OnViewClickListener onViewClickListener;
        int position, type;

        public ViewListener(OnViewClickListener onViewClickListener, int position, int type) {
            this.onViewClickListener = onViewClickListener;
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(android.view.View view) {
            if (null != onViewClickListener) {
                onViewClickListener.onViewClick(position, type);
            }
        }
    }
}
