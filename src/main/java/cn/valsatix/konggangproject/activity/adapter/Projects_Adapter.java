/*
 * Lists ProjectBean names in item_bottom_menu_dialog rows, coloring blue the row whose id equals
 * sele and gray all others. A tap on a row is reported to the OnViewClickListener as (position,
 * 1).
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.ProjectBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class Projects_Adapter extends BaseRecyclerViewAdapter<ProjectBean> {
    /**
     * Id of the highlighted project; null matches nothing. setSele only stores it, so the caller
     * has to refresh the list before the color changes.
     */
    String sele;

    public String getSele() {
        return sele;
    }

    public void setSele(String sele) {
        this.sele = sele;
    }

    public Projects_Adapter(Context mContext, List<ProjectBean> data, String sele, OnViewClickListener onViewClickListener) {
        super(mContext, data, R.layout.item_bottom_menu_dialog, onViewClickListener);
        this.sele=sele;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, ProjectBean itemdata, final int position) {

        // Matching by id rather than position keeps the highlight on the same project if the order
        // changes; getId is called on the item, so every item needs a non-null id.
        if (itemdata.getId().equals(sele)) {
            ((TextView) holder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.kgbule));
        } else {
            ((TextView) holder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.kggary));
        }
        holder.setText(R.id.item_title, itemdata.getName());

        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
    }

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
