/*
 * Shows SysNotifyBean messages in adapter_message_item rows, each with an unread marker, a title,
 * a body, a time and a divider line. The title and body come either from splitting the comment at
 * its 卍 markers or, when there is none, from a type-name table with the whole comment as the body.
 * A tap is forwarded to the shared listener as (position, 1).
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.SysNotifyBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class SysNotify_Adapter extends BaseRecyclerViewAdapter<SysNotifyBean> {

    String sele;

    public String getSele() {
        return sele;
    }

    public void setSele(String sele) {
        this.sele = sele;
    }

    public SysNotify_Adapter(Context context, List<SysNotifyBean> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.adapter_message_item, onViewClickListener);
    }

    /**
     * Looked up with getType() - 1, so type 1 maps to the first entry.
     */
    String[] types = {"质量检测", "安全管理", "扬尘检测", "网络会议", "安全质量考勤", "安全质量考勤", "实名考勤", "视频监控"};

    /**
     * A read message passes -1 in place of the unread icon to setTextviewDraw.
     */
    @Override
    protected void onBindData(RecyclerViewHolder holder, SysNotifyBean bean, int position) {
        ((BaseActivity) mContext).setTextviewDraw("left", 15, (TextView) holder.getView(R.id.title), bean.isReadIs() ? -1 : R.mipmap.kg_ic_message_unread);
        // Each 卍 becomes a line break. The first line is the title and everything after it is the
        // body. For example, "A卍B卍C" gives the title "A" and the body "B\nC", because the
        // substring starts one character past the first line, which skips that first break.
        String newmess = bean.getComment().replace("卍", "\n");
        if (newmess.contains("\n")) {
            String[] messList = newmess.split("\n");
            holder.setText(R.id.title, messList[0]);
            holder.setText(R.id.content, newmess.substring(messList[0].length() + 1, newmess.length()));
        } else {
            // Type 3 reads types[2]. Type 9 gives 8, which is not below the length of 8, so the
            // title falls back to 系统通知.
            if ((bean.getType() - 1) < types.length)
                holder.setText(R.id.title, types[bean.getType() - 1]);
            else
                holder.setText(R.id.title, "系统通知");
            holder.setText(R.id.content, newmess);
        }
        // Only the first 16 characters are kept. For a time laid out as yyyy-MM-dd HH:mm:ss, that
        // cuts it to the minute. A shorter string makes substring throw.
        holder.setText(R.id.time, bean.getLastModifyTime().substring(0, 16));
        // The first row hides its top line, so dividers appear only between messages.
        holder.getView(R.id.topline).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));

    }

    /**
     * Reports the captured position and type, and ignores the click if no listener was given.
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
