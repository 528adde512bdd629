/*
 * Binds each DemoBean to an adapter_qs_manager1 row and forwards a tap on the row to the shared
 * OnViewClickListener as (position, 1). The row shows the bean's S1 text and its I1 count followed
 * by 件. The class also offers position-based helpers for a color and for matching seek-bar thumb
 * and background drawables, which callers can use to give rows a repeating four-color pattern.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.DemoBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class SaftyManager_Adapter1 extends BaseRecyclerViewAdapter<DemoBean> {
    int[] nums;

    public void setNums(int[] nums) {
        this.nums = nums;
    }

    public SaftyManager_Adapter1(Context context, List<DemoBean> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.adapter_qs_manager1, onViewClickListener);
    }


    @Override
    protected void onBindData(RecyclerViewHolder holder, DemoBean bean, int position) {
        holder.setText(R.id.txt1, bean.getS1());
        // String concatenation turns the int into text, so an I1 of 3 shows as "3件".
        holder.setText(R.id.txt2, bean.getI1() + "件");
        // A new ViewListener is made on every bind so that a recycled row view reports the
        // position it shows now, not the one it was first bound to.
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));

    }

    /**
     * Both branches are empty, so every position reaches the single return and gets
     * R.color.A6A6A6.
     */
    public int getCorlor(int postion) {
        if (postion % 3 == 0) {
        } else if (postion % 2 == 0) {
        }
        return R.color.A6A6A6;
    }

    /**
     * The colors cycle every four positions: 0 gives red, 1 blue, 2 yellow, 3 green, then 5 % 4 ==
     * 1 gives blue again. A negative position yields a negative remainder and falls through to
     * green.
     */
    public int getCorlorfulThumb(int postion) {
        if (postion % 4 == 0) {
            return R.drawable.bimgis_seek_bar_thumb_red;
        } else if (postion % 4 == 1) {
            return R.drawable.bimgis_seek_bar_thumb_bule;
        } else if (postion % 4 == 2) {
            return R.drawable.bimgis_seek_bar_thumb_yellow;
        } else {
            return R.drawable.bimgis_seek_bar_thumb_green;
        }
    }

    /**
     * The branches follow the same order as getCorlorfulThumb, so a thumb and a background picked
     * for the same position share one color.
     */
    public int getCorlorfulSeekbar(int postion) {
        if (postion % 4 == 0) {
            return R.drawable.bimgis_seek_bar_bg_red;
        } else if (postion % 4 == 1) {
            return R.drawable.bimgis_seek_bar_bg_blue;
        } else if (postion % 4 == 2) {
            return R.drawable.bimgis_seek_bar_bg_yellow;
        } else {
            return R.drawable.bimgis_seek_bar_bg_green;
        }
    }

    /**
     * The class is static and keeps only the listener, position and type it was given, so it holds
     * no reference to the adapter. A null listener makes the click do nothing.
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
