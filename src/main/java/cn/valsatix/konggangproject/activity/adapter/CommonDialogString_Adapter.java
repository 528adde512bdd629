/*
 * Shows a list of strings in the bottom-menu item layout and colours the row whose text equals the
 * current selection with the selected colour, every other row gray. Each row's container passes
 * clicks to the shared OnViewClickListener with the row's bind-time position and a fixed type of
 * 1.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class CommonDialogString_Adapter extends BaseRecyclerViewAdapter<String> {

    public String getSele() {
        return sele;
    }

    public void setSele(String sele) {
        this.sele = sele;
    }

    /**
     * The selection is compared against each row's text. A change through setSele affects only
     * rows bound afterwards, because no refresh is triggered here.
     */
    String sele;
    public CommonDialogString_Adapter(Context context, List<String> data,String sele, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.item_bottom_menu_dialog, onViewClickListener);
        this.sele=sele;
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, String data, int position) {
        // equals is called on the row string, so list entries must not be null. A null selection
        // simply matches no row.
        if (data.equals(sele)) {
            ((TextView)viewHolder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.text_selected));
        }else {
            ((TextView)viewHolder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.gray999));
        }
        viewHolder.setText(R.id.item_title,data);
        viewHolder.getView(R.id.item_ly).setOnClickListener(new ViewListener( mOnViewClickListener, position, 1));
    }

    /**
     * Keeps the position captured at bind time, so the reported index is right only until rows
     * shift without a rebind.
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
