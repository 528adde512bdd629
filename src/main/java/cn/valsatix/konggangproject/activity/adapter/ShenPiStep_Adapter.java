/*
 * Binds approval steps from DemoBean into item_spsteps rows, with one row per step in list order.
 * Each row shows the step name with a left icon, a status text, and an arrow placed before every
 * step except the first. When a step has no S2 of its own, its status text is borrowed from the
 * previous bean's S3, so the adapter reads mData as a chain of steps as well as the single bean. A
 * tap on a row goes to the shared listener as (position, 1).
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.DemoBean;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

/**
 * 审批步骤adapter
 */
public class ShenPiStep_Adapter extends BaseRecyclerViewAdapter<DemoBean> {

    /**
     * Starts at 1 and is replaced by the constructor argument or by setWhichpart.
     */
    int whichpart = 1;


    public ShenPiStep_Adapter(Context context, int whichpart, List<DemoBean> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.item_spsteps, onViewClickListener);
        this.whichpart = whichpart;
    }

    public void setWhichpart(int whichpart) {
        this.whichpart = whichpart;
    }

    /**
     * Text t2 takes S2 if it is non-empty, otherwise the previous step's S3 when position > 0 and
     * that S3 is non-empty, otherwise "". For example, row 2 with an empty S2 shows row 1's S3.
     * The step counts as reached when S2 is non-empty or B1 is true. A reached step gets black80
     * text and the blue arrow; any other step gets black30 and the gray arrow.
     */
    @Override
    protected void onBindData(RecyclerViewHolder holder, DemoBean bean, int position) {
        ((TextView) holder.getView(R.id.t1)).setText(bean.getS1());
        ((TextView) holder.getView(R.id.t2)).setText(!TextUtils.isEmpty(bean.getS2()) ? bean.getS2() : (position > 0 && !TextUtils.isEmpty(mData.get(position - 1).getS3()) ? mData.get(position - 1).getS3() : ""));
        ((TextView) holder.getView(R.id.t2)).setTextColor(mContext.getResources().getColor(!TextUtils.isEmpty(bean.getS2()) ? R.color.black80 : bean.isB1() ? R.color.black80 : R.color.black30));
        // The icon passed to setTextviewDraw is I2 itself. The number passed with it is 50 for
        // kg_ic_tijiao or kg_ic_shen, 35 for either bimgis_man icon, and 70 for any other icon.
        LogUtils.e("!!!!!!!!!!!!!!!!!!!!!bean.getI2()=" + bean.getI2());
        ((BaseActivity) mContext).setTextviewDraw("left", bean.getI2() == R.mipmap.kg_ic_tijiao || bean.getI2() == R.mipmap.kg_ic_shen ? 50 : ((bean.getI2() == R.mipmap.bimgis_man_unsele || bean.getI2() == R.mipmap.bimgis_man_sele) ? 35 : 70), (TextView) holder.getView(R.id.t1), bean.getI2());
        ((BaseActivity) mContext).setTextviewDraw("right", 45, (TextView) holder.getView(R.id.t3), !TextUtils.isEmpty(bean.getS2()) ? R.mipmap.kg_ic_arrow_step_bule : (bean.isB1() ? R.mipmap.kg_ic_arrow_step_bule : R.mipmap.kg_ic_arrow_step_gary));
        // The cast requires t2's parent to be a RelativeLayout. The 35-pixel left margin is
        // reapplied on every bind, so recycled views always end up with it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.getView(R.id.t2).getLayoutParams();
        params.setMargins(35, 0, 0, 0);
        holder.getView(R.id.t2).setLayoutParams(params);
        // Row 0 hides t3, so the arrows appear only between steps, never before the first one.
        holder.getView(R.id.t3).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // A new listener on each bind captures the current position.
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
    }

    /**
     * Sends the captured position and type to the listener, or does nothing when no listener was
     * supplied.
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
