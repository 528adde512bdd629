package cn.valsatix.konggangproject.activity.Dialog;

import android.content.Context;

import cn.valsatix.konggangproject.activity.adapter.CommonDialogString_Adapter;

import com.android.lib.adapter.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * Bottom sheet for picking one text of a list. The current choice is highlighted; tapping a row
 * hands its text to onRight and closes the sheet, cancel calls onLeft.
 */
public class Common_String_BottomDialog extends Common_Object_BottomDialog<String> {

    public interface OnLevelClickListener {
        void onRight(String right);

        void onLeft();
    }

    private final OnLevelClickListener listener;
    private final CommonDialogString_Adapter stringAdapter;

    /**
     * The list is kept by reference; selected is the text highlighted first.
     */
    public Common_String_BottomDialog(Context context, int themeResId, String title, String selected,
                                      final List<String> list, OnLevelClickListener listener) {
        super(context, themeResId, title, null);
        this.listener = listener;
        stringAdapter = new CommonDialogString_Adapter(context, list, selected, new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(int position, int type) {
                Common_String_BottomDialog.this.listener.onRight(list.get(position));
                dismiss();
            }
        });
        adapter = stringAdapter;
    }

    /**
     * Highlights the row with this text.
     */
    public void setSelected(String selected) {
        stringAdapter.setSele(selected);
        stringAdapter.notifyDataSetChanged();
        int position = stringAdapter.mData.indexOf(selected);
        if (position >= 0) {
            setSelected(position);
        }
    }

    @Override
    protected void onCancelClick() {
        listener.onLeft();
    }
}
