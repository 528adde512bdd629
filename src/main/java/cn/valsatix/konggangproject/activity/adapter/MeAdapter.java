/*
 * Backs a ListView-style widget, showing an icon and a name for each entry in the list given to
 * the constructor. getView inflates adapter_me only when no recycled view is passed in, and caches
 * the two child views in a ViewHolder stored as the view's tag. A recycled view reuses that tag,
 * so no lookups are repeated. The list is held by reference, not copied.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.HomeEntity;

import java.util.List;

public class MeAdapter extends BaseAdapter {
    private Context mContext;
    private List<HomeEntity> mList;

    public MeAdapter(Context context, List<HomeEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw NullPointerException.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable if entries are reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        View mView = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // Passing attachToRoot as false lets the list attach the row itself while the row
            // still gets layout params from the parent.
            mView = LayoutInflater.from(mContext).inflate(R.layout.adapter_me, parent, false);
            mViewHolder.resId = (ImageView) mView.findViewById(R.id.iv_item_home_icon);
            mViewHolder.mTextView = (TextView) mView.findViewById(R.id.iv_item_home_name);
            mView.setTag(mViewHolder);
        } else {
            mView = convertView;
            // This cast assumes every recycled view came from this method, since only those views
            // carry a ViewHolder tag.
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.resId.setImageResource(mList.get(position).getResId());
        mViewHolder.mTextView.setText(mList.get(position).getName());
        return mView;
    }

    static class ViewHolder {
        ImageView resId;
        TextView mTextView;
    }
}
