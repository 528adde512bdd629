/*
 * Shows ElementTypes_Bean labels as a list of item_qplane tabs, where the row at selepos is drawn
 * in blue on a white rounded background and the rest in dark text on a transparent one. A tap on a
 * row is passed to the OnViewClickListener as (position, 1), and the caller decides whether to
 * move the selection.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.ElementTypes_Bean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class QPlaneAdapter extends BaseRecyclerViewAdapter<ElementTypes_Bean> {
    public QPlaneAdapter(Context mContext, List<ElementTypes_Bean> data,
                         OnViewClickListener onViewClickListener) {
        super(mContext, data, R.layout.item_qplane, onViewClickListener);
    }

    /**
     * Starts at 0, so the first row is highlighted before any tap; setSelepos does not refresh, so
     * a notify call has to follow it.
     */
    int selepos = 0;

    public void setSelepos(int selepos) {
        this.selepos = selepos;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, ElementTypes_Bean itemdata, final int position) {
        if (selepos == position) {
            ((TextView) holder.getView(R.id.t1)).setTextColor(mContext.getResources().getColor(R.color.bule1));
            ((TextView) holder.getView(R.id.t1)).setBackgroundResource(R.drawable.kule_leftsides_5round_bg_white);
        } else {
            ((TextView) holder.getView(R.id.t1)).setTextColor(mContext.getResources().getColor(R.color.black70));
            ((TextView) holder.getView(R.id.t1)).setBackgroundResource(R.color.transparent);

        }
        // Hides the separator on the first row only, so lines appear between rows and not before
        // the first.
        holder.getView(R.id.line).setVisibility(position==0?View.GONE:View.VISIBLE);

        holder.setText(R.id.t1, itemdata.getLabel());
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
    }

    /**
     * Keeps the bind-time position and forwards it on click unless no listener was given.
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
