/*
 * Lists strings in the bottom-menu item layout. The row matching the selected string gets the
 * kgbule colour and every other row gets kggary. Row taps go to the shared OnViewClickListener as
 * (bind-time position, 1).
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class CommonString_Adapter extends BaseRecyclerViewAdapter<String> {

    public String getSele() {
        return sele;
    }

    public void setSele(String sele) {
        this.sele = sele;
    }

    /**
     * This is the string to highlight. setSele does not refresh rows, so the caller must notify
     * the adapter for the new colour to show.
     */
    String sele;
    public CommonString_Adapter(Context context, List<String> data,String sele, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.item_bottom_menu_dialog, onViewClickListener);
        this.sele=sele;
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, String data, int position) {
        // equals is called on the row text, so null entries are not allowed. A null selection
        // highlights nothing.
        if (data.equals(sele)) {
            ((TextView)viewHolder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.kgbule));
        }else {
            ((TextView)viewHolder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.kggary));
        }
        viewHolder.setText(R.id.item_title,data);
        viewHolder.getView(R.id.item_ly).setOnClickListener(new ViewListener( mOnViewClickListener, position, 1));
    }

    /**
     * Reports the position fixed when the row was bound, plus the constant type 1. If the listener
     * is null, the tap does nothing.
     */
    private static class ViewListener implements View.OnClickListener {
        OnViewClickListener onViewClickListener;
        int position;
        int type = -1;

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
