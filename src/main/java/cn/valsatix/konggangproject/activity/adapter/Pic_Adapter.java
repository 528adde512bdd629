/*
 * Shows attachment thumbnails as squares one fifth of screen_weight on a side, loaded by Glide
 * from the file base URL followed by the attachment's file name. Each cell has two tap targets
 * reported through the OnViewClickListener: the picture as type 1 and the remove icon as type 2.
 * setShowRemove switches the remove icon for every cell at once by rebinding the whole list.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.AttachmentsBean;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;
import com.bumptech.glide.Glide;

import common.android.https.config.HttpConfig;

import java.util.List;

public class Pic_Adapter extends BaseRecyclerViewAdapter<AttachmentsBean> {
    int seleposition = -1;
    boolean showRemove = true;
    int screen_weight;

    public Pic_Adapter() {
        super(null,null,R.layout.bimgis_view_jdtb3_piclist,null);
    }

    public Pic_Adapter(Context mContext, List<AttachmentsBean> data,int screen_weight,boolean showRemove,
                       OnViewClickListener onViewClickListener) {
        super(mContext, data, R.layout.bimgis_view_jdtb3_piclist, onViewClickListener);
        this.screen_weight=screen_weight;
        this.showRemove=showRemove;
    }

    public Pic_Adapter(Context mContext, List<AttachmentsBean> data,boolean showRemove,
                       OnViewClickListener onViewClickListener) {
        super(mContext, data, R.layout.bimgis_view_jdtb3_piclist, onViewClickListener);
        this.screen_weight=screen_weight;
        this.showRemove=showRemove;
    }

    /**
     * Built on the first bind and then shared by every picture view, so a later change to
     * screen_weight does not resize cells.
     */
    RelativeLayout.LayoutParams ly;
    int itemheigh;

    public void setShowRemove(boolean showRemove) {
        this.showRemove = showRemove;
        this.notifyDataSetChanged();
    }

    public int getScreen_weight() {
        return screen_weight;
    }

    /**
     * Only stores the width; cells already bound keep their size, and once ly exists the new value
     * is not read.
     */
    public void setScreen_weight(int screen_weight) {
        this.screen_weight = screen_weight;
    }

    public void setSeleposition(int seleposition) {
        this.seleposition = seleposition;
    }

    public int getItemheigh() {
        return itemheigh;
    }

    public void setItemheigh(int itemheigh) {
        this.itemheigh = itemheigh;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, AttachmentsBean itemdata, int position) {
        LogUtils.e("#########################################"+screen_weight);
        // With screen_weight 1080 each side is 1080 / 5 = 216 pixels; if it is still 0 at the
        // first bind, every picture gets zero size and keeps it.
        if (ly == null) {
            ly = new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(screen_weight / 5, screen_weight / 5));
        }


        holder.getView(R.id.picimg).setLayoutParams(ly);

        // A failed load fills the view with the gray color resource instead, and centerCrop fills
        // the square without stretching the image.
        Glide.with(mContext).load(HttpConfig.BASE_URL_file+itemdata.getFileName()).error(R.color.gray_11111)
                .centerCrop()
                .into((ImageView)holder.getView(R.id.picimg));
        // INVISIBLE rather than GONE keeps the icon's space, so cells do not shift when removal is
        // turned off.
        holder.getView(R.id.remove_img).setVisibility(showRemove ? View.VISIBLE : View.INVISIBLE);
        holder.getView(R.id.picimg).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
        holder.getView(R.id.remove_img).setOnClickListener(new ViewListener(mOnViewClickListener, position, 2));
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
