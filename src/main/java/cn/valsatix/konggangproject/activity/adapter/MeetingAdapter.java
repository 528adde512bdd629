/*
 * Binds conference entries into rows showing subject, id, start and end times, both passwords and
 * the organiser, with a date header only on the first row of each day. All rows share one measured
 * height, perheight. The first bind waits for a layout pass and splits the right-hand column's
 * height evenly among its children; later binds apply the stored value directly. updateConfList
 * replaces the shared data list's contents in place and does not refresh the view itself.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.Meetting.ConfItemModel;
import cn.valsatix.konggangproject.util.LogUtils;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class MeetingAdapter extends BaseRecyclerViewAdapter<ConfItemModel> {

    public MeetingAdapter(Context context, List<ConfItemModel> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.item_meeting, onViewClickListener);
    }

    /**
     * Stays -1 until a global-layout callback measures a row. After that every bind reuses it, so
     * all rows take the height from whichever row measured first.
     */
    int perheight = -1;

    @Override
    protected void onBindData(RecyclerViewHolder holder, ConfItemModel data, int position) {
        // The header shows when the first ten characters of this row's start time differ from the
        // previous row's, so consecutive rows with the same prefix fall under one header. A start
        // time shorter than ten characters throws StringIndexOutOfBoundsException.
        if (position == 0)
            holder.getView(R.id.tt1).setVisibility(View.VISIBLE);
        else if (data.getStartTime().substring(0, 10).equals(mData.get(position - 1).getStartTime().substring(0, 10)))
            holder.getView(R.id.tt1).setVisibility(View.GONE);
        else
            holder.getView(R.id.tt1).setVisibility(View.VISIBLE);
        // The header text is set even when the header is hidden, so the text is already correct if
        // a recycled row later shows it.
        holder.setText(R.id.tt1, data.getStartTime().substring(0, 10));
        // The two calls after this log cast the context to BaseActivity, so the adapter works only
        // inside such an activity; they put left icons on the start and end time views.
        LogUtils.e("startime=" + data.getStartTime() + "|||endtime=" + data.getHMStartTime());
        ((BaseActivity) mContext).setTextviewDraw("left", 46, ((TextView) holder.getView(R.id.t1)), R.mipmap.kg_ic_meeting_starttime);
        ((BaseActivity) mContext).setTextviewDraw("left", 46, ((TextView) holder.getView(R.id.t2)), R.mipmap.kg_ic_meeting_endtime);
        holder.setText(R.id.t_title, data.getConfSubject());
        holder.setText(R.id.t_id, "会议ID:" + data.getConfId());
        holder.setText(R.id.t1, data.getHMStartTime());
        holder.setText(R.id.t2, data.getHMEndTime());
        holder.setText(R.id.pwd_chairmen, "主席密码：" + data.getChairmanPwd());
        holder.setText(R.id.t3, "来宾密码：" + data.getGeneralPwd());
        holder.setText(R.id.t4, "会议发起人：" + data.getScheduserName());
        ((BaseActivity) mContext).setTextviewDraw("left", 45, ((TextView) holder.getView(R.id.t_title)), data.isVideo() ? R.mipmap.kg_ic_meeting_video_sign : R.mipmap.kg_ic_meeting_audio_sign);
        // Row taps report type 1 with the row position.
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
//首次布局完成后测出高度，右侧各子项均分该高度
        if (perheight > 0) {
            // After the first measurement, each child of the right column gets the stored height
            // directly, with no further layout wait.
            for (int i = 0; i < ((LinearLayout) holder.getView(R.id.rightly)).getChildCount(); i++) {
                ViewGroup.LayoutParams para = ((LinearLayout) holder.getView(R.id.rightly)).getChildAt(i).getLayoutParams();
                para.height = perheight;
                ((LinearLayout) holder.getView(R.id.rightly)).getChildAt(i).setLayoutParams(para);
            }
        } else {
            // No height is known yet, so a one-time global-layout listener is registered on the
            // right column. Every row bound before the first layout pass registers its own
            // listener.
            ViewTreeObserver vto = ((LinearLayout) holder.getView(R.id.rightly)).getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ((LinearLayout) holder.getView(R.id.rightly)).getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // The listener has already removed itself, so it runs once. Integer division
                    // drops the remainder: a 300-pixel column with 4 children gives 75 each, and
                    // 302 would also give 75. A column with no children throws
                    // ArithmeticException.
                    perheight = ((LinearLayout) holder.getView(R.id.rightly)).getHeight() / ((LinearLayout) holder.getView(R.id.rightly)).getChildCount();
                    for (int i = 0; i < ((LinearLayout) holder.getView(R.id.rightly)).getChildCount(); i++) {
                        ViewGroup.LayoutParams para = ((LinearLayout) holder.getView(R.id.rightly)).getChildAt(i).getLayoutParams();
                        para.height = perheight;
                        ((LinearLayout) holder.getView(R.id.rightly)).getChildAt(i).setLayoutParams(para);
                    }
                }
            });
        }
    }

    /**
     * Clears and then refills the data list in place; a null or empty argument leaves the list
     * empty. The caller must call notifyDataSetChanged afterwards to redraw the rows.
     */
    public void updateConfList(List<ConfItemModel> temList) {
        //清空原有数据后再填入新数据
        if (mData!=null) {
            mData.clear();
        }
        // The null and size checks skip addAll when there is nothing to add.
        if (null != temList&&temList.size()>0) {
            if (mData!=null) {
                mData.addAll(temList);
            }
        }
    }


    private static class ViewListener implements View.OnClickListener {
        OnViewClickListener onViewClickListener;
        int position, type;

        public ViewListener(OnViewClickListener onViewClickListener, int position, int type) {
            this.onViewClickListener = onViewClickListener;
            this.position = position;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps are ignored.
            if (onViewClickListener != null)
                onViewClickListener.onViewClick(position, type);
        }
    }

}
