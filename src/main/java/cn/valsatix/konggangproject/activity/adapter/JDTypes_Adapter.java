/*
 * Lists JDTypebean entries by their getNameCn() text and colours the one equal to the current
 * selection with the selected colour, the rest gray. Row clicks go to the shared
 * OnViewClickListener with the bind-time position and type 1.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.JDTypebean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class JDTypes_Adapter extends BaseRecyclerViewAdapter<JDTypebean> {

    public String getSele() {
        return sele;
    }

    public void setSele(String sele) {
        this.sele = sele;
    }

    /**
     * Compared against getNameCn() of each bean. It is read only during binding, so the adapter
     * must be refreshed after setSele for the change to show.
     */
    String sele;
    public JDTypes_Adapter(Context context, List<JDTypebean> data, String sele, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.item_bottom_menu_dialog, onViewClickListener);
        this.sele=sele;
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, JDTypebean data, int position) {
        // getNameCn() must not be null, because equals is called on it. A null selection leaves
        // every row gray.
        if (data.getNameCn().equals(sele)) {
            ((TextView)viewHolder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.text_selected));
        }else {
            ((TextView)viewHolder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.gray999));
        }
        // The same getNameCn() text is displayed, so the highlighted row is the one whose shown
        // text equals the selection.
        viewHolder.setText(R.id.item_title,data.getNameCn());
        viewHolder.getView(R.id.item_ly).setOnClickListener(new ViewListener( mOnViewClickListener, position, 1));
    }

    /**
     * Built once per bind. It keeps that bind's position and always reports type 1.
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
