/*
 * Binds home-screen entries to a text label and an image loaded through Glide. Each row's
 * container sends clicks to the shared OnViewClickListener with the bind-time position and type 1.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.HomeEntity;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;
import com.bumptech.glide.Glide;

import java.util.List;

public class HomeAdapter extends BaseRecyclerViewAdapter<HomeEntity> {
    boolean ifsele;

    public boolean isIfsele() {
        return ifsele;
    }

    public void setIfsele(boolean ifsele) {
        this.ifsele = ifsele;
    }

    /**
     * Uses the kg_adapter_home layout, which must contain views with the ids txt, img and item_ly
     * that onBindData looks up.
     */
    public HomeAdapter(Context context, List<HomeEntity> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.kg_adapter_home, onViewClickListener);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, HomeEntity data, int position) {
        viewHolder.setText(R.id.txt,data.getName());
        ImageView imageView=(ImageView) viewHolder.getView(R.id.img);
        // The entry's resource id is converted to an Integer, so Glide's load(Integer) overload
        // treats it as an Android resource id. fitCenter scales the image to fit inside the
        // ImageView while keeping its aspect ratio.
        Glide.with(mContext)
                .load(Integer.valueOf(data.getResId()))
                .fitCenter()
                .into(imageView);
        // A new listener is created on every bind, so a recycled row reports the position of the
        // entry it now shows.
        viewHolder.getView(R.id.item_ly).setOnClickListener(new ViewListener( mOnViewClickListener, position, 1));
    }

    /**
     * Stores the listener, the position and a type. onClick forwards the position and type only
     * when a listener was supplied.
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
