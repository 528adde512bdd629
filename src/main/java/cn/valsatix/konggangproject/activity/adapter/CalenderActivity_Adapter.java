/*
 * Renders one calendar cell per DemoBean. I1 sets the marker dot, I2 gives a day number shown only
 * before endpos, and S1 is compared with seletedDate and nowDate to mark the selected day or
 * today. Callers set those two strings and endpos and then rebind, because the setters do not
 * refresh the list themselves. A tap reports the cell's position with type 1.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.DemoBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class CalenderActivity_Adapter extends BaseRecyclerViewAdapter<DemoBean> {

    String seletedDate;//选中的日期
    String nowDate;//当前日期
    /**
     * Cells at positions equal to or past endpos render blank even when they carry a day number,
     * so the caller sets endpos to the index just after the last cell that should show a number.
     */
    int endpos=0;

    public String getSeletedDate() {
        return seletedDate;
    }

    public CalenderActivity_Adapter(Context context, List<DemoBean> list,int endpos, OnViewClickListener onViewClickListener) {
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
     * I1 drives the marker. A value of 0 hides it, -1 draws a yellow dot and any other value a
     * blue dot.
     */
    @Override
    protected void onBindData(final RecyclerViewHolder holder, DemoBean item, int position) {
        ((TextView)holder.getView(R.id.tt1)).setVisibility(item.getI1()==0?View.INVISIBLE:View.VISIBLE); //设置是否有打卡记录
        ((BaseActivity)mContext).setTextviewDraw("top",10,(TextView) holder.getView(R.id.tt1), item.getI1()==-1?R.mipmap.kg_ic_kq_yellowpoint:R.mipmap.kg_ic_kq_bulepoint);

        // For example, with endpos 35, a cell at position 36 whose I2 is 5 shows an empty gray
        // label. Each branch of the date block below sets its own text colour, so the colour
        // chosen here is replaced there.
        if(item.getI2()>0&&position<endpos){
            ((TextView)holder.getView(R.id.t1)).setTextColor(mContext.getResources().getColor(R.color.black90));
            holder.setText(R.id.t1,item.getI2()+""); //是否是当前月日期
        }else{
            ((TextView)holder.getView(R.id.t1)).setTextColor(mContext.getResources().getColor(R.color.gray));
            holder.setText(R.id.t1,""); //是否是当前月日期

        }

        // Selection takes priority over today. A cell whose S1 matches both strings gets the red
        // background and keeps its number, and only an unselected today cell is relabelled 今. An
        // empty S1 matches nothing, so such cells reach the last branch, which clears any
        // background left on a recycled view.
        if(!TextUtils.isEmpty( item.getS1())&&item.getS1().equals(seletedDate)){
            ((TextView)holder.getView(R.id.t1)).setBackground(mContext.getResources().getDrawable(R.drawable.kule_round_redbg));
            ((TextView)holder.getView(R.id.t1)).setTextColor(mContext.getResources().getColor(R.color.white));
        }else if(!TextUtils.isEmpty( item.getS1())&&item.getS1().equals(nowDate)){
            ((TextView)holder.getView(R.id.t1)).setBackground(mContext.getResources().getDrawable(R.drawable.kule_round_greenbg));
            ((TextView)holder.getView(R.id.t1)).setTextColor(mContext.getResources().getColor(R.color.white));
            ((TextView)holder.getView(R.id.t1)).setText("今");
        }else{
            ((TextView)holder.getView(R.id.t1)).setBackground(null);
            ((TextView)holder.getView(R.id.t1)).setTextColor(mContext.getResources().getColor(R.color.black));
        }
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position,1));
    }


    /**
     * Forwards the bound position with type 1 to the listener, and ignores the tap when there is
     * no listener.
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
