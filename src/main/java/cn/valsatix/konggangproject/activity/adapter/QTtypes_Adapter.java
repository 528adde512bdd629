/*
 * Lists quality categories from StatisticsQualityBean by name in item_bottom_menu_dialog rows,
 * coloring the row at selepos blue and the rest gray. A tap on a row is reported as (position, 1)
 * to the OnViewClickListener.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.StatisticsQualityBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class QTtypes_Adapter extends BaseRecyclerViewAdapter<StatisticsQualityBean.GroupByCatForApprovalStatusCountBean> {

    public QTtypes_Adapter(Context mContext, List<StatisticsQualityBean.GroupByCatForApprovalStatusCountBean> data,
                           OnViewClickListener onViewClickListener) {
        super(mContext, data, R.layout.item_bottom_menu_dialog, onViewClickListener);
    }

    /**
     * -1 matches no row, so nothing is highlighted until setSelepos is called; it only stores the
     * index, so the list must be refreshed to show it.
     */
    int selepos = -1;

    public void setSelepos(int selepos) {
        this.selepos = selepos;
    }

    ViewGroup.LayoutParams ly;

    @Override
    protected void onBindData(RecyclerViewHolder holder, StatisticsQualityBean.GroupByCatForApprovalStatusCountBean itemdata, final int position) {
        // Selection follows the row index, not the item, so if the data is reordered or replaced
        // the highlight stays on the same index.
        if (position == selepos) {
            ((TextView) holder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.kgbule));
        } else {
            ((TextView) holder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.kggary));
        }
        holder.setText(R.id.item_title, itemdata.getName());

        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
    }

    /**
     * Stores the bind-time position and calls the listener on click only when one was supplied.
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
