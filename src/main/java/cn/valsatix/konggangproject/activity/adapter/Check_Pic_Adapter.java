/*
 * Shows a grid of square thumbnails from DemoBean, four per row width. Glide loads each image from
 * S1, and the S2 description shows only when S1 is empty. The image size is computed once from
 * recywidth and then reused for every cell. A tap on an image reports its position with type 1.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.DemoBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;
import com.bumptech.glide.Glide;

import java.util.List;

public class Check_Pic_Adapter extends BaseRecyclerViewAdapter<DemoBean> {

    /**
     * Created on the first bind and then shared by every image view, so later changes to recywidth
     * or padding do not change the size.
     */
    ViewGroup.LayoutParams ly;
    int recywidth=0;

    public Check_Pic_Adapter(Context context, List<DemoBean> list,int recywidth, OnViewClickListener onViewClickListener) {
        super(context, list, R.layout.adapter_check_pic_item, onViewClickListener);
        this.recywidth=recywidth;
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, DemoBean item, int position) {
        // The side length is a quarter of recywidth minus twice the item's left padding. For
        // example, a recywidth of 1080 with 10-pixel padding gives 270 − 20 = 250-pixel squares. A
        // recywidth of 0 gives a negative size.
        if(ly==null){
            ly= new RelativeLayout.LayoutParams(new ViewGroup.LayoutParams(recywidth/4- holder.getView(R.id.item_ly).getPaddingLeft()*2,recywidth/4- holder.getView(R.id.item_ly).getPaddingLeft()*2));
        }
        holder.getView(R.id.picimg).setLayoutParams(ly);
        Glide.with(mContext).load(item.getS1()).centerCrop().into((ImageView) holder.getView(R.id.picimg));
        holder.setText(R.id.picdes,item.getS2());
        // The description is shown only when S1 is empty and hidden whenever an image path is
        // present.
        holder.getView(R.id.picdes).setVisibility(TextUtils.isEmpty(item.getS1())?View.VISIBLE:View.GONE); //没有图片时显示描述
        holder.getView(R.id.picimg).setOnClickListener(new ViewListener(mOnViewClickListener, position,1));
    }


    /**
     * Reports the bound position with type 1 when an image is tapped, and does nothing when there
     * is no listener.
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
