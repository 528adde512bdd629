/*
 * Binds person entries to rows that show a name, a remark and a level label, plus a check image.
 * The check image's visibility follows the hosting screen's selection mode, and its picture
 * follows each entry's selected flag. Row taps reach the listener as type 3 with the row position.
 * The folder flag is only stored and returned; binding does not read it.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.activity.ConnectBook.ConnectMansActivity;
import cn.valsatix.konggangproject.bean.ConnectManBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;
import com.bumptech.glide.Glide;

import java.util.List;

public class LWConnectMans_Adapter extends BaseRecyclerViewAdapter<ConnectManBean> {

    private Context context;
    private boolean ifFolder=false;

    public LWConnectMans_Adapter(Context context, List<ConnectManBean> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.adapter_laowu_connect_mans, onViewClickListener);
        this.context=context;
    }

    public boolean isIfFolder() {
        return ifFolder;
    }

    public void setIfFolder(boolean ifFolder) {
        this.ifFolder = ifFolder;
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, ConnectManBean data, int position) {
       // The context must be a ConnectMansActivity, or this cast throws ClassCastException. The
       // check image is shown only while that screen's ifSeleMans is true, and is GONE otherwise.
       holder.getView(R.id.check_img).setVisibility(((ConnectMansActivity)context).ifSeleMans?View.VISIBLE:View.GONE);
        // String.valueOf turns a null name, remark or level into the text "null" rather than
        // throwing.
        holder.setText(R.id.txt1, String.valueOf(data.getUser_name()));
        holder.setText(R.id.txt2,  String.valueOf(data.getRemark()));
        holder.setText(R.id.level_txt,String.valueOf(data.getSpare4()));
        // Glide loads the selected or unselected icon into the same image on every bind, so a
        // recycled row always shows the current entry's isIfSeleted state.
        Glide.with(context).load(data.isIfSeleted()?R.mipmap.bimgis_man_sele:R.mipmap.bimgis_man_unsele).into((ImageView) holder.getView(R.id.check_img));
        // An empty or null spare4 makes the level label INVISIBLE rather than GONE, so the label
        // still holds its space and rows keep the same alignment.
        holder.getView(R.id.level_txt).setVisibility(TextUtils.isEmpty(data.getSpare4())?View.INVISIBLE:View.VISIBLE);

        // A new listener on each bind keeps a recycled row reporting its current position.
        holder.getView(R.id.root_ly).setOnClickListener(new ViewListener(mOnViewClickListener,position,3));

    }

    static class ViewListener implements View.OnClickListener {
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
            if (onViewClickListener != null)
                onViewClickListener.onViewClick(position, type);
        }
    }

}
