/*
 * Shows DemoBean rows as three equal-width text columns: a label, a count, and a percentage of
 * that count against a second value, with the fourth and fifth columns hidden. The background
 * marks the row at seleposition and stripes odd rows. After each row is laid out, a one-shot
 * layout listener splits the row width across the first three children and records the first
 * measured row height in itemheigh. Clicks on a row go to the constructor's listener as the
 * position with type 1.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.DemoBean;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class SQ_Adapter extends BaseRecyclerViewAdapter<DemoBean> {


    /**
     * Set from the first row measured while it is 0. It keeps that value until setItemheigh resets
     * it, and setting it to 0 makes the next laid-out row measure it again.
     */
    int  itemheigh ;

    /**
     * -1 highlights no row because positions start at 0. setSeleposition does not refresh the
     * list, so the caller must notify the adapter for the highlight to move.
     */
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

    public SQ_Adapter(Context context, List<DemoBean> list, OnViewClickListener onViewClickListener) {
        super(context, list, R.layout.bimgis_adapter_znjd2, onViewClickListener);
    }


    @Override
    protected void onBindData(final RecyclerViewHolder holder, DemoBean bean, final int position) {

        // The selected row wins over striping. Example: with seleposition 2, row 2 is black20, row
        // 3 smokeWhite and row 4 transparent.
        holder.getView(R.id.item_ly).setBackgroundColor(mContext.getResources().getColor(position==seleposition?R.color.black20:position % 2 != 0 ? R.color.smokeWhite : R.color.transparent));
        holder.setText(R.id.txt1, bean.getS1());
        holder.setText(R.id.txt2, ""+bean.getI1());

        // Row 0 always shows 100%. Other rows show 0% when I2 is 0, which avoids dividing by zero,
        // or I1*100/I2 in integer math. Multiplying first keeps precision, so I1=3 and I2=8 gives
        // 300/8 = "37%".
        holder.setText(R.id.txt3, (position==0?100:(bean.getI2()==0?0:bean.getI1()*100/bean.getI2()))+"%");

        ((TextView)holder. getView(R.id.txt1)).setTextColor(mContext.getResources().getColor(R.color.black50));
        ((TextView)holder.getView(R.id.txt1)).setTextSize(13);
        ((TextView)holder.getView(R.id.txt2)).setTextColor(mContext.getResources().getColor(R.color.black50));
        ((TextView)holder.getView(R.id.txt2)).setTextSize(13);
        ((TextView)holder.getView(R.id.txt3)).setTextColor(mContext.getResources().getColor(R.color.black50));
        ((TextView)holder.getView(R.id.txt3)).setTextSize(13);
        ((TextView)holder.getView(R.id.txt4)).setVisibility(View.GONE);
        ((TextView)holder.getView(R.id.txt5)).setVisibility(View.GONE);


        // Widths can only be read after layout, so the resizing waits for the next global layout
        // pass of this row.
        holder.getView(R.id.item_ly).getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        // Removing the listener first makes each registration run once. Otherwise
                        // the width changes below would trigger layout, and the listener again, on
                        // every pass.
                        holder.getView(R.id.item_ly).getViewTreeObserver().removeGlobalOnLayoutListener(this);

                        int addwidth =holder.getView(R.id.item_ly).getWidth() ;

                        if(itemheigh ==0){
                            itemheigh = holder.getView(R.id.item_ly).getHeight() ;
                        }
                        LogUtils.e("**********************************************************"+"itemheigh="+itemheigh);

                        // split the row width evenly over the first three columns
                        for(int i=0;i<3;i++){


                            // item_ly must be a ViewGroup with at least three children. Integer
                            // division drops the remainder: a 1000 px row gives 333 px per column,
                            // leaving 1 px unused.
                            ViewGroup.LayoutParams layoutParams = ((ViewGroup)holder .getView(R.id.item_ly)) .getChildAt(i).getLayoutParams();
                            layoutParams.width =addwidth/3 ;
                            ((ViewGroup)holder .getView(R.id.item_ly)) .getChildAt(i) .setLayoutParams(layoutParams);

                        }

                    }
                });



        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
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
