/*
 * Draws one row per quality category with its name, its three counts as
 * approved/approving/reapproval text, and a bar split into three colored segments whose widths are
 * proportional to those counts. The widths can only be set once the bar has a measured width, so
 * each bind registers a one-shot global layout listener that computes them. Segment colors come
 * from resource ids in colors, and a tap on a row goes to the OnViewClickListener as (position,
 * 1). The remaining methods are color and drawable helpers.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.StatisticsQualityBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class QualityManager_Adapter1 extends BaseRecyclerViewAdapter<StatisticsQualityBean.GroupByCatForApprovalStatusCountBean> {

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * Color resource ids for the three segments in order, so it needs at least three entries;
     * setColors does not refresh rows already bound.
     */
    int[] colors;

    public QualityManager_Adapter1(Context mContext, List<StatisticsQualityBean.GroupByCatForApprovalStatusCountBean> data,
                                   int[] colors,

                                   OnViewClickListener onViewClickListener) {
        super(mContext, data, R.layout.adapter_qs_manager1, onViewClickListener);
        this.colors = colors;

    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, final StatisticsQualityBean.GroupByCatForApprovalStatusCountBean itemdata, final int position) {

        holder.setText(R.id.txt1, itemdata.getName());
        holder.setText(R.id.txt2, itemdata.getApprovalded() + "/" + itemdata.getApprovaling() + "/" + itemdata.getReapproval());

        // Common denominator for the three segment widths.
        int all = itemdata.getApprovalded() + itemdata.getApprovaling() + itemdata.getReapproval();


        holder.getView(R.id.view1).setBackgroundColor(mContext.getResources().getColor(colors[0]));
        holder.getView(R.id.view2).setBackgroundColor(mContext.getResources().getColor(colors[1]));
        holder.getView(R.id.view3).setBackgroundColor(mContext.getResources().getColor(colors[2]));

        // size the three bar segments proportionally once the bar has been measured
        holder.getView(R.id.seekbar).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // Removed on its first call, so the sizing runs once for each bind.
                holder.getView(R.id.seekbar).getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ViewGroup.LayoutParams ly1 = holder.getView(R.id.view1).getLayoutParams();
                ViewGroup.LayoutParams ly2 = holder.getView(R.id.view2).getLayoutParams();
                ViewGroup.LayoutParams ly3 = holder.getView(R.id.view3).getLayoutParams();

                // A row with no records gets three empty segments, which also avoids dividing by
                // zero.
                if (all == 0) {
                    ly1.width = 0;
                    ly2.width = 0;
                    ly3.width = 0;
                } else {
                    // Multiplying before dividing keeps precision: a 300-pixel bar with counts 2,
                    // 1 and 3 gives 100, 50 and 150. Integer division rounds down, so counts 1, 1,
                    // 1 on a 100-pixel bar give 33 each and leave one pixel unfilled.
                    ly1.width = holder.getView(R.id.seekbar).getWidth() * itemdata.getApprovalded() / all;
                    ly2.width = holder.getView(R.id.seekbar).getWidth() * itemdata.getApprovaling() / all;
                    ly3.width = holder.getView(R.id.seekbar).getWidth() * itemdata.getReapproval() / all;
                }


                holder.getView(R.id.view1).setLayoutParams(ly1);
                holder.getView(R.id.view2).setLayoutParams(ly2);
                holder.getView(R.id.view3).setLayoutParams(ly3);


            }
        });
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));


    }

    /**
     * Drops the alpha byte and prints the RGB part as six uppercase hex digits, so 0xFF336699
     * becomes "#336699".
     */
    public static String int2Hex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    public int getCorlor(int pos) {
        if (pos % 3 == 0) {

        }
        return R.color.A6A6A6;
    }


    /**
     * Cycles red, blue, yellow, green by pos % 4, so pos 5 gives blue; a negative pos leaves a
     * negative remainder and gets green.
     */
    public int getCorlorfulThumb(int pos) {
        pos = pos % 4;
        return pos == 0 ? R.drawable.bimgis_seek_bar_thumb_red
                : pos == 1 ? R.drawable.bimgis_seek_bar_thumb_bule
                : pos == 2 ? R.drawable.bimgis_seek_bar_thumb_yellow : R.drawable.bimgis_seek_bar_thumb_green;
    }


    /**
     * Uses the same four-color cycle as the thumb helper and returns the matching bar background.
     */
    public int getCorlorfulSeekbar(int pos) {
        pos = pos % 4;
        return pos == 0 ? R.drawable.bimgis_seek_bar_bg_red
                : pos == 1 ? R.drawable.bimgis_seek_bar_bg_blue
                : pos == 2 ? R.drawable.bimgis_seek_bar_bg_yellow : R.drawable.bimgis_seek_bar_bg_green;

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
