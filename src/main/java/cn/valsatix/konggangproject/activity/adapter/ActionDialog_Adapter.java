/*
 * Binds ActionDialogBean entries into rows showing each entry's last-modify time and comment, and
 * passes row taps back to the OnViewClickListener given to the constructor. The base adapter holds
 * the list and listener, and onBindData attaches a new ViewListener on every bind.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.ActionDialogBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class ActionDialog_Adapter extends BaseRecyclerViewAdapter<ActionDialogBean> {

    public ActionDialog_Adapter(Context context, List<ActionDialogBean> list, OnViewClickListener onViewClickListener) {
        super(context, list, R.layout.adapter_actiondialog_item, onViewClickListener);
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, ActionDialogBean item, int position) {
        holder.setText(R.id.time,item.getLastModifyTime());
        holder.setText(R.id.title,item.getComment());
        // The separator view is hidden only for position 0, and INVISIBLE rather than GONE keeps
        // its space so the first row lays out like the rest.
        holder.getView(R.id.line).setVisibility(position==0?View.INVISIBLE:View.VISIBLE);
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position,1));
    }


    /**
     * Holds the position it was bound with and a type, which this adapter always sets to 1, and
     * forwards both on tap; with a null listener the tap does nothing.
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
