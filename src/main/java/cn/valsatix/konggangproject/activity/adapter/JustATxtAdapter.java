/*
 * Binds each DemoBean to a single text row. The row also gets a drawable set up by the hosting
 * activity's setTextviewDraw helper, using the placement string and size given to the constructor.
 * Row clicks go to the shared OnViewClickListener as (bind-time position, 1).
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

public class JustATxtAdapter extends BaseRecyclerViewAdapter<DemoBean> {
    /**
     * mContext is cast to BaseActivity during binding, so the adapter must be created with a
     * BaseActivity context, or binding throws ClassCastException.
     */
    public JustATxtAdapter(Context context, String drawposition, int[] size, List<DemoBean> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.item_just_a_txt, onViewClickListener);
        this.drawposition = drawposition;
        this.size = size;
    }

    String drawposition;
    /**
     * Must hold at least two entries. Index 0 and index 1 are passed, in that order, as the two
     * size arguments of setTextviewDraw.
     */
    int[] size;

    /**
     * For every row, the TextView, the placement string, both sizes and the bean's getI1() value
     * are passed to setTextviewDraw, and then the text from getS1() is set.
     */
    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, DemoBean data, int position) {
        ((BaseActivity) mContext).setTextviewDraw(drawposition, size[0], size[1], (TextView) viewHolder.getView(R.id.t1), data.getI1());
        viewHolder.setText(R.id.t1, data.getS1());
        viewHolder.getView(R.id.item_ly).setOnClickListener(new JustATxtAdapter.ViewListener(mOnViewClickListener, position, 1));
    }

    /**
     * Forwards the bind-time position and type to the listener when one is set, and otherwise
     * ignores the tap.
     */
    private static class ViewListener implements View.OnClickListener {
        OnViewClickListener onViewClickListener;
        int position;
        int type = -1;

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
