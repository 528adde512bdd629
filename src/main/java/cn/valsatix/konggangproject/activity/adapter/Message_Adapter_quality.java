/*
 * Binds quality-inspection messages into the message item layout: an unread marker, the name, the
 * applicant date, the project category and a status text. The status colour is chosen by reading
 * that text back. The constructor's type picks the wording: type 1 uses inspection-result phrases,
 * and any other value uses plain approve or reject phrases. Row taps reach the listener as type 1.
 */
package cn.valsatix.konggangproject.activity.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.valsatix.konggangproject.Base_element.BaseActivity;
import cn.valsatix.konggangproject.R;
import cn.valsatix.konggangproject.bean.QualityMessageBean;

import com.android.lib.adapter.BaseRecyclerViewAdapter;
import com.android.lib.adapter.RecyclerViewHolder;

import java.util.List;

public class Message_Adapter_quality extends BaseRecyclerViewAdapter<QualityMessageBean> {

    String sele;
    int type=1;
    /**
     * The constructor always replaces these initial texts, so only the two type-dependent pairs
     * set there ever reach a row.
     */
    String finalNo="（已审批）不合格";
    String finalYes="（已审批）合格";

    public String getSele() {
        return sele;
    }

    public void setSele(String sele) {
        this.sele = sele;
    }

    public Message_Adapter_quality(Context context, int type, List<QualityMessageBean> data, OnViewClickListener onViewClickListener) {
        super(context, data, R.layout.adapter_message_item, onViewClickListener);
        this.type = type;
        // For example, type 2 gives finalNo "已驳回" and finalYes "已审批", while type 1 gives the
        // bracketed pass and fail forms.
        finalNo = type == 1 ? "已审批（不合格）" : "已驳回";
        finalYes = type == 1 ? "已审批（合格）" : "已审批";
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, QualityMessageBean data, int position) {

        // A null entry leaves the row showing whatever it was last bound with. For a non-null
        // entry, the unread icon appears when readIs contains "false"; a null readIs throws.
        if (data != null) {
            ((BaseActivity) mContext).setTextviewDraw("left", 15, ((TextView) holder.getView(R.id.title)), ( data.getReadIs().contains("false")) ? R.mipmap.kg_ic_message_unread : -1);
            holder.setText(R.id.title, data.getName());
            holder.setText(R.id.time, data.getApplicantDate());
            holder.setText(R.id.content, data.getProjectCatName());
            // With approvalStatus 1, report 1 gives finalYes, report 0 gives finalNo, and any
            // other report gives "已审批(未检测)" for type 1 or "已审批" otherwise. Status 2 gives "驳回",
            // and anything else gives "审批中". The colour is then taken from this text: green when
            // it contains finalYes or equals "已审批", grey for "审批中", and red otherwise. For
            // example, "已审批(未检测)" turns red.
            holder.setText(R.id.t4,data.getApprovalStatus() == 1 ? (data.getInspectionReport()==1?finalYes:(data.getInspectionReport()==0?finalNo:
                            (type==1?"已审批(未检测)":"已审批")))
                    : data.getApprovalStatus() == 2 ? "驳回" : "审批中");

            ((TextView) holder.getView(R.id.t4)).setTextColor(mContext.getResources().getColor(
                    ((TextView) holder.getView(R.id.t4)).getText().toString().contains(finalYes) || ((TextView) holder.getView(R.id.t4)).getText().toString().equals("已审批") ? R.color.bg_green_50p :
                            (((TextView) holder.getView(R.id.t4)).getText().toString().contains("审批中") ? R.color.black60 : R.color.redF14)
            ));
            // The divider is hidden on the first row and shown on every other row, the opposite of
            // Message_Adapter.
            holder.getView(R.id.topline).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            holder.getView(R.id.item_ly).setOnClickListener(new ViewListener(mOnViewClickListener, position, 1));
        }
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
            // With a null listener, taps are ignored.
            if (onViewClickListener != null)
                onViewClickListener.onViewClick(position, type);
        }
    }

}
