/*
 * Shows a grid of pictures whose items are either Bitmaps or String paths loaded through Glide.
 * Each picture is a square screen_weight/widthpart pixels wide, with a remove icon that can be
 * shown or hidden. One LayoutParams instance is built on the first bind and reused for every row,
 * so screen_weight and widthpart must be set before the first bind. A tap on the picture is
 * reported as type 1 and a tap on the remove icon as type 2, both with the row position.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;
import com.bumptech.glide.Glide;

import java.util.List;

public class SQ_Pic_Adapter extends BaseRecyclerViewAdapter<Object> {


    /**
     * Created once in onBindData and shared by every picture view. Later changes to screen_weight
     * or widthpart do not resize pictures already sized with it.
     */
    RelativeLayout.LayoutParams  ly  ;
    int  itemheigh ;

    int seleposition =  -1 ;

    public void setSeleposition(int seleposition) {
        this.seleposition = seleposition;
    }

    public int getItemheigh() {
        return itemheigh;
    }

    public void setItemheigh(int itemheigh) {
        this.itemheigh = itemheigh;
    }


    /**
     * Read at bind time to set the remove icon's visibility, so changing it needs the refresh that
     * setShowRemove performs.
     */
    boolean   showRemove  =  true ;

    /**
     * The number of pictures per row width. The square side is screen_weight divided by this
     * value, so 0 would throw an ArithmeticException when ly is built.
     */
    int  widthpart = 3  ;

    public SQ_Pic_Adapter() {
        super(null, null, R.layout.bimgis_view_jdtb3_piclist, null);
    }

    public void setWidthpart(int widthpart) {
        this.widthpart = widthpart;
    }



    public void setShowRemove(boolean showRemove) {
        this.showRemove = showRemove;
        // Visibility is applied only in onBindData, so every row is rebound to show or hide the
        // remove icons.
        notifyDataSetChanged();
    }

    public int getScreen_weight() {
        return screen_weight;
    }

    public void setScreen_weight(int screen_weight) {
        this.screen_weight = screen_weight;
    }

    int  screen_weight ;
    public SQ_Pic_Adapter(Context context, List<Object> list, int screen_weight, boolean showRemove,OnViewClickListener onViewClickListener) {
        super(context, list, R.layout.bimgis_view_jdtb3_piclist, onViewClickListener);
        this.screen_weight =  screen_weight ;
        this.showRemove =  showRemove ;
    }
    /**
     * This form takes no width, so screen_weight keeps its current value, 0 for a new instance.
     * setScreen_weight must be called before the first bind, or ly is built with a 0-pixel side.
     */
    public SQ_Pic_Adapter(Context context, List<Object> list, boolean showRemove, OnViewClickListener onViewClickListener) {
        super(context, list, R.layout.bimgis_view_jdtb3_piclist, onViewClickListener);
        this.screen_weight =   screen_weight;
        this.showRemove =  showRemove ;
    }


    @Override
    protected void onBindData(final RecyclerViewHolder holder, Object o, final int position) {

        LogUtils.e("#########################################"+screen_weight);

        if(ly ==null){
            // Example: screen_weight 1080 with widthpart 3 gives 360 x 360 px squares.
            ly = new RelativeLayout.LayoutParams( new ViewGroup.LayoutParams(screen_weight/widthpart,screen_weight/widthpart));
        }
        holder.getView(R.id.picimg). setLayoutParams(ly);

        // Any item that is not a Bitmap is cast to String, so another type throws a
        // ClassCastException. The loading image stays until Glide finishes.
        Glide.with(mContext).load(o instanceof Bitmap? (Bitmap)o:( (String)o )).placeholder(R.mipmap.kg_ic_imgloading).centerCrop().into((ImageView) holder.getView(R.id.picimg));
        // INVISIBLE keeps the icon's space in the layout, so rows keep the same size whether or
        // not removal is allowed.
        holder.getView(R.id.remove_img).setVisibility(showRemove?View.VISIBLE:View.INVISIBLE);

        holder.getView(R.id.picimg).setOnClickListener(new ViewListener(mOnViewClickListener,position,1 ));
        // Type 2 lets the listener tell a removal request apart from a tap on the picture (type 1)
        // for the same position.
        holder.getView(R.id.remove_img).setOnClickListener(new ViewListener(mOnViewClickListener,position,2));
    }


    private static class ViewListener implements View.OnClickListener {
        OnViewClickListener onViewClickListener ;
        int position ;
        int type ;

        public ViewListener(OnViewClickListener onViewClickListener,int position ,int type ) {
            this.onViewClickListener =   onViewClickListener;
            this.position =  position ;
            this.type =   type ;
        }

        @Override
        public void onClick(View view) {
            if( onViewClickListener !=null){
                onViewClickListener.onViewClick(position,type);
            }
        }
    }
}
