/*
 * Lists safety-video categories, each with a watched/not-watched count and a bar whose first two
 * segments are sized in proportion to those counts. The counts come as strings and are parsed at
 * bind time. The segment widths are set in a one-shot global layout listener once the seekbar
 * view's width is known. The colors array supplies color resource ids for the three segments, and
 * helper methods map a position onto cycling thumb and bar drawables.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.SaftyVideoBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class SVideo_Adapter1 extends BaseRecyclerViewAdapter<SaftyVideoBean> {


    /**
     * Rows bound afterward use the new colors. This does not refresh rows already shown.
     */
    public  void  setColors(int[] colors){
        this.colors = colors ;
    }

    /**
     * Color resource ids, not color values. At least three entries are needed, because binding
     * reads indexes 0 to 2.
     */
    int[] colors ;

    public SVideo_Adapter1(Context context, List<SaftyVideoBean> list,int[] colors, OnViewClickListener onViewClickListener) {
        super(context, list, R.layout.adapter_qs_manager1, onViewClickListener);
        this.colors =  colors ;
    }


    @Override
    protected void onBindData(final RecyclerViewHolder holder, SaftyVideoBean bean, final int position) {
        holder.setText(R.id.txt1,bean.getCatName()) ;
        holder.setText(R.id.txt2,bean.getWatched()+"/"+bean.getNotWatched()) ;
        // Both counts must parse as integers, or a NumberFormatException is thrown. The sum is
        // captured by the layout callback below as the divisor.
        int all = ( Integer.parseInt( bean.getWatched())+Integer.parseInt( bean.getNotWatched())) ;
         ((View)  holder.getView(R.id.view1)).setBackgroundColor(mContext.getResources().getColor(colors[0]));
        ((View)  holder.getView(R.id.view2)).setBackgroundColor(mContext.getResources().getColor(colors[1]));
        ((View)  holder.getView(R.id.view3)).setBackgroundColor(mContext.getResources().getColor(colors[2]));


        // The seekbar width is only known after layout, and the listener is removed on first run
        // so resizing the segments does not call it again.
        holder.getView(R.id.seekbar).getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        holder.getView(R.id.seekbar).getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        ViewGroup.LayoutParams layoutParams1 =  holder.getView(R.id.view1).getLayoutParams();
                        ViewGroup.LayoutParams layoutParams2 =  holder.getView(R.id.view2).getLayoutParams();
                        ViewGroup.LayoutParams layoutParams3 =  holder.getView(R.id.view3).getLayoutParams();

                        layoutParams3.width =0 ;
                        // A zero total would divide by zero, so both segments collapse to nothing.
                        if(all == 0){
                            layoutParams1.width =0 ;
                            layoutParams2.width =0 ;
                        }else{
                            // Example: seekbar 400 px, watched 3 and not watched 5 give a total of
                            // 8, so view1 = 400*3/8 = 150 px and view2 = 400*5/8 = 250 px. view3
                            // always stays at 0.
                            layoutParams1.width =holder.getView(R.id.seekbar).getWidth()*Integer.parseInt( bean.getWatched())/all ;
                            layoutParams2.width =holder.getView(R.id.seekbar).getWidth()*Integer.parseInt( bean.getNotWatched())/all ;
                        }


                        holder. getView(R.id.view1). setLayoutParams(layoutParams1);
                        holder .getView(R.id.view2). setLayoutParams(layoutParams2);
                        holder .getView(R.id.view3). setLayoutParams(layoutParams3);



                    }
                });

        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
    }




    /**
     * int转换为十六进制颜色值
     */
    public static String int2Hex(int mInt) {
        // Masking with 0xFFFFFF drops the alpha byte before formatting as six uppercase hex
        // digits. Example: 0xFF336699 becomes "#336699".
        return String.format("#%06X", 0xFFFFFF & mInt);
    }


    public int getCorlor(int pos){
        if(pos%3==0){

        }


        return R.color.A6A6A6 ;
    }


    /**
     * Cycles through four thumb drawables by pos%4: 0 red, 1 blue, 2 yellow, 3 green. For example,
     * pos 5 gives 1, blue. A negative pos gives a negative remainder and falls through to green.
     */
    public int getCorlorfulThumb(int pos ){
        pos = pos%4 ;

        return   pos==0?R.drawable.bimgis_seek_bar_thumb_red:
                pos==1?R.drawable.bimgis_seek_bar_thumb_bule:
                        pos==2?R.drawable.bimgis_seek_bar_thumb_yellow:
                                R.drawable.bimgis_seek_bar_thumb_green ;
    }

    /**
     * Uses the same four-way cycle as the thumb method, so a given pos picks a matching bar
     * background. For example, pos 6 gives 2, yellow.
     */
    public int getCorlorfulSeekbar(int pos){
        pos = pos%4 ;

        return (pos==0?R.drawable.bimgis_seek_bar_bg_red:
                pos==1?R.drawable.bimgis_seek_bar_bg_blue:
                        pos==2?R.drawable.bimgis_seek_bar_bg_yellow:
                                R.drawable.bimgis_seek_bar_bg_green) ;
    }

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
        public void onClick(View view) {
            if (onViewClickListener != null) {
                onViewClickListener.onViewClick(position, type);
            }
        }
    }
}
