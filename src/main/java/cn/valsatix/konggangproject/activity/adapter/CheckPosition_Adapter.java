/*
 * Lists QualityCheckPostionBean entries by their check position text. The entry whose id equals
 * sele is coloured kgbule and every other entry kggary. sele is set in the constructor and can be
 * changed with setSele, but the new highlight shows only after the rows are bound again. A tap
 * reports the row's position with type 1.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.QualityCheckPostionBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class CheckPosition_Adapter extends BaseRecyclerViewAdapter<QualityCheckPostionBean> {

    /**
     * Holds an entry id, not a list position. When it is null no row is highlighted, because
     * equals never matches null.
     */
    String sele;

    public String getSele() {
        return sele;
    }

    public void setSele(String sele) {
        this.sele = sele;
    }

    public CheckPosition_Adapter(Context context, List<QualityCheckPostionBean> list, String sele, OnViewClickListener onViewClickListener) {
        super(context, list, R.layout.item_bottom_menu_dialog, onViewClickListener);
        this.sele=sele;
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, QualityCheckPostionBean item, int position) {

        // Both branches set a colour, so a recycled row never keeps a highlight from the item it
        // showed before.
        if(item.getId().equals(sele)){
            ((TextView)holder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.kgbule));
        }else{
            ((TextView)holder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.kggary));
        }
        holder.setText(R.id.item_title, item.getCheckPosition());
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position,1));
    }


    /**
     * Forwards the bound position with type 1 to the listener, or does nothing when the listener
     * is null.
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
