/*
 * Lists camera devices from DustDeviceBean.DeviceListBean in cameralist_small_item1 rows, each
 * showing the device name next to the kg_ic_jiankong icon. A tap is forwarded to the shared
 * listener as (position, 1). The icon is drawn through BaseActivity, so the adapter must be given
 * a BaseActivity as its context.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.DustDeviceBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class VideoList_Adapter extends BaseRecyclerViewAdapter<DustDeviceBean.DeviceListBean> {

    public VideoList_Adapter(Context context, List<DustDeviceBean.DeviceListBean> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.cameralist_small_item1, onViewClickListener);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, DustDeviceBean.DeviceListBean bean, int position) {
        // Appending "" turns a null name into the text "null" instead of passing null to setText.
        // The following line draws the icon on the left with the value 100 through BaseActivity,
        // and that cast fails if mContext is not a BaseActivity.
        holder.setText(R.id.t1, bean.getName() + "");
        ((BaseActivity) mContext).setTextviewDraw("left", 100, (TextView) holder.getView(R.id.t1), R.mipmap.kg_ic_jiankong);
        // A fresh listener per bind keeps the reported position correct after view recycling.
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
    }

    /**
     * Sends the captured position and type to the listener, and ignores the click when the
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
