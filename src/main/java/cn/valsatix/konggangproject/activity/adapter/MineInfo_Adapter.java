/*
 * Binds each HomeEntity into an adapter_mainmyinfo_item row that shows the entity's name in t1,
 * with its icon on the left and a fixed arrow on the right. A tap anywhere on the row is reported
 * to the shared OnViewClickListener as (position, 1). The icons are drawn by the hosting
 * BaseActivity, so the adapter's context has to be one or the cast throws.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.HomeEntity;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class MineInfo_Adapter extends BaseRecyclerViewAdapter<HomeEntity> {


    public MineInfo_Adapter(Context mContext, List<HomeEntity> data,
                            OnViewClickListener onViewClickListener) {
        super(mContext, data, R.layout.adapter_mainmyinfo_item, onViewClickListener);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, HomeEntity itemdata, final int position) {
        // The divider is made visible on every row, the first included, since recycled views might
        // otherwise keep a state from elsewhere.
        holder.getView(R.id.line).setVisibility(View.VISIBLE);
        ((BaseActivity)mContext).setTextviewDraw("40*40", null, "21*33", null
                , (TextView) holder.getView(R.id.t1), itemdata.getResId(), Color.WHITE, R.mipmap.kg_ic_tj_arrow_right, Color.WHITE);
        holder.setText(R.id.t1, itemdata.getName());
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
    }

    /**
     * Holds the position and type captured at bind time and forwards them on click; with a null
     * listener the tap does nothing.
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
