/*
 * Lists SaftyDateDetailBean entries in adapter_safedata_detail rows, each showing the original
 * file name with a right-arrow icon. A tap on the row is passed to the shared OnViewClickListener
 * as (position, 1). The icon is drawn through BaseActivity, so the adapter must be built with a
 * BaseActivity as its context.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.SaftyDateDetailBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class SaftyVideo2_Adapter extends BaseRecyclerViewAdapter<SaftyDateDetailBean> {

    int all = 0;


    public SaftyVideo2_Adapter(Context context, List<SaftyDateDetailBean> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.adapter_safedata_detail, onViewClickListener);

    }

    public void setAll(int all) {
        this.all = all;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, SaftyDateDetailBean bean, int position) {
        // The name is set first and then the arrow is added to the same TextView by
        // BaseActivity.setTextviewDraw. If mContext is not a BaseActivity, the cast throws
        // ClassCastException.
        holder.setText(R.id.txt1, bean.getOriginalFileName());
        ((BaseActivity) mContext).setTextviewDraw("right", 21, 30, (TextView) holder.getView(R.id.txt1), R.mipmap.kg_ic_tj_arrow_right);
        // A fresh listener on each bind keeps the reported position in step with view recycling.
        holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));

    }

    /**
     * Forwards the captured position and type when the row is clicked. If no listener was given,
     * the click is ignored.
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
