/*
 * Lists meeting-room entries from the Huawei conference SDK's VmrInfoModel by name. The row whose
 * name equals the selected name gets the kgbule colour, and the others get kggary. Row taps are
 * passed to the shared OnViewClickListener with the bind-time position and type 1.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrInfoModel;

import java.util.List;

public class HWmeetingRoom_Adapter extends BaseRecyclerViewAdapter<VmrInfoModel> {

    public String getSele() {
        return sele;
    }

    public void setSele(String sele) {
        this.sele = sele;
    }

    /**
     * Matched against VmrInfoModel.getName(). Changing it through setSele recolours only rows
     * bound after the change.
     */
    String sele;
    public HWmeetingRoom_Adapter(Context context, List<VmrInfoModel> data, String sele, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.item_bottom_menu_dialog, onViewClickListener);
        this.sele=sele;
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, VmrInfoModel data, int position) {
        // The name is both compared and displayed, so each model must return a non-null name, or
        // binding fails at equals.
        if (data.getName().equals(sele)) {
            ((TextView)viewHolder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.kgbule));
        }else {
            ((TextView)viewHolder.getView(R.id.item_title)).setTextColor(mContext.getResources().getColor(R.color.kggary));
        }
        viewHolder.setText(R.id.item_title,data.getName());
        viewHolder.getView(R.id.item_ly).setOnClickListener(new ViewListener( mOnViewClickListener, position, 1));
    }

    /**
     * Captures the bind-time position. The click handler reads the model from its own list by that
     * index.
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
