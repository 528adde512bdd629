/*
 * Lists already-selected people by name, each with a remove icon that is shown only while removal
 * is allowed. A tap on the row reports type 1 and a tap on the remove icon reports type 2, both
 * with the row position, so the listener can tell a pick from a removal. seleposition and
 * itemheigh are only stored and read back; binding uses neither.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.ConnectManBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

/**
 *desc   :已选人员列表的适配器
 */
public class MansSeleted_Adapter extends BaseRecyclerViewAdapter<ConnectManBean> {

    /**
     * Starts at -1 and changes only through setSeleposition; no code here reads it.
     */
    int seleposition = -1;
    boolean CanRemove = false;//true，能删除

    public MansSeleted_Adapter(Context context, List<ConnectManBean> data, boolean CanRemove, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.bimgis_adapter_sq_manseletced, onViewClickListener);
        this.CanRemove = CanRemove;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the remove icons appear or hide at once rather
     * than only on rows bound later.
     */
    public void setCanRemove(boolean p) {
        this.CanRemove = p;
        notifyDataSetChanged();
    }

    public void setSeleposition(int seleposition) {
        this.seleposition = seleposition;
    }

    int itemheigh;

    public int getItemheigh() {
        return itemheigh;
    }

    public void setItemheigh(int itemheigh) {
        this.itemheigh = itemheigh;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, ConnectManBean data, int position) {
        holder.setText(R.id.name, data.getUser_name());
        // INVISIBLE keeps the icon's space, so names do not shift sideways when removal is
        // switched on or off.
        holder.getView(R.id.remove_img).setVisibility(CanRemove ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
        // The remove icon has its own listener with type 2, so a tap on it is not reported as a
        // row tap.
        holder.getView(R.id.remove_img).setOnClickListener(new ViewListener(mOnViewClickListener, position, 2));
    }


    private static class ViewListener implements View.OnClickListener {
        OnViewClickListener onViewClickListener;
        int position, type;

        public ViewListener(OnViewClickListener onViewClickListener, int position, int type) {
            this.onViewClickListener = onViewClickListener;
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            if (onViewClickListener != null)
                onViewClickListener.onViewClick(position, type);
        }
    }

}
