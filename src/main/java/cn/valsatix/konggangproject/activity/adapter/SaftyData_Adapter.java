/*
 * Lists safety-data categories with a name, a count labelled 数量: with a right arrow icon, and a
 * single blue bar segment sized by the count's share of a total set through setAll. The segment
 * widths are applied in a one-shot global layout listener once the seekbar view has a width. The
 * host context must be a BaseActivity, because binding uses its helper to draw the arrow. Row taps
 * go to the constructor's listener as the position with type 1.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.SaftyDataBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class SaftyData_Adapter extends BaseRecyclerViewAdapter<SaftyDataBean> {
    /**
     * The denominator for every bar. It is read inside the layout callback, so the value current
     * when that callback runs is used, and 0 empties every bar.
     */
    int all = 0;


    public SaftyData_Adapter(Context context, List<SaftyDataBean> list, OnViewClickListener onViewClickListener) {
        super(context, list, R.layout.adapter_qs_manager1, onViewClickListener);
    }

    public void setAll(int all) {
        this.all = all;
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, SaftyDataBean bean, final int position) {
        holder.setText(R.id.txt1,bean.getName()) ;
        holder.setText(R.id.txt2,"数量:"+bean.getCount()) ;
        ((BaseActivity)mContext).setTextviewDraw("right",21,30,(TextView) holder.getView(R.id.txt2),R.mipmap.kg_ic_tj_arrow_right);

        holder.getView(R.id.seekbar).getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removing the listener first means the width changes below do not run
                        // this callback again.
                        holder.getView(R.id.seekbar).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ViewGroup.LayoutParams layoutParams1 = holder.getView(R.id.view1).getLayoutParams();
                        ViewGroup.LayoutParams layoutParams2 = holder.getView(R.id.view2).getLayoutParams();
                        ViewGroup.LayoutParams layoutParams3 = holder.getView(R.id.view3).getLayoutParams();
                        // Only view1 shows data here. view2 and view3 are always collapsed to zero
                        // width.
                        layoutParams2.width = 0;
                        layoutParams3.width = 0;
                        if (all == 0) {
                            layoutParams1.width = 0;
                           } else {
                            // Multiplying before dividing keeps integer precision. Example: a 600
                            // px seekbar, count 15 and all 60 give 600*15/60 = 150 px.
                            layoutParams1.width = holder.getView(R.id.seekbar).getWidth() * bean.getCount() / all;
                         }

                        holder.getView(R.id.view1).setLayoutParams(layoutParams1);
                        holder.getView(R.id.view2).setLayoutParams(layoutParams2);
                        holder.getView(R.id.view3).setLayoutParams(layoutParams3);
                    }
                });

        ((View) holder.getView(R.id.view1)).setBackground(mContext.getResources().getDrawable(R.drawable.kule_concer_bule_bg));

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
