/*
 * Shows a list of VmrInfoModel rows, each with its conference id, type, name and an editable guest
 * password, and passes a row back to a weakly held Listener when its button is pressed.
 * updateConfList replaces the rows and redraws them, and onBindViewHolder fills each row from its
 * model. The button handler writes an accepted password into that same model before calling
 * onModifyVmrPwdBtnClicked, so a later rebind shows the stored value rather than only what was
 * typed.
 */
package cn.valsatix.konggangproject.activity.Meetting;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.util.HWCloudMeeting.DemoUtil;

import com.huawei.hwmconf.sdk.model.conf.entity.VmrInfoModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VmrListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VmrInfoModel> items = new ArrayList<>();
    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected, button
     * presses still store the password but notify nobody.
     */
    private WeakReference<VmrListItemAdapter.Listener> mListener;

    public VmrListItemAdapter(Listener listener) {
        this.mListener = new WeakReference(listener);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vmr_item, parent, false);

        final VmrListItemAdapter.ContentViewHolder contentViewHolder = new VmrListItemAdapter.ContentViewHolder(view);
        contentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

            }
        });
        contentViewHolder.cancelConfBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The position is read at click time, not captured at creation, because one
                    // holder is reused for many rows; if the holder is detached the position is
                    // -1, get throws, and the catch below logs it.
                    VmrInfoModel item = items.get(contentViewHolder.getAdapterPosition());
                    String tempVmrPwdStr = contentViewHolder.vmrPwdEdit.getText().toString();
                    // Only the length is checked here: a text of at least 4 characters, such as
                    // "1234", is stored on the item, while "123" shows the toast and nothing else
                    // happens.
                    if (tempVmrPwdStr != null && (tempVmrPwdStr.length() < 0 || tempVmrPwdStr.length() >= 4)) {
                        item.setGuestPwd(tempVmrPwdStr);
                    } else {
                        //密码位数不足4位
                        DemoUtil.showToast("来宾密码由4～6位数字组成");
                        return;
                    }
                    // The listener is called only after the typed password has been accepted.
                    if (mListener == null) {
                        return;
                    }
                    if (mListener.get() == null) {
                        return;
                    }
                    if (item instanceof VmrInfoModel) {
                        mListener.get().onModifyVmrPwdBtnClicked(item);
                    }
                } catch (Exception e) {
                    Log.e("ConfListItemAdapter", "conf item end:" + e.toString());
                }
            }
        });

        return contentViewHolder;
    }


    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        VmrInfoModel item = items.get(position);
        VmrListItemAdapter.ContentViewHolder holder = (VmrListItemAdapter.ContentViewHolder) viewholder;
        holder.vmrConfId.setVisibility(View.VISIBLE);
        holder.vmrType.setVisibility(View.VISIBLE);
        holder.vmrName.setVisibility(View.VISIBLE);
        holder.vmrConfId.setText(item.getVmrConferenceId());
        holder.vmrType.setText(item.getType().getDescription());
        holder.vmrName.setText(item.getName());
        // The edit field is reset from the model on every bind, so text typed but not confirmed
        // with the button is dropped when the row is recycled.
        holder.vmrPwdEdit.setText(item.getGuestPwd());
    }

    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Copies the given elements into the adapter's own list rather than keeping the caller's list;
     * null or empty input leaves the adapter empty, and the whole list is redrawn either way.
     */
    public void updateConfList(List<VmrInfoModel> list) {
        if (this.items != null) {
            this.items.clear();
        }

        if (list != null && list.size() > 0) {
            if (this.items != null) {
                this.items.addAll(list);
            }
        }

        this.notifyDataSetChanged();
    }

    class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView vmrConfId;
        TextView vmrType;
        TextView vmrName;
        EditText vmrPwdEdit;
        TextView cancelConfBtn;

        /**
         * Views are looked up once per holder, so binding a row only sets values.
         */
        ContentViewHolder(View view) {
            super(view);
            this.vmrConfId = (TextView) view.findViewById(R.id.demo_vmr_item_confid_text);
            this.vmrType = (TextView) view.findViewById(R.id.demo_conf_item_conf_vmr_type_text);
            this.vmrName = (TextView) view.findViewById(R.id.demo_conf_item_vmr_name_text);
            this.vmrPwdEdit = view.findViewById(R.id.modify_pwd_edit);
            this.cancelConfBtn = view.findViewById(R.id.demo_conf_item_vmr_edit_btn);
        }
    }

    public interface Listener {
        void onItemClicked(VmrInfoModel item);
        void onModifyVmrPwdBtnClicked(VmrInfoModel item);
    }
}
