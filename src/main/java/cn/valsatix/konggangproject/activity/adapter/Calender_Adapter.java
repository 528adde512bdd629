/*
 * Renders calendar cells from DemoBean the same way as the activity calendar adapter, but with a
 * three-way marker colour. When tabposition is 1, binding the first cell also measures that cell's
 * height and resizes the host CalenderActivity's viewpager so every grid row fits. mContext is
 * cast to both BaseActivity and CalenderActivity, so the adapter only works inside a
 * CalenderActivity. Callers set seletedDate, nowDate, endpos and tabposition, then rebind.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.kaoqin.CalenderActivity;
import cn.valsatix.konggangproject.bean.DemoBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class Calender_Adapter extends BaseRecyclerViewAdapter<DemoBean> {

    String seletedDate;//选中的日期
    String nowDate;//当前日期
    int endpos=0;

    public String getSeletedDate() {
        return seletedDate;
    }

    public Calender_Adapter(Context context, List<DemoBean> list, int endpos, OnViewClickListener onViewClickListener) {
        super(context, list, R.layout.item_calender, onViewClickListener);
        setEndpos(endpos);

    }

    public void setSeletedDate(String seletedDate) {
        this.seletedDate = seletedDate;
    }

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }


    public int getEndpos() {
        return endpos;
    }

    public void setEndpos(int endpos) {
        this.endpos = endpos;
    }

    /**
     * Only the value 1 turns on the pager-height measurement, and it must be set before position 0
     * binds for that measurement to happen.
     */
    public int tabposition;

    public void setTabposition(int tabposition) {
        this.tabposition = tabposition;
    }

    /**
     * Stays -1 until the first cell has been laid out with tabposition 1, then holds that cell's
     * height in pixels.
     */
    public int itemHeight = -1;

    /**
     * I1 of 0 hides the marker, -1 gives a yellow dot, 1 a blue dot and any other value a white
     * dot.
     */
    @Override
    protected void onBindData(final RecyclerViewHolder holder, DemoBean item, int position) {
        ((TextView) holder.getView(R.id.tt1)).setVisibility(item.getI1() == 0 ? View.INVISIBLE : View.VISIBLE); //设置是否有打卡记录
        ((BaseActivity) mContext).setTextviewDraw("top", 10, (TextView) holder.getView(R.id.tt1), item.getI1() == -1 ? R.mipmap.kg_ic_kq_yellowpoint : item.getI1() == 1 ? R.mipmap.kg_ic_kq_bulepoint : R.mipmap.kg_ic_white_point);

        // The day number appears only for a positive I2 at a position below endpos. The colour set
        // here is replaced by the date block below, where each branch sets its own colour.
        if (item.getI2() > 0 && position < endpos) {
            ((TextView) holder.getView(R.id.t1)).setTextColor(mContext.getResources().getColor(R.color.black90));
            holder.setText(R.id.t1, item.getI2() + ""); //是否是当前月日期
        } else {
            ((TextView) holder.getView(R.id.t1)).setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.setText(R.id.t1, ""); //是否是当前月日期

        }

        // The selected date takes priority over today, and only an unselected today cell shows 今.
        // An empty S1 falls through to the last branch, which clears backgrounds left on a
        // recycled view.
        if (!TextUtils.isEmpty(item.getS1()) && item.getS1().equals(seletedDate)) {
            ((TextView) holder.getView(R.id.t1)).setBackground(mContext.getResources().getDrawable(R.drawable.kule_round_redbg));
            ((TextView) holder.getView(R.id.t1)).setTextColor(mContext.getResources().getColor(R.color.white));
        } else if (!TextUtils.isEmpty(item.getS1()) && item.getS1().equals(nowDate)) {
            ((TextView) holder.getView(R.id.t1)).setBackground(mContext.getResources().getDrawable(R.drawable.kule_round_greenbg));
            ((TextView) holder.getView(R.id.t1)).setTextColor(mContext.getResources().getColor(R.color.white));
            ((TextView) holder.getView(R.id.t1)).setText("今");
        } else {
            ((TextView) holder.getView(R.id.t1)).setBackground(null);
            ((TextView) holder.getView(R.id.t1)).setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // The height is read from a layout callback because a view freshly bound has not been
        // measured yet. The callback removes itself on first use, so each bind of position 0
        // yields one measurement.
        if(tabposition==1&&position==0){
            holder.getView(R.id.item_ly).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    //视图树监听，当布局加载完毕后，此回调会被调用，在此获取布局宽高
                    //移除监听，防止重复调用
                    holder.getView(R.id.item_ly).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    //获取高度
                    itemHeight = holder.getView(R.id.item_ly).getHeight();
                    // Rows come from integer division of the cell count by 7. For example, 42
                    // cells give 6 rows, and with 120-pixel cells the pager becomes 720 pixels
                    // tall; 40 cells would give 5 rows.
                    ViewGroup.LayoutParams layoutParams = ((CalenderActivity) mContext).viewpager.getLayoutParams();
                    layoutParams.height = mData.size() / 7 * itemHeight;
                    ((CalenderActivity) mContext).viewpager.setLayoutParams(layoutParams);
                }
            });
        }
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
    }



    /**
     * Sends the bound position with type 1 to the listener, and does nothing when the listener is
     * null.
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
