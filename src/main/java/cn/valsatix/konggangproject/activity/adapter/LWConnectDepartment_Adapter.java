/*
 * Binds department entries to the department row layout, showing each name followed by a head
 * count in parentheses. Row taps go back to the listener passed to the constructor; the folder
 * flag is only stored and read back, and binding never uses it.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.ConnectTypesBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class LWConnectDepartment_Adapter extends BaseRecyclerViewAdapter<ConnectTypesBean> {

    private Context context;
    private boolean ifFolder=false;

    public LWConnectDepartment_Adapter(Context context, List<ConnectTypesBean> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.adapter_laowu_connect_department, onViewClickListener);
        this.context=context;
    }

    public boolean isIfFolder() {
        return ifFolder;
    }

    public void setIfFolder(boolean ifFolder) {
        this.ifFolder = ifFolder;
    }

    @Override
    protected void onBindData(final RecyclerViewHolder holder, ConnectTypesBean data, int position) {
        // The count comes from spare5, so a name "A" with spare5 "12" shows "A(12人)"; string
        // concatenation turns a null spare5 into the text "null".
        holder.setText(R.id.txt1,data.getName()+"("+data.getSpare5()+"人)");

        // Every row tap reports type 3 together with the position the row was last bound to.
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
            // With a null listener, taps do nothing.
            if (onViewClickListener != null)
                onViewClickListener.onViewClick(position, type);
        }
    }

}
