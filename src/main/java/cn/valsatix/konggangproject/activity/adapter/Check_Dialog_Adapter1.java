/*
 * Shows QualityReport_Bean names in a bottom-menu list and highlights one row by position rather
 * than by content. The caller sets selepos and rebinds. The row at that index turns kgbule and the
 * others turn kggary, and a tap reports its position with type 1.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.QualityReport_Bean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class Check_Dialog_Adapter1 extends BaseRecyclerViewAdapter<QualityReport_Bean> {

    /**
     * Starts at -1, which matches no row because positions begin at 0. For example, setSelepos(2)
     * followed by a rebind turns the third row blue.
     */
    int selepos=-1;
    ViewGroup.LayoutParams ly;

    public Check_Dialog_Adapter1(Context context, List<QualityReport_Bean> list, OnViewClickListener onViewClickListener) {
        super(context, list, R.layout.item_bottom_menu_dialog, onViewClickListener);
    }

    public void setSelepos(int selepos) {
        this.selepos = selepos;
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, QualityReport_Bean item, int position) {

        // Each branch resets the text colour, so recycled rows do not keep an earlier highlight.
        if(position==selepos){
            ((TextView)holder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.kgbule));
        }else{
            ((TextView)holder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.kggary));
        }
        holder.setText(R.id.item_title,item.getName());
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position,1));
    }


    /**
     * Sends the row's bound position with type 1 to the listener, and skips the call when the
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
        public void onClick(View v) {
            if (onViewClickListener != null) {
                onViewClickListener.onViewClick(position, type);
            }
        }
    }

}
