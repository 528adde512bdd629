/*
 * Shows SysNotifyBean messages in adapter_message_item_new rows with less processing than the
 * other notification adapter. Each row shows the unread marker on the title view, the raw comment
 * as its body, and a divider hidden on the first row. A tap is forwarded to the shared listener as
 * (position, 1).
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

public class SysNotify_Adapter_new extends BaseRecyclerViewAdapter<SysNotifyBean> {

    String sele;

    public String getSele() {
        return sele;
    }

    public void setSele(String sele) {
        this.sele = sele;
    }

    public SysNotify_Adapter_new(Context context, List<SysNotifyBean> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.adapter_message_item_new, onViewClickListener);
    }

    String[] types = {"质量检测", "安全管理", "扬尘检测", "网络会议", "安全质量考勤", "安全质量考勤", "实名考勤", "视频监控"};

    /**
     * Only the title view's left icon is set here, never its text. A read message passes -1 in
     * place of the unread icon.
     */
    @Override
    protected void onBindData(RecyclerViewHolder holder, SysNotifyBean bean, int position) {
        ((BaseActivity) mContext).setTextviewDraw("left", 15, (TextView) holder.getView(R.id.title), bean.isReadIs() ? -1 : R.mipmap.kg_ic_message_unread);
        // The comment is shown as stored, so any 卍 markers stay in the text instead of becoming
        // line breaks.
        holder.setText(R.id.content, bean.getComment());
        // Row 0 has no top line, so lines separate only the rows that follow it.
        holder.getView(R.id.topline).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // A listener is created per bind so the position matches the row shown after recycling.
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));

    }

    /**
     * Passes the captured position and type to the listener when one exists.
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
