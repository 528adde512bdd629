/*
 * Binds demo beans into message rows with title, time and content text. Entries whose B1 flag is
 * set get a left icon on the content text, and only the first row shows the top divider. Row taps
 * reach the listener as type 1 with the position; sele is only stored and read back.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.DemoBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

/**
 *desc   : demo 样例
 */
public class Message_Adapter extends BaseRecyclerViewAdapter<DemoBean> {

    String sele;

    public String getSele() {
        return sele;
    }

    public void setSele(String sele) {
        this.sele = sele;
    }

    public Message_Adapter(Context context, List<DemoBean> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.adapter_message_item, onViewClickListener);
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, DemoBean data, int position) {
        holder.setText(R.id.title, data.getS1());
        holder.setText(R.id.time, data.getS2());
        holder.setText(R.id.content, data.getS3());
        ((BaseActivity)mContext).setTextviewDraw("left",35,((TextView)holder.getView(R.id.content)),data.isB1()?R.mipmap.kg_ic_new_message:-1);
        // Rows other than the first use GONE rather than INVISIBLE, so their divider takes no
        // space at all.
        holder.getView(R.id.topline).setVisibility(position==0?View.VISIBLE:View.GONE);
        // A new listener per bind ties each tap to the row's current position.
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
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
            if (onViewClickListener != null)
                onViewClickListener.onViewClick(position, type);
        }
    }

}
