package cn.valsatix.konggangproject.activity.Dialog;

import android.content.Context;

import cn.valsatix.konggangproject.activity.adapter.HWmeetingRoom_Adapter;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrInfoModel;

import java.util.List;

/**
 * Bottom sheet for picking one of the account's cloud meeting rooms. The room named selected is
 * highlighted; tapping a row hands its position to onRight and closes the sheet, cancel calls
 * onLeft.
 */
public class Common_HWmeetingRoom_BottomDialog extends Common_Object_BottomDialog<VmrInfoModel> {

    public interface OnLevelClickListener {
        void onRight(int position);

        void onLeft();
    }

    private final OnLevelClickListener listener;
    private final HWmeetingRoom_Adapter roomAdapter;

    public Common_HWmeetingRoom_BottomDialog(Context context, int themeResId, String title, String selected,
                                             List<VmrInfoModel> list, OnLevelClickListener listener) {
        super(context, themeResId, title, null);
        this.listener = listener;
        roomAdapter = new HWmeetingRoom_Adapter(context, list, selected, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int type) {
                Common_HWmeetingRoom_BottomDialog.this.listener.onRight(position);
                dismiss();
            }
        });
        adapter = roomAdapter;
    }

    /**
     * Highlights the room with this name.
     */
    public void setSelected(String name) {
        roomAdapter.setSele(name);
        roomAdapter.notifyDataSetChanged();
        for (int i = 0; i < roomAdapter.mData.size(); i++) {
            if (roomAdapter.mData.get(i).getName().equals(name)) {
                setSelected(i);
                break;
            }
        }
    }

    @Override
    protected void onCancelClick() {
        listener.onLeft();
    }
}
